/*
 * Carries device and app details as plain String fields with matching getters and setters. The
 * class keeps no other state and does no checks, so each field stays null until it is set and
 * returns exactly what was last stored.
 */
package com.welriren.myapreg.views.activity.mine.info;

public class UserInfoRequest {

    private String configCode;
    private String deviceAppChannel;
    /**
     * APP版本号
     */
    private String deviceAppVersion;
    /**
     * 浏览器版本号
     */
    private String deviceBrower;
    /**
     * deviceId, deviceUdid and deviceMacAddr are separate fields; nothing here links one to
     * another or derives one from another.
     */
    private String deviceId;
    /**
     * 设备IP
     */
    private String deviceIp;
    /**
     * 设备物理地址
     */
    private String deviceMacAddr;
    /**
     * 设备OS版本号
     */
    private String deviceMobileVersion;
    private String deviceName;
    private String deviceOperateType;
    /**
     * ios设备越狱标识位
     */
    private String devicePrison;
    /**
     * 设备生产商
     */
    private String deviceProduce;
    /**
     * 设备硬件识别码
     */
    private String deviceUdid;
    /**
     * 设备昵称
     */
    private String deviceUser;

    /**
     * Like every getter below, returns the stored reference as is, without formatting or defaults.
     */
    public String getConfigCode() {
        return configCode;
    }

    /**
     * Like every setter below, overwrites the previous value with no trimming or validation, so
     * null and empty strings are kept exactly as given.
     */
    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getDeviceAppChannel() {
        return deviceAppChannel;
    }

    public void setDeviceAppChannel(String deviceAppChannel) {
        this.deviceAppChannel = deviceAppChannel;
    }

    public String getDeviceAppVersion() {
        return deviceAppVersion;
    }

    public void setDeviceAppVersion(String deviceAppVersion) {
        this.deviceAppVersion = deviceAppVersion;
    }

    public String getDeviceBrower() {
        return deviceBrower;
    }

    public void setDeviceBrower(String deviceBrower) {
        this.deviceBrower = deviceBrower;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceMacAddr() {
        return deviceMacAddr;
    }

    public void setDeviceMacAddr(String deviceMacAddr) {
        this.deviceMacAddr = deviceMacAddr;
    }

    public String getDeviceMobileVersion() {
        return deviceMobileVersion;
    }

    public void setDeviceMobileVersion(String deviceMobileVersion) {
        this.deviceMobileVersion = deviceMobileVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceOperateType() {
        return deviceOperateType;
    }

    public void setDeviceOperateType(String deviceOperateType) {
        this.deviceOperateType = deviceOperateType;
    }

    /**
     * The jailbreak flag is held as text rather than a boolean, so callers decide on its string
     * form and compare against it.
     */
    public String getDevicePrison() {
        return devicePrison;
    }

    public void setDevicePrison(String devicePrison) {
        this.devicePrison = devicePrison;
    }

    public String getDeviceProduce() {
        return deviceProduce;
    }

    public void setDeviceProduce(String deviceProduce) {
        this.deviceProduce = deviceProduce;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }
}
