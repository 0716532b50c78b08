/*
 * Groups the two parts of a login request into one object: a device record and a credential
 * record, each a static nested class with its own getters and setters. The outer object only holds
 * references to the two parts, and a new instance has both null. A caller therefore builds each
 * nested object, fills it, and attaches it with the matching setter before passing the outer
 * object on. Because the nested classes are static, they can be created without an outer instance.
 */
package com.welriren.myapreg.views.bean.login;

public class LoginRequest {
    /**
     * Both part fields hold the references passed to their setters, so changing a nested object
     * after attaching it also changes what this request holds.
     */
    private DeviceHistoryDtoBean deviceHistoryDto;
    private LoginAppDtoBean loginAppDto;

    public DeviceHistoryDtoBean getDeviceHistoryDto() {
        return deviceHistoryDto;
    }

    public void setDeviceHistoryDto(DeviceHistoryDtoBean deviceHistoryDto) {
        this.deviceHistoryDto = deviceHistoryDto;
    }

    public LoginAppDtoBean getLoginAppDto() {
        return loginAppDto;
    }

    public void setLoginAppDto(LoginAppDtoBean loginAppDto) {
        this.loginAppDto = loginAppDto;
    }

    /**
     * Every device field is a String, including ones whose names suggest numbers or addresses, so
     * each is stored exactly as the caller formatted it and none is checked or parsed here.
     */
    public static class DeviceHistoryDtoBean {
        private String deviceAppChannel;
        private String deviceAppVersion;
        private String deviceBrower;
        private String deviceId;
        private String deviceIp;
        private String deviceMacAddr;
        private String deviceMobileVersion;
        private String deviceName;
        private String deviceOperateType;
        private String devicePrison;
        private String deviceProduce;
        private String deviceUdid;
        private String deviceUser;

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

    /**
     * custPhone, custPassword and loginType are all plain Strings with no checks, so which of them
     * a given login needs is left to the code that fills and reads this object.
     */
    public static class LoginAppDtoBean {
        private String custPassword;
        private String custPhone;
        private String loginType;

        public String getCustPassword() {
            return custPassword;
        }

        /**
         * Stores the password string exactly as passed; this class neither transforms nor clears
         * it.
         */
        public void setCustPassword(String custPassword) {
            this.custPassword = custPassword;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        /**
         * loginType is a free-form String here; nothing limits it to a fixed set of values.
         */
        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }
    }
}
