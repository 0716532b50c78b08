// Stand-in for MPAndroidChart: a point in double precision (pixel or value coordinates).
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
