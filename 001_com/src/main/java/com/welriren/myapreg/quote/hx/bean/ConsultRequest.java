/*
 * Carries the three values of a consultation request as plain fields with getters and setters;
 * nothing is validated, so consultUser, custId or orderType may be null, and orderType is a boxed
 * Integer.
 */
package com.welriren.myapreg.quote.hx.bean;

public class ConsultRequest {

    //客服id
    private String consultUser;
    private String custId;
    //订单类型
    private Integer orderType;

    public String getConsultUser() {
        return consultUser;
    }

    public void setConsultUser(String consultUser) {
        this.consultUser = consultUser;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
