/*
 * Empty marker event that NotFetationActivity posts on EventBus after a successful save.
 */
package com.welriren.myapreg.views.activity.mine.fetation.bean;

/**
 * @Description: 刷新界面信号
 */
public class FetationRefreshBean {


    public FetationRefreshBean() {
    }
}
