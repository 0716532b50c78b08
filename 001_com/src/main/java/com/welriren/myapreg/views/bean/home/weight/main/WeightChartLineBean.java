/*
 * Holds the data behind a weight chart: String summary values for the current pregnancy week, a
 * list of individual weight records, and two lists of standard values. The nested RecordsBean
 * describes one record and repeats several of the summary names at the record level. No method
 * computes anything; getters return the stored objects and setters replace them. Any comparison,
 * growth or speed figure must therefore be filled in by whoever populates the bean.
 */
package com.welriren.myapreg.views.bean.home.weight.main;

import java.util.List;

/**
 * Description: 体重记录首页 Bean
 */
public class WeightChartLineBean {

    /*
   pregWeek 孕周
   weightCompare 本次和上次相差值
   lastIncreaseValue  上次增长值
   lastDesc 上次描述
   pregIncreaseScope 孕期增重
   suggest 建议语
   weekIncreaseSpeed 周增长速度
   suggestCurrentValue 当前体重
   lastValue  上次体重
   standard40 40周标准值
   standard12 12周标准值
   records 体重记录
    */
    private String pregWeek;//当前孕周
    private String weightCompare;//本次和上次相差值
    private String lastIncreaseValue;//上次增长值
    private String lastDesc;//上次描述
    /**
     * This summary pregIncreaseScope is a String, while the RecordsBean field of the same name is
     * an Object, so one cannot be assigned to the other without conversion.
     */
    private String pregIncreaseScope;//孕期增重
    private String suggest;//体重评价
    private String suggestCurrentValue;//当前体重
    private String lastValue;//上次体重
    private String weekIncreaseSpeed;//周增长速度
    /**
     * Holds one entry per weight record. The list is null until set, so iterate only after a null
     * check.
     */
    private List<RecordsBean> records;
    /**
     * Both standard lists hold boxed Doubles, so a null element throws NullPointerException when
     * unboxed to double.
     */
    private List<Double> standard12;//12周标准值
    private List<Double> standard40;//40周标准值

    public String getPregWeek() {
        return pregWeek;
    }

    public void setPregWeek(String pregWeek) {
        this.pregWeek = pregWeek;
    }

    public String getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(String weightCompare) {
        this.weightCompare = weightCompare;
    }

    public String getLastIncreaseValue() {
        return lastIncreaseValue;
    }

    public void setLastIncreaseValue(String lastIncreaseValue) {
        this.lastIncreaseValue = lastIncreaseValue;
    }

    public String getLastDesc() {
        return lastDesc;
    }

    public void setLastDesc(String lastDesc) {
        this.lastDesc = lastDesc;
    }

    public String getPregIncreaseScope() {
        return pregIncreaseScope;
    }

    public void setPregIncreaseScope(String pregIncreaseScope) {
        this.pregIncreaseScope = pregIncreaseScope;
    }

    public String getWeekIncreaseSpeed() {
        return weekIncreaseSpeed;
    }

