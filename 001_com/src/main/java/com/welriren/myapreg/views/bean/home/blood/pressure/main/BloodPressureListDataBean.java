/*
 * Wraps a single ValueBean with a code and a message, where ValueBean pairs an int canAdd with a
 * list of PressureListBean records. Every level is a mutable holder with getters and setters and
 * no logic. Reaching a record means walking getValue, then getPressureList, then an index, and
 * each step can be null or empty if the data never set it. The record type carries the same fields
 * and types as BloodPressureBean.ValueBean but is a separate nested class.
 */
package com.welriren.myapreg.views.bean.home.blood.pressure.main;

import java.util.List;

public class BloodPressureListDataBean {

    /**
     * The status is held as a String and is null until setCode runs.
     */
    private String code;
    private String message;
    private ValueBean value;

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
     * Returns null when no ValueBean was set, and in that case a call such as
     * getValue().getPressureList() throws NullPointerException.
     */
    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * This second nesting level holds canAdd and the record list side by side with no link checked
     * between them; for example, canAdd may be 1 while the list is empty.
     */
    public static class ValueBean {
        /**
         * canAdd is an int that defaults to 0 when unset, and its meaning is not interpreted
         * anywhere in this class.
         */
        private int canAdd;
        private List<PressureListBean> pressureList;

        public int getCanAdd() {
            return canAdd;
        }

        public void setCanAdd(int canAdd) {
            this.canAdd = canAdd;
        }

        /**
         * Returns the list field itself, so callers see and can change the same list the bean
         * holds, and they get null before setPressureList runs.
         */
        public List<PressureListBean> getPressureList() {
            return pressureList;
        }

        /**
         * Keeps the given list reference without copying it or checking for null entries.
         */
        public void setPressureList(List<PressureListBean> pressureList) {
            this.pressureList = pressureList;
        }

        /**
         * Because it is static nested, instances can be made with new
         * BloodPressureListDataBean.ValueBean.PressureListBean() without an outer instance.
         */
        public static class PressureListBean {

            private String createTime;
            private String createUserId;
            private String custId;
            private int flag;
            private String pressureCompare;
            private String pressureCompareDetail;
            private String pressureCompareDiff;
            private String pressureCompareDiffRemark;
            /**
             * Date and time stay separate raw strings, and no parsing joins or validates them.
             */
            private String pressureDate;
            /**
             * The pressure and heart-rate ints default to 0, and with no range check a stored 0
             * looks the same as a field never set.
             */
            private int pressureDiastolic;
            /**
             * The state ints are set on their own and are not computed from the readings here.
             */
            private int pressureDiastolicState;
            private int pressureHeartRate;
            private String pressureId;
            private String pressureRemark;
            private int pressureSystolic;
            private int pressureSystolicState;
            private String pressureTime;
            /**
             * This int type code is not interpreted in this class.
             */
            private int pressureType;
            private String updateTime;
            private String updateUserId;

            /**
             * The audit string getters return whatever text was set, or null.
             */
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

            /**
             * Assigns without checks, so setPressureDiastolic(80) makes getPressureDiastolic()
             * return 80.
             */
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

            /**
             * Returns 0 if the type was never set.
             */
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

            /**
             * Each getter only reads its field, so the order in which accessors are called does
             * not matter.
             */
            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }
        }
    }
}
