/*
 * Write-only request body for raising a question, holding custId, content, docId, docName and
 * targetApp. There are no getters, so the private fields can be read only by reflection, and any
 * field whose setter is never called stays null.
 */
package com.welriren.myapreg.views.activity.mine.question.ask;

public class RaiseRequest {
    private String custId;
    private String content;
    private String docId;
    private String docName;
    private String targetApp;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setTargetApp(String targetApp) {
        this.targetApp = targetApp;
    }
}
