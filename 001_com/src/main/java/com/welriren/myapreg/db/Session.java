/*
 * Holds the signed-in user's profile and session values as one mutable object. Callers either pass
 * every field to the full constructor in declaration order or start from the empty constructor and
 * fill fields through setters. Most accessors just read or write a field. The exception is sex:
 * getCustSex turns stored text such as "male" or "女" into the codes "1" and "2", and
 * getCustSexString maps that code to a display label.
 */
package com.welriren.myapreg.db;

import android.text.TextUtils;

/**
 * 用户当前Session
 *
 */
public class Session {
    /**
     * Boxed Long, so it can stay null, unlike the primitive counters and flags below.
     */
    private Long id; //标识
    private String configState; //优生优育配置状态
    private String createTime; //创建时间
    private String createUserId; //创建用户id
    private String custAddress; //地址
    /**
     * Primitive int, so an unset total reads as 0 rather than null.
     */
    private int custBeanTotal;  //优豆总数
    /**
     * Kept as a String like the other date and measure fields, so no arithmetic or range check
     * happens here.
     */
    private String custBirthWeek; //怀孕宝宝周数
    private String custBirthday; //生日
    private String custCity;
    private String custCode; //用户编号
    private String custCountry; //国家
    private String custDistrict;  //地区
    private String custHeadSculpture; //头像
    /**
     * Height and weight are free-form Strings; no unit or number format is enforced.
     */
    private String custHeight; //身高
    private String custHxCode;//环信code
    private String custHxPwd;//环信密码
    private String custIcard;
    private String custId; //用户id
    private String custLastLogintime; //上次登录时间
    private String custLifeState; //生活状态
    /**
     * An unset value reads as 0, which is neither of the two codes listed.
     */
    private int custMarriage;//婚姻状态  1未婚  2已婚
    private String custName; //用户名
    private String custNation; //民族
    private String custNickname; //昵称
    private String custPassword; //密码
    /**
     * Primitive int, defaulting to 0 when built with the empty constructor.
     */
    private int custPerfectProcess;//完善进度
    /**
     * Held as a number, so an unset phone reads as 0 and the value has no leading zeros or
     * separators.
     */
    private long custPhone;//手机号  long
    private String custProvince;
    private String custQrcode; //饺子会员码
    private String custRegisterTime; //注册时间
    private String custReligion;  //宗教
    /**
     * The listed codes are what getCustSex returns; the field itself may hold other text, such as
     * "male" or "女", that the getter converts.
     */
    private String custSex; //性别  1男  2女
    /**
     * An unset value reads as 0, which is neither of the two listed codes.
     */
    private int custState;  //状态  1启用  2禁用
    private String custWeight; //体重
    private String custWork;   //工作
    private String custWorkunit; //工作单位
    private String defaultMemberId;
    private String flag;    //生产标记
    /**
     * The accessor pair is getIsShowAdvisory and setIsShowAdvisory, not isShowAdvisory(). The
     * value defaults to false.
     */
    private boolean isShowAdvisory;//设置免打扰时是否提示咨询
    private String jdOpenId; //京东联盟openid
    private String openId; //存产检平台的openid
    private String pregOpenId; //存备孕平台的openid
    private String updateTime; //更新时间
    private String updateUserId; //更新用户id
    private String token;   //当前会话token

    /**
     * Arguments are assigned in exactly the field declaration order. Many neighbouring parameters
     * are Strings, so passing two of them swapped still compiles and silently fills the wrong
     * fields.
     */
    public Session(Long id, String configState, String createTime,
            String createUserId, String custAddress, int custBeanTotal,
            String custBirthWeek, String custBirthday, String custCity,
            String custCode, String custCountry, String custDistrict,
            String custHeadSculpture, String custHeight, String custHxCode,
            String custHxPwd, String custIcard, String custId,
            String custLastLogintime, String custLifeState, int custMarriage,
            String custName, String custNation, String custNickname,
            String custPassword, int custPerfectProcess, long custPhone,
            String custProvince, String custQrcode, String custRegisterTime,
            String custReligion, String custSex, int custState,
            String custWeight, String custWork, String custWorkunit,
            String defaultMemberId, String flag, boolean isShowAdvisory,
            String jdOpenId, String openId, String pregOpenId,
            String updateTime, String updateUserId, String token) {
        this.id = id;
        this.configState = configState;
        this.createTime = createTime;
        this.createUserId = createUserId;
        this.custAddress = custAddress;
        this.custBeanTotal = custBeanTotal;
        this.custBirthWeek = custBirthWeek;
        this.custBirthday = custBirthday;
        this.custCity = custCity;
        this.custCode = custCode;
        this.custCountry = custCountry;
        this.custDistrict = custDistrict;
        this.custHeadSculpture = custHeadSculpture;
        this.custHeight = custHeight;
        this.custHxCode = custHxCode;
        this.custHxPwd = custHxPwd;
        this.custIcard = custIcard;
        this.custId = custId;
        this.custLastLogintime = custLastLogintime;
        this.custLifeState = custLifeState;
        this.custMarriage = custMarriage;
        this.custName = custName;
        this.custNation = custNation;
        this.custNickname = custNickname;
        this.custPassword = custPassword;
        this.custPerfectProcess = custPerfectProcess;
        this.custPhone = custPhone;
        this.custProvince = custProvince;
        this.custQrcode = custQrcode;
        this.custRegisterTime = custRegisterTime;
        this.custReligion = custReligion;
        this.custSex = custSex;
        this.custState = custState;
        this.custWeight = custWeight;
        this.custWork = custWork;
        this.custWorkunit = custWorkunit;
        this.defaultMemberId = defaultMemberId;
        this.flag = flag;
        this.isShowAdvisory = isShowAdvisory;
        this.jdOpenId = jdOpenId;
        this.openId = openId;
        this.pregOpenId = pregOpenId;
        this.updateTime = updateTime;
        this.updateUserId = updateUserId;
        this.token = token;
    }

