/*
 * Holds one record of two strings and three int statuses as a plain mutable bean with no
 * validation. Each getter returns what its setter last stored.
 */
package com.welriren.myapreg.views.custom.mcalendar.bean;

public class HistoryData {
    /**
     * Until set, both strings read as null and the three statuses read as 0.
     */
    private String data;
    private int picStatus1;
    private int picStatus2;
    private int picStatus3;
    private String value;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getPicStatus1() {
        return picStatus1;
    }

    public void setPicStatus1(int picStatus1) {
        this.picStatus1 = picStatus1;
    }

    public int getPicStatus2() {
        return picStatus2;
    }

    public void setPicStatus2(int picStatus2) {
        this.picStatus2 = picStatus2;
    }

    public int getPicStatus3() {
        return picStatus3;
    }

    public void setPicStatus3(int picStatus3) {
        this.picStatus3 = picStatus3;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
