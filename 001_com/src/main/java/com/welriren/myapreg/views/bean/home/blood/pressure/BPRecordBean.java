/*
 * Holds one stored entry as twenty independent mutable properties: two Integer readings and a
 * heart rate, their Integer state codes, comparison texts and an Integer difference with a remark,
 * plus ids, audit fields, a date, a time and a remark. Nothing is derived here. The state codes,
 * comparisons and difference are set separately from the readings, so they match the readings only
 * when the caller keeps them in step. Every field starts null, and each getter returns exactly the
 * last value set.
 */
package com.welriren.myapreg.views.bean.home.blood.pressure;

/**
 * There is no equals or hashCode override, so entries compare by identity even when their
 * pressureId values match.
 */
public class BPRecordBean {

    private String createTime;
    private String createUserId;
    private String custId;
    private Integer flag;
    private String pressureCompare;
    private String pressureCompareDetail;
    /**
     * Stored as given and never computed from the two readings; setting systolic 130 and diastolic
     * 85, for example, leaves this null until it is set too.
     */
    private Integer pressureCompareDiff;
    /**
     * Text kept beside the Integer difference; nothing updates it when the difference changes.
     */
    private String pressureCompareDiffRemark;
    private String pressureDate;
    /**
     * Readings are Integer wrappers, so fractional values cannot be stored, and unboxing an unset
     * reading throws NullPointerException.
     */
    private Integer pressureDiastolic;
    /**
     * State codes accept any Integer or null; no range is enforced here.
     */
    private Integer pressureDiastolicState;
    private Integer pressureHeartRate;
    private String pressureId;
    private String pressureRemark;
    private Integer pressureSystolic;
    private Integer pressureSystolicState;
    /**
     * Date and time are separate unparsed Strings, so ordering entries by them depends on the
     * caller's format.
     */
    private String pressureTime;
    private Integer pressureType;
    private String updateTime;
    private String updateUserId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getPressureCompare() {
        return pressureCompare;
    }

    public void setPressureCompare(String pressureCompare) {
        this.pressureCompare = pressureCompare;
    }

    public String getPressureCompareDetail() {
        return pressureCompareDetail;
    }

    public void setPressureCompareDetail(String pressureCompareDetail) {
        this.pressureCompareDetail = pressureCompareDetail;
    }

    /**
     * Returns the stored wrapper. Comparing two such results with == tests references, which for
     * values outside -128 to 127 can be false even when the numbers match.
     */
    public Integer getPressureCompareDiff() {
        return pressureCompareDiff;
    }

    public void setPressureCompareDiff(Integer pressureCompareDiff) {
        this.pressureCompareDiff = pressureCompareDiff;
    }

    public String getPressureCompareDiffRemark() {
        return pressureCompareDiffRemark;
    }

    public void setPressureCompareDiffRemark(String pressureCompareDiffRemark) {
        this.pressureCompareDiffRemark = pressureCompareDiffRemark;
    }

    public String getPressureDate() {
        return pressureDate;
    }

    public void setPressureDate(String pressureDate) {
        this.pressureDate = pressureDate;
    }

    public Integer getPressureDiastolic() {
        return pressureDiastolic;
    }

    public void setPressureDiastolic(Integer pressureDiastolic) {
        this.pressureDiastolic = pressureDiastolic;
    }

    public Integer getPressureDiastolicState() {
        return pressureDiastolicState;
    }

    public void setPressureDiastolicState(Integer pressureDiastolicState) {
        this.pressureDiastolicState = pressureDiastolicState;
    }

    public Integer getPressureHeartRate() {
        return pressureHeartRate;
    }

    public void setPressureHeartRate(Integer pressureHeartRate) {
        this.pressureHeartRate = pressureHeartRate;
    }

    public String getPressureId() {
        return pressureId;
    }

    public void setPressureId(String pressureId) {
        this.pressureId = pressureId;
    }

    public String getPressureRemark() {
        return pressureRemark;
    }

    public void setPressureRemark(String pressureRemark) {
        this.pressureRemark = pressureRemark;
    }

    public Integer getPressureSystolic() {
        return pressureSystolic;
    }

    public void setPressureSystolic(Integer pressureSystolic) {
        this.pressureSystolic = pressureSystolic;
    }

    public Integer getPressureSystolicState() {
        return pressureSystolicState;
    }

    public void setPressureSystolicState(Integer pressureSystolicState) {
        this.pressureSystolicState = pressureSystolicState;
    }

    public String getPressureTime() {
        return pressureTime;
    }

    public void setPressureTime(String pressureTime) {
        this.pressureTime = pressureTime;
    }

    public Integer getPressureType() {
        return pressureType;
    }

    public void setPressureType(Integer pressureType) {
        this.pressureType = pressureType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
