package com.welriren.myapreg.views.activity.login.perfection.param;

import java.util.Calendar;

/**
 * 日期选择器的参数：标题、可选范围与选中日期，默认都是今天
 */
public class DateBean {

    private String title;
    private int yearStart;
    private int monthStart;
    private int dayStart;
    private int yearEnd;
    private int monthEnd;
    private int dayEnd;
    private int yearSelected;
    private int monthSelected;
    private int daySelected;

    public DateBean() {
        Calendar today = Calendar.getInstance();
        yearStart = yearEnd = yearSelected = today.get(Calendar.YEAR);
        monthStart = monthEnd = monthSelected = today.get(Calendar.MONTH) + 1;
        dayStart = dayEnd = daySelected = today.get(Calendar.DAY_OF_MONTH);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
    }

    public int getMonthStart() {
        return monthStart;
    }

    public void setMonthStart(int monthStart) {
        this.monthStart = monthStart;
    }

    public int getDayStart() {
        return dayStart;
    }

    public void setDayStart(int dayStart) {
        this.dayStart = dayStart;
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
    }

    public int getMonthEnd() {
        return monthEnd;
    }

    public void setMonthEnd(int monthEnd) {
        this.monthEnd = monthEnd;
    }

    public int getDayEnd() {
        return dayEnd;
    }

    public void setDayEnd(int dayEnd) {
        this.dayEnd = dayEnd;
    }

    public int getYearSelected() {
        return yearSelected;
    }

    public void setYearSelected(int yearSelected) {
        this.yearSelected = yearSelected;
    }

    public int getMonthSelected() {
        return monthSelected;
    }

    public void setMonthSelected(int monthSelected) {
        this.monthSelected = monthSelected;
    }

    public int getDaySelected() {
        return daySelected;
    }

    public void setDaySelected(int daySelected) {
        this.daySelected = daySelected;
    }
}
