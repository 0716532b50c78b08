/*
 * Holds one entry of PostRecordsBean's foods list as three properties. Each property is read and
 * written through a getter and setter pair that does no checking.
 */
package com.welriren.myapreg.views.bean.circle.post;

public class FoodBean {

    /**
     * dietFoodAmount : 0
     * dietFoodHeat : 0.0
     * dietFoodName : string
     */

    private int dietFoodAmount;
    /**
     * dietFoodAmount and dietFoodHeat are primitives, so a new bean reads 0 and 0.0 and a missing
     * value cannot be told apart from a real zero. dietFoodName starts as null.
     */
    private double dietFoodHeat;
    private String dietFoodName;

    public int getDietFoodAmount() {
        return dietFoodAmount;
    }

    public void setDietFoodAmount(int dietFoodAmount) {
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
