/*
 * Only a getter is shown; the string comes back unparsed, so the comma pair is split by the
 * caller.
 */
package com.welriren.myapreg.views.activity.action.clock.dynamic;

/** 打卡发帖的返回：forwardCommunityId 为 "圈子类型(pay/free),圈子id" */
public class PublishBean {
    private String forwardCommunityId;

    public String getForwardCommunityId() {
        return forwardCommunityId;
    }
}
