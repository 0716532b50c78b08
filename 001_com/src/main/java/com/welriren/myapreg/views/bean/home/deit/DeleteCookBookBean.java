/*
 * Mutable holder for five text values, all strings including the date and meal time, set one by
 * one through setters; nothing here checks that any is present or well formed.
 */
package com.welriren.myapreg.views.bean.home.deit;

public class DeleteCookBookBean {

    /**
     * Null until set, since the default constructor leaves every field null.
     */
    private String custId;
    private String ddmId;
    private String foodId;
    private String mealTime;
    private String methodDate;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDdmId() {
        return ddmId;
    }

    public void setDdmId(String ddmId) {
        this.ddmId = ddmId;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getMethodDate() {
        return methodDate;
    }

    public void setMethodDate(String methodDate) {
        this.methodDate = methodDate;
    }
}
