/*
 * Models a device data payload made of code and message strings plus a value tree of static nested
 * beans. ValueBean holds a DiaryBloodSugarDynamicTableBean of summary strings, lists of
 * BloodGlucoseDataListBean and MealTimeListBean entries, an examId and an isLook flag. Each nested
 * type is static, so it can be created without an enclosing DeviceDataBean. Every accessor only
 * stores or returns its field. TabValueBean is a separate holder that pairs a value string with a
 * state string and a reference flag.
 */
package com.welriren.myapreg.views.bean.device;

import java.util.List;

/**
 * 数据协议
 */

public class DeviceDataBean {


    /**
     * code : string
     * message : string
     * value : {"bloodGlucoseDataList":[{"sugarTime":"string","sugarType":"string","sugarValue":"string"}],"diaryBloodSugarDynamicTable":{"afterOneHourAve":"string","afterOneHourAveState":"string","afterOneHourMax":"string","afterOneHourMaxState":"string","afterOneHourMin":"string","afterOneHourMinStandard":"string","afterOneHourMinState":"string","afterTwoHourAve":"string","afterTwoHourAveState":"string","afterTwoHourMax":"string","afterTwoHourMaxState":"string","afterTwoHourMin":"string","afterTwoHourMinState":"string","afterTwoHourStandard":"string","beforeHalfHourAve":"string","beforeHalfHourAveState":"string","beforeHalfHourMax":"string","beforeHalfHourMaxState":"string","beforeHalfHourMin":"string","beforeHalfHourMinState":"string","beforeHalfHourStandard":"string","reportId":"string"},"mealTimeList":[{"endTime":"string","mealName":"string","mealType":"string","startTime":"string"}],"examId":"string","isLook":true}
     */

    private String code;
    /**
     * code and message are Strings that start as null. Comparing code against an expected value
     * needs equals rather than ==.
     */
    private String message;
    /**
     * value starts as null. Reaching nested data means chaining through getValue() and then the
     * ValueBean getters, so each level needs a null check before the next call.
     */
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

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Groups the data under value. Its table, examId and both lists start as null, while isLook
     * starts as false.
     */
    public static class ValueBean {
        /**
         * bloodGlucoseDataList : [{"sugarTime":"string","sugarType":"string","sugarValue":"string"}]
         * diaryBloodSugarDynamicTable : {"afterOneHourAve":"string","afterOneHourAveState":"string","afterOneHourMax":"string","afterOneHourMaxState":"string","afterOneHourMin":"string","afterOneHourMinStandard":"string","afterOneHourMinState":"string","afterTwoHourAve":"string","afterTwoHourAveState":"string","afterTwoHourMax":"string","afterTwoHourMaxState":"string","afterTwoHourMin":"string","afterTwoHourMinState":"string","afterTwoHourStandard":"string","beforeHalfHourAve":"string","beforeHalfHourAveState":"string","beforeHalfHourMax":"string","beforeHalfHourMaxState":"string","beforeHalfHourMin":"string","beforeHalfHourMinState":"string","beforeHalfHourStandard":"string","reportId":"string"}
         * mealTimeList : [{"endTime":"string","mealName":"string","mealType":"string","startTime":"string"}]
         * examId : string
         * isLook : true
         */

        private DiaryBloodSugarDynamicTableBean diaryBloodSugarDynamicTable;
        private String examId;
        /**
         * isLook is a primitive boolean, so a flag that was never set and an explicit false read
         * the same.
         */
        private boolean isLook;
        private List<BloodGlucoseDataListBean> bloodGlucoseDataList;
        private List<MealTimeListBean> mealTimeList;

        /**
         * Returns the stored table object itself, so calling its setters changes the data this
         * ValueBean holds.
         */
        public DiaryBloodSugarDynamicTableBean getDiaryBloodSugarDynamicTable() {
            return diaryBloodSugarDynamicTable;
        }

