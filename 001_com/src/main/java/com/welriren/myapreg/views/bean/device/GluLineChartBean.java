/*
 * Bundles three data sets in one object: a summary table of before-meal and after-meal statistics,
 * a list of individual glucose readings and a list of meal windows, plus an exam id and a look
 * flag. The three parts sit side by side with no link in code. Matching a reading to a meal is
 * left to the caller, for example by comparing sugarDate with mealDate, or a reading's timestamp
 * with a meal's start and end timestamps. Every value, timestamps included, is a string stored as
 * given.
 */
package com.welriren.myapreg.views.bean.device;

import java.util.List;

public class GluLineChartBean {

    /**
     * The summary table is a single object, not a list, and stays null until set, so callers
     * reading its fields must check for null first.
     */
    private DiaryBloodSugarDynamicTableBean diaryBloodSugarDynamicTable;
    private String examId;
    /**
     * The field is named isLook, so the JavaBeans accessors become isIsLook and setIsLook and the
     * bean property is isLook; renaming either method changes that property name.
     */
    private boolean isLook;
    /**
     * Both lists are stored as given, with no copy and no null check, so an empty or null list
     * passes through unchanged and a caller's later edits show through the getters.
     */
    private List<BloodGlucoseDataListBean> bloodGlucoseDataList;
    private List<MealTimeListBean> mealTimeList;

    public DiaryBloodSugarDynamicTableBean getDiaryBloodSugarDynamicTable() {
        return diaryBloodSugarDynamicTable;
    }

    public void setDiaryBloodSugarDynamicTable(DiaryBloodSugarDynamicTableBean diaryBloodSugarDynamicTable) {
        this.diaryBloodSugarDynamicTable = diaryBloodSugarDynamicTable;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public boolean isIsLook() {
        return isLook;
    }

    public void setIsLook(boolean isLook) {
        this.isLook = isLook;
    }

    public List<BloodGlucoseDataListBean> getBloodGlucoseDataList() {
        return bloodGlucoseDataList;
    }

    public void setBloodGlucoseDataList(List<BloodGlucoseDataListBean> bloodGlucoseDataList) {
        this.bloodGlucoseDataList = bloodGlucoseDataList;
    }

    public List<MealTimeListBean> getMealTimeList() {
        return mealTimeList;
    }

    public void setMealTimeList(List<MealTimeListBean> mealTimeList) {
        this.mealTimeList = mealTimeList;
    }

    /**
     * Statistics are grouped by window: beforeHalfHour, afterOneHour and afterTwoHour each have
     * Max, Min and Ave values plus a State string for each, all as text. Standards are named
     * unevenly: the half-hour and two-hour windows have beforeHalfHourStandard and
     * afterTwoHourStandard, while the one-hour window has only afterOneHourMinStandard. Code that
     * loops over the three windows therefore cannot build every getter name from a single pattern.
     */
    public static class DiaryBloodSugarDynamicTableBean {

        private String afterOneHourMax;
        private String afterOneHourMin;
        private String beforeHalfHourAve;
        private String afterOneHourMaxState;
        private String afterTwoHourAveState;
        private String beforeHalfHourMaxState;
        private String afterOneHourMinState;
        private String beforeHalfHourMax;
        private String afterOneHourAveState;
        private String beforeHalfHourStandard;
        private String beforeHalfHourMinState;
        private String afterTwoHourMinState;
        private String afterOneHourAve;
        private String afterTwoHourStandard;
        private String afterOneHourMinStandard;
        private String afterTwoHourAve;
        /**
         * reportId is the only identifier in the table; nothing here ties it to examId in the
         * outer bean, so any match between the two is the caller's to make.
         */
        private String reportId;
        private String afterTwoHourMax;
        private String afterTwoHourMin;
        private String beforeHalfHourMin;
        private String beforeHalfHourAveState;
        private String afterTwoHourMaxState;

        /**
         * The accessors run in a different order from the field list, but each pair reads and
         * writes only its own field, so reordering either has no effect.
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
     * Holds one reading per row. sugarDate and sugarTime carry the date and time as text, and
     * timestamp carries another string form; nothing keeps the three consistent. Sorting must pick
     * one field and parse it, because string order differs from numeric order once lengths differ:
     * "900" sorts after "1000".
     */
    public static class BloodGlucoseDataListBean {

        private String sugarDate;
        private String sugarTime;
        private String sugarType;
        private String sugarValue;
        /**
         * Text, not a number. Parse it, for example with Long.parseLong, before comparing it with
         * a meal's startTimestamp or endTimestamp; Long.parseLong throws NumberFormatException on
         * null or non-numeric text.
         */
        private String timestamp;

        public String getSugarDate() {
            return sugarDate;
        }

        public void setSugarDate(String sugarDate) {
            this.sugarDate = sugarDate;
        }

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

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * A meal window carries its bounds twice, as startTime and endTime text and as startTimestamp
     * and endTimestamp text. Each setter updates one field only, so changing a window means
     * setting both forms.
     */
    public static class MealTimeListBean {

        private String endTime;
        private String endTimestamp;
        private String mealDate;
        private String mealName;
        /**
         * mealType and mealName are independent strings, and no set of allowed values is checked
         * here.
         */
        private String mealType;
        private String startTime;
        /**
         * No check ensures that startTimestamp comes before endTimestamp, so code that uses the
         * window must not assume that order.
         */
        private String startTimestamp;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(String endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public String getMealDate() {
            return mealDate;
        }

        public void setMealDate(String mealDate) {
            this.mealDate = mealDate;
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

        public String getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(String startTimestamp) {
            this.startTimestamp = startTimestamp;
        }
    }
}
