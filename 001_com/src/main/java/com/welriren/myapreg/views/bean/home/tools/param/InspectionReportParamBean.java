/*
 * Groups twelve report-related properties, every one typed Object, behind plain getters and
 * setters with no checks. Because of the Object type any value can be stored, so each reader must
 * test or cast it before use. All fields start null.
 */
package com.welriren.myapreg.views.bean.home.tools.param;

public class InspectionReportParamBean {
    /**
     * The time and date fields carry no format here. Each may hold a String, a number or null,
     * depending on what the setter's caller passed.
     */
    private Object createTime;
    private Object createUserId;
    private Object custId;
    private Object examOrg;
    private Object flag;
    private Object reportDate;
    private Object reportId;
    private Object reportName;
    private Object updateTime;
    private Object updateUserId;
    private Object uploadDate;
    /**
     * urls is also a bare Object, so whether it holds a single String, a list or something else is
     * decided only by the code that sets it. A cast to the wrong type throws ClassCastException in
     * the reader.
     */
    private Object urls;

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public Object getCustId() {
        return custId;
    }

    public void setCustId(Object custId) {
        this.custId = custId;
    }

    public Object getExamOrg() {
        return examOrg;
    }

    public void setExamOrg(Object examOrg) {
        this.examOrg = examOrg;
    }

    public Object getFlag() {
        return flag;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public Object getReportDate() {
        return reportDate;
    }

    public void setReportDate(Object reportDate) {
        this.reportDate = reportDate;
    }

    public Object getReportId() {
        return reportId;
    }

    public void setReportId(Object reportId) {
        this.reportId = reportId;
    }

    public Object getReportName() {
        return reportName;
    }

    public void setReportName(Object reportName) {
        this.reportName = reportName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Object getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Object uploadDate) {
        this.uploadDate = uploadDate;
    }

    public Object getUrls() {
        return urls;
    }

    public void setUrls(Object urls) {
        this.urls = urls;
    }
}
