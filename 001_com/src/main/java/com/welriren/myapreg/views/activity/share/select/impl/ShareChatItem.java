/*
 * Holds one share target, a doctor, health manager or group, as plain fields read from the server
 * response. It is Serializable so it can be passed between screens. doctorFlag does two jobs: it
 * is the adapter's row type and the group test.
 */
package com.welriren.myapreg.views.activity.share.select.impl;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShareChatItem implements MultiItemEntity, Serializable {
    /**
     * These values are compared with doctorFlag and are also the layout keys registered in
     * MultipleItemConversationAdapter.
     */
    public static final int DOCTOR = 1;
    public static final int HEALTH_MANAGER = 2;
    public static final int GROUP = 3;

    private String doctorDepart;
    /**
     * Boxed, so it can be null when the response leaves it out, and the two methods that unbox it
     * then throw.
     */
    private Integer doctorFlag;
    private String doctorHead;
    private String doctorHospital;
    private String doctorHxCode;
    private String doctorId;
    private String doctorName;
    private String doctorPosition;
    private String doctorSex;
    private Integer canChat;

    private Integer clusterType;

    /**
     * doctorFlag is unboxed for the comparison, so a null flag throws NullPointerException rather
     * than returning false.
     */
    public boolean isGroupChat() {
        return doctorFlag == GROUP;
    }

    public Integer getClusterType() {
        return clusterType;
    }

    public void setClusterType(Integer clusterType) {
        this.clusterType = clusterType;
    }

    /**
     * Returns the raw flag, so a value of 1 picks the doctor layout and 3 picks the group layout,
     * and a null flag throws on unboxing.
     */
    @Override
    public int getItemType() {
        return doctorFlag;
    }

    public Integer getCanChat() {
        return canChat;
    }

    public void setCanChat(Integer canChat) {
        this.canChat = canChat;
    }

    public String getDoctorDepart() {
        return doctorDepart;
    }

    public void setDoctorDepart(String doctorDepart) {
        this.doctorDepart = doctorDepart;
    }

    public Integer getDoctorFlag() {
        return doctorFlag;
    }

    public void setDoctorFlag(Integer doctorFlag) {
        this.doctorFlag = doctorFlag;
    }

    public String getDoctorHead() {
        return doctorHead;
    }

    public void setDoctorHead(String doctorHead) {
        this.doctorHead = doctorHead;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorHxCode() {
        return doctorHxCode;
    }

    public void setDoctorHxCode(String doctorHxCode) {
        this.doctorHxCode = doctorHxCode;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public void setDoctorPosition(String doctorPosition) {
        this.doctorPosition = doctorPosition;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }
}
