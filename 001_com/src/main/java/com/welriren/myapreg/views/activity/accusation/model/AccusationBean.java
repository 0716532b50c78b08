/*
 * Adds the reason text and its type code to what CheckableBean provides; both are exposed only
 * through getters.
 */
package com.welriren.myapreg.views.activity.accusation.model;

/** 一条举报理由 */
public class AccusationBean extends CheckableBean {
    private String reportContent;
    private String reportContentType;

    public String getReportContent() {
        return reportContent;
    }

    public String getReportContentType() {
        return reportContentType;
    }
}
