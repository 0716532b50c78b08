/*
 * Holds a low and a high float bound with an int colour value. Nothing checks that bgLow is below
 * bgHigh. Unset values stay 0.
 */
package com.welriren.myapreg.views.bean.chart;

public class LineChartWarnBean {
    private float bgHigh;
    private float bgLow;
    private int bgColor;

    public float getBgHigh() {
        return bgHigh;
    }

    public void setBgHigh(float bgHigh) {
        this.bgHigh = bgHigh;
    }

    public float getBgLow() {
        return bgLow;
    }

    public void setBgLow(float bgLow) {
        this.bgLow = bgLow;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
