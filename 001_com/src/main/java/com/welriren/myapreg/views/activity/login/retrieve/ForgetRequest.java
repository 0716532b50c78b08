/*
 * Carries the password-reset request body: phone, SMS code, and the new password with its
 * confirmation. doFind fills it through the setters with values isCheck has already validated and
 * passes it to recoverPassword. The class itself has no checks or logic.
 */
package com.welriren.myapreg.views.activity.login.retrieve;

public class ForgetRequest {
    String aginNewPassword;
    String checkNum;
    String custPhone;
    String firstNewPassword;

    public String getAginNewPassword() {
        return aginNewPassword;
    }

    public void setAginNewPassword(String aginNewPassword) {
        this.aginNewPassword = aginNewPassword;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getFirstNewPassword() {
        return firstNewPassword;
    }

    public void setFirstNewPassword(String firstNewPassword) {
        this.firstNewPassword = firstNewPassword;
    }
}
