/*
 * Holds the pregnancy-step values as five strings, among them pre-pregnancy weight, last menstrual
 * date and cycle length. Each getter maps null to "", so a field never set reads as an empty
 * string.
 */
package com.welriren.myapreg.views.activity.login.perfection.param;

public class PregnancyBean {

    /**
     * 是否检查出怀孕
     */
    private String dateValue;

    /**
     * 怀孕前体重--kg
     */
    private String weightValue;

    /**
     * 孕程
     */
    private String numberValue;

    /**
     * 末次月经
     */
    private String lastDateValue;

    /**
     * 月经周期
     */
    private String periodValue;

    /**
     * Returns "" until setDateValue is called with a non-null value; passing null later makes it
     * read as empty again.
     */
    public String getDateValue() {
        return dateValue == null ? "" : dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    /**
     * Stored without a unit, in the same way as InfoBean's weight.
     */
    public String getWeightValue() {
        return weightValue == null ? "" : weightValue;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }

    public String getNumberValue() {
        return numberValue == null ? "" : numberValue;
    }

    public void setNumberValue(String numberValue) {
        this.numberValue = numberValue;
    }

    public String getLastDateValue() {
        return lastDateValue == null ? "" : lastDateValue;
    }

    public void setLastDateValue(String lastDateValue) {
        this.lastDateValue = lastDateValue;
    }

    public String getPeriodValue() {
        return periodValue == null ? "" : periodValue;
    }

    public void setPeriodValue(String periodValue) {
        this.periodValue = periodValue;
    }
}
