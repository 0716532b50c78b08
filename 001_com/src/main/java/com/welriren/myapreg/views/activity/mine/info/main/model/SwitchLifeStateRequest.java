/*
 * Request body that switches the user's current archive, naming the customer and the archive id.
 */
package com.welriren.myapreg.views.activity.mine.info.main.model;

public class SwitchLifeStateRequest {
    private String custId;
    private String pregId;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPregId(String pregId) {
        this.pregId = pregId;
    }
}
