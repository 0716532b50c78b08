/*
 * Holds one doctor-detail record as plain data. The outer bean carries a nested DoctorInfoBean, a
 * follow id, a friend state and a list of ServiceListBean entries, and each nested class is a flat
 * set of fields behind getter and setter pairs. No method validates, converts or copies anything:
 * every setter stores the value it is given and every getter returns the stored value. A field
 * left unset reads back as null, or 0 for the int flag, so callers must check each level for null
 * before reading nested data.
 */
package com.welriren.myapreg.views.bean.mine.doctor.details;

import java.util.List;

/**
 * Outer container whose four fields are independent; nothing here ties followId or friendState to
 * the doctor held in doctorInfo.
 */
public  class DoctorModelBean {

    /**
     * Null until setDoctorInfo is called, so getDoctorInfo().getUserName() on a fresh instance
     * throws NullPointerException.
     */
    private DoctorInfoBean doctorInfo;
    private String followId;
    /**
     * Kept as a String with no allowed values checked here, so any comparison must be done by the
     * caller on the raw text.
     */
    private String friendState;
    /**
     * Stays null rather than empty when never set, so check for null before iterating.
     */
    private List<ServiceListBean> serviceList;

    public DoctorInfoBean getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getFriendState() {
        return friendState;
    }

    public void setFriendState(String friendState) {
        this.friendState = friendState;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getServiceList.
     */
    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Flat profile record in which every field except flag is a String, so dates, ids and status
     * values come in and go out as unparsed text.
     */
    public static class DoctorInfoBean {

        /**
         * Times such as this one and updateTime are stored as text with no format check, so
         * ordering them or doing date math needs parsing by the caller.
         */
        private String createTime;
        private String createUserId;
        /**
         * Ids and names arrive as two separate Strings; the bean does not split them or keep them
         * in step, so a pair can disagree in count.
         */
        private String deptSubIds;
        private String deptSubNames;
        private String deviceCode;
        private String doctorHandIcard;
        private String doctorHospital;
        private String doctorHospitalName;
        private String doctorLicence;
        private String doctorPositionId;
        private String doctorPositionName;
        /**
         * Primitive int, so it reads 0 when never set and cannot tell an absent value from an
         * actual 0.
         */
        private int flag;
        private String goodDiseaseIds;
        private String goodDiseaseNames;
        private String updateTime;
        private String updateUserId;
        private String userAddressDesc;
        private String userAddressDetail;
        /**
         * userAddressIds, userAddressDesc and userAddressDetail are independent strings, and
         * setting one leaves the others unchanged.
         */
        private String userAddressIds;
        /**
         * Status is held as raw text; this class maps it to no named states.
         */
        private String userAuditStatus;
        private String userBirthday;
        private String userEmail;
        private String userHeadSculpture;
        private String userIcard;
        private String userId;
        private String userMaltCode;
        private String userName;
        private String userPhone;
        private String userProfiles;
        private String userSex;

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

        public String getDeptSubIds() {
            return deptSubIds;
        }

        public void setDeptSubIds(String deptSubIds) {
            this.deptSubIds = deptSubIds;
        }

        public String getDeptSubNames() {
            return deptSubNames;
        }

        public void setDeptSubNames(String deptSubNames) {
            this.deptSubNames = deptSubNames;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDoctorHandIcard() {
            return doctorHandIcard;
        }

        public void setDoctorHandIcard(String doctorHandIcard) {
            this.doctorHandIcard = doctorHandIcard;
        }

        public String getDoctorHospital() {
            return doctorHospital;
        }

        public void setDoctorHospital(String doctorHospital) {
            this.doctorHospital = doctorHospital;
        }

        public String getDoctorHospitalName() {
            return doctorHospitalName;
        }

        public void setDoctorHospitalName(String doctorHospitalName) {
            this.doctorHospitalName = doctorHospitalName;
        }

        public String getDoctorLicence() {
            return doctorLicence;
        }

        public void setDoctorLicence(String doctorLicence) {
            this.doctorLicence = doctorLicence;
        }

        public String getDoctorPositionId() {
            return doctorPositionId;
        }

        public void setDoctorPositionId(String doctorPositionId) {
            this.doctorPositionId = doctorPositionId;
        }

        public String getDoctorPositionName() {
            return doctorPositionName;
        }

        public void setDoctorPositionName(String doctorPositionName) {
            this.doctorPositionName = doctorPositionName;
        }

        /**
         * Returns 0 by default, unlike the String getters, which return null.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getGoodDiseaseIds() {
            return goodDiseaseIds;
        }

        public void setGoodDiseaseIds(String goodDiseaseIds) {
            this.goodDiseaseIds = goodDiseaseIds;
        }

        public String getGoodDiseaseNames() {
            return goodDiseaseNames;
        }

        public void setGoodDiseaseNames(String goodDiseaseNames) {
            this.goodDiseaseNames = goodDiseaseNames;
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

        public String getUserAddressDesc() {
            return userAddressDesc;
        }

        public void setUserAddressDesc(String userAddressDesc) {
            this.userAddressDesc = userAddressDesc;
        }

        public String getUserAddressDetail() {
            return userAddressDetail;
        }

        public void setUserAddressDetail(String userAddressDetail) {
            this.userAddressDetail = userAddressDetail;
        }

        public String getUserAddressIds() {
            return userAddressIds;
        }

        public void setUserAddressIds(String userAddressIds) {
            this.userAddressIds = userAddressIds;
        }

        public String getUserAuditStatus() {
            return userAuditStatus;
        }

        public void setUserAuditStatus(String userAuditStatus) {
            this.userAuditStatus = userAuditStatus;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserHeadSculpture() {
            return userHeadSculpture;
        }

        public void setUserHeadSculpture(String userHeadSculpture) {
            this.userHeadSculpture = userHeadSculpture;
        }

        public String getUserIcard() {
            return userIcard;
        }

        public void setUserIcard(String userIcard) {
            this.userIcard = userIcard;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserMaltCode() {
            return userMaltCode;
        }

        public void setUserMaltCode(String userMaltCode) {
            this.userMaltCode = userMaltCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserProfiles() {
            return userProfiles;
        }

        public void setUserProfiles(String userProfiles) {
            this.userProfiles = userProfiles;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }
    }

    /**
     * One service entry holding an id and a name, both Strings, with no check that either is
     * present.
     */
    public static class ServiceListBean {

        /**
         * Null until set; nothing here merges or rejects two entries that share the same
         * serviceId.
         */
        private String serviceId;
        private String serviceName;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
