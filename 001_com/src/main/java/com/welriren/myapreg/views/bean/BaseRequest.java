/*
 * Carries a custId string; the field is package-private, so same-package classes can write it
 * directly.
 */
package com.welriren.myapreg.views.bean;

public class BaseRequest {

    /**
     * 用户ID
     */
    String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
