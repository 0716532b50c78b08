/*
 * Carries four string values for a device request: a customer id, a device's Bluetooth value, a
 * device id and a peripheral id, each with a getter and setter. Nothing is checked, so any field
 * stays null until set.
 */
package com.welriren.myapreg.views.activity.mine.device.binging;

public class DeviceRequest {

    private String custId;
    private String deviceBluetooth;
    private String deviceId;
    private String peripheralId;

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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPeripheralId() {
        return peripheralId;
    }

    public void setPeripheralId(String peripheralId) {
        this.peripheralId = peripheralId;
    }
}
