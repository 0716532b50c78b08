/*
 * Holds one consultation record as read-only data: order and doctor details plus a list of
 * AdvisoryChatHistoryListBean chat entries. There are no setters or constructor arguments, so the
 * fields are only filled from outside. getMessageList returns the stored list itself, so changes
 * made through it alter the bean, and it is null when nothing was set.
 */
package com.welriren.myapreg.quote.hx.bean;

import java.util.List;

/**
 * 咨询病历：订单、医生信息、病情描述与聊天记录
 */
public class MedicalRecordsBean {

    private String orderCode;
    private String doctorId;
    private String doctorName;
    private String doctorPosition;
    private String doctorHospital;
    private String doctorHeadPortrait;
    private String orderTime;
    private String advisoryDiseaseDescription;
    private List<AdvisoryChatHistoryListBean> messageList;

    public String getOrderCode() {
        return orderCode;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public String getDoctorHeadPortrait() {
        return doctorHeadPortrait;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getAdvisoryDiseaseDescription() {
        return advisoryDiseaseDescription;
    }

    public List<AdvisoryChatHistoryListBean> getMessageList() {
        return messageList;
    }
}
