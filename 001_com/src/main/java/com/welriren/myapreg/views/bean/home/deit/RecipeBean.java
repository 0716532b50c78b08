/*
 * Holds recipe data in nested beans: the outer bean keeps a flag plus a list of FoodsBean entries
 * and a list of TemplatesBean entries, and each TemplatesBean keeps a list of SuggestTemplatesBean
 * items. Every class here implements Serializable, so a whole tree can be written with Java
 * serialization, provided every object actually held in its Object and List fields, including the
 * list objects themselves, is serializable too; otherwise writing throws NotSerializableException.
 * Each field is only read and written through its getter and setter; nothing is validated or
 * computed.
 */
package com.welriren.myapreg.views.bean.home.deit;

import java.io.Serializable;
import java.util.List;

public class RecipeBean implements Serializable {

    /**
     * False until set, since boolean fields default to false; nothing here sets it from the
     * contents of templates.
     */
    private boolean hasMyTemplate;
    /**
     * Null until set; both list setters store the caller's list itself, so later changes to that
     * list show here.
     */
    private List<FoodsBean> foods;
    private List<TemplatesBean> templates;

    public boolean isHasMyTemplate() {
        return hasMyTemplate;
    }

    public void setHasMyTemplate(boolean hasMyTemplate) {
        this.hasMyTemplate = hasMyTemplate;
    }

    public List<FoodsBean> getFoods() {
        return foods;
    }

    public void setFoods(List<FoodsBean> foods) {
        this.foods = foods;
    }

