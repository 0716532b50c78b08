/*
 * Plain holder for a service record in which every field is a String with one getter and one
 * setter. No parsing or validation happens here: each getter returns exactly what was stored,
 * including null for any field never set. The class overrides neither equals nor hashCode, so two
 * instances with identical values are still distinct objects in sets and maps.
 */
package com.welriren.myapreg.views.bean.circle;

/**
 * 文件名：服务Bean
 */

public class ServiceBean {

    /**
     * Times are kept as raw strings, so any date handling or ordering must be done by the caller
     * after parsing.
     */
    private String createTime;
    private String createUserId;
    private String flag;
    private String gsrAbstract;
    private String gsrAttendant;
    private String gsrAttendantid;
    private String gsrCommunityid;
    private String gsrCompany;
    private String gsrCover;
    private String gsrDeptid;
    private String gsrDeptname;
    private String gsrDoctorid;
    private String gsrDoctorname;
    /**
     * The begin and end strings are stored independently; nothing here checks that a begin value
     * comes before its end.
     */
    private String gsrEbegintime;
    private String gsrEendtime;
    private String gsrHospitalid;
    private String gsrHospitalname;
    /**
     * Two beans with the same gsrId are still different objects to collections, because identity
     * equality is inherited.
     */
    private String gsrId;
    /**
     * Both prices are strings, so they must be parsed before any arithmetic or comparison. As
     * strings, "10" sorts before "9".
     */
    private String gsrMarkprice;
    private String gsrPerson;
    private String gsrPlatformId;
    private String gsrPost;
    private String gsrPrice;
    private String gsrProcess;
    private String gsrProducttype;
    private String gsrQrPicpath;
    private String gsrRelease;
    private String gsrSbegintime;
    /**
     * The accessors follow this exact spelling (getGsrSendtiem, setGsrSendtiem), so any code that
     * names the property must spell it the same way.
     */
    private String gsrSendtiem;
    private String gsrServicetype;
    private String gsrSubject;
    private String gsrTarget;
    private String gsrTelphone;
    private String gsrTemplate;
    private String gsrType;
    /**
     * serviceBetween and serviceDays are strings as well, so a day count must be parsed before use
     * as a number, and parsing fails on non-numeric text.
     */
    private String serviceBetween;
    private String serviceDays;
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGsrAbstract() {
        return gsrAbstract;
    }

    public void setGsrAbstract(String gsrAbstract) {
        this.gsrAbstract = gsrAbstract;
    }

    public String getGsrAttendant() {
        return gsrAttendant;
    }

    public void setGsrAttendant(String gsrAttendant) {
        this.gsrAttendant = gsrAttendant;
    }

    public String getGsrAttendantid() {
        return gsrAttendantid;
    }

    public void setGsrAttendantid(String gsrAttendantid) {
        this.gsrAttendantid = gsrAttendantid;
    }

    public String getGsrCommunityid() {
        return gsrCommunityid;
    }

    public void setGsrCommunityid(String gsrCommunityid) {
        this.gsrCommunityid = gsrCommunityid;
    }

    public String getGsrCompany() {
        return gsrCompany;
    }

    public void setGsrCompany(String gsrCompany) {
        this.gsrCompany = gsrCompany;
    }

    public String getGsrCover() {
        return gsrCover;
    }

    public void setGsrCover(String gsrCover) {
        this.gsrCover = gsrCover;
    }

    public String getGsrDeptid() {
        return gsrDeptid;
    }

    public void setGsrDeptid(String gsrDeptid) {
        this.gsrDeptid = gsrDeptid;
    }

    public String getGsrDeptname() {
        return gsrDeptname;
    }

    public void setGsrDeptname(String gsrDeptname) {
        this.gsrDeptname = gsrDeptname;
    }

    public String getGsrDoctorid() {
        return gsrDoctorid;
    }

    public void setGsrDoctorid(String gsrDoctorid) {
        this.gsrDoctorid = gsrDoctorid;
    }

    public String getGsrDoctorname() {
        return gsrDoctorname;
    }

    public void setGsrDoctorname(String gsrDoctorname) {
        this.gsrDoctorname = gsrDoctorname;
    }

    public String getGsrEbegintime() {
        return gsrEbegintime;
    }

