/*
 * Holds one weight record for a request: ids of the record and of the user, plus date, time,
 * value, type, remark and weightCompare. Each field has a plain getter and setter with no checks.
 * Every value is a String, so parsing, units and date formats are left to the code that fills or
 * reads it.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor.param;

/**
 * 体重请求
 */
public class WeightRequest {

    /**
     * 体重id
     */
    private String weightId;
    /**
     * 用户id
     */
    private String custId;
    /**
     * Has no description here; it is stored and returned unchanged like the other fields.
     */
    private String weightCompare;
    /**
     * 体重日期
     */
    private String weightDate;
    /**
     * 体重时间
     */
     private String weightTime;
    /**
     * 体重值
     */
    private String weightValue;
    /**
     * 体重类型
     */
    private String weightType;
    /**
     * 体重描述
     */
    private String weightRemark;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(String weightCompare) {
        this.weightCompare = weightCompare;
    }

    public String getWeightDate() {
        return weightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public String getWeightId() {
        return weightId;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }

    public String getWeightRemark() {
        return weightRemark;
    }

    public void setWeightRemark(String weightRemark) {
        this.weightRemark = weightRemark;
    }

    public String getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }

    public String getWeightType() {
        return weightType;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    /**
     * Returned as the same String that was set, with no conversion to a number.
     */
    public String getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }
}
