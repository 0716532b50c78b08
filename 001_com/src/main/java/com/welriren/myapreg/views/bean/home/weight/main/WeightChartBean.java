/*
 * Holds a code string, a message string and a nested ValueBean, which in turn carries summary
 * strings, two lists of doubles and a list of RecordsBean entries. Each type here only stores and
 * returns what its setters were given; nothing is computed, checked or converted, so parsing the
 * string fields or pairing up the lists is left to callers. Fields read null or 0 until set, and
 * lists are kept by reference rather than copied.
 */
package com.welriren.myapreg.views.bean.home.weight.main;

import java.util.List;

public class WeightChartBean {


    /**
     * code and message are kept as plain strings with no comparison or status check in this class,
     * so callers decide what a given code means.
     */
    private String code;
    private String message;

    /**
     * Null until setValue is called; a caller reading getValue().getRecords() must check each
     * level for null before going deeper.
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


    public static class ValueBean {
        /**
         * The summary fields from pregWeek to weightCompare are all strings, even where the names
         * suggest numbers; a value such as "12" stays text until a caller converts it, and that
         * caller must handle null or non-numeric content itself.
         */
        private String pregWeek;
        private String weekIncreaseSpeed;
        private String suggest;
        private String suggestCurrentValue;
        private String lastValue;
        private String lastDesc;
        private String lastIncreaseValue;
        private String pregIncreaseScope;
        private String weightCompare;

        /**
         * The two lists are independent; nothing here ties their lengths to each other or to
         * records, so a chart built from them must not assume equal sizes. Elements are boxed
         * Double and may be null, which unboxing to double would turn into a NullPointerException.
         */
        private List<Double> standard12;
        private List<Double> standard40;
        private List<RecordsBean> records;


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

        public List<Double> getStandard12() {
            return standard12;
        }

        /**
         * Stores the caller's list reference, so later adds or removes on that list show through
         * getStandard12.
         */
        public void setStandard12(List<Double> standard12) {
            this.standard12 = standard12;
        }

        public List<Double> getStandard40() {
            return standard40;
        }

        public void setStandard40(List<Double> standard40) {
            this.standard40 = standard40;
        }

        /**
         * Returns the stored records list itself, in whatever order the setter received it, since
         * no sorting happens here.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String weightDate;
            private String createTime;
            private String updateTime;
            /**
             * flag and weightType are primitive ints, so an unset value reads as 0 and cannot be
             * told apart from an explicit 0.
             */
            private int flag;
            /**
             * Date and time values are strings with no format enforced here; ordering or date
             * arithmetic needs the caller to parse them first.
             */
            private String weightTime;
            private String createUserId;
            private String weightId;
            private String updateUserId;
            /**
             * weightValue and originWeightValue are primitive doubles defaulting to 0.0, so a
             * missing value and a real 0.0 look the same.
             */
            private double weightValue;
            private int weightType;
            private String custId;
            private String weightRemark;
            /**
             * Separate from the weightCompare field of the same name in ValueBean; setting one
             * never changes the other.
             */
            private String weightCompare;
            private double originWeightValue;

            public String getWeightDate() {
                return weightDate;
            }

            public void setWeightDate(String weightDate) {
                this.weightDate = weightDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getWeightTime() {
                return weightTime;
            }

            public void setWeightTime(String weightTime) {
                this.weightTime = weightTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getWeightId() {
                return weightId;
            }

            public void setWeightId(String weightId) {
                this.weightId = weightId;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public double getWeightValue() {
                return weightValue;
            }

            public void setWeightValue(double weightValue) {
                this.weightValue = weightValue;
            }

            public int getWeightType() {
                return weightType;
            }

            public void setWeightType(int weightType) {
                this.weightType = weightType;
            }

            public String getCustId() {
                return custId;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public String getWeightRemark() {
                return weightRemark;
            }

            public void setWeightRemark(String weightRemark) {
                this.weightRemark = weightRemark;
            }

            public String getWeightCompare() {
                return weightCompare;
            }

            public void setWeightCompare(String weightCompare) {
                this.weightCompare = weightCompare;
            }

            public double getOriginWeightValue() {
                return originWeightValue;
            }

            /**
             * Plain assignment with no rounding or range check, so negative values, NaN or
             * infinities are kept as given.
             */
            public void setOriginWeightValue(double originWeightValue) {
                this.originWeightValue = originWeightValue;
            }
        }
    }

}
