/*
 * Write-only request body carrying a customer id, name and nickname; the three setters fill it,
 * nothing here reads the fields back, and any field never set stays null.
 */
package com.welriren.myapreg.views.activity.login.perfection.param;

public class PerfectNameRequest {
    private String custId;
    private String custName;
    private String custNickname;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }
}
