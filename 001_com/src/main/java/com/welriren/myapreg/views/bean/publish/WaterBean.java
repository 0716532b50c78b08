/*
 * Carries a water-intake setting to submit; it has only setters, and capacity and interval are
 * strings, so callers format the numbers themselves.
 */
package com.welriren.myapreg.views.bean.publish;

public class WaterBean {
    private String custId;
    private String waterCapacity;
    private String waterTimeInterval;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setWaterCapacity(String waterCapacity) {
        this.waterCapacity = waterCapacity;
    }

    public void setWaterTimeInterval(String waterTimeInterval) {
        this.waterTimeInterval = waterTimeInterval;
    }
}
