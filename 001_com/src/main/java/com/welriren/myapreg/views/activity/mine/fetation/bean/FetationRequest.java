/*
 * Serializable holder for custId, pregId, isCurrent, pregBeforeWeight, pregBeforeBmi,
 * pregEmbryoNum, pregExpectingStr and pregHeight. Every value, including the numeric-looking ones,
 * is a string, so any parsing or formatting happens outside this class.
 */
package com.welriren.myapreg.views.activity.mine.fetation.bean;

import java.io.Serializable;

/**
 * pregBeforeBmi is stored beside weight and height rather than computed here, so nothing keeps the
 * three consistent. A caller that changes one must update pregBeforeBmi itself.
 */
public class FetationRequest implements Serializable {

    /**
     * Fields start null, and the accessors pass references through unchanged with no checks.
     */
    private String custId;
    private String isCurrent;
    private String pregBeforeBmi;
    private String pregBeforeWeight;
    private String pregEmbryoNum;
    private String pregExpectingStr;
    private String pregHeight;
    private String pregId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getPregBeforeBmi() {
        return pregBeforeBmi;
    }

    public void setPregBeforeBmi(String pregBeforeBmi) {
        this.pregBeforeBmi = pregBeforeBmi;
    }

    public String getPregBeforeWeight() {
        return pregBeforeWeight;
    }

    public void setPregBeforeWeight(String pregBeforeWeight) {
        this.pregBeforeWeight = pregBeforeWeight;
    }

    public String getPregEmbryoNum() {
        return pregEmbryoNum;
    }

    public void setPregEmbryoNum(String pregEmbryoNum) {
        this.pregEmbryoNum = pregEmbryoNum;
    }

    public String getPregExpectingStr() {
        return pregExpectingStr;
    }

    public void setPregExpectingStr(String pregExpectingStr) {
        this.pregExpectingStr = pregExpectingStr;
    }

    public String getPregHeight() {
        return pregHeight;
    }

    public void setPregHeight(String pregHeight) {
        this.pregHeight = pregHeight;
    }

    public String getPregId() {
        return pregId;
    }

    public void setPregId(String pregId) {
        this.pregId = pregId;
    }
}
