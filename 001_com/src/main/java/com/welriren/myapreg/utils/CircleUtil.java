/*
 * Holds integer codes for post and person types plus Chinese prefix strings. Two helpers use them
 * to build activity-record labels from a numeric type and a string code.
 */
package com.welriren.myapreg.utils;

import android.text.TextUtils;

public class CircleUtil {

    // 帖子类型
    public static final int CAR_TYPE_NORMAL = 1;
    /*
     * 提问
     */
    public static final int CAR_TYPE_ASK = 5;

    /**
     * 患者故事
     */
    public static final int CAR_TYPE_PATIENT_STORY = 6;

    /**
     * 精华
     */
    public static final int CAR_TYPE_PATIENT_Essence = 7;

    /***
     * 推荐
     */
    public static final int CAR_TYPE_PATIENT_RECOMMEND = 8;

    /**
     * 我的
     */
    public static final int CAR_TYPE_PATIENT_MINE = 9;


    /**
     * 赞同
     */
    public static final int CAR_TYPE_PATIENT_PRAISE = 10;


    // 人员类型
    // 患者
    public static final int PERSON_TYPE_PATIENT = 1;
    // 健康管家
    public static final int PERSON_TYPE_HEALTH_MANAGER = 2;
    // 医生
    public static final int PERSON_TYPE_DOCTOR = 3;

    // 马甲
    public static final int PERSON_TYPE_MAJIA = 5;

    // 平台
    public static final int PERSON_TYPE_PLATFORM = 0;


    /**
     * Prefixes joined with a noun by the helpers below, e.g. PREFIX_RECORD_TYPE + "提问".
     */
    public static final String PREFIX_RECORD_TYPE = "发布了";
    public static final String PREFIX_RECORD_RESPONSE_RECORD = "评论了";
    public static final String PREFIX_RECORD_RESPONSE_ASK = "回答了";

    public static final String PREFIX_RECORD_RESPONSE_CLOCK_IN = "点评了这次";


    /**
     * 发布了提问
     *
     * @param type      帖子类型
     * @param car_title 帖子标题
     * @return
     */
    public static String getRecordType(int type, String car_title) {

        if (TextUtils.equals(car_title, "5")) {
            return CircleUtil.PREFIX_RECORD_TYPE + "提问";
        } else if (type == 1) {
            return CircleUtil.PREFIX_RECORD_TYPE + "打卡";
        } else {
            return CircleUtil.PREFIX_RECORD_TYPE + "帖子";
        }
    }

    /**
     * 是否患者故事
     *
     * @param car_title 帖子标题
     * @return
     */
    public static boolean isPatientStory(String car_title) {
        // True only for the string "6", which matches CAR_TYPE_PATIENT_STORY. null gives false.
        return TextUtils.equals(car_title, "6");
    }

    /**
     * 回复了什么？
     *
     * @param type      帖子类型
     * @param car_title 帖子标题
     * @return
     */
    public static String getRecordResponseString(int type, String car_title) {
        // "5" gives "回答了提问". "1" gives "点评了这次打卡" when type is 1 and "评论了帖子" otherwise. Any other
        // code, including null, gives an empty string.
        if (TextUtils.equals(car_title, "5")) {
            return CircleUtil.PREFIX_RECORD_RESPONSE_ASK + "提问";
        } else if (TextUtils.equals(car_title, "1")) {
            if (type == 1) {
                return CircleUtil.PREFIX_RECORD_RESPONSE_CLOCK_IN + "打卡";
            } else {
                return CircleUtil.PREFIX_RECORD_RESPONSE_RECORD + "帖子";
            }
        } else {
            return "";
        }
    }

}
