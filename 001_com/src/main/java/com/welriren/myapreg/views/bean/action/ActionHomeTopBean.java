/*
 * Holds one community record in eighteen private fields, each with a getter and a setter that do
 * no checks or conversions; the class has no other behavior.
 */
package com.welriren.myapreg.views.bean.action;

public class ActionHomeTopBean  {

    /**
     * String fields stay null until they are set, and nothing here validates or trims them.
     */
    private String communityBackground;
    private String communityDesc;
    private String communityId;
    private String communityIntroduce;
    private String communityLeaderId;
    private String communityLogo;
    private String communityName;
    /**
     * The int fields (communityOrigin, flag, isJoin, personNum, recordNum, serviceState) default
     * to 0 when never set, so a 0 read back cannot tell an unset value from a stored zero.
     */
    private int communityOrigin;
    private String communityRemark;
    /**
     * Times are kept as raw strings, and any parsing or formatting is left to callers.
     */
    private String createTime;
    private String createUserId;
    private int flag;
    /**
     * isJoin is an int, not a boolean, so callers compare it with numbers; this class gives no
     * meaning to any value.
     */
    private int isJoin;
    /**
     * personNum and recordNum are plain ints with no range check, so their setters accept negative
     * values as given.
     */
    private int personNum;
    private int recordNum;
    private int serviceState;
    private String updateTime;
    private String updateUserId;

    /**
     * Each getter returns the field as stored and each setter replaces it outright, so the last
     * write wins.
     */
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

    /**
     * createTime and updateTime are independent: nothing keeps updateTime later than createTime or
     * sets either one automatically.
     */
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    /**
     * serviceState, like flag, is stored without any mapping to named states.
     */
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

    /**
     * The class overrides no equals, hashCode or toString, so two beans with equal fields still
     * compare by identity.
     */
    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
