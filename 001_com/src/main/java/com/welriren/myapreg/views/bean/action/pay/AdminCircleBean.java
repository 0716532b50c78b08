/*
 * Holds one customer record as a flat, mutable bean whose fields are each read and written through
 * a plain getter and setter, with no validation or conversion. Its field names match
 * ActionDetailsTopBean.AdminsBean, but three types differ: custLifeState and flag are Strings here
 * instead of ints, and custWeight is a primitive double instead of a Number. Unset fields read as
 * Java defaults: null for Strings, 0 for int and long, and 0.0 for double.
 */
package com.welriren.myapreg.views.bean.action.pay;

public class AdminCircleBean {

    private String createTime;
    private String createUserId;
    private String custAddress;
    private int custBeanTotal;
    private String custBirthday;
    private String custCity;
    private String custCode;
    private String custCountry;
    private String custDistrict;
    private String custHeadSculpture;
    private int custHeight;
    private String custIcard;
    private String custId;
    private String custLastLogintime;
    /**
     * Held as a String, so a value such as "1" here and the int 1 in AdminsBean are not
     * interchangeable without parsing. Null means it was never set.
     */
    private String custLifeState;
    private int custMarriage;
    private String custName;
    private String custNation;
    private String custNickname;
    private String custPassword;
    /**
     * A long, so leading zeros of a phone number cannot be kept, and 0 is what an unset phone
     * reads as.
     */
    private long custPhone;
    private String custProvince;
    private String custRegisterTime;
    private String custReligion;
    private String custSex;
    private int custState;
    /**
     * A primitive double, so it can never be null and reads 0.0 when unset. This means a weight
     * that was never given and a weight of zero look the same.
     */
    private double custWeight;
    private String custWork;
    private String custWorkunit;
    /**
     * A String flag, unlike the int flag in AdminsBean. Comparing it needs equals() rather than
     * ==, and a null value must be handled first.
     */
    private String flag;
    private String openId;
    private String updateTime;
    private String updateUserId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    public int getCustBeanTotal() {
        return custBeanTotal;
    }

    public void setCustBeanTotal(int custBeanTotal) {
        this.custBeanTotal = custBeanTotal;
    }

    public String getCustBirthday() {
        return custBirthday;
    }

    public void setCustBirthday(String custBirthday) {
        this.custBirthday = custBirthday;
    }

    public String getCustCity() {
        return custCity;
    }

    public void setCustCity(String custCity) {
        this.custCity = custCity;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCustCountry() {
        return custCountry;
    }

    public void setCustCountry(String custCountry) {
        this.custCountry = custCountry;
    }

    public String getCustDistrict() {
        return custDistrict;
    }

    public void setCustDistrict(String custDistrict) {
        this.custDistrict = custDistrict;
    }

    public String getCustHeadSculpture() {
        return custHeadSculpture;
    }

    public void setCustHeadSculpture(String custHeadSculpture) {
        this.custHeadSculpture = custHeadSculpture;
    }

    public int getCustHeight() {
        return custHeight;
    }

    public void setCustHeight(int custHeight) {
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

    public String getCustLastLogintime() {
        return custLastLogintime;
    }

    public void setCustLastLogintime(String custLastLogintime) {
        this.custLastLogintime = custLastLogintime;
    }

    public String getCustLifeState() {
        return custLifeState;
    }

    public void setCustLifeState(String custLifeState) {
        this.custLifeState = custLifeState;
    }

    public int getCustMarriage() {
        return custMarriage;
    }

    public void setCustMarriage(int custMarriage) {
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

    public String getCustPassword() {
        return custPassword;
    }

    public void setCustPassword(String custPassword) {
        this.custPassword = custPassword;
    }

    public long getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(long custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustProvince() {
        return custProvince;
    }

    public void setCustProvince(String custProvince) {
        this.custProvince = custProvince;
    }

    public String getCustRegisterTime() {
        return custRegisterTime;
    }

    public void setCustRegisterTime(String custRegisterTime) {
        this.custRegisterTime = custRegisterTime;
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

    public int getCustState() {
        return custState;
    }

    public void setCustState(int custState) {
        this.custState = custState;
    }

    /**
     * Returns the primitive as is. Copying a weight in from an AdminsBean needs a null check
     * before unboxing its Number, because unboxing null throws.
     */
    public double getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(double custWeight) {
        this.custWeight = custWeight;
    }

    public String getCustWork() {
        return custWork;
    }

    public void setCustWork(String custWork) {
        this.custWork = custWork;
    }

    public String getCustWorkunit() {
        return custWorkunit;
    }

    public void setCustWorkunit(String custWorkunit) {
        this.custWorkunit = custWorkunit;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Stores the String exactly as given, including null or an empty string. It is not trimmed or
     * checked against allowed values.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
