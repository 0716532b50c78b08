/*
 * Mutable holder for six text fields covering a customer id, a date, the dietEatoutFlag, start and
 * end times and an interval, all set through setters with no validation, so null or malformed
 * values pass through unchanged.
 */
package com.welriren.myapreg.views.bean.home.deit;

public class UpdateTimeBean {
    private String custId;
    private String dietDate;
    private String dietEatoutFlag;
    /**
     * End and start times are separate strings; nothing here checks that the end comes after the
     * start.
     */
    private String dietEndTime;
    private String dietStartTime;
    private String dietTimeInterval;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDietDate() {
        return dietDate;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }

    public String getDietEatoutFlag() {
        return dietEatoutFlag;
    }

    public void setDietEatoutFlag(String dietEatoutFlag) {
        this.dietEatoutFlag = dietEatoutFlag;
    }

    public String getDietEndTime() {
        return dietEndTime;
    }

    public void setDietEndTime(String dietEndTime) {
        this.dietEndTime = dietEndTime;
    }

    public String getDietStartTime() {
        return dietStartTime;
    }

    public void setDietStartTime(String dietStartTime) {
        this.dietStartTime = dietStartTime;
    }

    public String getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(String dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }
}
