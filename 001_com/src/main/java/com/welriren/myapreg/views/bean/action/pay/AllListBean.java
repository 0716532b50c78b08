/*
 * Holds one pinned post of a circle as read-only strings: post id, title, author id, circle id and
 * creation time. createTime is text, not a parsed date.
 */
package com.welriren.myapreg.views.bean.action.pay;

/** 圈子的置顶帖 */
public class AllListBean {
    private String carId;
    private String carTitle;
    private String carPersonId;
    private String communityId;
    private String createTime;

    public String getCarId() {
        return carId;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCarPersonId() {
        return carPersonId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
