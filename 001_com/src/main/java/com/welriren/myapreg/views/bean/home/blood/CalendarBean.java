/*
 * Pairs a date string with an Integer marker as two independent mutable properties, both null
 * until set and never validated.
 */
package com.welriren.myapreg.views.bean.home.blood;

public class CalendarBean {
    private String date;
    private Integer isRecord;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(Integer isRecord) {
        this.isRecord = isRecord;
    }
}
