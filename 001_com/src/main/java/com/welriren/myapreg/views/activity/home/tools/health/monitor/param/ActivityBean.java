package com.welriren.myapreg.views.activity.home.tools.health.monitor.param;

/**
 * 健康监测页面参数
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
