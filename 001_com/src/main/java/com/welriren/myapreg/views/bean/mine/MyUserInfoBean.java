/*
 * Holds one user's profile as flat fields: identity, contact and address strings, times stored as
 * text, and int fields for counts and states. Every accessor only stores or returns its field,
 * with no validation, conversion or derived values, so fields read null or 0 until their setters
 * run. Nothing keeps related fields in step, such as the two bean totals or the follow counters
 * and markers.
 */
package com.welriren.myapreg.views.bean.mine;

public class MyUserInfoBean {


    /**
     * beanTotal is a String while custBeanTotal is an int; the two are set separately and nothing
     * here keeps them equal, so a caller must choose which one it shows.
     */
    private String beanTotal;
    private String createTime;
    private String createUserId;
    private String custAddress;
    /**
     * Primitive int fields default to 0, so a profile that never had custBeanTotal, custLifeState,
     * custMarriage or custState set reads the same as one set to 0.
     */
    private int custBeanTotal;
    /**
     * custBirthday and the other time fields are plain strings; no date format is enforced and
     * nothing here compares or parses them.
     */
    private String custBirthday;
    private String custCity;
    private String custCode;
    private String custCountry;
    private String custDistrict;
    private String custHeadSculpture;
    /**
     * custHeight and custWeight are strings, so any arithmetic on them needs the caller to parse
     * them and handle null or non-numeric text.
     */
    private String custHeight;
    private String custIcard;
    private String custId;
    private String custLastLogintime;
    private int custLifeState;
    private int custMarriage;
    private String custName;
    private String custNation;
    private String custNickname;
    private String custPassword;
    private String custPhone;
    private String custProvince;
    private String custRegisterTime;
    private String custReligion;
    private String custSex;
    /**
     * custState, like custLifeState and custMarriage, is an int code whose values are never
     * checked; any int, including a negative one, is accepted.
     */
    private int custState;
    private String custWeight;
    private String custWork;
    private String custWorkunit;
    private int flag;
    private String openId;
    private String updateTime;
    private String updateUserId;
    /**
     * followNum and fansNum are independent counters; their setters accept any int, and nothing
     * here updates them when isFollow or isFans change.
     */
    private int followNum;
    private int fansNum;
    /**
     * The is* fields are ints rather than booleans, so callers must compare them to specific
     * values themselves; the class neither limits them to 0 and 1 nor keeps isFansEachOther
     * consistent with isFans and isFollow.
     */
    private int isFans;
    private int isFollow;
    private int isFansEachOther;
    /**
     * isSelf is set independently of custId; this class never compares the stored id against any
     * other user.
     */
    private int isSelf;


    /**
     * Returns the text form; converting it to a number is left to the caller, who must also handle
     * null.
     */
    public String getBeanTotal() {
        return beanTotal;
    }

    public void setBeanTotal(String beanTotal) {
        this.beanTotal = beanTotal;
    }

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

    /**
     * Returns the int counter, which is 0 when unset; getBeanTotal gives the separately stored
     * text form.
     */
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

    public String getCustLastLogintime() {
        return custLastLogintime;
    }

    public void setCustLastLogintime(String custLastLogintime) {
        this.custLastLogintime = custLastLogintime;
    }

    /**
     * Returns the raw int code with no mapping to any label.
     */
    public int getCustLifeState() {
        return custLifeState;
    }

    public void setCustLifeState(int custLifeState) {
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

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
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
     * Returned as text exactly as set, with no unit or numeric check applied.
     */
    public String getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(String custWeight) {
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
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

    public int getFollowNum() {
        return followNum;
    }

    /**
     * Accepts negative counts as well, since there is no lower bound.
     */
    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFansEachOther() {
        return isFansEachOther;
    }

    /**
     * Plain assignment; setting this does not touch isFans or isFollow.
     */
    public void setIsFansEachOther(int isFansEachOther) {
        this.isFansEachOther = isFansEachOther;
    }

    public int getIsSelf() {
        return isSelf;
    }

    /**
     * Like every setter here it overwrites the field without looking at the old value, so when
     * setters run in any order the last value set for each field wins.
     */
    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }
}
