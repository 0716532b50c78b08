/*
 * Holds the three strings sent when blocking or unblocking a user: the acting customer id, the
 * block type and the blocked user's id. The presenter passes it as it is to both block requests.
 */
package com.welriren.myapreg.views.activity.homepage.page.model;

public class PullBackRequest {
    //用户id
    private String custId;
    //拉黑类型
    private String pullblackType;
    //拉黑用户id
    private String pullblackUserId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPullblackType() {
        return pullblackType;
    }

    public void setPullblackType(String pullblackType) {
        this.pullblackType = pullblackType;
    }

    public String getPullblackUserId() {
        return pullblackUserId;
    }

    public void setPullblackUserId(String pullblackUserId) {
        this.pullblackUserId = pullblackUserId;
    }

}
