/*
 * Holds one order's details together with its chat history and images as plain mutable fields with
 * getters and setters. Every non-list field is a String, including money, age and times, so
 * callers parse them before doing arithmetic or comparisons. The only logic is
 * getOrderPatientName, which prefers the remark name over the plain patient name for display. The
 * chat history is a list of AdvisoryChatHistoryListBean records and the images are a list of the
 * nested ImgsDTO, each holding a thumbnail URL and a full URL.
 */
package com.welriren.myapreg.quote.hx.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 订单详情 和 消息 bean
 */
public class OrderDetailAndMsgBean {

    private String advisoryDiseaseDescription;
    private String advisoryOrderId;
    private String advisoryOrderType;
    private String advisoryVideoAppointmentTime;
    /**
     * Stored as text with no unit in its type; the bean neither parses it nor counts it down.
     */
    private String advisoryVideoResidueDuration;
    private String doctorDepart;
    private String doctorHead;
    private String doctorHxCode;
    private String doctorId;
    private String doctorName;
    private String doctorSex;
    /**
     * Field and accessor names keep the spelling oderState; renaming them changes every caller of
     * getOderState or setOderState.
     */
    private String oderState;
    private String orderCode;
    private String orderEndTime;
    private String orderEvaluateContent;
    private String orderEvaluateSatr;
    private String orderHandlingResult;
    private String orderHandlingTime;
    /**
     * Money kept as text; convert it, for example with BigDecimal, before adding or comparing,
     * since "10.5" sorts before "9.99" as a string although it is the larger amount.
     */
    private String orderMoney;
    private String orderOverTime;
    private String orderReceptionTime;
    private String orderTime;
    /**
     * Text, not a number, so any age check must parse it and handle values that are not digits.
     */
    private String patientAge;
    private String patientHeadPortrait;
    private String patientName;
    private String patientNameRemark;
    private String patientSex;

    private String doctorPosition;
    /**
     * Null until set; the getter hands back this same list object, so edits made through it change
     * this bean.
     */
    private List<AdvisoryChatHistoryListBean> advisoryChatHistoryList;

    private List<ImgsDTO> imgs;

    public String getAdvisoryDiseaseDescription() {
        return advisoryDiseaseDescription;
    }

    public void setAdvisoryDiseaseDescription(String advisoryDiseaseDescription) {
        this.advisoryDiseaseDescription = advisoryDiseaseDescription;
    }

    public String getAdvisoryOrderId() {
        return advisoryOrderId;
    }

    public void setAdvisoryOrderId(String advisoryOrderId) {
        this.advisoryOrderId = advisoryOrderId;
    }

    public String getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(String advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getAdvisoryVideoAppointmentTime() {
        return advisoryVideoAppointmentTime;
    }

    public void setAdvisoryVideoAppointmentTime(String advisoryVideoAppointmentTime) {
        this.advisoryVideoAppointmentTime = advisoryVideoAppointmentTime;
    }

    public String getAdvisoryVideoResidueDuration() {
        return advisoryVideoResidueDuration;
    }

    public void setAdvisoryVideoResidueDuration(String advisoryVideoResidueDuration) {
        this.advisoryVideoResidueDuration = advisoryVideoResidueDuration;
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

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getOderState() {
        return oderState;
    }

    public void setOderState(String oderState) {
        this.oderState = oderState;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public String getOrderEvaluateContent() {
        return orderEvaluateContent;
    }

    public void setOrderEvaluateContent(String orderEvaluateContent) {
        this.orderEvaluateContent = orderEvaluateContent;
    }

    public String getOrderEvaluateSatr() {
        return orderEvaluateSatr;
    }

    public void setOrderEvaluateSatr(String orderEvaluateSatr) {
        this.orderEvaluateSatr = orderEvaluateSatr;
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

    public String getOrderOverTime() {
        return orderOverTime;
    }

    public void setOrderOverTime(String orderOverTime) {
        this.orderOverTime = orderOverTime;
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

    /**
     * Returns the raw remark, which may be null or empty; use getOrderPatientName for the name to
     * show.
     */
    public String getPatientNameRemark() {
        return patientNameRemark;
    }

    //获取订单显示的患者名称，有备注名时优先用备注名
    public String getOrderPatientName() {
        // TextUtils.isEmpty treats null and zero-length strings as empty, so with patientName "A",
        // a remark of null or "" yields "A" and a remark of "B" yields "B"; a remark of a single
        // space also wins because it is not empty, and if both are unset the result is null.
        return TextUtils.isEmpty(patientNameRemark) ? patientName : patientNameRemark;
    }

    public void setPatientNameRemark(String patientNameRemark) {
        this.patientNameRemark = patientNameRemark;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public List<AdvisoryChatHistoryListBean> getAdvisoryChatHistoryList() {
        return advisoryChatHistoryList;
    }

    public void setAdvisoryChatHistoryList(List<AdvisoryChatHistoryListBean> advisoryChatHistoryList) {
        this.advisoryChatHistoryList = advisoryChatHistoryList;
    }

    /**
     * May return null, so check it before iterating.
     */
    public List<ImgsDTO> getImgs() {
        return imgs;
    }

    /**
     * Stores the given list reference as is; a null argument leaves the bean with no image list
     * rather than an empty one.
     */
    public void setImgs(List<ImgsDTO> imgs) {
        this.imgs = imgs;
    }

    /**
     * One image entry; url and thumbUrl are independent Strings, so either may be null while the
     * other is set.
     */
    public static class ImgsDTO {
        private String thumbUrl;
        private String url;

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
