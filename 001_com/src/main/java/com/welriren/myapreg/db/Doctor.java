/*
 * Holds one doctor friend record as plain mutable state, with nineteen fields, an all-arguments
 * constructor, a no-argument constructor and a getter and setter for each field. Nothing is
 * validated, converted or derived, so every value comes back exactly as it was stored. The meaning
 * of the time strings, the follow codes and flag is therefore set by whoever fills the object.
 * Callers either build it in one positional call or create it empty and fill it through the
 * setters.
 */
package com.welriren.myapreg.db;

/**
 * 医生好友（环信聊天显示医生姓名、头像）
 */
public class Doctor {

    /**
     * equals and hashCode are not overridden, so two Doctor objects with the same docId are still
     * different keys in a set or map.
     */
    private String docId;
    private String docName;
    private String docTitle;
    private String docDept;
    private String docGoodat;
    private String docHeadSculpture;
    private String docHxCode;
    /**
     * The time fields are plain strings, not parsed dates, so comparing or sorting them is left to
     * the caller and depends on the format they arrive in.
     */
    private String createTime;
    private String createUserId;
    private String custId;
    /**
     * This is the only primitive field. A Doctor made with the no-argument constructor has flag 0,
     * while every String field starts as null.
     */
    private int flag;
    private String followId;
    private String followInfoId;
    private String followState;
    private String followTime;
    private String followType;
    private String openId;
    private String updateTime;
    private String updateUserId;

    /**
     * All nineteen values are assigned by position in field order. Most are Strings, so swapping
     * two adjacent arguments still compiles and only shows up as wrong data. flag is the eleventh
     * argument, between custId and followId.
     */
    public Doctor(String docId, String docName, String docTitle,
            String docDept, String docGoodat, String docHeadSculpture,
            String docHxCode, String createTime, String createUserId,
            String custId, int flag, String followId,
            String followInfoId, String followState, String followTime,
            String followType, String openId, String updateTime,
            String updateUserId) {
        this.docId = docId;
        this.docName = docName;
        this.docTitle = docTitle;
        this.docDept = docDept;
        this.docGoodat = docGoodat;
        this.docHeadSculpture = docHeadSculpture;
        this.docHxCode = docHxCode;
        this.createTime = createTime;
        this.createUserId = createUserId;
        this.custId = custId;
        this.flag = flag;
        this.followId = followId;
        this.followInfoId = followInfoId;
        this.followState = followState;
        this.followTime = followTime;
        this.followType = followType;
        this.openId = openId;
        this.updateTime = updateTime;
        this.updateUserId = updateUserId;
    }

    /**
     * Leaves every field at its default (null, or 0 for flag), for code that fills the object
     * through the setters.
     */
    public Doctor() {
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocDept() {
        return docDept;
    }

    public void setDocDept(String docDept) {
        this.docDept = docDept;
    }

    public String getDocGoodat() {
        return docGoodat;
    }

    public void setDocGoodat(String docGoodat) {
        this.docGoodat = docGoodat;
    }

    public String getDocHeadSculpture() {
        return docHeadSculpture;
    }

    public void setDocHeadSculpture(String docHeadSculpture) {
        this.docHeadSculpture = docHeadSculpture;
    }

    public String getDocHxCode() {
        return docHxCode;
    }

    public void setDocHxCode(String docHxCode) {
        this.docHxCode = docHxCode;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getFollowInfoId() {
        return followInfoId;
    }

    public void setFollowInfoId(String followInfoId) {
        this.followInfoId = followInfoId;
    }

    public String getFollowState() {
        return followState;
    }

    public void setFollowState(String followState) {
        this.followState = followState;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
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
