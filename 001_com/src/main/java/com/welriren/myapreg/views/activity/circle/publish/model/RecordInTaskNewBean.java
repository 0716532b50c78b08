/*
 * Holds a task's record data as fetched by getRecordInTask and passed to the view through
 * onRecordSuccess. Fields are grouped by record kind (water, glucose, weight, blood pressure,
 * diet), plus shared ones. Unset fields stay null, or 0 for ints. PublishPresenter.checkParams
 * reads isRecord and taskName to decide whether publishing may proceed. The nested PlateModelsBean
 * and FoodsBean hold the list entries.
 */
package com.welriren.myapreg.views.activity.circle.publish.model;

import java.util.List;

public class RecordInTaskNewBean {

    //任务记录类型 饮食 饮水 血糖 ....
    private int recordType;
    /**
     * Read by PublishPresenter.checkParams: 0 blocks publishing with a prompt to record taskName,
     * and any other value lets the check pass.
     */
    private int isRecord;
    private String recordName;

    /********************饮水**************************/
    //饮水
    private Object waterCount;

    /********************血糖**************************/
    //血糖
    private Object sugarCount;

    /********************体重**************************/
    //体重
    private Object weightCount;

    /********************血压**************************/

    private Object diastolicPressure;
    /**
     * Typed Object, like the other measured values here, so a reader must check the runtime type
     * before casting; this holder does no conversion.
     */
    private Object systolicPressure;
    private Object heartRate;


    /********************饮食**************************/

    private String dietName;
    private String energy;
    private String url;
    /**
     * Also an Object whose shape is not fixed here, so cast it only after an instanceof check.
     */
    private Object location;


    /********************共用**************************/

    private String taskName;
    /**
     * The start and end times are kept as Strings; no parsing or ordering check happens here.
     */
    private String dietStartTime;
    private String dietEndTime;
    private String foodsText;
    /**
     * An int, so it reads as 0 rather than null until set.
     */
    private int dietTimeInterval;

    /**
     * A free String, not tied to any record kind in code.
     */
    private String unit;
    //酮
    private String ketone;
    /**
     * Distinct from the int recordType: this one is an Object with no fixed type.
     */
    private Object taskRecordType;
    /**
     * Both lists are null until set, not empty, so callers must null-check them before iterating.
     */
    private List<PlateModelsBean> plateModels;
    private List<FoodsBean> foods;


    /**
     * Returns any int that was set; nothing here checks the value against PublishRecordType's
     * codes.
     */
    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    /**
     * Returns the stored Object as is, with no conversion to a number.
     */
    public Object getWaterCount() {
        return waterCount;
    }


    public void setWaterCount(Object waterCount) {
        this.waterCount = waterCount;
    }

    public Object getSugarCount() {
        return sugarCount;
    }

    public void setSugarCount(Object sugarCount) {
        this.sugarCount = sugarCount;
    }


    public Object getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(Object weightCount) {
        this.weightCount = weightCount;
    }

    public Object getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(Object diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public Object getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(Object systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public Object getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Object heartRate) {
        this.heartRate = heartRate;
    }

    public String getDietName() {
        return dietName;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    /**
     * PublishPresenter.checkParams builds its prompt from this value, so a null name puts the text
     * null into the message.
     */
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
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

    public String getFoodsText() {
        return foodsText;
    }

    public void setFoodsText(String foodsText) {
        this.foodsText = foodsText;
    }

    public String getKetone() {
        return ketone;
    }

    public void setKetone(String ketone) {
        this.ketone = ketone;
    }

    public Object getTaskRecordType() {
        return taskRecordType;
    }

    public void setTaskRecordType(Object taskRecordType) {
        this.taskRecordType = taskRecordType;
    }

    public int getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(int dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<PlateModelsBean> getPlateModels() {
        return plateModels;
    }

    public void setPlateModels(List<PlateModelsBean> plateModels) {
        this.plateModels = plateModels;
    }

    public List<FoodsBean> getFoods() {
        return foods;
    }

    public void setFoods(List<FoodsBean> foods) {
        this.foods = foods;
    }

    /**
     * One plate entry; plateName, real and progress are all Strings, so any numeric meaning is
     * left to the reader.
     */
    public static class PlateModelsBean {

        private String plateName;
        private String real;
        private String progress;

        public String getPlateName() {
            return plateName;
        }

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }

    /**
     * One food entry with ID, name, amount and heat, all kept as Strings with no unit or number
     * parsing.
     */
    public static class FoodsBean {

        private String dietFoodId;
        private String dietFoodName;
        private String dietFoodAmount;
        private String dietFoodHeat;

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

        public String getDietFoodAmount() {
            return dietFoodAmount;
        }

        public void setDietFoodAmount(String dietFoodAmount) {
            this.dietFoodAmount = dietFoodAmount;
        }

        public String getDietFoodHeat() {
            return dietFoodHeat;
        }

        public void setDietFoodHeat(String dietFoodHeat) {
            this.dietFoodHeat = dietFoodHeat;
        }
    }
}
