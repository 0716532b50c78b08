/*
 * Holds one blood pressure record as a flat mutable object, with each field given a setter and a
 * getter, listed in separate groups, and no logic between them. Only pressureSystolic,
 * pressureDiastolic and pressureHeartRate are ints; every other field, including flag,
 * pressureType and the two state fields, is a String. This differs from the pressure beans that
 * keep those four as ints, so moving data between them needs explicit conversion.
 */
package com.welriren.myapreg.views.bean.home.blood.pressure.main;

public class BPFistPageBean {

    private String createTime;
    private String createUserId;
    private String custId;
    /**
     * flag is a String here, unlike the int flag in the other record beans, so it reads null when
     * unset rather than 0.
     */
    private String flag;
    private String pressureCompare;
    private String pressureCompareDetail;
    private String pressureCompareDiff;
    private String pressureCompareDiffRemark;
    private String pressureDate;
    /**
     * The int readings default to 0 when never set, so a 0 cannot be told apart from a missing
     * value, and no range check limits them.
     */
    private int pressureDiastolic;
    /**
     * The state fields are free text here, and nothing checks them against the systolic or
     * diastolic numbers.
     */
    private String pressureDiastolicState;
    private int pressureHeartRate;
    private String pressureId;
    private String pressureRemark;
    private int pressureSystolic;
    private String pressureSystolicState;
    private String pressureTime;
    /**
     * pressureType is stored as a String; taking the int pressureType of the other beans needs a
     * conversion, for example String.valueOf(1) giving "1".
     */
    private String pressureType;
    private String updateTime;
    private String updateUserId;

    /**
     * All setters come before all getters, but the order has no effect; each setter only assigns
     * its field without validation.
     */
    public void setPressureDiastolic(int pressureDiastolic) {
        this.pressureDiastolic = pressureDiastolic;
    }

    public void setPressureId(String pressureId) {
        this.pressureId = pressureId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setPressureRemark(String pressureRemark) {
        this.pressureRemark = pressureRemark;
    }

    public void setPressureCompareDiffRemark(String pressureCompareDiffRemark) {
        this.pressureCompareDiffRemark = pressureCompareDiffRemark;
    }

    public void setPressureCompareDetail(String pressureCompareDetail) {
        this.pressureCompareDetail = pressureCompareDetail;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPressureDate(String pressureDate) {
        this.pressureDate = pressureDate;
    }

    /**
     * Accepts any int, including negatives; for example, setPressureSystolic(120) followed by
     * getPressureSystolic() returns 120 unchanged.
     */
    public void setPressureSystolic(int pressureSystolic) {
        this.pressureSystolic = pressureSystolic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPressureTime(String pressureTime) {
        this.pressureTime = pressureTime;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPressureType(String pressureType) {
        this.pressureType = pressureType;
    }

    public void setPressureHeartRate(int pressureHeartRate) {
        this.pressureHeartRate = pressureHeartRate;
    }

    public void setPressureDiastolicState(String pressureDiastolicState) {
        this.pressureDiastolicState = pressureDiastolicState;
    }

    public void setPressureCompareDiff(String pressureCompareDiff) {
        this.pressureCompareDiff = pressureCompareDiff;
    }

    public void setPressureSystolicState(String pressureSystolicState) {
        this.pressureSystolicState = pressureSystolicState;
    }

    public void setPressureCompare(String pressureCompare) {
        this.pressureCompare = pressureCompare;
    }

    /**
     * Getters return stored values directly, and String fields return null until their setter
     * runs.
     */
    public int getPressureDiastolic() {
        return pressureDiastolic;
    }

    public String getPressureId() {
        return pressureId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getFlag() {
        return flag;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getPressureRemark() {
        return pressureRemark;
    }

    public String getPressureCompareDiffRemark() {
        return pressureCompareDiffRemark;
    }

    public String getPressureCompareDetail() {
        return pressureCompareDetail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPressureDate() {
        return pressureDate;
    }

    public int getPressureSystolic() {
        return pressureSystolic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPressureTime() {
        return pressureTime;
    }

    public String getCustId() {
        return custId;
    }

    public String getPressureType() {
        return pressureType;
    }

    public int getPressureHeartRate() {
        return pressureHeartRate;
    }

    public String getPressureDiastolicState() {
        return pressureDiastolicState;
    }

    public String getPressureCompareDiff() {
        return pressureCompareDiff;
    }

    public String getPressureSystolicState() {
        return pressureSystolicState;
    }

    public String getPressureCompare() {
        return pressureCompare;
    }
}
