/*
 * Wraps a list of blood pressure records together with a code and a message string, each held in a
 * mutable field with a getter and a setter. ValueBean is the per-record holder. Unlike the record
 * bean that keeps everything but the three readings as text, it stores flag, pressureType and both
 * state fields as ints. No method checks code, reads message or inspects the list, so interpreting
 * a result and handling a null or empty list are left to callers.
 */
package com.welriren.myapreg.views.bean.home.blood.pressure.main;

import java.util.List;

public class BloodPressureBean {

    /**
     * code is kept as a String, so any status value is compared as text with equals, and it is
     * null until setCode runs.
     */
    private String code;
    private String message;
    private List<ValueBean> value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list reference, not a copy; it is null until setValue is called, and an
     * empty list is kept as it is.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * Stores the caller's list as given, so the caller and this bean share it and edits on either
     * side are visible to both.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * The field set matches PressureListBean in BloodPressureListDataBean name for name and type
     * for type. The two are still distinct classes, so one cannot be assigned to the other without
     * copying each field.
     */
    public static class ValueBean {

        private String createTime;
        private String createUserId;
        private String custId;
        /**
         * The int flag defaults to 0 when not set, and its codes are not interpreted here.
         */
        private int flag;
        private String pressureCompare;
        private String pressureCompareDetail;
        private String pressureCompareDiff;
        private String pressureCompareDiffRemark;
        private String pressureDate;
        private int pressureDiastolic;
        /**
         * The diastolic and systolic states are stored as ints independent of the readings;
         * nothing here derives them from pressureDiastolic or pressureSystolic.
         */
        private int pressureDiastolicState;
        /**
         * Heart rate is an int beside the two pressure readings; like them, it reads 0 if never
         * set and takes any value, negatives included.
         */
        private int pressureHeartRate;
        private String pressureId;
        private String pressureRemark;
        private int pressureSystolic;
        private int pressureSystolicState;
        private String pressureTime;
        /**
         * This is an int type code, while BPFistPageBean holds the same field as a String. Copying
         * between them needs String.valueOf or Integer.parseInt, and parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private int pressureType;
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

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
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

        public String getPressureCompareDiff() {
            return pressureCompareDiff;
        }

        public void setPressureCompareDiff(String pressureCompareDiff) {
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

        public int getPressureDiastolic() {
            return pressureDiastolic;
        }

        public void setPressureDiastolic(int pressureDiastolic) {
            this.pressureDiastolic = pressureDiastolic;
        }

        public int getPressureDiastolicState() {
            return pressureDiastolicState;
        }

        public void setPressureDiastolicState(int pressureDiastolicState) {
            this.pressureDiastolicState = pressureDiastolicState;
        }

        public int getPressureHeartRate() {
            return pressureHeartRate;
        }

        public void setPressureHeartRate(int pressureHeartRate) {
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

        public int getPressureSystolic() {
            return pressureSystolic;
        }

        public void setPressureSystolic(int pressureSystolic) {
            this.pressureSystolic = pressureSystolic;
        }

        public int getPressureSystolicState() {
            return pressureSystolicState;
        }

        public void setPressureSystolicState(int pressureSystolicState) {
            this.pressureSystolicState = pressureSystolicState;
        }

        public String getPressureTime() {
            return pressureTime;
        }

        public void setPressureTime(String pressureTime) {
            this.pressureTime = pressureTime;
        }

        public int getPressureType() {
            return pressureType;
        }

        public void setPressureType(int pressureType) {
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
}
