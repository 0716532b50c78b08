/*
 * Mutable holder of four password-change strings with plain getters and setters and no checks, so
 * each field stays null until set and accepts any value.
 */
package com.welriren.myapreg.views.activity.mine.set.password;

public class PwdRequest {
    /**
     * The fields are package-private, so classes in this package can read or write them without
     * the accessors.
     */
    String aginNewPassword;
    String custPhone;
    String firstNewPassword;
    String oldPassword;

    public String getAginNewPassword() {
        return aginNewPassword;
    }

    public void setAginNewPassword(String aginNewPassword) {
        this.aginNewPassword = aginNewPassword;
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

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
