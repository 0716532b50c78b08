/*
 * Pairs a time with a measured value. Both are nullable objects with setters, so a reading can be
 * built up field by field.
 */
package com.welriren.myapreg.views.bean.device;

import java.util.Date;

/**
 * 探头电流值及其时间（算法换算血糖用）
 */
public class DeviceCurrent {

    private Date time;
    private Double value;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
