/*
 * Pairs a String canAdd value with a list of BPRecordBean entries. The list is stored and returned
 * by reference, so it may be null and callers share its contents.
 */
package com.welriren.myapreg.views.bean.home.blood.pressure;

import java.util.List;

public class BPMeasureByDayBean {

    private String canAdd;
    private List<BPRecordBean> pressureList;

    public String getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(String canAdd) {
        this.canAdd = canAdd;
    }

    public List<BPRecordBean> getPressureList() {
        return pressureList;
    }

    public void setPressureList(List<BPRecordBean> pressureList) {
        this.pressureList = pressureList;
    }
}
