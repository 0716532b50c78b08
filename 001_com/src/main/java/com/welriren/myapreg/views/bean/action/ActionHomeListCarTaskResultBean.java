/*
 * Holds one check-in record attached to a post. recordType tells which group of the remaining
 * fields applies: diet fields with foods and plate models, water, sugar, the three blood-pressure
 * values, or weight. All measurements are kept as strings, so any numeric use must parse them
 * first.
 */
package com.welriren.myapreg.views.bean.action;

import com.welriren.myapreg.views.bean.circle.post.ModelsBean;

import java.util.List;

/**
 * 帖子附带的打卡记录。recordType：0 无，1 饮食，2 饮水，3 血糖，4 血压，5 体重
 */
public class ActionHomeListCarTaskResultBean {
    /**
     * This is a boxed Integer, so it can be null. Compare it with equals, or unbox it only after a
     * null check.
     */
    private Integer recordType;
    private String taskName;
    private String dietName;
    private String energy;
    private List<ModelsBean> plateModels;
    private List<FoodsBean> foods;
    private String waterCount;
    private String sugarCount;
    private String systolicPressure;
    private String diastolicPressure;
    private String heartRate;
    private String weightCount;

    public Integer getRecordType() {
        return recordType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDietName() {
        return dietName;
    }

    public String getEnergy() {
        return energy;
    }

    public List<ModelsBean> getPlateModels() {
        return plateModels;
    }

    public List<FoodsBean> getFoods() {
        return foods;
    }

    public String getWaterCount() {
        return waterCount;
    }

    public String getSugarCount() {
        return sugarCount;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getWeightCount() {
        return weightCount;
    }

    /**
     * One food in a diet record. Its name, heat and amount are strings as given.
     */
    public static class FoodsBean {
        private String dietFoodName;
        private String dietFoodHeat;
        private String dietFoodAmount;

        public String getDietFoodName() {
            return dietFoodName;
        }

        public String getDietFoodHeat() {
            return dietFoodHeat;
        }

        public String getDietFoodAmount() {
            return dietFoodAmount;
        }
    }
}
