/*
 * Holds the basic detail of an online consultation order, which the presenter hands to
 * `ConsultWaitAcceptActivity.basicData`. It has only fields with getters and setters and no
 * validation or logic, so any field may be null. The activity uses only the doctor id and the
 * doctor chat code from it.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.bean;

import java.util.List;

/**
 * 线上咨询订单基本详细信息
 */
public class AdvisoryOrderDetailBean {

    private String patientName;
    /**
     * Boxed `Integer`, so it stays null when the value is absent; unboxing such a null to `int`
     * throws. Note that `doctorSex` is a `String`.
     */
    private Integer patientSex;
    private String patientAge;
    private String patientHeadPortrait;
    /**
     * The activity puts this under "userId" in the chat fragment's arguments.
     */
    private String doctorId;
    private String doctorHead;
    private String doctorName;
    private String doctorDepart;
    private String doctorPosition;
    private String advisoryDiseaseDescription;
    private String orderCode;
    private String orderTime;
    /**
     * Boxed, so a missing type stays null rather than 0.
     */
    private Integer advisoryOrderType;
    /**
     * The misspelled name stands as it is; renaming the field or its accessors changes the
     * property name used elsewhere.
     */
    private Integer oderState;
    private String advisoryVideoAppointmentTime;
    private String orderHandlingResult;
    private String orderHandlingTime;
    private String orderMoney;
    /**
     * The activity passes this to the chat history request and to each message conversion.
     */
    private String doctorHxCode;
    private String doctorSex;
    /**
     * The activity takes the customer id from `CacheManager` when requesting history, not from
     * this field.
     */
    private String custId;
    /**
     * Holds the list reference given to the setter.
     */
    private List<ImgsBean> imgs;

    public String getAdvisoryDiseaseDescription() {
        return advisoryDiseaseDescription;
    }

    public void setAdvisoryDiseaseDescription(String advisoryDiseaseDescription) {
        this.advisoryDiseaseDescription = advisoryDiseaseDescription;
    }

    public Integer getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(Integer advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getAdvisoryVideoAppointmentTime() {
        return advisoryVideoAppointmentTime;
    }

    public void setAdvisoryVideoAppointmentTime(String advisoryVideoAppointmentTime) {
        this.advisoryVideoAppointmentTime = advisoryVideoAppointmentTime;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDoctorPosition() {
        return doctorPosition;
    }

    public void setDoctorPosition(String doctorPosition) {
        this.doctorPosition = doctorPosition;
    }

    public String getDoctorDepart() {
        return doctorDepart;
    }

    public void setDoctorDepart(String doctorDepart) {
        this.doctorDepart = doctorDepart;
    }

    public String getDoctorHead() {
        return doctorHead;
    }

    public void setDoctorHead(String doctorHead) {
        this.doctorHead = doctorHead;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Returns null if the value was never set, which the activity passes on unchecked.
     */
    public String getDoctorHxCode() {
        return doctorHxCode;
    }

    public void setDoctorHxCode(String doctorHxCode) {
        this.doctorHxCode = doctorHxCode;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * May return null; callers comparing it against an `int` state must check for null first.
     */
    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderHandlingResult() {
        return orderHandlingResult;
    }

    public void setOrderHandlingResult(String orderHandlingResult) {
        this.orderHandlingResult = orderHandlingResult;
    }

    public String getOrderHandlingTime() {
        return orderHandlingTime;
    }

    public void setOrderHandlingTime(String orderHandlingTime) {
        this.orderHandlingTime = orderHandlingTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientHeadPortrait() {
        return patientHeadPortrait;
    }

    public void setPatientHeadPortrait(String patientHeadPortrait) {
        this.patientHeadPortrait = patientHeadPortrait;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * Stores the reference without copying it and accepts null.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

}
