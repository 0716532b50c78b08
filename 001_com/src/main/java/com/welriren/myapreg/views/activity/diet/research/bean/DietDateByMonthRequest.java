/*
 * Request body for the month query: UploadSelectedDietPresenter puts the member id in custId and
 * the date it was given in dietDate.
 */
package com.welriren.myapreg.views.activity.diet.research.bean;

public class DietDateByMonthRequest {
    private String custId;
    private String dietDate;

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
}
