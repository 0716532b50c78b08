/*
 * Mutable holder for one weight record and its derived figures, read and written only through
 * paired getters and setters with no checks or conversion. Weights, dates and the day count are
 * kept as text while the increase figures are numeric, so callers must parse the text fields
 * themselves. Unset text fields stay null and unset numeric fields stay 0 or 0.0.
 */
package com.welriren.myapreg.views.activity.home.weight;

public class ByDayWeightBean {
    /**
     * Kept as text rather than a boolean, so callers compare its string value; it is null until
     * set.
     */
    private String canAdd;
    private String custId;
    /**
     * Whole number only, so any fractional part is lost before it reaches this field; it defaults
     * to 0, which cannot be told apart from a real zero.
     */
    private int increaseValue;
    private String originWeightValue;
    /**
     * An int, unlike the text weight fields, so combining it with weightValue needs a parse and a
     * type conversion first.
     */
    private int pregBeforeWeight;
    private String pregDays;
    private int pregIncreaseScope;
    private String suggest;
    /**
     * The only floating-point figure in the record; it defaults to 0.0 when never set.
     */
    private double weekIncreaseSpeed;
    private String weightCompare;
    private String weightDate;
    private String weightId;
    private String weightRemark;
    private String weightTime;
    private String weightType;
    /**
     * Like originWeightValue it is text, so it must be parsed before any arithmetic, and it may be
     * null or not a number.
     */
    private String weightValue;

    public String getCanAdd() {
        return this.canAdd;
    }

    public void setCanAdd(String canAdd) {
        this.canAdd = canAdd;
    }

    public String getCustId() {
        return this.custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public int getIncreaseValue() {
        return this.increaseValue;
    }

    public void setIncreaseValue(int increaseValue) {
        this.increaseValue = increaseValue;
    }

    public String getOriginWeightValue() {
        return this.originWeightValue;
    }

    public void setOriginWeightValue(String originWeightValue) {
        this.originWeightValue = originWeightValue;
    }

    public int getPregBeforeWeight() {
        return this.pregBeforeWeight;
    }

    public void setPregBeforeWeight(int pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getPregDays() {
        return this.pregDays;
    }

    public void setPregDays(String pregDays) {
        this.pregDays = pregDays;
    }

    public int getPregIncreaseScope() {
        return this.pregIncreaseScope;
    }

    public void setPregIncreaseScope(int pregIncreaseScope) {
        this.pregIncreaseScope = pregIncreaseScope;
    }

    public String getSuggest() {
        return this.suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public double getWeekIncreaseSpeed() {
        return this.weekIncreaseSpeed;
    }

    public void setWeekIncreaseSpeed(double weekIncreaseSpeed) {
        this.weekIncreaseSpeed = weekIncreaseSpeed;
    }

    public String getWeightCompare() {
        return this.weightCompare;
    }

    public void setWeightCompare(String weightCompare) {
        this.weightCompare = weightCompare;
    }

    public String getWeightDate() {
        return this.weightDate;
    }

    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }

    public String getWeightId() {
        return this.weightId;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }

    public String getWeightRemark() {
        return this.weightRemark;
    }

    public void setWeightRemark(String weightRemark) {
        this.weightRemark = weightRemark;
    }

    public String getWeightTime() {
        return this.weightTime;
    }

    public void setWeightTime(String weightTime) {
        this.weightTime = weightTime;
    }

    public String getWeightType() {
        return this.weightType;
    }

    public void setWeightType(String weightType) {
        this.weightType = weightType;
    }

    public String getWeightValue() {
        return this.weightValue;
    }

    public void setWeightValue(String weightValue) {
        this.weightValue = weightValue;
    }
}
