/*
 * Holds eight measurement slots, a date and an Integer canAdd value for one day. Each slot is made
 * of a Double value, a String comparison and a String id. Every field is a separate mutable
 * property with a plain getter and setter, so nothing ties the three fields of a slot together: a
 * value can be set without its id or comparison, and clearing one leaves the others as they were.
 * All fields start null, which lets an unset slot be told apart from a stored 0.0.
 */
package com.welriren.myapreg.views.bean.home.blood.glucose;

public class GluMeasureByDayBean {
    /**
     * Each slot's value is a Double wrapper, so null means unset; unboxing a null slot, as in
     * double v = getAfterBreakfast(), throws NullPointerException.
     */
    private Double afterBreakfast;
    /**
     * The comparison is a String kept beside the value and is never derived from it here, so the
     * two agree only if the caller sets both.
     */
    private String afterBreakfastCompare;
    /**
     * Slot id, set independently of the value; a slot can carry an id with a null value, or the
     * reverse.
     */
    private String afterBreakfastId;

    private Double afterDinner;
    private String afterDinnerCompare;
    private String afterDinnerId;

    private Double afterLunch;
    private String afterLunchCompare;
    private String afterLunchId;
    /**
     * Not part of any slot. It is an Integer here, while the same-named field in
     * BPMeasureByDayBean is a String, so code handling both types cannot read them the same way.
     */
    private Integer canAdd;


    private Double beforeDinner;
    private String beforeDinnerCompare;
    private String beforeDinnerId;

    private Double beforeLunch;
    private String beforeLunchCompare;
    private String beforeLunchId;

    private Double beforeSleep;
    private String beforeSleepCompare;
    private String beforeSleepId;

    private Double dawn;
    private String dawnCompare;
    private String dawnId;

    /**
     * The slot field named empty is a Double value like the others and says nothing about whether
     * the object holds data; a fresh instance has every slot null, this one included.
     */
    private Double empty;
    private String emptyCompare;
    private String emptyId;


    /**
     * The day these slots belong to, held as an unparsed String; nothing here checks it against
     * any other date.
     */
    private String sugarDate;

    public Double getAfterBreakfast() {
        return afterBreakfast;
    }

    public void setAfterBreakfast(Double afterBreakfast) {
        this.afterBreakfast = afterBreakfast;
    }

    public String getAfterBreakfastCompare() {
        return afterBreakfastCompare;
    }

    public void setAfterBreakfastCompare(String afterBreakfastCompare) {
        this.afterBreakfastCompare = afterBreakfastCompare;
    }

    public String getAfterBreakfastId() {
        return afterBreakfastId;
    }

    public void setAfterBreakfastId(String afterBreakfastId) {
        this.afterBreakfastId = afterBreakfastId;
    }

    public Double getAfterDinner() {
        return afterDinner;
    }

    public void setAfterDinner(Double afterDinner) {
        this.afterDinner = afterDinner;
    }

    public String getAfterDinnerCompare() {
        return afterDinnerCompare;
    }

    public void setAfterDinnerCompare(String afterDinnerCompare) {
        this.afterDinnerCompare = afterDinnerCompare;
    }

    public String getAfterDinnerId() {
        return afterDinnerId;
    }

    public void setAfterDinnerId(String afterDinnerId) {
        this.afterDinnerId = afterDinnerId;
    }

    public Double getAfterLunch() {
        return afterLunch;
    }

    public void setAfterLunch(Double afterLunch) {
        this.afterLunch = afterLunch;
    }

    public String getAfterLunchCompare() {
        return afterLunchCompare;
    }

    public void setAfterLunchCompare(String afterLunchCompare) {
        this.afterLunchCompare = afterLunchCompare;
    }

    public String getAfterLunchId() {
        return afterLunchId;
    }

    public void setAfterLunchId(String afterLunchId) {
        this.afterLunchId = afterLunchId;
    }

    public Double getBeforeDinner() {
        return beforeDinner;
    }

    public void setBeforeDinner(Double beforeDinner) {
        this.beforeDinner = beforeDinner;
    }

    public String getBeforeDinnerCompare() {
        return beforeDinnerCompare;
    }

    public void setBeforeDinnerCompare(String beforeDinnerCompare) {
        this.beforeDinnerCompare = beforeDinnerCompare;
    }

    public String getBeforeDinnerId() {
        return beforeDinnerId;
    }

    public void setBeforeDinnerId(String beforeDinnerId) {
        this.beforeDinnerId = beforeDinnerId;
    }

    public Double getBeforeLunch() {
        return beforeLunch;
    }

    public void setBeforeLunch(Double beforeLunch) {
        this.beforeLunch = beforeLunch;
    }

    public String getBeforeLunchCompare() {
        return beforeLunchCompare;
    }

    public void setBeforeLunchCompare(String beforeLunchCompare) {
        this.beforeLunchCompare = beforeLunchCompare;
    }

    public String getBeforeLunchId() {
        return beforeLunchId;
    }

    public void setBeforeLunchId(String beforeLunchId) {
        this.beforeLunchId = beforeLunchId;
    }

    public Double getBeforeSleep() {
        return beforeSleep;
    }

    public void setBeforeSleep(Double beforeSleep) {
        this.beforeSleep = beforeSleep;
    }

    public String getBeforeSleepCompare() {
        return beforeSleepCompare;
    }

    public void setBeforeSleepCompare(String beforeSleepCompare) {
        this.beforeSleepCompare = beforeSleepCompare;
    }

    public String getBeforeSleepId() {
        return beforeSleepId;
    }

    public void setBeforeSleepId(String beforeSleepId) {
        this.beforeSleepId = beforeSleepId;
    }

    /**
     * Returns null when never set. Comparing two such Integer results with == compares references,
     * which can be false for equal values outside -128 to 127, so use equals or intValue.
     */
    public Integer getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(Integer canAdd) {
        this.canAdd = canAdd;
    }

    public Double getDawn() {
        return dawn;
    }

    public void setDawn(Double dawn) {
        this.dawn = dawn;
    }

    public String getDawnCompare() {
        return dawnCompare;
    }

    public void setDawnCompare(String dawnCompare) {
        this.dawnCompare = dawnCompare;
    }

    public String getDawnId() {
        return dawnId;
    }

    public void setDawnId(String dawnId) {
        this.dawnId = dawnId;
    }

    public Double getEmpty() {
        return empty;
    }

    public void setEmpty(Double empty) {
        this.empty = empty;
    }

    public String getEmptyCompare() {
        return emptyCompare;
    }

    public void setEmptyCompare(String emptyCompare) {
        this.emptyCompare = emptyCompare;
    }

    public String getEmptyId() {
        return emptyId;
    }

    public void setEmptyId(String emptyId) {
        this.emptyId = emptyId;
    }

    public String getSugarDate() {
        return sugarDate;
    }

    public void setSugarDate(String sugarDate) {
        this.sugarDate = sugarDate;
    }
}
