/*
 * Holds one report and its attachments. Both the report and its attachment type implement
 * Serializable, because Java serialization of a report also writes every attachment in the list;
 * an element that is not serializable makes it fail.
 */
package com.welriren.myapreg.views.bean.home.tools.response;

import java.io.Serializable;
import java.util.List;

/** 一份检查报告 */
public class InspectionReportListBean implements Serializable {
    private String reportId;
    private String reportName;
    private String reportDate;
    private String examOrg;
    private String uploadDate;
    /**
     * attachNum comes from the reply and is not kept equal to the list size, and setReportAttaches
     * does not update it.
     */
    private Integer attachNum;
    private List<ReportAttachesBean> reportAttaches;

    public String getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getExamOrg() {
        return examOrg;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public Integer getAttachNum() {
        return attachNum;
    }

    public List<ReportAttachesBean> getReportAttaches() {
        return reportAttaches;
    }

    /**
     * Replaces the list reference with the one given.
     */
    public void setReportAttaches(List<ReportAttachesBean> reportAttaches) {
        this.reportAttaches = reportAttaches;
    }

    public static class ReportAttachesBean implements Serializable {
        private String reportAttachUrl;
        private String picKey;

        public String getReportAttachUrl() {
            return reportAttachUrl;
        }

        public String getPicKey() {
            return picKey;
        }
    }
}
