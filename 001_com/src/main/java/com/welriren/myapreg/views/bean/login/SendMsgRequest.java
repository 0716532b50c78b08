/*
 * Carries two strings, checkType and custPhone, set and read through plain accessors with no
 * validation or formatting of either value.
 */
package com.welriren.myapreg.views.bean.login;

/**
 * 功能描述: 发送验证码
 */
public class SendMsgRequest {

    private String checkType;
    private String custPhone;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

}
