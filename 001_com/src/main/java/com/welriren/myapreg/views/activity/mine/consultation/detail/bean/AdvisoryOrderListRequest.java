/*
 * Carries the filters for listing advisory orders by type, doctor and order state. `TYPE_TEXT` and
 * `TYPE_VIDEO` are the values for `advisoryOrderType`.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail.bean;

public class AdvisoryOrderListRequest {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Boxed fields default to null, which leaves a filter unset.
     */
    private Integer advisoryOrderType;
    private String doctorId;
    private Integer oderState;

    public Integer getAdvisoryOrderType() {
        return advisoryOrderType;
    }

    public void setAdvisoryOrderType(Integer advisoryOrderType) {
        this.advisoryOrderType = advisoryOrderType;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getOderState() {
        return oderState;
    }

    public void setOderState(Integer oderState) {
        this.oderState = oderState;
    }
}
