/*
 * Mutable holder for seven text fields naming one diet record by ids, date, origin and interval;
 * values are set one by one and returned as stored, with no checks, so an unset field reads as
 * null.
 */
package com.welriren.myapreg.views.bean.home.deit;

public class DeleteRequestBean {

    private String dietId;
    /**
     * Text here but an int in DietListBean's DietRecordsBean, as is dietTimeInterval, so filling
     * this from a record needs String.valueOf, e.g. 2 becomes "2".
     */
    private String dietFoodOrigin;
    private String custId;
    private String ddmId;
    private String dietDate;
    private String dietFoodId;
    private String dietTimeInterval;

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public String getDietFoodOrigin() {
        return dietFoodOrigin;
    }

    public void setDietFoodOrigin(String dietFoodOrigin) {
        this.dietFoodOrigin = dietFoodOrigin;
    }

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

    public String getDietDate() {
        return dietDate;
    }

    public void setDietDate(String dietDate) {
        this.dietDate = dietDate;
    }

    public String getDietFoodId() {
        return dietFoodId;
    }

    public void setDietFoodId(String dietFoodId) {
        this.dietFoodId = dietFoodId;
    }

    public String getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(String dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }
}
