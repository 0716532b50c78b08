/*
 * Serializable holder for a delivery record: breastfeeding, deliveryDate, deliveryMode, isCurrent,
 * pregHeight, custId and pregId, all kept as strings with plain getters and setters.
 */
package com.welriren.myapreg.views.activity.mine.fetation.bean;

import java.io.Serializable;

/**
 * No validation, parsing or defaults: every field is null until set, and callers must fill custId
 * and the others themselves.
 */
public class BirthRequest implements Serializable {

    private String breastfeeding;
    private String custId;
    private String deliveryDate;
    private String deliveryMode;
    private String isCurrent;

    /**
     * pregHeight and pregId also appear on the other two request types in this package.
     */
    private String pregHeight;
    private String pregId;

    public String getBreastfeeding() {
        return breastfeeding;
    }

    public void setBreastfeeding(String breastfeeding) {
        this.breastfeeding = breastfeeding;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getPregHeight() {
        return pregHeight;
    }

    public void setPregHeight(String pregHeight) {
        this.pregHeight = pregHeight;
    }

    public String getPregId() {
        return pregId;
    }

    public void setPregId(String pregId) {
        this.pregId = pregId;
    }
}
