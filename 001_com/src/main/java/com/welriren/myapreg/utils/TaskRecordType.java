/*
 * The ranges cover 1–3, 5–12 and 27–29 plus the three named codes, so 4, 13 and 16–26 are not
 * action types.
 */
package com.welriren.myapreg.utils;

/**
 * 任务记录类型：饮食1/2/3/27/28/29，血糖5~12，血压14，体重15，尿酮30
 */
public class TaskRecordType {

    public static final int TASK_BP = 14;
    public static final int TASK_BMI = 15;
    public static final int TASK_KT = 30;

    /**
     * 是否为可在打卡时取回当天记录的行动类型
     */
    public static boolean isActionType(int type) {
        return (type >= 1 && type <= 3) || (type >= 27 && type <= 29)
                || (type >= 5 && type <= 12)
                || type == TASK_BP || type == TASK_BMI || type == TASK_KT;
    }
}
