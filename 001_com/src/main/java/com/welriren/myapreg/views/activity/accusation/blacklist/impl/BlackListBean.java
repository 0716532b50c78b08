/*
 * Holds one blocked user in read-only fields. pullblackType is a boxed Integer, so it can be null
 * and must be checked before unboxing.
 */
package com.welriren.myapreg.views.activity.accusation.blacklist.impl;

/** 黑名单中的一个用户 */
public class BlackListBean {
    private String userId;
    private String userName;
    private String userCover;
    private Integer pullblackType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCover() {
        return userCover;
    }

    public Integer getPullblackType() {
        return pullblackType;
    }
}
