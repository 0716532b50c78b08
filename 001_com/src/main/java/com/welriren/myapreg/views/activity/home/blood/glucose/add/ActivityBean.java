/*
 * Holds a BLE device, its MAC address string and a device contour record together so they can be
 * passed around as one object. The fields have plain getters and setters with no checks and stay
 * null until set.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add;

import com.clj.fastble.data.BleDevice;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;

public class ActivityBean {

    private BleDevice bleDevice;
    private String deviceMac;
    private DeviceContourBean contourBean;


    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public DeviceContourBean getContourBean() {
        return contourBean;
    }

    public void setContourBean(DeviceContourBean contourBean) {
        this.contourBean = contourBean;
    }
}
