/*
 * A missing value key leaves the boolean false, reported as no unread messages.
 */
package com.welriren.myapreg.views.bean.home.main;

/**
 * 首页是否有未读消息（ishasnewmsg）：value 为 true 时有
 */
public class FirstPageIsHasNewMsgBean {
    private boolean value;

    public boolean isValue() {
        return value;
    }
}
