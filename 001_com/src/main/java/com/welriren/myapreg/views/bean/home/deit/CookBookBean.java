/*
 * Mutable holder for four text values of one food entry, set and read through getter and setter
 * pairs with no checks or derived state.
 */
package com.welriren.myapreg.views.bean.home.deit;

public class CookBookBean {

    /**
     * Text here, but a double in DietListBean records, so numeric use needs parsing, which fails
     * on null or non-numeric text.
     */
    private String dietFoodHeat;
    private String dietFoodId;
    private String dietFoodName;
    private String dietFoodScanImg;

    public String getDietFoodHeat() {
        return dietFoodHeat;
    }

    public void setDietFoodHeat(String dietFoodHeat) {
        this.dietFoodHeat = dietFoodHeat;
    }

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

    public String getDietFoodScanImg() {
        return dietFoodScanImg;
    }

    public void setDietFoodScanImg(String dietFoodScanImg) {
        this.dietFoodScanImg = dietFoodScanImg;
    }
}
