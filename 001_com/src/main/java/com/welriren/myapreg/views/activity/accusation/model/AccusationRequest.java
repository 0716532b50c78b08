/*
 * Request body for a report, holding the customer id, report id, report type, content type and
 * description as strings. Each field has a plain getter and setter with no checks or defaults, so
 * every value stays null until its setter is called.
 */
package com.welriren.myapreg.views.activity.accusation.model;

public class AccusationRequest {

  /**
   * reportContentType 投诉类型描述
   */

  private String custId;
  private String reportContentType;
  private String reportDesc;
  private String reportId;
  private String reportType;

  public String getCustId() {
    return custId;
  }

  public void setCustId(String custId) {
    this.custId = custId;
  }

  public String getReportContentType() {
    return reportContentType;
  }

  public void setReportContentType(String reportContentType) {
    this.reportContentType = reportContentType;
  }

  public String getReportDesc() {
    return reportDesc;
  }

  public void setReportDesc(String reportDesc) {
    this.reportDesc = reportDesc;
  }

  public String getReportId() {
    return reportId;
  }

  public void setReportId(String reportId) {
    this.reportId = reportId;
  }

  public String getReportType() {
    return reportType;
  }

  public void setReportType(String reportType) {
    this.reportType = reportType;
  }
}
