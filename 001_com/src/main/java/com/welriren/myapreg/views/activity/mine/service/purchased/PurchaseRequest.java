/*
 * Write-only query holding custId, serviceState and serviceType. There are no getters, so the
 * fields can be read only by reflection, and any setter left uncalled leaves its field null.
 */
package com.welriren.myapreg.views.activity.mine.service.purchased;

public class PurchaseRequest {
    private String custId;
    private String serviceState;
    private String serviceType;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
