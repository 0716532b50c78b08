/*
 * Holds the reply from the question-submitting request. MakeInquiriesPresenter only checks whether
 * an instance arrived, and treats a non-null reply as success. None of the getters here are read
 * by the code shown. Each field has a plain getter and setter with no checks or conversion.
 */
package com.welriren.myapreg.views.activity.mine.question.ask;

public class RaiseBean {

    /**
     * Returned as a String, unlike the three int fields below.
     */
    private String id;
    /**
     * Whole-number fields that stay 0 unless a setter or the parser assigns them.
     */
    private int mbApp;
    private String mbUser;
    private String mbUserName;
    private int mbTargetApp;
    private String mbTargetUser;
    private String mbTargetUserName;
    /**
     * Parent message id, kept as a String with no validation.
     */
    private String mbParentId;
    private String mbContent;
    /**
     * Time is kept as raw text; nothing here parses or formats it.
     */
    private String mbTime;
    private int mbIsAnswer;
    /**
     * Declared as Object rather than String, so a reader must check its runtime type before using
     * it as a URL or text.
     */
    private Object headSculpture;

    public Object getHeadSculpture() {
        return headSculpture;
    }

    public void setHeadSculpture(Object headSculpture) {
        this.headSculpture = headSculpture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMbUser() {
        return mbUser;
    }

    public void setMbUser(String mbUser) {
        this.mbUser = mbUser;
    }

    public String getMbUserName() {
        return mbUserName;
    }

    public void setMbUserName(String mbUserName) {
        this.mbUserName = mbUserName;
    }

    public String getMbTargetUser() {
        return mbTargetUser;
    }

    public void setMbTargetUser(String mbTargetUser) {
        this.mbTargetUser = mbTargetUser;
    }

    public String getMbTargetUserName() {
        return mbTargetUserName;
    }

    public void setMbTargetUserName(String mbTargetUserName) {
        this.mbTargetUserName = mbTargetUserName;
    }

    public int getMbApp() {
        return mbApp;
    }

    public void setMbApp(int mbApp) {
        this.mbApp = mbApp;
    }

    public int getMbTargetApp() {
        return mbTargetApp;
    }

    public void setMbTargetApp(int mbTargetApp) {
        this.mbTargetApp = mbTargetApp;
    }

    public String getMbParentId() {
        return mbParentId;
    }

    public void setMbParentId(String mbParentId) {
        this.mbParentId = mbParentId;
    }

    public String getMbContent() {
        return mbContent;
    }

    public void setMbContent(String mbContent) {
        this.mbContent = mbContent;
    }

    public String getMbTime() {
        return mbTime;
    }

    public void setMbTime(String mbTime) {
        this.mbTime = mbTime;
    }

    public int getMbIsAnswer() {
        return mbIsAnswer;
    }

    public void setMbIsAnswer(int mbIsAnswer) {
        this.mbIsAnswer = mbIsAnswer;
    }
}
