/*
 * Holds the data of an activity details screen as a mutable bean: community text fields, int
 * counters and status values, and a list of admin records of the nested AdminsBean type. Every
 * field is private and reached only through a matching getter and setter that read or write it
 * directly, with no validation, conversion or copying. No order of calls is required. A field
 * whose setter never ran reads as its Java default: 0 for int, null for String and List. The
 * admins list is shared by reference between whoever sets it and whoever gets it.
 */
package com.welriren.myapreg.views.bean.action.details;

import java.util.List;

/**
 * 活动详情页的数据
 */
public class ActionDetailsTopBean {

    /**
     * This int and the other int fields below read 0 until their setter runs, so a reader cannot
     * tell an unset count from a real count of zero.
     */
    private int carNum;
    private String communityBackground;
    private String communityDesc;
    private String communityId;
    private String communityIntroduce;
    private String communityLeaderId;
    private String communityLogo;
    private String communityName;
    private int communityOrigin;
    private String communityRemark;
    /**
     * Times are kept as Strings exactly as set. Nothing here parses or checks their format, so
     * sorting or comparing them is left to the callers.
     */
    private String createTime;
    private String createUserId;
    /**
     * endDate is an int, while createTime and updateTime are Strings, so code that handles these
     * time values cannot treat all three the same way.
     */
    private int endDate;
    /**
     * flag, isFinish and isJoin are plain ints, not booleans, so any int can be stored. The bean
     * does not limit them to 0 or 1, and a caller testing for one value must decide how to treat
     * the others.
     */
    private int flag;
    private int isFinish;
    private int isJoin;
    private int personNum;
    /**
     * serviceState is an unchecked int like the status fields above, so any value passed to
     * setServiceState is kept as is.
     */
    private int serviceState;
    private String updateTime;
    private String updateUserId;
    private int visitNum;
    /**
     * Null until setAdmins is called. The setter keeps the caller's own list object, so later
     * changes to that list show through getAdmins, and changes made through the returned list show
     * up for the original holder.
     */
    private List<AdminsBean> admins;

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public String getCommunityBackground() {
        return communityBackground;
    }

    public void setCommunityBackground(String communityBackground) {
        this.communityBackground = communityBackground;
    }

    public String getCommunityDesc() {
        return communityDesc;
    }

    public void setCommunityDesc(String communityDesc) {
        this.communityDesc = communityDesc;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityIntroduce() {
        return communityIntroduce;
    }

    public void setCommunityIntroduce(String communityIntroduce) {
        this.communityIntroduce = communityIntroduce;
    }

    public String getCommunityLeaderId() {
        return communityLeaderId;
    }

    public void setCommunityLeaderId(String communityLeaderId) {
        this.communityLeaderId = communityLeaderId;
    }

    public String getCommunityLogo() {
        return communityLogo;
    }

    public void setCommunityLogo(String communityLogo) {
        this.communityLogo = communityLogo;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getCommunityOrigin() {
        return communityOrigin;
    }

    public void setCommunityOrigin(int communityOrigin) {
        this.communityOrigin = communityOrigin;
    }

    public String getCommunityRemark() {
        return communityRemark;
    }

    public void setCommunityRemark(String communityRemark) {
        this.communityRemark = communityRemark;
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

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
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

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    /**
     * Returns the stored reference as is, which may be null, so callers that iterate it need a
     * null check. A null list and an empty list stay distinct, because neither is replaced by the
     * other.
     */
    public List<AdminsBean> getAdmins() {
        return admins;
    }

    /**
     * Stores the reference without copying or a null check. Passing null clears the admins, and
     * passing the same list twice changes nothing.
     */
    public void setAdmins(List<AdminsBean> admins) {
        this.admins = admins;
    }

    /**
     * One admin entry in the admins list. It is a static nested class, so it holds no reference to
     * an enclosing ActionDetailsTopBean and can be created on its own. Like the outer bean, it
     * only stores values through plain getters and setters.
     */
    public static class AdminsBean {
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
         * Held as an int, whereas AdminCircleBean holds a field of the same name as a String.
         * Moving a value between the two classes needs an explicit conversion.
         */
        private int custLifeState;
        private int custMarriage;
        private String custName;
        private String custNation;
        private String custNickname;
        private String custPassword;
        /**
         * Stored as a long, so the phone is a number here. Leading zeros cannot be kept, and 0
         * stands for a value that was never set.
         */
        private long custPhone;
        private String custProvince;
        private String custRegisterTime;
        private String custReligion;
        private String custSex;
        private int custState;
        /**
         * Declared as Number, not a primitive, so it is null until set and can hold any Number
         * subtype, for example an Integer 60 or a Double 60.5. Code reading it must check for null
         * and choose a conversion such as doubleValue() or intValue().
         */
        private Number custWeight;
        private String custWork;
        private String custWorkunit;
        /**
         * An int flag here, while the same-named field in AdminCircleBean is a String. It is not
         * checked against any set of allowed values.
         */
        private int flag;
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
         * Returns the Number as stored. Calling doubleValue() on the result throws
         * NullPointerException if setCustWeight was never called or was given null.
         */
        public Number getCustWeight() {
            return custWeight;
        }

        /**
         * Keeps whatever Number subtype the caller passes, so a later getter may return an Integer
         * or a Double depending on how the value was set.
         */
        public void setCustWeight(Number custWeight) {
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
    }
}
