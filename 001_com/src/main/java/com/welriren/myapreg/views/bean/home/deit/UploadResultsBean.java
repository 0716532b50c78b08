/*
 * Holds a food recognition result: the detection picture and a list of recognized foods. Both
 * classes implement Serializable, so the whole result can be put into an Intent extra or a Bundle
 * as one object.
 */
package com.welriren.myapreg.views.bean.home.deit;

import java.io.Serializable;
import java.util.List;

/** 拍照识别食物的结果 */
public class UploadResultsBean implements Serializable {
    private String dectPic;
    private List<ListBean> list;

    public String getDectPic() {
        return dectPic;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 一种识别出的食物 */
    public static class ListBean implements Serializable {
        private String foodId;
        private String name;
        private String foodPic;
        /**
         * Calorie and probability are strings as returned, so parse them before sorting or
         * summing.
         */
        private String calorieNoUnit;
        private String probability;

        public String getFoodId() {
            return foodId;
        }

        public String getName() {
            return name;
        }

        public String getFoodPic() {
            return foodPic;
        }

        public String getCalorieNoUnit() {
            return calorieNoUnit;
        }

        public String getProbability() {
            return probability;
        }
    }
}
