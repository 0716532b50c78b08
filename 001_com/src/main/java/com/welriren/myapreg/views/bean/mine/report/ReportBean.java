/*
 * Holds one health-report row and is read-only. The category comes both as a code and as a display
 * name, the date is ready-made text, and isRead is an int flag rather than a boolean.
 */
package com.welriren.myapreg.views.bean.mine.report;

/** 一份健康报告 */
public class ReportBean {
    private String examId;
    private String examCode;
    private String examCategory;
    private String examCategoryName;
    private String examServiceName;
    private String examDateStr;
    private int isRead;

    public String getExamId() {
        return examId;
    }

    public String getExamCode() {
        return examCode;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getExamCategoryName() {
        return examCategoryName;
    }

    public String getExamServiceName() {
        return examServiceName;
    }

    public String getExamDateStr() {
        return examDateStr;
    }

    public int getIsRead() {
        return isRead;
    }
}
