/*
 * Callbacks through which a presenter updates a personal-info screen: the loaded Session, the
 * chosen nation or religion (religion as name plus code), new height and birthday values after a
 * successful update, and which sex was picked. Here getAppContext returns an Activity rather than
 * a plain Context.
 */
package com.welriren.myapreg.views.activity.mine.info.main.view;

import android.app.Activity;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.db.Session;

public interface UserInfoView extends BaseView {
    /**
     * 上下文
     */
    Activity getAppContext();
    /**
     * 我的个人信息
     */
    void getMyInfoSuccess(Session session);
    /**
     * 民族
     */
    void onNationSelected(String nationName);
    /**
     * 信仰
     * @param religionName
     * @param religionCode
     */
    void onReligionSelected(String religionName,String religionCode);
    /**
     * 修改身高成功
     */
    void onUpdateHeightSuccess(String height);
    /**
     * 修改出生日期成功
     */
    void onUpdateBirthdaySuccess(String birthday);
    /**
     * 选择男
     */
    void onMaleSelected();
    /**
     * 选择女
     */
    void onFemaleSelected();
}