    public void setWeekIncreaseSpeed(String weekIncreaseSpeed) {
        this.weekIncreaseSpeed = weekIncreaseSpeed;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getLastValue() {
        return lastValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public String getSuggestCurrentValue() {
        return suggestCurrentValue;
    }

    public void setSuggestCurrentValue(String suggestCurrentValue) {
        this.suggestCurrentValue = suggestCurrentValue;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bean. getStandard40 and getRecords behave the same way.
     */
    public List<Double> getStandard12() {
        return standard12;
    }

    public void setStandard12(List<Double> standard12) {
        this.standard12 = standard12;
    }

    public List<Double> getStandard40() {
        return standard40;
    }

    public void setStandard40(List<Double> standard40) {
        this.standard40 = standard40;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One weight entry, with typed fields for the date, time and weights and Object fields for
     * derived figures whose type is left to the code that sets them.
     */
    public static class RecordsBean {

        /**
         * weightId : 体重记录ID
         * custId : 用户ID
         * weightType : 0孕前体重 1体重
         * weightDate : 记录日期
         * weightTime : 记录时间(毫秒)
         * weightValue : 体重
         * weightCompare : 体重差
         * pregDays : 孕周-天
         * weightRemark : 备注
         * increaseValue : 增长值
         * pregIncreaseScope : 孕期增重
         * weekIncreaseSpeed : 周增长速度
         * suggest : 评语
         * canAdd : 0  1可添加
         * originWeightValue : 体脂体重
         * pregBeforeWeight : 孕前体重
         */

        private String custId;
        /**
         * weightType and canAdd are ints, so an unset value reads as 0, which matches the first
         * value listed for each in the comment above.
         */
        private int weightType;
        private String weightDate;
        /**
         * weightTime holds milliseconds as a String. Turning it into a date needs Long.parseLong
         * first, which throws NumberFormatException on empty or non-numeric text.
         */
        private String weightTime;
        /**
         * Weights are doubles, so an unset weightValue, originWeightValue or pregBeforeWeight
         * reads as 0.0 rather than null and cannot be told apart from a real zero.
         */
        private double weightValue;
        private String weightCompare;//体重差
        private String pregDays;
        private String weightRemark;
        /**
         * These four derived fields are untyped. A reader must check the runtime type, since both
         * a number and a String are accepted.
         */
        private Object increaseValue;//增长值
        private Object pregIncreaseScope;
        private Object weekIncreaseSpeed;
        private Object suggest;
        /**
         * weightId is an Object here but a String in WeightNormalChartLineBean. Copying between
         * the two needs a cast or toString, with a null check first.
         */
        private Object weightId;
        private int canAdd;
        private double originWeightValue;
        private double pregBeforeWeight;

        public Object getWeightId() {
            return weightId;
        }

        public void setWeightId(Object weightId) {
            this.weightId = weightId;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public int getWeightType() {
            return weightType;
        }

        public void setWeightType(int weightType) {
            this.weightType = weightType;
        }

        public String getWeightDate() {
            return weightDate;
        }

        public void setWeightDate(String weightDate) {
            this.weightDate = weightDate;
        }

        public String getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(String weightTime) {
            this.weightTime = weightTime;
        }

        public double getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(double weightValue) {
            this.weightValue = weightValue;
        }

        public String getWeightCompare() {
            return weightCompare;
        }

        public void setWeightCompare(String weightCompare) {
            this.weightCompare = weightCompare;
        }

        public String getPregDays() {
            return pregDays;
        }

        public void setPregDays(String pregDays) {
            this.pregDays = pregDays;
        }

        public String getWeightRemark() {
            return weightRemark;
        }

        public void setWeightRemark(String weightRemark) {
            this.weightRemark = weightRemark;
        }

        public Object getIncreaseValue() {
            return increaseValue;
        }

        public void setIncreaseValue(Object increaseValue) {
            this.increaseValue = increaseValue;
        }

        public Object getPregIncreaseScope() {
            return pregIncreaseScope;
        }

        public void setPregIncreaseScope(Object pregIncreaseScope) {
            this.pregIncreaseScope = pregIncreaseScope;
        }

        public Object getWeekIncreaseSpeed() {
            return weekIncreaseSpeed;
        }

        public void setWeekIncreaseSpeed(Object weekIncreaseSpeed) {
            this.weekIncreaseSpeed = weekIncreaseSpeed;
        }

        public Object getSuggest() {
            return suggest;
        }

        public void setSuggest(Object suggest) {
            this.suggest = suggest;
        }

        public int getCanAdd() {
            return canAdd;
        }

        public void setCanAdd(int canAdd) {
            this.canAdd = canAdd;
        }

        public double getOriginWeightValue() {
            return originWeightValue;
        }

        public void setOriginWeightValue(double originWeightValue) {
            this.originWeightValue = originWeightValue;
        }

        public double getPregBeforeWeight() {
            return pregBeforeWeight;
        }

        public void setPregBeforeWeight(double pregBeforeWeight) {
            this.pregBeforeWeight = pregBeforeWeight;
        }

    }
}
