/*
 * Holds one weight entry as plain mutable fields with getters and setters and no logic of its own.
 * Nothing is validated, parsed or formatted here, so every value is stored exactly as it was set,
 * and callers must convert text to numbers or dates themselves.
 */
package com.welriren.myapreg.views.bean.publish;

public class WeightBean {
    private String custId;
    private String pregDays;
    private String weightCompare;
    private String weightDate;
    private String weightId;
    private String weightRemark;
    private String weightTime;
    /**
     * This is a boxed Integer, so it is null until it is set, and unboxing it into an int before
     * then throws a NullPointerException.
     */
    private Integer weightType;
    /**
     * The value is kept as text and is never checked to be numeric.
     */
    private String weightValue;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }


    public String getPregDays() {
        return pregDays;
    }

    public void setPregDays(String pregDays) {
        this.pregDays = pregDays;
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



    public Integer getWeightType() {
        return weightType;
    }

    public void setWeightType(Integer weightType) {
        this.weightType = weightType;
    }


    public String getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }
}
