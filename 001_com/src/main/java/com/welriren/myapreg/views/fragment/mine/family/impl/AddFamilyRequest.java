/*
 * Carries nineteen values about one person and their relation as a plain bean, in which every
 * getter and setter reads or writes one private field with no checks or conversion. Nothing is
 * required at this level, and any field left unset stays null.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

public class AddFamilyRequest {

    /**
     * Integer rather than int, so an unset count or state stays null instead of becoming 0; the
     * same holds for custLifeState and pregEmbryoNum.
     */
    private Integer custBirthWeek;
    /**
     * Dates here are plain strings with no enforced format, so callers must agree on the layout,
     * such as the yyyy-MM-dd that WeightHeightCalculator parses by default.
     */
    private String custBirthday;
    /**
     * Height and weight are kept as text, so no unit, range or number check happens here; the same
     * goes for custWeight and pregBeforeWeight.
     */
    private String custHeight;
    private String custId;
    private Integer custLifeState;
    private String custName;
    private String custNation;
    private String custNickname;
    private String custPhone;
    private String custSex;
    private String custWeight;
    private String deliveryDate;
    /**
     * The only field with no counterpart in FamilyMemberDetail, which otherwise has every field
     * here under the same name and type.
     */
    private String masterId;
    private String pregBeforeWeight;
    private String pregExpectingDate;
    private String relationCode;
    private String relationName;
    private Integer pregEmbryoNum;
    private String custIcard;

    public String getCustIcard() {
        return custIcard;
    }

    /**
     * Setters store the given reference as is, null included, so passing null clears a value.
     */
    public void setCustIcard(String custIcard) {
        this.custIcard = custIcard;
    }

    public Integer getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public void setPregEmbryoNum(Integer pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }

    public Integer getCustBirthWeek() {
        return custBirthWeek;
    }

    public void setCustBirthWeek(Integer custBirthWeek) {
        this.custBirthWeek = custBirthWeek;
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

    public Integer getCustLifeState() {
        return custLifeState;
    }

    public void setCustLifeState(Integer custLifeState) {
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

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public String getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(String custWeight) {
        this.custWeight = custWeight;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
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

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