        /**
         * Keeps the argument as given, without copying it. Passing null clears the table.
         */
        public void setDiaryBloodSugarDynamicTable(DiaryBloodSugarDynamicTableBean diaryBloodSugarDynamicTable) {
            this.diaryBloodSugarDynamicTable = diaryBloodSugarDynamicTable;
        }

        public String getExamId() {
            return examId;
        }

        /**
         * examId is stored as given, and nothing checks that it is non-null or non-empty.
         */
        public void setExamId(String examId) {
            this.examId = examId;
        }

        /**
         * Named isIsLook because JavaBeans rules drop the is prefix and lower the next letter,
         * giving the property name isLook, which matches the field. A getter named plain isLook
         * would yield the property look instead.
         */
        public boolean isIsLook() {
            return isLook;
        }

        public void setIsLook(boolean isLook) {
            this.isLook = isLook;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean. It stays null
         * until setBloodGlucoseDataList is called.
         */
        public List<BloodGlucoseDataListBean> getBloodGlucoseDataList() {
            return bloodGlucoseDataList;
        }

        public void setBloodGlucoseDataList(List<BloodGlucoseDataListBean> bloodGlucoseDataList) {
            this.bloodGlucoseDataList = bloodGlucoseDataList;
        }

        /**
         * Returns the meal list as stored. Nothing here sorts the entries by time or checks that
         * they don't overlap.
         */
        public List<MealTimeListBean> getMealTimeList() {
            return mealTimeList;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show
         * through getMealTimeList.
         */
        public void setMealTimeList(List<MealTimeListBean> mealTimeList) {
            this.mealTimeList = mealTimeList;
        }

        /**
         * Holds 22 strings. There are three groups of seven, prefixed afterOneHour, afterTwoHour
         * and beforeHalfHour, plus reportId. Each group has Ave, Max and Min fields, each paired
         * with a State field, plus one standard field.
         */
        public static class DiaryBloodSugarDynamicTableBean {
            /**
             * afterOneHourAve : string
             * afterOneHourAveState : string
             * afterOneHourMax : string
             * afterOneHourMaxState : string
             * afterOneHourMin : string
             * afterOneHourMinStandard : string
             * afterOneHourMinState : string
             * afterTwoHourAve : string
             * afterTwoHourAveState : string
             * afterTwoHourMax : string
             * afterTwoHourMaxState : string
             * afterTwoHourMin : string
             * afterTwoHourMinState : string
             * afterTwoHourStandard : string
             * beforeHalfHourAve : string
             * beforeHalfHourAveState : string
             * beforeHalfHourMax : string
             * beforeHalfHourMaxState : string
             * beforeHalfHourMin : string
             * beforeHalfHourMinState : string
             * beforeHalfHourStandard : string
             * reportId : string
             */

            private String afterOneHourAve;
            /**
             * Each State string pairs with the value field named before it, e.g.
             * afterOneHourAveState with afterOneHourAve. The class keeps no link between the two,
             * so setting one leaves the other untouched.
             */
            private String afterOneHourAveState;
            private String afterOneHourMax;
            private String afterOneHourMaxState;
            private String afterOneHourMin;
            /**
             * In the afterOneHour group the standard field is afterOneHourMinStandard. The other
             * two groups use afterTwoHourStandard and beforeHalfHourStandard, so code that builds
             * accessor names from a group prefix must treat this group separately.
             */
            private String afterOneHourMinStandard;
            private String afterOneHourMinState;
            private String afterTwoHourAve;
            private String afterTwoHourAveState;
            private String afterTwoHourMax;
            private String afterTwoHourMaxState;
            private String afterTwoHourMin;
            private String afterTwoHourMinState;
            private String afterTwoHourStandard;
            private String beforeHalfHourAve;
            private String beforeHalfHourAveState;
            private String beforeHalfHourMax;
            private String beforeHalfHourMaxState;
            private String beforeHalfHourMin;
            private String beforeHalfHourMinState;
            private String beforeHalfHourStandard;
            /**
             * reportId is the one field that belongs to none of the three groups.
             */
            private String reportId;

            /**
             * Every getter in this class returns its stored String unchanged, or null when it was
             * never set. None of them converts or formats the value.
             */
            public String getAfterOneHourAve() {
                return afterOneHourAve;
            }

            public void setAfterOneHourAve(String afterOneHourAve) {
                this.afterOneHourAve = afterOneHourAve;
            }

            public String getAfterOneHourAveState() {
                return afterOneHourAveState;
            }

            public void setAfterOneHourAveState(String afterOneHourAveState) {
                this.afterOneHourAveState = afterOneHourAveState;
            }

            public String getAfterOneHourMax() {
                return afterOneHourMax;
            }

            public void setAfterOneHourMax(String afterOneHourMax) {
                this.afterOneHourMax = afterOneHourMax;
            }

            public String getAfterOneHourMaxState() {
                return afterOneHourMaxState;
            }

            public void setAfterOneHourMaxState(String afterOneHourMaxState) {
                this.afterOneHourMaxState = afterOneHourMaxState;
            }

            public String getAfterOneHourMin() {
                return afterOneHourMin;
            }

            public void setAfterOneHourMin(String afterOneHourMin) {
                this.afterOneHourMin = afterOneHourMin;
            }

            /**
             * The only Standard getter in the afterOneHour group; its name carries Min, unlike
             * getAfterTwoHourStandard and getBeforeHalfHourStandard.
             */
            public String getAfterOneHourMinStandard() {
                return afterOneHourMinStandard;
            }

            public void setAfterOneHourMinStandard(String afterOneHourMinStandard) {
                this.afterOneHourMinStandard = afterOneHourMinStandard;
            }

            public String getAfterOneHourMinState() {
                return afterOneHourMinState;
            }

            public void setAfterOneHourMinState(String afterOneHourMinState) {
                this.afterOneHourMinState = afterOneHourMinState;
            }

            public String getAfterTwoHourAve() {
                return afterTwoHourAve;
            }

            public void setAfterTwoHourAve(String afterTwoHourAve) {
                this.afterTwoHourAve = afterTwoHourAve;
            }

            public String getAfterTwoHourAveState() {
                return afterTwoHourAveState;
            }

            public void setAfterTwoHourAveState(String afterTwoHourAveState) {
                this.afterTwoHourAveState = afterTwoHourAveState;
            }

            public String getAfterTwoHourMax() {
                return afterTwoHourMax;
            }

            public void setAfterTwoHourMax(String afterTwoHourMax) {
                this.afterTwoHourMax = afterTwoHourMax;
            }

            public String getAfterTwoHourMaxState() {
                return afterTwoHourMaxState;
            }

            public void setAfterTwoHourMaxState(String afterTwoHourMaxState) {
                this.afterTwoHourMaxState = afterTwoHourMaxState;
            }

            public String getAfterTwoHourMin() {
                return afterTwoHourMin;
            }

            public void setAfterTwoHourMin(String afterTwoHourMin) {
                this.afterTwoHourMin = afterTwoHourMin;
            }

            public String getAfterTwoHourMinState() {
                return afterTwoHourMinState;
            }

            public void setAfterTwoHourMinState(String afterTwoHourMinState) {
                this.afterTwoHourMinState = afterTwoHourMinState;
            }

            public String getAfterTwoHourStandard() {
                return afterTwoHourStandard;
            }

            public void setAfterTwoHourStandard(String afterTwoHourStandard) {
                this.afterTwoHourStandard = afterTwoHourStandard;
            }

            public String getBeforeHalfHourAve() {
                return beforeHalfHourAve;
            }

            public void setBeforeHalfHourAve(String beforeHalfHourAve) {
                this.beforeHalfHourAve = beforeHalfHourAve;
            }

            public String getBeforeHalfHourAveState() {
                return beforeHalfHourAveState;
            }

            public void setBeforeHalfHourAveState(String beforeHalfHourAveState) {
                this.beforeHalfHourAveState = beforeHalfHourAveState;
            }

            public String getBeforeHalfHourMax() {
                return beforeHalfHourMax;
            }

            public void setBeforeHalfHourMax(String beforeHalfHourMax) {
                this.beforeHalfHourMax = beforeHalfHourMax;
            }

            public String getBeforeHalfHourMaxState() {
                return beforeHalfHourMaxState;
            }

            public void setBeforeHalfHourMaxState(String beforeHalfHourMaxState) {
                this.beforeHalfHourMaxState = beforeHalfHourMaxState;
            }

            public String getBeforeHalfHourMin() {
                return beforeHalfHourMin;
            }

            public void setBeforeHalfHourMin(String beforeHalfHourMin) {
                this.beforeHalfHourMin = beforeHalfHourMin;
            }

            public String getBeforeHalfHourMinState() {
                return beforeHalfHourMinState;
            }

            public void setBeforeHalfHourMinState(String beforeHalfHourMinState) {
                this.beforeHalfHourMinState = beforeHalfHourMinState;
            }

            public String getBeforeHalfHourStandard() {
                return beforeHalfHourStandard;
            }

            public void setBeforeHalfHourStandard(String beforeHalfHourStandard) {
                this.beforeHalfHourStandard = beforeHalfHourStandard;
            }

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }
        }

        /**
         * Holds one glucose entry whose time, type and value are all text. sugarValue is not
         * parsed here, so a numeric comparison needs the caller to parse it, which fails on null
         * or non-numeric text.
         */
        public static class BloodGlucoseDataListBean {
            /**
             * sugarTime : string
             * sugarType : string
             * sugarValue : string
             */

            private String sugarTime;
            /**
             * sugarType is free text. No fixed set of values is enforced by this class.
             */
            private String sugarType;
            private String sugarValue;

            public String getSugarTime() {
                return sugarTime;
            }

            public void setSugarTime(String sugarTime) {
                this.sugarTime = sugarTime;
            }

            public String getSugarType() {
                return sugarType;
            }

            public void setSugarType(String sugarType) {
                this.sugarType = sugarType;
            }

            public String getSugarValue() {
                return sugarValue;
            }

            public void setSugarValue(String sugarValue) {
                this.sugarValue = sugarValue;
            }
        }

        /**
         * Holds one meal slot with a name, a type, a start time and an end time, all as text.
         * Nothing parses the times or checks that startTime comes before endTime.
         */
        public static class MealTimeListBean {
            /**
             * endTime : string
             * mealName : string
             * mealType : string
             * startTime : string
             */

            private String endTime;
            private String mealName;
            private String mealType;
            private String startTime;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getMealName() {
                return mealName;
            }

            public void setMealName(String mealName) {
                this.mealName = mealName;
            }

            public String getMealType() {
                return mealType;
            }

            public void setMealType(String mealType) {
                this.mealType = mealType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
    /**
     * Pairs a value string with a state string and a reference flag. No field of DeviceDataBean or
     * its nested beans holds one.
     */
    public static class TabValueBean {
        private String state;
        private String value;
        /**
         * The explicit false matches the boolean default, and the field can never be null.
         */
        private boolean isReference = false;

        public String getValue() {
            return value;
        }

        /**
         * Writes the argument, named standardValue, into value, and getValue then returns that
         * same string.
         */
        public void setValue(String standardValue) {
            this.value = standardValue;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Under JavaBeans naming, isReference and setReference describe a property called
         * reference, while the field is named isReference. Tools that bind by property name see
         * reference; tools that bind by field name see isReference.
         */
        public boolean isReference() {
            return isReference;
        }

        public void setReference(boolean reference) {
            isReference = reference;
        }
    }

}
