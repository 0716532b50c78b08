/*
 * Holds a day's diet data in three nested levels: the outer bean keeps two heat strings and a list
 * of per-interval entries, each DiaryDietHomeRecordListBean keeps its interval's label, times,
 * heat strings and a list of DietRecordsBean records, and each record keeps one food entry's
 * fields. All state is plain fields behind getter and setter pairs; no method here computes, sums
 * or checks anything, so any relation between the outer heat values and the per-interval ones must
 * be kept by whoever fills the beans. Lists are stored and returned by reference, so changes
 * through a getter's result show in the bean.
 */
package com.welriren.myapreg.views.bean.home.deit;

import java.util.List;

public class DietListBean {

    /**
     * Both heat values are text at this level and in each interval entry, while each record's
     * dietFoodHeat is a double; turning a numeric total into this field needs formatting, e.g.
     * String.valueOf(350.0) gives "350.0".
     */
    private String suggestHeat;
    private String actualHeat;
    /**
     * Null until set; the setter keeps the caller's list itself, not a copy, so code iterating it
     * should check for null first.
     */
    private List<DiaryDietHomeRecordListBean> diaryDietHomeRecordList;

    public String getSuggestHeat() {
        return suggestHeat;
    }

    public void setSuggestHeat(String suggestHeat) {
        this.suggestHeat = suggestHeat;
    }

    public String getActualHeat() {
        return actualHeat;
    }

    public void setActualHeat(String actualHeat) {
        this.actualHeat = actualHeat;
    }

    /**
     * Returns the stored list itself; adding or removing through it changes this bean's contents.
     */
    public List<DiaryDietHomeRecordListBean> getDiaryDietHomeRecordList() {
        return diaryDietHomeRecordList;
    }

    public void setDiaryDietHomeRecordList(List<DiaryDietHomeRecordListBean> diaryDietHomeRecordList) {
        this.diaryDietHomeRecordList = diaryDietHomeRecordList;
    }

    /**
     * One time interval of the day, holding its own label, times, heat strings and the records
     * logged in it.
     */
    public static class DiaryDietHomeRecordListBean {
        /**
         * Stored as given text; nothing in this class derives it from the two heat fields below.
         */
        private String comparison;

        /**
         * Text here but an int in DietRecordsBean, so matching records to this entry needs a
         * conversion, e.g. Integer.parseInt("2") == 2, which throws NumberFormatException for null
         * or non-numeric text.
         */
        private String timeInterval;
        private String timeIntervalName;
        /**
         * Start and end times are kept as raw strings; no parsing or ordering between them is
         * enforced.
         */
        private String dietStartTime;
        private String dietEndTime;
        private String suggestHeat;
        private String actualHeat;
        /**
         * Element type is unknown here: through a List<?> elements can only be read as Object, and
         * nothing but null can be added.
         */
        private List<?> suggestTemplates;
        /**
         * Records of this interval; null until set, and the setter stores the list reference
         * unchanged.
         */
        private List<DietRecordsBean> dietRecords;

        public String getComparison() {
            return comparison;
        }

        public void setComparison(String comparison) {
            this.comparison = comparison;
        }

        public String getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(String timeInterval) {
            this.timeInterval = timeInterval;
        }

        public String getTimeIntervalName() {
            return timeIntervalName;
        }

        public void setTimeIntervalName(String timeIntervalName) {
            this.timeIntervalName = timeIntervalName;
        }

        public String getDietStartTime() {
            return dietStartTime;
        }

        public void setDietStartTime(String dietStartTime) {
            this.dietStartTime = dietStartTime;
        }

        public String getDietEndTime() {
            return dietEndTime;
        }

        public void setDietEndTime(String dietEndTime) {
            this.dietEndTime = dietEndTime;
        }

        public String getSuggestHeat() {
            return suggestHeat;
        }

        public void setSuggestHeat(String suggestHeat) {
            this.suggestHeat = suggestHeat;
        }

        public String getActualHeat() {
            return actualHeat;
        }

        public void setActualHeat(String actualHeat) {
            this.actualHeat = actualHeat;
        }

        public List<?> getSuggestTemplates() {
            return suggestTemplates;
        }

        public void setSuggestTemplates(List<?> suggestTemplates) {
            this.suggestTemplates = suggestTemplates;
        }

        public List<DietRecordsBean> getDietRecords() {
            return dietRecords;
        }

        public void setDietRecords(List<DietRecordsBean> dietRecords) {
            this.dietRecords = dietRecords;
        }

        /**
         * One logged food entry; numeric fields are typed int or double, so an unset one reads as
         * 0 or 0.0 rather than null, and absence cannot be told apart from a real zero.
         */
        public static class DietRecordsBean {

