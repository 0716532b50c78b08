/*
 * Holds one weight record as eight fields with plain getters and setters. It shares its field
 * names with WeightChartLineBean.RecordsBean, but types weightId as a String and carries no
 * derived values.
 */
package com.welriren.myapreg.views.bean.home.weight.main;

public class WeightNormalChartLineBean {

    /*
    custId 用户ID
     weightCompare 体重差
     weightDate 更新日期
     weightId 体重记录ID
     weightRemark 备注
     weightTime 更新时间(毫秒)
     weightType 体重记录类型
     weightValue 体重
     */
    private String custId;//用户ID
    private String weightCompare;//体重差
    private String weightDate;//更新日期
    private String weightId;//体重记录ID
    private String weightRemark;//备注
    /**
     * weightTime is milliseconds kept as text, so it must be parsed as a long before use. Parsing
     * empty or non-numeric text throws NumberFormatException.
     */
    private String weightTime;//更新时间(毫秒)
    /**
     * Both primitive fields default to 0 when never set: weightType reads as 0 and weightValue as
     * 0.0, and neither can be told apart from a real zero.
     */
    private int weightType;//体重记录类型
    private double weightValue;//体重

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

    public int getWeightType() {
        return weightType;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public double getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(double weightValue) {
        this.weightValue = weightValue;
    }
}
