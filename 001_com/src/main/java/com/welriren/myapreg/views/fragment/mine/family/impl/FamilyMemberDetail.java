/*
 * Carries thirty-one values as a plain bean, with a getter and a setter for each private field and
 * no other logic. It has every field of AddFamilyRequest under the same name and type except
 * masterId, so values map one to one by name between the two. The thirteen extra fields add
 * further codes, counts and text values, and every unset field stays null.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

public class FamilyMemberDetail {

    /**
     * Flags and counts use Integer, so a missing value stays null. Unboxing a null one into an int
     * throws NullPointerException, so check it before doing arithmetic.
     */
    private Integer breastfeeding;
    private Integer custBirthWeek;
    private String custBirthday;
    /**
     * Stored as a plain string; nothing here loads or checks it.
     */
    private String custHeadSculpture;
    private String custHeight;
    private String custIcard;
    private String custId;
    private Integer custLifeState;
    private Integer custMarriage;
    private String custName;
    private String custNation;
    private String custNickname;
    private Integer custPerfectProcess;
    private String custPhone;
    private String custReligion;
    private String custSex;
    private String custWeight;
    private String deliveryDate;
    /**
     * deliveryMode, custMarriage and custPerfectProcess hold codes as Integers whose meaning is
     * not defined in this class, so no value is rejected.
     */
    private Integer deliveryMode;
    /**
     * menstruationCycle and menstruationDuration are separate Integers, with no check that either
     * is positive or that one bounds the other.
     */
    private Integer menstruationCycle;
    private Integer menstruationDuration;
    /**
     * Kept as text and not derived here from pregBeforeWeight or pregHeight. Setting any one of
     * the three leaves the others unchanged, so they can disagree.
     */
    private String pregBeforeBmi;
    private String pregBeforeWeight;
    private Integer pregBirthTimes;
    private Integer pregEmbryoNum;
    /**
     * Dates such as this one, deliveryDate and custBirthday are strings with no enforced layout.
     * WeightHeightCalculator.customerAge and customerAccurateAge parse only yyyy-MM-dd and return
     * 0 for anything else or for null.
     */
    private String pregExpectingDate;
    private String pregHeight;
    /**
     * Text like the other weights, so comparing it numerically to pregBeforeWeight needs parsing
     * first.
     */
    private String pregMinWeight;
    private Integer pregTimes;
    private String relationCode;
    private String relationName;

    /**
     * Getters return the stored value unchanged, including null, and setters accept null.
     */
    public Integer getBreastfeeding() {
        return breastfeeding;
    }

    public void setBreastfeeding(Integer breastfeeding) {
        this.breastfeeding = breastfeeding;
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

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public String getCustHeight() {
        return custHeight;
    }

    public void setCustHeight(String custHeight) {
        this.custHeight = custHeight;
    }

    public String getCustIcard() {
        return custIcard;
    }

    public void setCustIcard(String custIcard) {
        this.custIcard = custIcard;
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

    public Integer getCustMarriage() {
        return custMarriage;
    }

    public void setCustMarriage(Integer custMarriage) {
        this.custMarriage = custMarriage;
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

    public Integer getCustPerfectProcess() {
        return custPerfectProcess;
    }

    public void setCustPerfectProcess(Integer custPerfectProcess) {
        this.custPerfectProcess = custPerfectProcess;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustReligion() {
        return custReligion;
    }

    public void setCustReligion(String custReligion) {
        this.custReligion = custReligion;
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

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public Integer getMenstruationCycle() {
        return menstruationCycle;
    }

    public void setMenstruationCycle(Integer menstruationCycle) {
        this.menstruationCycle = menstruationCycle;
    }

    public Integer getMenstruationDuration() {
        return menstruationDuration;
    }

    public void setMenstruationDuration(Integer menstruationDuration) {
        this.menstruationDuration = menstruationDuration;
    }

    public String getPregBeforeBmi() {
        return pregBeforeBmi;
    }

    public void setPregBeforeBmi(String pregBeforeBmi) {
        this.pregBeforeBmi = pregBeforeBmi;
    }

    public String getPregBeforeWeight() {
        return pregBeforeWeight;
    }

    public void setPregBeforeWeight(String pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public Integer getPregBirthTimes() {
        return pregBirthTimes;
    }

    public void setPregBirthTimes(Integer pregBirthTimes) {
        this.pregBirthTimes = pregBirthTimes;
    }

    public Integer getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public void setPregEmbryoNum(Integer pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }

    public String getPregExpectingDate() {
        return pregExpectingDate;
    }

    public void setPregExpectingDate(String pregExpectingDate) {
        this.pregExpectingDate = pregExpectingDate;
    }

    public String getPregHeight() {
        return pregHeight;
    }

    public void setPregHeight(String pregHeight) {
        this.pregHeight = pregHeight;
    }

    public String getPregMinWeight() {
        return pregMinWeight;
    }

    public void setPregMinWeight(String pregMinWeight) {
        this.pregMinWeight = pregMinWeight;
    }

    public Integer getPregTimes() {
        return pregTimes;
    }

    public void setPregTimes(Integer pregTimes) {
        this.pregTimes = pregTimes;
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