            /**
             * Typed Object, as are several fields below, so any value set is kept as is and
             * readers must check its runtime type before casting.
             */
            private Object createTime;
            private Object createUserId;
            private String custId;
            private int dietComputeType;
            private String dietDate;
            private int dietEatoutFlag;
            private String dietEndTime;
            private int dietFoodAmount;
            /**
             * A double here, while dietFoodStandardHeat and CookBookBean.dietFoodHeat are strings;
             * comparing them needs parsing, e.g. Double.parseDouble("120.5") gives 120.5.
             */
            private double dietFoodHeat;
            private String dietFoodId;
            private String dietFoodName;
            private Object dietFoodNum;
            /**
             * An int here but a String in DeleteRequestBean and RecordRequestBean, so copying it
             * over needs String.valueOf, e.g. 1 becomes "1".
             */
            private int dietFoodOrigin;
            private String dietFoodScanImg;
            private Object dietFoodUnit;
            private String dietId;
            private Object dietMaterialAmount;
            private Object dietMaterialHeat;
            private Object dietMaterialId;
            private Object dietMaterialName;
            private String dietTime;
            /**
             * The int counterpart of the String timeInterval in the enclosing interval entry and
             * of dietTimeInterval in the request beans.
             */
            private int dietTimeInterval;
            private Object flag;
            private Object updateTime;
            private Object updateUserId;
            /**
             * Declared last but accessed first; unlike dietFoodHeat it is text, so the two can
             * hold differently formatted values for the same food.
             */
            private String dietFoodStandardHeat;

            public String getDietFoodStandardHeat() {
                return dietFoodStandardHeat;
            }

            public void setDietFoodStandardHeat(String dietFoodStandardHeat) {
                this.dietFoodStandardHeat = dietFoodStandardHeat;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(Object createUserId) {
                this.createUserId = createUserId;
            }

            public String getCustId() {
                return custId;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public int getDietComputeType() {
                return dietComputeType;
            }

            public void setDietComputeType(int dietComputeType) {
                this.dietComputeType = dietComputeType;
            }

            public String getDietDate() {
                return dietDate;
            }

            public void setDietDate(String dietDate) {
                this.dietDate = dietDate;
            }

            public int getDietEatoutFlag() {
                return dietEatoutFlag;
            }

            public void setDietEatoutFlag(int dietEatoutFlag) {
                this.dietEatoutFlag = dietEatoutFlag;
            }

            public String getDietEndTime() {
                return dietEndTime;
            }

            public void setDietEndTime(String dietEndTime) {
                this.dietEndTime = dietEndTime;
            }

            public int getDietFoodAmount() {
                return dietFoodAmount;
            }

            public void setDietFoodAmount(int dietFoodAmount) {
                this.dietFoodAmount = dietFoodAmount;
            }

            public double getDietFoodHeat() {
                return dietFoodHeat;
            }

            public void setDietFoodHeat(double dietFoodHeat) {
                this.dietFoodHeat = dietFoodHeat;
            }

            public String getDietFoodId() {
                return dietFoodId;
            }

            public void setDietFoodId(String dietFoodId) {
                this.dietFoodId = dietFoodId;
            }

            public String getDietFoodName() {
                return dietFoodName;
            }

            public void setDietFoodName(String dietFoodName) {
                this.dietFoodName = dietFoodName;
            }

            public Object getDietFoodNum() {
                return dietFoodNum;
            }

            public void setDietFoodNum(Object dietFoodNum) {
                this.dietFoodNum = dietFoodNum;
            }

            public int getDietFoodOrigin() {
                return dietFoodOrigin;
            }

            public void setDietFoodOrigin(int dietFoodOrigin) {
                this.dietFoodOrigin = dietFoodOrigin;
            }

            public String getDietFoodScanImg() {
                return dietFoodScanImg;
            }

            public void setDietFoodScanImg(String dietFoodScanImg) {
                this.dietFoodScanImg = dietFoodScanImg;
            }

            public Object getDietFoodUnit() {
                return dietFoodUnit;
            }

            public void setDietFoodUnit(Object dietFoodUnit) {
                this.dietFoodUnit = dietFoodUnit;
            }

            public String getDietId() {
                return dietId;
            }

            public void setDietId(String dietId) {
                this.dietId = dietId;
            }

            public Object getDietMaterialAmount() {
                return dietMaterialAmount;
            }

            public void setDietMaterialAmount(Object dietMaterialAmount) {
                this.dietMaterialAmount = dietMaterialAmount;
            }

            public Object getDietMaterialHeat() {
                return dietMaterialHeat;
            }

            public void setDietMaterialHeat(Object dietMaterialHeat) {
                this.dietMaterialHeat = dietMaterialHeat;
            }

            public Object getDietMaterialId() {
                return dietMaterialId;
            }

            public void setDietMaterialId(Object dietMaterialId) {
                this.dietMaterialId = dietMaterialId;
            }

            public Object getDietMaterialName() {
                return dietMaterialName;
            }

            public void setDietMaterialName(Object dietMaterialName) {
                this.dietMaterialName = dietMaterialName;
            }

            public String getDietTime() {
                return dietTime;
            }

            public void setDietTime(String dietTime) {
                this.dietTime = dietTime;
            }

            public int getDietTimeInterval() {
                return dietTimeInterval;
            }

            public void setDietTimeInterval(int dietTimeInterval) {
                this.dietTimeInterval = dietTimeInterval;
            }

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(Object updateUserId) {
                this.updateUserId = updateUserId;
            }
        }
    }
}