    /**
     * Leaves the id and every String null, and every int, the long and the boolean at 0 or false,
     * until setters fill them.
     */
    public Session() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Returns 0 when no phone has been set.
     */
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

    /**
     * Normalizes on read. "male" or "男" gives "1", and "female" or "女" gives "2". TextUtils.equals
     * accepts null without throwing, so a null field falls through the checks.
     */
    public String getCustSex() {
        if (TextUtils.equals(custSex, "male")
                || TextUtils.equals(custSex, "男")) {
            return "1";
        } else if (TextUtils.equals(custSex, "female")
                || TextUtils.equals(custSex, "女")) {
            return "2";
        }
        // Values already in code form, such as "1" or "2", unknown text and null come back
        // unchanged. For example, a stored "M" is returned as "M".
        return custSex;
    }

    /**
     * Builds the label from the normalized code, so a stored "male", "男" or "1" all give "男", and
     * a stored "female", "女" or "2" all give "女".
     */
    public String getCustSexString() {
        String sex = getCustSex();
        // Needed because a switch on a null String throws NullPointerException. A null field
        // therefore maps to "未知" here instead.
        if (sex == null) {
            return "未知";
        }
        switch (sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            // Any other code, for example "0" or untranslated text, is shown as "未知".
            default:
                return "未知";
        }
    }

    /**
     * Stores the value exactly as given. Conversion to "1" or "2" happens only in getCustSex, so
     * the field can still hold "female" or "女".
     */
    public void setCustSex(String custSex) {
        this.custSex = custSex;
    }

    public int getCustState() {
        return custState;
    }

    public void setCustState(int custState) {
        this.custState = custState;
    }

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

    public String getFlag() {
        return flag;
    }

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

    public String getCustHxCode() {
        return this.custHxCode;
    }

    public void setCustHxCode(String custHxCode) {
        this.custHxCode = custHxCode;
    }

    public String getCustHxPwd() {
        return this.custHxPwd;
    }

    public void setCustHxPwd(String custHxPwd) {
        this.custHxPwd = custHxPwd;
    }

    public int getCustPerfectProcess() {
        return this.custPerfectProcess;
    }

    public void setCustPerfectProcess(int custPerfectProcess) {
        this.custPerfectProcess = custPerfectProcess;
    }

    /**
     * Returns the stored value; nothing in this class checks or expires it.
     */
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustQrcode() {
        return this.custQrcode;
    }

    public void setCustQrcode(String custQrcode) {
        this.custQrcode = custQrcode;
    }

    public String getCustBirthWeek() {
        return this.custBirthWeek;
    }

    public void setCustBirthWeek(String custBirthWeek) {
        this.custBirthWeek = custBirthWeek;
    }

    public String getDefaultMemberId() {
        return this.defaultMemberId;
    }

    public void setDefaultMemberId(String defaultMemberId) {
        this.defaultMemberId = defaultMemberId;
    }

    /**
     * Returns false when never set, since the field is a primitive boolean.
     */
    public boolean getIsShowAdvisory() {
        return this.isShowAdvisory;
    }

    public void setIsShowAdvisory(boolean isShowAdvisory) {
        this.isShowAdvisory = isShowAdvisory;
    }

    public String getJdOpenId() {
        return this.jdOpenId;
    }

    public void setJdOpenId(String jdOpenId) {
        this.jdOpenId = jdOpenId;
    }

    public String getPregOpenId() {
        return this.pregOpenId;
    }

    public void setPregOpenId(String pregOpenId) {
        this.pregOpenId = pregOpenId;
    }

    /**
     * Returns the raw String; this class gives it no fixed set of values.
     */
    public String getConfigState() {
        return this.configState;
    }

    public void setConfigState(String configState) {
        this.configState = configState;
    }
}
