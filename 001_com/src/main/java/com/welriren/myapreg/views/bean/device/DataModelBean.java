/*
 * Groups a customer id and a device Bluetooth string with a list of glucose readings. setData
 * keeps the given list object, so later edits to that list show through getData, and a null list
 * stays null.
 */
package com.welriren.myapreg.views.bean.device;

import java.util.List;

public class DataModelBean {

    private String custId;
    private String deviceBluetooth;
    private List<DataBean> data;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDeviceBluetooth() {
        return deviceBluetooth;
    }

    public void setDeviceBluetooth(String deviceBluetooth) {
        this.deviceBluetooth = deviceBluetooth;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a reading can be created without a DataModelBean. Date, time, type and
     * value are all strings, and the value must be parsed before any comparison or sum.
     */
    public static class DataBean {

        private String sugarDate;
        private String sugarTime;
        private String sugarType;
        private String sugarValue;

        public String getSugarDate() {
            return sugarDate;
        }

        public void setSugarDate(String sugarDate) {
            this.sugarDate = sugarDate;
        }

        public String getSugarTime() {
            return sugarTime;
        }

        public void setSugarTime(String sugarTime) {
            this.sugarTime = sugarTime;
        }

        public String getSugarType() {
            return sugarType;
        }

        public void setSugarType(String sugarType) {
            this.sugarType = sugarType;
        }

        public String getSugarValue() {
            return sugarValue;
        }

        public void setSugarValue(String sugarValue) {
            this.sugarValue = sugarValue;
        }
    }
}
