/*
 * One stored diet image for a customer, date and meal. It keeps the image value together with its
 * URL, the record id and a dietVisual number. The Gson-based clone lets callers change a copy
 * without touching the original.
 */
package com.welriren.myapreg.views.activity.diet.research.bean;

import com.google.gson.Gson;

public class ImgListBean{
    private String custId;
    private String dietDate;
    private String dietFoodScanImg;
    private String dietFoodScanImgUrl;
    private String dietId;
    private Integer dietTimeInterval;
    private Integer dietVisual;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDietDate() {
        return dietDate;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }

    public String getDietFoodScanImg() {
        return dietFoodScanImg;
    }

    public void setDietFoodScanImg(String dietFoodScanImg) {
        this.dietFoodScanImg = dietFoodScanImg;
    }

    public String getDietFoodScanImgUrl() {
        return dietFoodScanImgUrl;
    }

    public void setDietFoodScanImgUrl(String dietFoodScanImgUrl) {
        this.dietFoodScanImgUrl = dietFoodScanImgUrl;
    }

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public Integer getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(Integer dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public Integer getDietVisual() {
        return dietVisual;
    }

    public void setDietVisual(Integer dietVisual) {
        this.dietVisual = dietVisual;
    }

    /**
     * Makes a deep copy by serializing to JSON with Gson and parsing it back. It does not use
     * Object.clone, so the class does not need Cloneable. All fields are String or Integer, so the
     * copy has equal values. A null field is left out of the JSON and comes back as null.
     */
    @Override
    public ImgListBean clone() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this,ImgListBean.class),ImgListBean.class);
    }
}
