/*
 * Groups a single StandardBean with a list of RecordsBean entries for blood glucose data; each is
 * a mutable holder with paired getters and setters and no logic. The outer bean only carries the
 * two references. Nothing here relates a record to the standard, sorts records or checks that they
 * share a sugarTimeInterval. Unset references read back as null, so a caller must check standard
 * and records before use.
 */
package com.welriren.myapreg.views.bean.home.blood.glucose.main;

import java.util.List;

public class BloodSugarChartBean {

    private StandardBean standard;
    private List<RecordsBean> records;

    public StandardBean getStandard() {
        return standard;
    }

    public void setStandard(StandardBean standard) {
        this.standard = standard;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null until setRecords is called.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Holds a bound pair and an interval code. minValue and maxValue are stored independently, so
     * nothing guarantees that minValue is not above maxValue, and both read 0.0 if never set.
     */
    public static class StandardBean {

        private double maxValue;
        private double minValue;
        private int sugarTimeInterval;

        public double getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(double maxValue) {
            this.maxValue = maxValue;
        }

        public double getMinValue() {
            return minValue;
        }

        public void setMinValue(double minValue) {
            this.minValue = minValue;
        }

        public int getSugarTimeInterval() {
            return sugarTimeInterval;
        }

        public void setSugarTimeInterval(int sugarTimeInterval) {
            this.sugarTimeInterval = sugarTimeInterval;
        }
    }

    /**
     * Holds one stored reading with its audit fields. flag, sugarType and sugarTimeInterval are
     * plain ints whose codes are not interpreted here, and each defaults to 0.
     */
    public static class RecordsBean {

        /**
         * Times and dates here are kept as raw strings; no parsing or format check happens, so any
         * text, or null, is accepted.
         */
        private String createTime;
        private String createUserId;
        private String custId;
        private int flag;
        private String sugarCompare;
        private String sugarDate;
        private String sugarId;
        private String sugarRemark;
        private String sugarTime;
        private int sugarTimeInterval;
        private int sugarType;
        private double sugarValue;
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

        public String getSugarCompare() {
            return sugarCompare;
        }

        public void setSugarCompare(String sugarCompare) {
            this.sugarCompare = sugarCompare;
        }

        public String getSugarDate() {
            return sugarDate;
        }

        public void setSugarDate(String sugarDate) {
            this.sugarDate = sugarDate;
        }

        public String getSugarId() {
            return sugarId;
        }

        public void setSugarId(String sugarId) {
            this.sugarId = sugarId;
        }

        public String getSugarRemark() {
            return sugarRemark;
        }

        public void setSugarRemark(String sugarRemark) {
            this.sugarRemark = sugarRemark;
        }

        public String getSugarTime() {
            return sugarTime;
        }

        public void setSugarTime(String sugarTime) {
            this.sugarTime = sugarTime;
        }

        public int getSugarTimeInterval() {
            return sugarTimeInterval;
        }

        public void setSugarTimeInterval(int sugarTimeInterval) {
            this.sugarTimeInterval = sugarTimeInterval;
        }

        public int getSugarType() {
            return sugarType;
        }

        public void setSugarType(int sugarType) {
            this.sugarType = sugarType;
        }

        /**
         * Returns 0.0 when the value was never set, which cannot be told apart from a stored 0.0.
         */
        public double getSugarValue() {
            return sugarValue;
        }

        public void setSugarValue(double sugarValue) {
            this.sugarValue = sugarValue;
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
