/*
 * Carries fourteen profile values, all as strings: the mother's names, id, sex, birthday, height,
 * weight, nation and life state, the doctor id, and the baby and pregnancy fields. Unlike InfoBean
 * and PregnancyBean, its getters return the fields as they are, so any value never set reads back
 * as null. Because every field is a String, numeric data such as InfoBean's int sex code has to be
 * turned into text before it is stored here.
 */
package com.welriren.myapreg.views.activity.login.perfection.param;

public class PerfectBaseInfoRequest {

    //宝宝生日
    private String babyBirthday;
    //参数（宝妈生日）
    private String custBirthday;
    //身高
    private String custHeight;
    //宝妈id
    private String custId;
    //宝妈生活状态
    private String custLifeState;
    //真实姓名
    private String custName;
    //民族
    private String custNation;
    //昵称
    private String custNickname;
    //宝妈性别
    private String custSex;
    //体重
    private String custWeight;
    //所属医生id
    private String doctorId;
    //怀孕前体重
    private String pregBeforeWeight;
    //预产期
    private String pregExpectingDate;
    //孕胎
    private String pregEmbryoNum;

    /**
     * Like every getter in this class, returns null when the matching setter was never called.
     */
    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public String getCustHeight() {
        return custHeight;
    }

    public void setCustHeight(String custHeight) {
        this.custHeight = custHeight;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustLifeState() {
        return custLifeState;
    }

    public void setCustLifeState(String custLifeState) {
        this.custLifeState = custLifeState;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustNation() {
        return custNation;
    }

    public void setCustNation(String custNation) {
        this.custNation = custNation;
    }

    public String getCustNickname() {
        return custNickname;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }

    /**
     * Holds sex as text, whereas InfoBean keeps it as the int 1 or 2.
     */
    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    /**
     * Weight and height are plain strings with no unit attached; the view groups append "cm" or
     * "kg" only to the text they display.
     */
    public String getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(String custWeight) {
        this.custWeight = custWeight;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPregBeforeWeight() {
        return pregBeforeWeight;
    }

    public void setPregBeforeWeight(String pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getPregExpectingDate() {
        return pregExpectingDate;
    }

    public void setPregExpectingDate(String pregExpectingDate) {
        this.pregExpectingDate = pregExpectingDate;
    }

    /**
     * The embryo count is text as well, so a caller that needs a number has to parse it.
     */
    public String getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public void setPregEmbryoNum(String pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }
}
