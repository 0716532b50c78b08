/*
 * Holds one person's profile as a plain mutable record: each private field has a getter that
 * returns it and a setter that replaces it, with no checks, defaults, copying or links between
 * fields. Every field is a reference type (String, Integer or Double), so a value never set, or
 * set to null, reads back as null, and unboxing an Integer or Double getter into int or double
 * then throws NullPointerException. The class declares no constructor, so Java supplies a public
 * no-argument one, and a new instance starts with every field null.
 */
package com.welriren.myapreg.views.bean.homepage;

/**
 * Declares no equals or hashCode, so two instances holding identical values are still unequal and
 * hash differently; deduplicating these or using them as map keys compares identity only.
 */
public class FollowFriendBean {
    /**
     * custAddress	String	地址
     */
    private String custAddress;
    /**
     * custBirthday	String	出生日期
     */
    private String custBirthday;
    /**
     * custCity	String	城市
     */
    private String custCity;
    /**
     * custCode	String	用户编码
     */
    private String custCode;
    /**
     * custCountry	String	国家
     */
    private String custCountry;
    /**
     * custDistrict	String	区县
     */
    private String custDistrict;
    /**
     * custHeadSculpture	String	头像
     */
    private String custHeadSculpture;
    /**
     * custHeight	Double	身高
     */
    private Double custHeight;
    /**
     * custHxCode	String
     * 用户环信编码
     */
    private String custHxCode;
    /**
     * custIcard	String	身份证号
     */
    private String custIcard;
    /**
     * custId	String	用户Id
     */
    private String custId;
    /**
     * custLifeState	Integer	状态
     */
    private Integer custLifeState;
    /**
     * custMarriage	Integer
     * 婚姻
     */
    private Integer custMarriage;
    /**
     * custName	String	客户名
     */
    private String custName;
    /**
     * custNation	String	民族
     */
    private String custNation;
    /**
     * custNickname	String	昵称
     */
    private String custNickname;
    /**
     * custPassword	String	密码
     */
    private String custPassword;
    /**
     * custPhone	String	电话
     */
    private String custPhone;
    /**
     * custProvince	String
     * 省份
     */
    private String custProvince;
    /**
     * custQrcode	String	二维码
     */
    private String custQrcode;
    /**
     * custReligion	String	宗教
     */
    private String custReligion;
    /**
     * custSex	String	性别
     */
    private String custSex;
    /**
     * custState	Integer	用户状态
     */
    private Integer custState;
    /**
     * custWeight	Double
     * 体重
     */
    private Double custWeight;
    /**
     * custWork	String
     * 行业
     */
    private String custWork;
    /**
     * custWorkunit	String	单位
     */
    private String custWorkunit;
    /**
     * fansNum	Integer	粉丝数
     */
    private Integer fansNum;
    /**
     * followNum	Integer	关注数
     */

    private Integer followNum;

    /**
     * isFans	Integer	是否是粉丝
     * isFansEachOther	Integer	是否互为粉丝
     * isFollow	Integer	是否关注
     * isSelf	Integer	是否是自己
     */
    private Integer isFans;
    /**
     * isFansEachOther is stored as its own Integer and is not derived from isFans and isFollow;
     * the class keeps no rule tying the three together, so whatever values are set come back
     * unchanged.
     */
    private Integer isFansEachOther;
    private Integer isFollow;
    /**
     * isSelf, like the other three flags, is an Integer rather than a boolean, so besides its
     * numeric values it can be null when never set; test for null before unboxing it in a
     * comparison.
     */
    private Integer isSelf;

    /**
     * openId	String	OpenId
     */
    private String openId;

    public String getCustAddress() {
        return custAddress;
    }

    public void setCustAddress(String custAddress) {
        this.custAddress = custAddress;
    }

    /**
     * custBirthday is kept as a String, so its format is whatever the setter received; nothing
     * here parses or checks it as a date.
     */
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

    /**
     * Height and weight are Double objects, so a missing measurement is null rather than 0.0, and
     * unboxing the result directly throws NullPointerException in that case.
     */
    public Double getCustHeight() {
        return custHeight;
    }

    public void setCustHeight(Double custHeight) {
        this.custHeight = custHeight;
    }

    public String getCustHxCode() {
        return custHxCode;
    }

    public void setCustHxCode(String custHxCode) {
        this.custHxCode = custHxCode;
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

    /**
     * custLifeState and custState are two separate fields; setting one leaves the other unchanged.
     */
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

    /**
     * Returns the password string exactly as it was set; this class does not transform or clear
     * it.
     */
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

    public String getCustQrcode() {
        return custQrcode;
    }

    public void setCustQrcode(String custQrcode) {
        this.custQrcode = custQrcode;
    }

    public String getCustReligion() {
        return custReligion;
    }

    public void setCustReligion(String custReligion) {
        this.custReligion = custReligion;
    }

    /**
     * custSex is a String while custMarriage is an Integer, so the two are compared differently:
     * with equals for the first, and with a null check before unboxing for the second.
     */
    public String getCustSex() {
        return custSex;
    }

    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public Integer getCustState() {
        return custState;
    }

    public void setCustState(Integer custState) {
        this.custState = custState;
    }

    public Double getCustWeight() {
        return custWeight;
    }

    public void setCustWeight(Double custWeight) {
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

    /**
     * fansNum and followNum are stored exactly as given; nothing here keeps them nonnegative or
     * recomputes them, so setting fansNum to 5 returns 5 even if the follow flags change later.
     */
    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
    }

    public Integer getIsFans() {
        return isFans;
    }

    public void setIsFans(Integer isFans) {
        this.isFans = isFans;
    }

    public Integer getIsFansEachOther() {
        return isFansEachOther;
    }

    public void setIsFansEachOther(Integer isFansEachOther) {
        this.isFansEachOther = isFansEachOther;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    /**
     * Setting isFollow does not touch fansNum, followNum or isFansEachOther; a caller that changes
     * the follow state must update those itself if they are to stay consistent.
     */
    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Like every setter in this class, stores the reference it is given and accepts null or an
     * empty string without complaint.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
