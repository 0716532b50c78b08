/*
 * Carries one record as a flat set of nullable properties plus two nested lists, plateModels of
 * ModelsBean and foods of FoodBean. Each accessor only stores or returns its field. Nothing here
 * validates values, fills defaults or ties recordType to the fields that should be filled for it.
 * The field names match the keys in the sample listed below, and the list elements take the shapes
 * of ModelsBean and FoodBean.
 */
package com.welriren.myapreg.views.bean.circle.post;

import java.util.List;

public class PostRecordsBean {


    /**
     * recordType : 1
     * isRecord : 1
     * recordName : stirng
     * waterCount : string
     * sugarCount : string
     * weightCount : string
     * diastolicPressure : string
     * systolicPressure : string
     * heartRate : string
     * dietName : string
     * energy : string
     * url : string
     * location : string
     * taskName : string
     * communityRemark : string
     * dietStartTime : string
     * dietEndTime : string
     * plateModels : [{"plateName":"string","progress":"string","real":"string"}]
     * foods : [{"dietFoodAmount":0,"dietFoodHeat":0,"dietFoodName":"string"}]
     */

    private Integer recordType;
    /**
     * recordType and isRecord are boxed Integers, unlike FoodBean's primitive int. So they start
     * as null and can stay null, which lets an unset value be told apart from 0.
     */
    private Integer isRecord;
    private String recordName;
    /**
     * waterCount through heartRate, and energy further down, are kept as text exactly as given.
     * Arithmetic on them needs parsing by the caller, and parsing fails on null or non-numeric
     * text.
     */
    private String waterCount;
    private String sugarCount;
    private String weightCount;
    private String diastolicPressure;
    private String systolicPressure;
    private String heartRate;
    private String dietName;
    private String energy;
    private String url;
    private String location;
    private String taskName;
    private String communityRemark;
    /**
     * dietStartTime and dietEndTime are plain Strings. Nothing here parses them or checks that the
     * start comes before the end.
     */
    private String dietStartTime;
    private String dietEndTime;
    /**
     * Both lists start as null rather than empty, so a caller must null-check them before
     * iterating.
     */
    private List<ModelsBean> plateModels;
    private List<FoodBean> foods;

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    /**
     * Returns an Integer. A check such as getIsRecord() == 1 unboxes it, so it throws
     * NullPointerException when isRecord was never set.
     */
    public Integer getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(Integer isRecord) {
        this.isRecord = isRecord;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getWaterCount() {
        return waterCount;
    }

    public void setWaterCount(String waterCount) {
        this.waterCount = waterCount;
    }

    public String getSugarCount() {
        return sugarCount;
    }

    public void setSugarCount(String sugarCount) {
        this.sugarCount = sugarCount;
    }

    public String getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(String weightCount) {
        this.weightCount = weightCount;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCommunityRemark() {
        return communityRemark;
    }

    public void setCommunityRemark(String communityRemark) {
        this.communityRemark = communityRemark;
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

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this bean's contents.
     */
    public List<ModelsBean> getPlateModels() {
        return plateModels;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setPlateModels(List<ModelsBean> plateModels) {
        this.plateModels = plateModels;
    }

    public List<FoodBean> getFoods() {
        return foods;
    }

    /**
     * Follows the same sharing rule as setPlateModels. Passing null puts foods back to its initial
     * null state.
     */
    public void setFoods(List<FoodBean> foods) {
        this.foods = foods;
    }


}
