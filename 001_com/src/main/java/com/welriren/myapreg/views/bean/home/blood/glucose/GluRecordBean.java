/*
 * Holds one stored entry as fourteen independent mutable properties: ids, audit times and users, a
 * date and a time, a Double value with a comparison string and a remark, and three Integer codes.
 * Each getter returns exactly what its setter last received, with no parsing or range check, and
 * every field is null until set.
 */
package com.welriren.myapreg.views.bean.home.blood.glucose;

/**
 * There is no equals or hashCode override, so two entries with the same sugarId are still distinct
 * keys in a HashSet or HashMap.
 */
public class GluRecordBean {

    private String createTime;
    private String createUserId;
    private String custId;
    private Integer flag;
    private String sugarCompare;
    /**
     * Date and time are kept as two separate Strings and are never combined or parsed, so sorting
     * entries in time order depends on the caller's format.
     */
    private String sugarDate;
    private String sugarId;
    private String sugarRemark;
    private String sugarTime;
    /**
     * Integer codes whose allowed values are not checked here; any int or null is accepted.
     */
    private Integer sugarTimeInterval;
    private Integer sugarType;
    /**
     * A Double wrapper: null means no value was stored, and unboxing it to a primitive double
     * throws NullPointerException.
     */
    private Double sugarValue;
    private String updateTime;
    private String updateUserId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getSugarCompare() {
        return sugarCompare;
    }

    public void setSugarCompare(String sugarCompare) {
        this.sugarCompare = sugarCompare;
    }

    public String getSugarDate() {
        return sugarDate;
    }

    public void setSugarDate(String sugarDate) {
        this.sugarDate = sugarDate;
    }

    public String getSugarId() {
        return sugarId;
    }

    public void setSugarId(String sugarId) {
        this.sugarId = sugarId;
    }

    public String getSugarRemark() {
        return sugarRemark;
    }

    public void setSugarRemark(String sugarRemark) {
        this.sugarRemark = sugarRemark;
    }

    public String getSugarTime() {
        return sugarTime;
    }

    public void setSugarTime(String sugarTime) {
        this.sugarTime = sugarTime;
    }

    public Integer getSugarTimeInterval() {
        return sugarTimeInterval;
    }

    public void setSugarTimeInterval(Integer sugarTimeInterval) {
        this.sugarTimeInterval = sugarTimeInterval;
    }

    public Integer getSugarType() {
        return sugarType;
    }

    public void setSugarType(Integer sugarType) {
        this.sugarType = sugarType;
    }

    public Double getSugarValue() {
        return sugarValue;
    }

    public void setSugarValue(Double sugarValue) {
        this.sugarValue = sugarValue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
