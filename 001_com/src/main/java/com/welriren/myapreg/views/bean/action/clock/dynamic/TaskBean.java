/*
 * Holds a task entry and has no behavior of its own. TaskBean extends BaseBean and adds a single
 * value field holding a ValueBean. ValueBean carries scalar fields plus three lists whose elements
 * are the nested PlateModelsBean, FoodsBean and CommunityInfosBean. Every getter returns the
 * stored reference and every setter replaces it, so a list handed out is the same object the bean
 * holds, and edits made through it show up here.
 */
package com.welriren.myapreg.views.bean.action.clock.dynamic;

import com.welriren.myapreg.views.bean.home.deit.BaseBean;

import java.util.List;

public class TaskBean extends BaseBean {

    /**
     * Null until setValue is called; every field below is reached through this reference, so
     * callers must check it first.
     */
    private ValueBean value;



    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * A static nested class, so its instances can be built and reused without any TaskBean.
     */
    public static class ValueBean {

        /**
         * The diet start and end times stay as strings, and no order between them is enforced
         * here.
         */
        private String dietStartTime;
        private String dietEndTime;
        /**
         * isRecord and recordType are ints that read 0 when unset; this class defines no meaning
         * for their values.
         */
        private int isRecord;
        private int recordType;
        /**
         * Fields typed Object can hold any runtime type, so readers must test with instanceof
         * before casting; a wrong cast throws ClassCastException at the caller.
         */
        private Object recordName;
        /**
         * waterCount, sugarCount and weightCount are Object too, so using them as numbers needs a
         * type check and a conversion first.
         */
        private Object waterCount;
        private Object sugarCount;
        private Object weightCount;
        private Object diastolicPressure;
        private Object systolicPressure;
        private Object heartRate;
        private String dietName;
        /**
         * energy is a String while FoodsBean keeps dietFoodHeat as a double, so combining the two
         * needs a conversion.
         */
        private String energy;
        private String url;
        private Object location;
        /**
         * taskName and dietName are plain labels that stay null until set.
         */
        private String taskName;
        private Object communityRemark;
        /**
         * The three lists are null, not empty, until they are set, so loops over getPlateModels,
         * getFoods or getCommunityInfos must handle null.
         */
        private List<PlateModelsBean> plateModels;
        private List<FoodsBean> foods;
        private List<CommunityInfosBean> communityInfos;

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

        public Object getRecordName() {
            return recordName;
        }

        public void setRecordName(Object recordName) {
            this.recordName = recordName;
        }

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

        /**
         * Diastolic and systolic values are separate Object fields with no pairing check, so one
         * can be set while the other stays null.
         */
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

        /**
         * url is stored as text with no parsing or validation.
         */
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

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public Object getCommunityRemark() {
            return communityRemark;
        }

        public void setCommunityRemark(Object communityRemark) {
            this.communityRemark = communityRemark;
        }

        /**
         * Returns the held list itself, so adding to it changes this bean's contents.
         */
        public List<PlateModelsBean> getPlateModels() {
            return plateModels;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show up here.
         */
        public void setPlateModels(List<PlateModelsBean> plateModels) {
            this.plateModels = plateModels;
        }

        public List<FoodsBean> getFoods() {
            return foods;
        }

        public void setFoods(List<FoodsBean> foods) {
            this.foods = foods;
        }

        public List<CommunityInfosBean> getCommunityInfos() {
            return communityInfos;
        }

        public void setCommunityInfos(List<CommunityInfosBean> communityInfos) {
            this.communityInfos = communityInfos;
        }

        /**
         * Element type of plateModels. All three values are strings, so real and progress need
         * parsing before any arithmetic.
         */
        public static class PlateModelsBean {

            private String plateName;
            /**
             * real and progress are stored separately, and nothing here computes one from the
             * other.
             */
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
         * Element type of foods. Amount and heat are doubles that default to 0.0, so an unset food
         * reads as zero amount and zero heat.
         */
        public static class FoodsBean {

            /**
             * Doubles carry rounding error (0.1 + 0.2 gives 0.30000000000000004), so totals shown
             * to users should be rounded.
             */
            private double dietFoodAmount;
            private double dietFoodHeat;
            private String dietFoodName;

            public double getDietFoodAmount() {
                return dietFoodAmount;
            }

            public void setDietFoodAmount(double dietFoodAmount) {
                this.dietFoodAmount = dietFoodAmount;
            }

            public double getDietFoodHeat() {
                return dietFoodHeat;
            }

            public void setDietFoodHeat(double dietFoodHeat) {
                this.dietFoodHeat = dietFoodHeat;
            }

            public String getDietFoodName() {
                return dietFoodName;
            }

            public void setDietFoodName(String dietFoodName) {
                this.dietFoodName = dietFoodName;
            }
        }

        /**
         * Element type of communityInfos. It keeps fifteen of ActionHomeTopBean's eighteen fields,
         * leaving out isJoin, personNum and recordNum, and types most of them as Object rather
         * than String.
         */
        public static class CommunityInfosBean {

            private Object communityBackground;
            private Object communityDesc;
            private String communityId;
            private Object communityIntroduce;
            private Object communityLeaderId;
            private Object communityLogo;
            private String communityName;
            /**
             * communityOrigin and serviceState are the only int fields here, and they read 0 when
             * unset.
             */
            private int communityOrigin;
            private Object communityRemark;
            private Object createTime;
            private Object createUserId;
            /**
             * flag is an Object here but an int in ActionHomeTopBean, so copying between the two
             * needs a type check and a conversion.
             */
            private Object flag;
            private int serviceState;
            private Object updateTime;
            private Object updateUserId;

            public Object getCommunityBackground() {
                return communityBackground;
            }

            public void setCommunityBackground(Object communityBackground) {
                this.communityBackground = communityBackground;
            }

            public Object getCommunityDesc() {
                return communityDesc;
            }

            public void setCommunityDesc(Object communityDesc) {
                this.communityDesc = communityDesc;
            }

            /**
             * communityId and communityName are the only String fields here, so they can be read
             * without a cast.
             */
            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

            public Object getCommunityIntroduce() {
                return communityIntroduce;
            }

            public void setCommunityIntroduce(Object communityIntroduce) {
                this.communityIntroduce = communityIntroduce;
            }

            public Object getCommunityLeaderId() {
                return communityLeaderId;
            }

            public void setCommunityLeaderId(Object communityLeaderId) {
                this.communityLeaderId = communityLeaderId;
            }

            public Object getCommunityLogo() {
                return communityLogo;
            }

            public void setCommunityLogo(Object communityLogo) {
                this.communityLogo = communityLogo;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public int getCommunityOrigin() {
                return communityOrigin;
            }

            public void setCommunityOrigin(int communityOrigin) {
                this.communityOrigin = communityOrigin;
            }

            public Object getCommunityRemark() {
                return communityRemark;
            }

            public void setCommunityRemark(Object communityRemark) {
                this.communityRemark = communityRemark;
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

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            public int getServiceState() {
                return serviceState;
            }

            public void setServiceState(int serviceState) {
                this.serviceState = serviceState;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Like the other nested classes, this one overrides no equals or hashCode, so list
             * lookups such as indexOf match by identity.
             */
            public Object getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(Object updateUserId) {
                this.updateUserId = updateUserId;
            }
        }
    }

}
