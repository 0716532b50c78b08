/*
 * Mutable holder for fourteen text fields describing one diet record, every value a String,
 * including the date, times, flags and numbers, so callers convert any int or double values before
 * setting them. The only behavior beyond getters and setters is toString, which lists every field.
 */
package com.welriren.myapreg.views.bean.home.deit;

public class RecordRequestBean {
    private String custId;

    private String ddmId;

    private String dietDate;

    /**
     * A String here, while DietListBean records keep dietEatoutFlag as an int, so copying needs a
     * conversion such as String.valueOf(0) giving "0".
     */
    private String dietEatoutFlag;

    private String dietEndTime;

    private String dietFoodName;

    private String dietFoodNum;

    private String dietFoodOrigin;

    private String dietFoodUnit;

    /**
     * Start time, end time and date are kept as raw strings with no parsing or ordering checks.
     */
    private String dietStartTime;

    private String dietTimeInterval;

    private String dietFoodId;

    public String getDietFoodScanImg() {
        return dietFoodScanImg;
    }

    public void setDietFoodScanImg(String dietFoodScanImg) {
        this.dietFoodScanImg = dietFoodScanImg;
    }

    /**
     * Declared after its accessors, as is dietId; Java lets methods use instance fields declared
     * anywhere in the class.
     */
    private String dietFoodScanImg;

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    private String dietId;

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

    public String getDietEatoutFlag() {
        return dietEatoutFlag;
    }

    public void setDietEatoutFlag(String dietEatoutFlag) {
        this.dietEatoutFlag = dietEatoutFlag;
    }

    public String getDietEndTime() {
        return dietEndTime;
    }

    public void setDietEndTime(String dietEndTime) {
        this.dietEndTime = dietEndTime;
    }

    public String getDietFoodName() {
        return dietFoodName;
    }

    public void setDietFoodName(String dietFoodName) {
        this.dietFoodName = dietFoodName;
    }

    public String getDietFoodNum() {
        return dietFoodNum;
    }

    public void setDietFoodNum(String dietFoodNum) {
        this.dietFoodNum = dietFoodNum;
    }

    public String getDietFoodOrigin() {
        return dietFoodOrigin;
    }

    public void setDietFoodOrigin(String dietFoodOrigin) {
        this.dietFoodOrigin = dietFoodOrigin;
    }

    public String getDietFoodUnit() {
        return dietFoodUnit;
    }

    public void setDietFoodUnit(String dietFoodUnit) {
        this.dietFoodUnit = dietFoodUnit;
    }

    public String getDietStartTime() {
        return dietStartTime;
    }

    public void setDietStartTime(String dietStartTime) {
        this.dietStartTime = dietStartTime;
    }

    public String getDietTimeInterval() {
        return dietTimeInterval;
    }

    public void setDietTimeInterval(String dietTimeInterval) {
        this.dietTimeInterval = dietTimeInterval;
    }

    public String getDietFoodId() {
        return dietFoodId;
    }

    public void setDietFoodId(String dietFoodId) {
        this.dietFoodId = dietFoodId;
    }

    @Override
    public String toString() {
        // Concatenates every field in a fixed order with dietFoodScanImg and dietId last; unset
        // fields print as null inside the quotes, e.g. custId "7" alone gives
        // RecordRequestBean{custId='7', ddmId='null', ... dietId='null'}. A field added to the
        // class appears here only if added to this chain.
        return "RecordRequestBean{" +
                "custId='" + custId + '\'' +
                ", ddmId='" + ddmId + '\'' +
                ", dietDate='" + dietDate + '\'' +
                ", dietEatoutFlag='" + dietEatoutFlag + '\'' +
                ", dietEndTime='" + dietEndTime + '\'' +
                ", dietFoodName='" + dietFoodName + '\'' +
                ", dietFoodNum='" + dietFoodNum + '\'' +
                ", dietFoodOrigin='" + dietFoodOrigin + '\'' +
                ", dietFoodUnit='" + dietFoodUnit + '\'' +
                ", dietStartTime='" + dietStartTime + '\'' +
                ", dietTimeInterval='" + dietTimeInterval + '\'' +
                ", dietFoodId='" + dietFoodId + '\'' +
                ", dietFoodScanImg='" + dietFoodScanImg + '\'' +
                ", dietId='" + dietId + '\'' +
                '}';
    }
}
