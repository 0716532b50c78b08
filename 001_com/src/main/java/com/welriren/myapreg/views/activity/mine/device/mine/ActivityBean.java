/*
 * Holds the state of one Contour meter reading and one device deletion on the "my devices" page.
 * The activity owns a single instance, and the short-lived presenters share state through it. The
 * Bluetooth name to search for and the device being deleted are set by the activity. The scan,
 * write and result flags track how far a read has got, and the decoded record is stored at the
 * end.
 */
package com.welriren.myapreg.views.activity.mine.device.mine;

import com.clj.fastble.data.BleDevice;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;

/**
 * 我的设备页的状态：presenter 每次调用都新建，读取 Contour 血糖仪的扫描、连接和结果都存在这里
 */
public class ActivityBean {

    /** 要读取的 Contour 血糖仪的蓝牙名称（绑定时存的 deviceBluetooth） */
    private String deviceBluetooth;
    /** 正在删除的设备的设备ID */
    private String deviceID;
    /**
     * Set to null by the activity before each read, so a device found in an earlier read is not
     * reused.
     */
    private BleDevice bleDevice;
    private boolean isScanning = false;
    private boolean isWriteSuccess = false;
    private boolean isHaveResult = false;
    /**
     * Starts true, unlike the other flags, which start false.
     */
    private boolean isWrite = true;
    /**
     * Holds the decoded measurement until it is forwarded; null until a record has been stored.
     */
    private DeviceContourBean contourBean;

    public String getDeviceBluetooth() {
        return deviceBluetooth;
    }

    public void setDeviceBluetooth(String deviceBluetooth) {
        this.deviceBluetooth = deviceBluetooth;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public boolean isScanning() {
        return isScanning;
    }

    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    public boolean isWriteSuccess() {
        return isWriteSuccess;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        isWriteSuccess = writeSuccess;
    }

    public boolean isHaveResult() {
        return isHaveResult;
    }

    public void setHaveResult(boolean haveResult) {
        isHaveResult = haveResult;
    }

    public boolean isWrite() {
        return isWrite;
    }

    public void setWrite(boolean write) {
        isWrite = write;
    }

    public DeviceContourBean getContourBean() {
        return contourBean;
    }

    public void setContourBean(DeviceContourBean contourBean) {
        this.contourBean = contourBean;
    }
}
