/*
 * Holds one post record as mutable fields with matching getters and setters and no logic: each
 * getter returns exactly what its setter last stored, and every field starts as null, 0 or false
 * until set. Readings such as blood pressure, heart rate, ketone, sugar, water, weight and energy
 * are kept as strings. A caller must parse them before any arithmetic and must handle null or
 * non-numeric text itself. The two inner classes describe the rows held by the foods and
 * plateModels lists.
 */
package com.welriren.myapreg.views.bean.circle.post;

import java.util.List;

public class PostRecordBean {
    private String diastolicPressure;
    private String dietEndTime;
    private String dietName;
    private String dietStartTime;
    /**
     * A plain int with no range check; it reads 0 both when never set and when set to 0, so the
     * two cases cannot be told apart.
     */
    private int dietTimeInterval;
    private String energy;
    /**
     * The list is held by reference exactly as given, so a later change to the caller's list shows
     * through getFoods and the reverse also holds; null is accepted and stays null.
     */
    private List<FoodsEntity> foods;
    private String foodsText;
    private String heartRate;
    /**
     * Kept as an int rather than a boolean, so values other than 0 and 1 pass through unchanged.
     */
    private int isRecord;
    private String ketone;
    private String location;
    private List<PlateModelsEntity> plateModels;
    private String recordName;
    /**
     * recordType and taskRecordType are separate ints; neither setter reads or changes the other.
     */
    private int recordType;
    private String sugarCount;
    private String systolicPressure;
    private String taskName;
    private int taskRecordType;
    private String unit;
    private String url;
    private String waterCount;
    private String weightCount;

    public void setWaterCount(String waterCount) {
        this.waterCount = waterCount;
    }

    public void setFoods(List<FoodsEntity> foods) {
        this.foods = foods;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setWeightCount(String weightCount) {
        this.weightCount = weightCount;
    }

    /**
     * Like setFoods, this keeps the caller's list object itself, with no copy taken and no null
     * check made.
     */
    public void setPlateModels(List<PlateModelsEntity> plateModels) {
        this.plateModels = plateModels;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public void setDietTimeInterval(int dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDietStartTime(String dietStartTime) {
        this.dietStartTime = dietStartTime;
    }

    public void setKetone(String ketone) {
        this.ketone = ketone;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public void setTaskRecordType(int taskRecordType) {
        this.taskRecordType = taskRecordType;
    }

    public void setFoodsText(String foodsText) {
        this.foodsText = foodsText;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public void setDietEndTime(String dietEndTime) {
        this.dietEndTime = dietEndTime;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setSugarCount(String sugarCount) {
        this.sugarCount = sugarCount;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getWaterCount() {
        return waterCount;
    }

    public List<FoodsEntity> getFoods() {
        return foods;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getWeightCount() {
        return weightCount;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this record's
     * contents.
     */
    public List<PlateModelsEntity> getPlateModels() {
        return plateModels;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public int getDietTimeInterval() {
        return dietTimeInterval;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public String getUrl() {
        return url;
    }

    public String getDietStartTime() {
        return dietStartTime;
    }

    public String getKetone() {
        return ketone;
    }

    public String getUnit() {
        return unit;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getRecordName() {
        return recordName;
    }

    public int getTaskRecordType() {
        return taskRecordType;
    }

    public String getFoodsText() {
        return foodsText;
    }

    public String getLocation() {
        return location;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDietName() {
        return dietName;
    }

    public String getDietEndTime() {
        return dietEndTime;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public String getSugarCount() {
        return sugarCount;
    }

    public String getEnergy() {
        return energy;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing PostRecordBean and, from
     * outside, is created as record.new PlateModelsEntity(). All three values are strings with no
     * format check, so any numeric use of progress or real needs parsing by the caller.
     */
    public class PlateModelsEntity {
        private String plateName;
        private String progress;
        private String real;

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public String getPlateName() {
            return plateName;
        }

        public String getProgress() {
            return progress;
        }

        public String getReal() {
            return real;
        }
    }

    /**
     * Also non-static, so creating a food row needs an enclosing PostRecordBean instance. Amount,
     * heat and id are strings, so a total over the foods list must parse each entry and deal with
     * null or malformed text.
     */
    public class FoodsEntity {
        private String dietFoodAmount;
        private String dietFoodHeat;
        private String dietFoodId;
        private String dietFoodName;

        public void setDietFoodId(String dietFoodId) {
            this.dietFoodId = dietFoodId;
        }

        public void setDietFoodAmount(String dietFoodAmount) {
            this.dietFoodAmount = dietFoodAmount;
        }

        public void setDietFoodHeat(String dietFoodHeat) {
            this.dietFoodHeat = dietFoodHeat;
        }

        public void setDietFoodName(String dietFoodName) {
            this.dietFoodName = dietFoodName;
        }

        public String getDietFoodId() {
            return dietFoodId;
        }

        public String getDietFoodAmount() {
            return dietFoodAmount;
        }

        public String getDietFoodHeat() {
            return dietFoodHeat;
        }

        public String getDietFoodName() {
            return dietFoodName;
        }
    }
}
