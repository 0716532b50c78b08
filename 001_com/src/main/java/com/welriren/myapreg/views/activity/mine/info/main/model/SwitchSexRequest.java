/*
 * Request body that changes the user's sex, identified by customer id.
 */
package com.welriren.myapreg.views.activity.mine.info.main.model;

public class SwitchSexRequest {
    private String custId;
    private int sex;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * A primitive int, so a request sent without a setSex call carries 0.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }
}
