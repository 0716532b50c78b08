/*
 * Holds one set of pregnancy figures as plain data, with setter and getter pairs that store and
 * return values unchanged. The numeric fields use different types: height is an int, weight before
 * pregnancy and BMI are doubles, and the times, counts, expected date and minimum weight are
 * Strings. A caller must parse the String fields before doing any arithmetic with them.
 */
package com.welriren.myapreg.views.bean.mine.info.main;

public  class PregInfo {

    private String createUserId;
    private String pregTimes;
    /**
     * Primitive, so an unset flag reads 0.
     */
    private int flag;
    private String updateUserId;
    private String updateTime;
    private String pregId;
    private String pregExpectingDate;
    /**
     * Held as text while pregBeforeWeight is a double, so the two can't be compared without first
     * parsing this one.
     */
    private String pregMinWeight;
    /**
     * Stored as given; the class does not compute it from pregHeight and pregBeforeWeight, so it
     * can disagree with them if either is set alone.
     */
    private double pregBeforeBmi;
    private String createTime;
    private String pregBirthTimes;
    private String custId;
    private String pregEmbryoNum;
    /**
     * An int, so a fractional height has to be rounded before setPregHeight can take it, and an
     * unset height reads 0.
     */
    private int pregHeight;
    private double pregBeforeWeight;

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setPregTimes(String pregTimes) {
        this.pregTimes = pregTimes;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPregId(String pregId) {
        this.pregId = pregId;
    }

    public void setPregExpectingDate(String pregExpectingDate) {
        this.pregExpectingDate = pregExpectingDate;
    }

    public void setPregMinWeight(String pregMinWeight) {
        this.pregMinWeight = pregMinWeight;
    }

    /**
     * Accepts any double, including 0 or negative values; no range is enforced.
     */
    public void setPregBeforeBmi(double pregBeforeBmi) {
        this.pregBeforeBmi = pregBeforeBmi;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPregBirthTimes(String pregBirthTimes) {
        this.pregBirthTimes = pregBirthTimes;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPregEmbryoNum(String pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }

    public void setPregHeight(int pregHeight) {
        this.pregHeight = pregHeight;
    }

    public void setPregBeforeWeight(double pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getPregTimes() {
        return pregTimes;
    }

    public int getFlag() {
        return flag;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPregId() {
        return pregId;
    }

    public String getPregExpectingDate() {
        return pregExpectingDate;
    }

    public String getPregMinWeight() {
        return pregMinWeight;
    }

    public double getPregBeforeBmi() {
        return pregBeforeBmi;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPregBirthTimes() {
        return pregBirthTimes;
    }

    public String getCustId() {
        return custId;
    }

    public String getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public int getPregHeight() {
        return pregHeight;
    }

    public double getPregBeforeWeight() {
        return pregBeforeWeight;
    }
}
