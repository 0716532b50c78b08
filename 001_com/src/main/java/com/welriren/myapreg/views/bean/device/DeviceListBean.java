/*
 * Read-only device row. All four values, including the type id and bind time, are strings, so
 * compare deviceId with values such as "1" using equals.
 */
package com.welriren.myapreg.views.bean.device;

/**
 * 设备列表项：设备类型ID（"1" 动态血糖仪，"2" Contour 血糖仪）、名称，
 * 我的设备还带绑定的蓝牙（动态血糖仪为 MAC，Contour 为蓝牙名称）和绑定时间
 */
public class DeviceListBean {

    private String deviceId;
    private String deviceName;
    private String deviceBluetooth;
    private String createTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceBluetooth() {
        return deviceBluetooth;
    }

    public String getCreateTime() {
        return createTime;
    }
}