    public void setGsrEbegintime(String gsrEbegintime) {
        this.gsrEbegintime = gsrEbegintime;
    }

    public String getGsrEendtime() {
        return gsrEendtime;
    }

    public void setGsrEendtime(String gsrEendtime) {
        this.gsrEendtime = gsrEendtime;
    }

    public String getGsrHospitalid() {
        return gsrHospitalid;
    }

    public void setGsrHospitalid(String gsrHospitalid) {
        this.gsrHospitalid = gsrHospitalid;
    }

    public String getGsrHospitalname() {
        return gsrHospitalname;
    }

    public void setGsrHospitalname(String gsrHospitalname) {
        this.gsrHospitalname = gsrHospitalname;
    }

    public String getGsrId() {
        return gsrId;
    }

    public void setGsrId(String gsrId) {
        this.gsrId = gsrId;
    }

    public String getGsrMarkprice() {
        return gsrMarkprice;
    }

    public void setGsrMarkprice(String gsrMarkprice) {
        this.gsrMarkprice = gsrMarkprice;
    }

    public String getGsrPerson() {
        return gsrPerson;
    }

    public void setGsrPerson(String gsrPerson) {
        this.gsrPerson = gsrPerson;
    }

    public String getGsrPlatformId() {
        return gsrPlatformId;
    }

    public void setGsrPlatformId(String gsrPlatformId) {
        this.gsrPlatformId = gsrPlatformId;
    }

    public String getGsrPost() {
        return gsrPost;
    }

    public void setGsrPost(String gsrPost) {
        this.gsrPost = gsrPost;
    }

    public String getGsrPrice() {
        return gsrPrice;
    }

    public void setGsrPrice(String gsrPrice) {
        this.gsrPrice = gsrPrice;
    }

    public String getGsrProcess() {
        return gsrProcess;
    }

    public void setGsrProcess(String gsrProcess) {
        this.gsrProcess = gsrProcess;
    }

    public String getGsrProducttype() {
        return gsrProducttype;
    }

    public void setGsrProducttype(String gsrProducttype) {
        this.gsrProducttype = gsrProducttype;
    }

    public String getGsrQrPicpath() {
        return gsrQrPicpath;
    }

    public void setGsrQrPicpath(String gsrQrPicpath) {
        this.gsrQrPicpath = gsrQrPicpath;
    }

    public String getGsrRelease() {
        return gsrRelease;
    }

    public void setGsrRelease(String gsrRelease) {
        this.gsrRelease = gsrRelease;
    }

    public String getGsrSbegintime() {
        return gsrSbegintime;
    }

    public void setGsrSbegintime(String gsrSbegintime) {
        this.gsrSbegintime = gsrSbegintime;
    }

    public String getGsrSendtiem() {
        return gsrSendtiem;
    }

    public void setGsrSendtiem(String gsrSendtiem) {
        this.gsrSendtiem = gsrSendtiem;
    }

    public String getGsrServicetype() {
        return gsrServicetype;
    }

    public void setGsrServicetype(String gsrServicetype) {
        this.gsrServicetype = gsrServicetype;
    }

    public String getGsrSubject() {
        return gsrSubject;
    }

    public void setGsrSubject(String gsrSubject) {
        this.gsrSubject = gsrSubject;
    }

    public String getGsrTarget() {
        return gsrTarget;
    }

    public void setGsrTarget(String gsrTarget) {
        this.gsrTarget = gsrTarget;
    }

    public String getGsrTelphone() {
        return gsrTelphone;
    }

    public void setGsrTelphone(String gsrTelphone) {
        this.gsrTelphone = gsrTelphone;
    }

    public String getGsrTemplate() {
        return gsrTemplate;
    }

    public void setGsrTemplate(String gsrTemplate) {
        this.gsrTemplate = gsrTemplate;
    }

    public String getGsrType() {
        return gsrType;
    }

    public void setGsrType(String gsrType) {
        this.gsrType = gsrType;
    }

    public String getServiceBetween() {
        return serviceBetween;
    }

    public void setServiceBetween(String serviceBetween) {
        this.serviceBetween = serviceBetween;
    }

    public String getServiceDays() {
        return serviceDays;
    }

    public void setServiceDays(String serviceDays) {
        this.serviceDays = serviceDays;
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
