/*
 * Application subclass holding app-wide in-memory values: the device list, a measuring-interval
 * string, an eating-out flag, and the diet page's start time, end time and date. Nothing is
 * persisted here, so the values last only as long as the process.
 */
package com.welriren.myapreg.app.base;

import android.app.Application;
import android.text.TextUtils;

import com.welriren.myapreg.views.bean.device.DeviceCurrent;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局变量
 */

public class VariableApplication extends Application {

    /**
     * 设备
     */
    private List<DeviceCurrent> deviceCurrentList;

    private String timeInterval;//区间测量周期

    private boolean eatOutSide = false;//外出就餐


    //饮食页面用到
    private String startTime;
    private String endTime;
    private String dietDate;


    @Override
    public void onCreate() {
        super.onCreate();
        //初始化全局变量
        deviceCurrentList = new ArrayList<>();


    }

    public List<DeviceCurrent> getDeviceCurrentList() {
        return deviceCurrentList;
    }

    public void setDeviceCurrentList(List<DeviceCurrent> deviceCurrentList) {
        this.deviceCurrentList = deviceCurrentList;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public boolean isEatOutSide() {
        return eatOutSide;
    }

    public void setEatOutSide(boolean eatOutSide) {
        this.eatOutSide = eatOutSide;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDietDate() {
        // A null or empty dietDate falls back to today's date as yyyy-MM-dd without storing it, so
        // each call computes the date again.
        if(TextUtils.isEmpty(dietDate)){
            return DateUtils.getUserDate("yyyy-MM-dd");
        }
        return dietDate;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }
}
