// Stand-in for MPAndroidChart: a point carrying a high value (plotted at its high).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high) {
        // Plotted at the high; MPAndroidChart plots a candle at its high–low midpoint.
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
