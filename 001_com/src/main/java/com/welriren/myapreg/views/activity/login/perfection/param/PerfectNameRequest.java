package com.welriren.myapreg.views.activity.login.perfection.param;

public class PerfectNameRequest {
    private String custName;
    private String custNickname;

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }
}
