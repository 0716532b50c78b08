/*
 * Write-only: reportId has a setter and no getter, and is null until set.
 */
package com.welriren.myapreg.views.bean.home.tools.report;

public class InspectionReportDeleteParamBean {
    private String reportId;

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
