/*
 * Describes one live-streaming channel entry: its sponsor, doctor details, reservation count and
 * watch status. It uses plain getters and setters and has no logic of its own. Most fields are
 * Strings that start null, while the two int fields start at 0.
 */
package com.welriren.myapreg.views.bean.home.tools.live;

public class LiveStreamingBean {
    /*
    channelId 频道Id
    channelName 频道名称
    coverImg 频道封面
    pay 是否付费   0 未付费  1 付费
    reservationNum 预约数
    sponsorId 发起预约人Id
    sponsorName 发起预约人名称
    sponsorType 发起预约人类型 0 医生 1 公卫
    doctorHospital 医生医院
    doctorPosition 医生职位
    watchStatus 状态 已预约   回看   直播中  等待视频回放   程序异常
    watchStatusCode 状态编码  1已预约 2等待视频回放 3直播中 4回看
     */
    private String channelId;
    private String channelName;
    private String coverImg;
    private String doctorHospital;
    private String doctorPosition;
    /**
     * pay holds its 0/1 flag as text, so checks must compare against the String "1" rather than an
     * int, and null means the flag was never set.
     */
    private String pay;
    private int reservationNum;
    private String sponsorId;
    private String sponsorName;
    /**
     * As an int this defaults to 0 when never set, which reads the same as the value coded 0
     * above.
     */
    private int sponsorType;
    private String watchStatus;
    /**
     * The status code is a String even though its values are digits, so compare it with equals
     * against strings such as "3". Nothing here ties it to watchStatus, so the two can disagree.
     */
    private String watchStatusCode;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public void setDoctorPosition(String doctorPosition) {
        this.doctorPosition = doctorPosition;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getReservationNum() {
        return reservationNum;
    }

    public void setReservationNum(int reservationNum) {
        this.reservationNum = reservationNum;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public int getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(int sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(String watchStatus) {
        this.watchStatus = watchStatus;
    }

    public String getWatchStatusCode() {
        return watchStatusCode;
    }

    public void setWatchStatusCode(String watchStatusCode) {
        this.watchStatusCode = watchStatusCode;
    }
}
