package com.welriren.myapreg.views.activity.login.perfection.param;

/**
 * 信息采集页的状态：当前用户ID
 */
public class ActivityBean {

    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
