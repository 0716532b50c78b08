/*
 * Holds one blood glucose reading as plain mutable fields, each with a getter and a setter, and
 * has no logic of its own. Nothing is validated or converted: dates and times stay strings,
 * sugarValue is a double and sugarTimeInterval an int, and unset fields keep Java defaults (null,
 * 0, 0.0).
 */
package com.welriren.myapreg.views.bean.home.blood.glucose.add;

public class BSValue {

    private String sugarId;
    private String custId;

    private String sugarDate;
    private String sugarTime;

    private String sugarCompare;
    private String sugarRemark;

    public int getSugarTimeInterval() {
        return sugarTimeInterval;
    }

    public void setSugarTimeInterval(int sugarTimeInterval) {
        this.sugarTimeInterval = sugarTimeInterval;
    }

    /**
     * This field is declared between accessors, but its position has no effect, so
     * getSugarTimeInterval returns 0 until the setter runs.
     */
    private int sugarTimeInterval;
    public double getSugarValue() {
        return sugarValue;
    }

    /**
     * Stores any double exactly as given, including negative values or NaN, because no range check
     * is made.
     */
    public void setSugarValue(double sugarValue) {
        this.sugarValue = sugarValue;
    }

    public String getSugarId() {
        return sugarId;
    }

    public void setSugarId(String sugarId) {
        this.sugarId = sugarId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getSugarDate() {
        return sugarDate;
    }

    public void setSugarDate(String sugarDate) {
        this.sugarDate = sugarDate;
    }

    public String getSugarTime() {
        return sugarTime;
    }

    public void setSugarTime(String sugarTime) {
        this.sugarTime = sugarTime;
    }

    public String getSugarCompare() {
        return sugarCompare;
    }

    public void setSugarCompare(String sugarCompare) {
        this.sugarCompare = sugarCompare;
    }

    public String getSugarRemark() {
        return sugarRemark;
    }

    public void setSugarRemark(String sugarRemark) {
        this.sugarRemark = sugarRemark;
    }

    private double sugarValue;

}
