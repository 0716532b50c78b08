// Stand-in for MPAndroidChart: a point in float pixels (offsets, label anchors).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
