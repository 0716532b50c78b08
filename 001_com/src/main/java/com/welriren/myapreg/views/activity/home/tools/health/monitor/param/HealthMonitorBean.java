/*
 * Holds the home-screen health summary that HealthMonitorPresenter.getHealthData receives from
 * getDiaryHome. It has one nested record each for blood pressure, blood sugar, water and weight,
 * plus the life-state code. The nested beans only hold values: the presenter reads each record,
 * turns its string codes into tile levels and labels, and pushes the result to the view. Almost
 * every reading is kept as a String, so numeric work such as Integer.parseInt on the
 * blood-pressure detail, or the text comparisons to "-1", "0" and "1", happens in the presenter
 * and not here. Any nested record may be null, and the presenter then leaves that tile showing
 * only its name.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor.param;

public class HealthMonitorBean {

    /**
     * Latest blood-pressure record. When it is null the presenter skips the blood-pressure tile,
     * which keeps the name-only placeholder set in initData.
     */
    private PressureVoBean pressureVo;

    /**
     * Latest blood-sugar record. When it is null the tile keeps only the header, whose title
     * depends on custLifeState.
     */
    private SugarVoBean sugarVo;

    /**
     * Water intake summary. The presenter ignores it when it is null or when its total is 0.
     */
    private WaterVoBean waterVo;

    /**
     * Latest weight record. When it is null the tile keeps only the pregnancy-dependent header.
     */
    private WeightVoBean weightVo;

    /**
     * 生命状态，1：孕期
     */
    private int custLifeState;
    public PressureVoBean getPressureVo() {
        return pressureVo;
    }

    public void setPressureVo(PressureVoBean pressureVo) {
        this.pressureVo = pressureVo;
    }

    public SugarVoBean getSugarVo() {
        return sugarVo;
    }

    public void setSugarVo(SugarVoBean sugarVo) {
        this.sugarVo = sugarVo;
    }

    public WaterVoBean getWaterVo() {
        return waterVo;
    }

    public void setWaterVo(WaterVoBean waterVo) {
        this.waterVo = waterVo;
    }

    public WeightVoBean getWeightVo() {
        return weightVo;
    }

    public void setWeightVo(WeightVoBean weightVo) {
        this.weightVo = weightVo;
    }

    /**
     * Only the value 1 makes the presenter treat the user as pregnant. Any other value, including
     * the int default 0, selects the non-pregnant titles and sets the weight level to 0.
     */
    public int getCustLifeState() {
        return custLifeState;
    }

    public void setCustLifeState(int custLifeState) {
        this.custLifeState = custLifeState;
    }

    /**
     * Blood-pressure record. The presenter reads only the systolic and diastolic values, the
     * compare detail and the update time from it. The remaining fields are not read by the
     * presenter.
     */
    public static class PressureVoBean {
        private String createTime;
        private String createUserId;
        private String custId;
        private String flag;
        private String pressureCompare;
        /**
         * Read as the tile level. When null or empty the presenter uses 1; otherwise the text goes
         * straight through Integer.parseInt, so it must hold an integer string, and "2" gives
         * level 2.
         */
        private String pressureCompareDetail;
        private String pressureCompareDiff;
        private String pressureCompareDiffRemark;
        private String pressureDate;
        /**
         * Joined after the systolic value with a slash, so "120" and "80" display as "120/80". A
         * null here appears as the text "null" through string concatenation.
         */
        private String pressureDiastolic;
        private String pressureDiastolicState;
        private String pressureHeartRate;
        private String pressureId;
        private String pressureRemark;
        /**
         * Shown first in the "systolic/diastolic" value string that the presenter builds, followed
         * by the mmHg unit.
         */
        private String pressureSystolic;
        private String pressureSystolicState;
        private String pressureTime;
        private String pressureType;
        /**
         * Used as the blood-pressure tile's displayed time, rather than createTime or
         * pressureTime.
         */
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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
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

        public String getPressureDiastolic() {
            return pressureDiastolic;
        }

        public void setPressureDiastolic(String pressureDiastolic) {
            this.pressureDiastolic = pressureDiastolic;
        }

        public String getPressureDiastolicState() {
            return pressureDiastolicState;
        }

        public void setPressureDiastolicState(String pressureDiastolicState) {
            this.pressureDiastolicState = pressureDiastolicState;
        }

        public String getPressureHeartRate() {
            return pressureHeartRate;
        }

        public void setPressureHeartRate(String pressureHeartRate) {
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

        public String getPressureSystolic() {
            return pressureSystolic;
        }

        public void setPressureSystolic(String pressureSystolic) {
            this.pressureSystolic = pressureSystolic;
        }

        public String getPressureSystolicState() {
            return pressureSystolicState;
        }

        public void setPressureSystolicState(String pressureSystolicState) {
            this.pressureSystolicState = pressureSystolicState;
        }

        public String getPressureTime() {
            return pressureTime;
        }

        public void setPressureTime(String pressureTime) {
            this.pressureTime = pressureTime;
        }

        public String getPressureType() {
            return pressureType;
        }

        public void setPressureType(String pressureType) {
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

    /**
     * Blood-sugar record. The presenter uses sugarCompare for the level, sugarValue for the
     * number, sugarTimeInterval for the meal-time label and updateTime for the time. The other
     * fields are not read there.
     */
    public static class SugarVoBean {
        private String createTime;
        private String createUserId;
        private String custId;
        private String flag;
        /**
         * Compared as text: "-1" gives level 1, "0" level 2 and "1" level 3. Any other value,
         * including null, leaves the level unset on the tile.
         */
        private String sugarCompare;
        private String sugarDate;
        private String sugarId;
        private String sugarRemark;
        private String sugarTime;
        /**
         * Codes "1" to "8" map in order to fasting, after breakfast, before lunch, after lunch,
         * before dinner, after dinner, before bed and early morning. Anything else, including
         * null, leaves the tile state null.
         */
        private String sugarTimeInterval;
        private String sugarType;
        /**
         * Decimal reading in mmol/L, kept as text. Null or empty is shown as "0.0".
         */
        private String sugarValue;
        /**
         * Shown as the blood-sugar tile's time.
         */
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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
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

        public String getSugarTimeInterval() {
            return sugarTimeInterval;
        }

        public void setSugarTimeInterval(String sugarTimeInterval) {
            this.sugarTimeInterval = sugarTimeInterval;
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

    /**
     * Daily water summary. The presenter displays waterTotal in ml and derives a fill percentage
     * from it, measured against 1900 ml.
     */
    public static class WaterVoBean {
        /**
         * Shown as the water tile's time, in place of an update time.
         */
        private String lastTime;
        /**
         * Millilitres as an int. A value of 0 makes the presenter skip the tile; 950 becomes level
         * 50, and anything from 1900 up is capped at level 100.
         */
        private int waterTotal;

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getWaterTotal() {
            return waterTotal;
        }

        public void setWaterTotal(int waterTotal) {
            this.waterTotal = waterTotal;
        }
    }

    /**
     * Weight record. The presenter uses weightValue, updateTime, and weightCompare (the last only
     * for pregnant users).
     */
    public static class WeightVoBean {
        private String createTime;
        private String createUserId;
        private String custId;
        private String flag;
        private String updateTime;
        private String updateUserId;
        /**
         * Uses the same "-1", "0", "1" to level 1, 2, 3 mapping as sugarCompare, but it is read
         * only when custLifeState is 1. Otherwise the level is forced to 0 and this value is
         * ignored.
         */
        private String weightCompare;
        private String weightDate;
        private String weightId;
        private String weightRemark;
        private String weightTime;
        private String weightType;
        /**
         * Kilograms kept as text. Null or empty is shown as "0.0".
         */
        private String weightValue;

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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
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

        public String getWeightCompare() {
            return weightCompare;
        }

        public void setWeightCompare(String weightCompare) {
            this.weightCompare = weightCompare;
        }

        public String getWeightDate() {
            return weightDate;
        }

        public void setWeightDate(String weightDate) {
            this.weightDate = weightDate;
        }

        public String getWeightId() {
            return weightId;
        }

        public void setWeightId(String weightId) {
            this.weightId = weightId;
        }

        public String getWeightRemark() {
            return weightRemark;
        }

        public void setWeightRemark(String weightRemark) {
            this.weightRemark = weightRemark;
        }

        public String getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(String weightTime) {
            this.weightTime = weightTime;
        }

        public String getWeightType() {
            return weightType;
        }

        public void setWeightType(String weightType) {
            this.weightType = weightType;
        }

        public String getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(String weightValue) {
            this.weightValue = weightValue;
        }
    }
}
