/*
 * Plain request holder with three string fields: a customer id, a pull-black type and a pull-black
 * user id. Each field has a getter and a setter, with no defaults or validation.
 */
package com.welriren.myapreg.views.activity.homepage.patient.model;

public class PullBackRequest {
    private String custId;
    private String pullblackType;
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
