/*
 * Plain data holder for one row of the consultation order list, delivered inside the PagerBean
 * that MyConsultationPresenter hands to its view. Every field is private and has a matching getter
 * and setter. These store and return the value as given, with no checks, defaults or conversion,
 * so any field may be null.
 */
package com.welriren.myapreg.views.activity.mine.consultation.parameter;

public class AdvisoryOrderListResponse {
    private String advisoryDiseaseDescription;
    /**
     * Boxed Integer rather than int, so an absent value stays null; unboxing it, for example by
     * comparing it with an int, throws NullPointerException when it is null.
     */
    private Integer advisoryOrderType;
    /**
     * All time fields here are plain strings with no enforced format, so callers must parse them
     * themselves.
     */
    private String advisoryVideoAppointmentTime;
    private String custId;
    private String doctorDepart;
    private String doctorHead;
    private String doctorHxCode;
    private String doctorId;
    private String doctorName;
    private String doctorPosition;
    /**
     * doctorSex is a String while patientSex is an Integer, so the two cannot be checked the same
     * way.
     */
    private String doctorSex;
    /**
     * Also a boxed Integer, so check it for null before comparing it with an int constant such as
     * those in OderState.
     */
    private Integer oderState;
    private String orderCode;
    private String orderHandlingTime;
    /**
     * Money is kept as text, so any arithmetic or comparison needs parsing first, and a
     * non-numeric value fails there rather than here.
     */
    private String orderMoney;
    private String orderReceptionTime;
    private String orderTime;
    /**
     * orderType is a String and is separate from the Integer advisoryOrderType; setting one does
     * not change the other.
     */
    private String orderType;
    private String patientAge;
    private String patientHeadPortrait;
    private String patientName;
    private Integer patientSex;

    /**
     * The accessors below are in a different order from the fields; each pair only reads or writes
     * its own field.
     */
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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * The getter and setter keep the field's spelling oderState, so any mapping by property name
     * must use that spelling.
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

    public String getOrderReceptionTime() {
        return orderReceptionTime;
    }

    public void setOrderReceptionTime(String orderReceptionTime) {
        this.orderReceptionTime = orderReceptionTime;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
