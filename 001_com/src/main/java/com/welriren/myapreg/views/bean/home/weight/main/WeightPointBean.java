/*
 * Marks one date and whether it has a record. isRecord is an int, so an unset bean reads as 0.
 */
package com.welriren.myapreg.views.bean.home.weight.main;

public class WeightPointBean {
    private String date;//日期
    private int isRecord;//是否有记录 0 无记录 1 有记录

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }
}
