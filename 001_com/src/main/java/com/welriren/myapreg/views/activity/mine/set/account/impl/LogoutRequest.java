/*
 * Plain holder for the logout call. FetchVCPresenter.logoutApp fills both fields from its
 * arguments and passes the object to the API unchanged.
 */
package com.welriren.myapreg.views.activity.mine.set.account.impl;

/** 注销账号请求：本人手机号与短信验证码 */
public class LogoutRequest {
    private String custPhone;
    private String checkNum;

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }
}
