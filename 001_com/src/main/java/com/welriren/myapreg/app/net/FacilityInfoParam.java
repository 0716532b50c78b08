/*
 * Plain holder of the app and device fields sent in the facilityInfo request header. Every value
 * is a String, flags and the timestamp included, so callers convert numbers and booleans to text
 * before setting them. The class does no validation, JSON building or encoding itself: it only
 * carries the values between whoever fills them and the code that builds the header, and any field
 * left unset stays null.
 */
package com.welriren.myapreg.app.net;

/**
 * 请求头facilityInfo的设备信息（JSON后Base64，签名见Header）
 */
public class FacilityInfoParam {

    private String appId;
    private String appChannel;
    private String appVersion;
    private String mobileProduce;
    private String mobileModelNumber;
    private String mobileSystemType;
    private String mobileSystemVersion;
    private String mobileMarkType;
    private String mobileMark;
    private String mobileIsPrison;
    /**
     * timestamp and salt are Strings like the rest, so any number formatting is up to the caller
     * that sets them.
     */
    private String timestamp;
    private String salt;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMobileProduce() {
        return mobileProduce;
    }

    public void setMobileProduce(String mobileProduce) {
        this.mobileProduce = mobileProduce;
    }

    public String getMobileModelNumber() {
        return mobileModelNumber;
    }

    public void setMobileModelNumber(String mobileModelNumber) {
        this.mobileModelNumber = mobileModelNumber;
    }

    public String getMobileSystemType() {
        return mobileSystemType;
    }

    public void setMobileSystemType(String mobileSystemType) {
        this.mobileSystemType = mobileSystemType;
    }

    public String getMobileSystemVersion() {
        return mobileSystemVersion;
    }

    public void setMobileSystemVersion(String mobileSystemVersion) {
        this.mobileSystemVersion = mobileSystemVersion;
    }

    public String getMobileMarkType() {
        return mobileMarkType;
    }

    public void setMobileMarkType(String mobileMarkType) {
        this.mobileMarkType = mobileMarkType;
    }

    public String getMobileMark() {
        return mobileMark;
    }

    public void setMobileMark(String mobileMark) {
        this.mobileMark = mobileMark;
    }

    public String getMobileIsPrison() {
        return mobileIsPrison;
    }

    public void setMobileIsPrison(String mobileIsPrison) {
        this.mobileIsPrison = mobileIsPrison;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