    public List<TemplatesBean> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TemplatesBean> templates) {
        this.templates = templates;
    }

    /**
     * One plate entry, mixing text fields with two Object fields and an int and a boolean that
     * default to 0 and false.
     */
    public static class FoodsBean implements Serializable{

        private String plateType;
        private String plateName;
        private String intakeTypeId;
        /**
         * Object-typed, so whatever value is set is held as is; readers must check its runtime
         * type, and for serialization it must be serializable.
         */
        private Object real;
        private String suggest;
        /**
         * Object-typed like real; no relation between progress, real and suggest is computed here.
         */
        private Object progress;
        /**
         * An int, not a boolean, so any int is accepted; unset it reads as 0.
         */
        private int isStandard;
        private boolean isGray;

        public String getPlateType() {
            return plateType;
        }

        public void setPlateType(String plateType) {
            this.plateType = plateType;
        }

        public String getPlateName() {
            return plateName;
        }

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public String getIntakeTypeId() {
            return intakeTypeId;
        }

        public void setIntakeTypeId(String intakeTypeId) {
            this.intakeTypeId = intakeTypeId;
        }

        public Object getReal() {
            return real;
        }

        public void setReal(Object real) {
            this.real = real;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public Object getProgress() {
            return progress;
        }

        public void setProgress(Object progress) {
            this.progress = progress;
        }

        public int getIsStandard() {
            return isStandard;
        }

        public void setIsStandard(int isStandard) {
            this.isStandard = isStandard;
        }

        public boolean isIsGray() {
            return isGray;
        }

        public void setIsGray(boolean isGray) {
            this.isGray = isGray;
        }
    }

    /**
     * One time interval of suggestions, laid out like DietListBean's interval entry but with
     * Object times and suggestHeat and a typed suggestion list.
     */
    public static class TemplatesBean implements Serializable {

        private String timeInterval;
        private String timeIntervalName;
        /**
         * Object here while the matching fields in DietListBean are strings, so readers must check
         * the type before treating them as text.
         */
        private Object dietStartTime;
        private Object dietEndTime;
        private Object suggestHeat;
        private String actualHeat;
        /**
         * The only typed list in this class; null until set and stored by reference.
         */
        private List<SuggestTemplatesBean> suggestTemplates;
        /**
         * Elements can only be read as Object through List<?>, and only null can be added.
         */
        private List<?> dietRecords;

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

        public Object getDietStartTime() {
            return dietStartTime;
        }

        public void setDietStartTime(Object dietStartTime) {
            this.dietStartTime = dietStartTime;
        }

        public Object getDietEndTime() {
            return dietEndTime;
        }

        public void setDietEndTime(Object dietEndTime) {
            this.dietEndTime = dietEndTime;
        }

        public Object getSuggestHeat() {
            return suggestHeat;
        }

        public void setSuggestHeat(Object suggestHeat) {
            this.suggestHeat = suggestHeat;
        }

        public String getActualHeat() {
            return actualHeat;
        }

        public void setActualHeat(String actualHeat) {
            this.actualHeat = actualHeat;
        }

        public List<SuggestTemplatesBean> getSuggestTemplates() {
            return suggestTemplates;
        }

        public void setSuggestTemplates(List<SuggestTemplatesBean> suggestTemplates) {
            this.suggestTemplates = suggestTemplates;
        }

        public List<?> getDietRecords() {
            return dietRecords;
        }

        public void setDietRecords(List<?> dietRecords) {
            this.dietRecords = dietRecords;
        }

        /**
         * One suggested food; several fields are declared between the accessors, which Java allows
         * since instance fields are visible to every method of the class wherever they are
         * declared.
         */
        public static class SuggestTemplatesBean implements Serializable{

            private Object createTime;
            private Object createUserId;
            private Object ddmId;
            private String foodAmount;
            private String foodId;
            private String foodImg;
            private String foodMaterialAmount;
            private String foodMeal;
            private String foodName;
            /**
             * Text, unlike the double dietFoodHeat of DietListBean records, so numeric use needs
             * parsing, e.g. Double.parseDouble("80") gives 80.0.
             */
            private String dietFoodHeat;
            /**
             * False until set; nothing in this class derives it from the other fields.
             */
            private boolean canDelete;
            private String foodMealName;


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

            public Object getDdmId() {
                return ddmId;
            }

            public void setDdmId(Object ddmId) {
                this.ddmId = ddmId;
            }

            /**
             * Declared after the accessors above it; moving a field within the class does not
             * change behavior.
             */
            private Object flag;

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            public String getFoodAmount() {
                return foodAmount;
            }

            public void setFoodAmount(String foodAmount) {
                this.foodAmount = foodAmount;
            }

            public String getFoodId() {
                return foodId;
            }

            public void setFoodId(String foodId) {
                this.foodId = foodId;
            }

            public String getFoodImg() {
                return foodImg;
            }

            public void setFoodImg(String foodImg) {
                this.foodImg = foodImg;
            }

            public String getFoodMaterialAmount() {
                return foodMaterialAmount;
            }

            public void setFoodMaterialAmount(String foodMaterialAmount) {
                this.foodMaterialAmount = foodMaterialAmount;
            }

            public String getFoodMeal() {
                return foodMeal;
            }

            public void setFoodMeal(String foodMeal) {
                this.foodMeal = foodMeal;
            }

            public String getFoodMealName() {
                return foodMealName;
            }

            public void setFoodMealName(String foodMealName) {
                this.foodMealName = foodMealName;
            }
            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            /**
             * Object-typed and declared mid-class, like flag, id, updateTime and updateUserId.
             */
            private Object generateState;

            public Object getGenerateState() {
                return generateState;
            }

            public void setGenerateState(Object generateState) {
                this.generateState = generateState;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            private Object id;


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

            private Object updateTime;
            private Object updateUserId;

            public String getIsRecord() {
                return isRecord;
            }

            public void setIsRecord(String isRecord) {
                this.isRecord = isRecord;
            }

            /**
             * Text rather than boolean, so any string is accepted and unset it is null.
             */
            private String isRecord;

            public String getDietFoodHeat() {
                return dietFoodHeat;
            }

            public void setDietFoodHeat(String dietFoodHeat) {
                this.dietFoodHeat = dietFoodHeat;
            }

            public boolean isCanDelete() {
                return canDelete;
            }

            public void setCanDelete(boolean canDelete) {
                this.canDelete = canDelete;
            }
        }
    }
}
