/*
 * Request body that batchEditDietary sends to create or change a diet record. It holds one meal of
 * one day for a customer, with the meal number stored as a string. It also carries two lists of
 * image strings, one for the top-down photos and one for the side-view photos, plus a remark.
 */
package com.welriren.myapreg.views.activity.diet.research.bean;

import java.util.List;

public class DietaryRequest {
    private String custId;
    private String dietDate;
    private String dietTimeInterval;
    /**
     * The setters store the list reference as given, so later changes to the caller's list show up
     * here.
     */
    private List<String> lookDownImg;
    private List<String> sideViewImg;
    private String remark;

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

    public String getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(String dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public List<String> getLookDownImg() {
        return lookDownImg;
    }

    public void setLookDownImg(List<String> lookDownImg) {
        this.lookDownImg = lookDownImg;
    }

    public List<String> getSideViewImg() {
        return sideViewImg;
    }

    public void setSideViewImg(List<String> sideViewImg) {
        this.sideViewImg = sideViewImg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
