/*
 * Serializable request behind NotFetationActivity. The screen stores menstruationDuration and
 * menstruationCycle as picker strings such as "7" and "28", and passes the whole object through an
 * Intent extra for editing.
 */
package com.welriren.myapreg.views.activity.mine.fetation.bean;

import java.io.Serializable;

/**
 * A fresh instance gets only custId and isCurrent "0" from the activity. pregId and pregHeight
 * stay null unless the passed-in object already carries them.
 */
public class NotFetationRequest implements Serializable {
    private String custId;
    private String isCurrent;
    private String menstruationCycle;
    private String menstruationDuration;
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

    public String getMenstruationCycle() {
        return menstruationCycle;
    }

    public void setMenstruationCycle(String menstruationCycle) {
        this.menstruationCycle = menstruationCycle;
    }

    public String getMenstruationDuration() {
        return menstruationDuration;
    }

    public void setMenstruationDuration(String menstruationDuration) {
        this.menstruationDuration = menstruationDuration;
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
