// Stand-in for MPAndroidChart: an axis' range (data or fixed), label positions, formatter, grid/axis line style and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** Label positions, worked out for the range being drawn. */
    public float[] mEntries = new float[0];
    /** The range drawn: fixed by the caller or taken from the data. */
    public float mAxisMinimum;
    public float mAxisMaximum;

    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    private float customMin;
    private float customMax;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity;
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        customMin = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        customMax = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the drawn range from the data's min and max, unless fixed; spacePercent widens a data-taken end. */
    public void calculate(float dataMin, float dataMax, float spacePercent) {
        float min = mCustomAxisMin ? customMin : dataMin;
        float max = mCustomAxisMax ? customMax : dataMax;
        if (max == min) {
            max = max + 1f;
            min = min - 1f;
        }
        float space = (max - min) * spacePercent;
        mAxisMinimum = mCustomAxisMin ? min : min - space;
        mAxisMaximum = mCustomAxisMax ? max : max + space;
    }

    /** Works out about labelCount label positions between min and max: evenly when forced, else on round steps. */
    public void computeEntries(float min, float max) {
        int count = Math.max(labelCount, 2);
        float range = Math.abs(max - min);
        if (range == 0f || Float.isNaN(range) || Float.isInfinite(range)) {
            mEntries = new float[0];
            return;
        }
        if (forceLabels) {
            mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                mEntries[i] = min + range / (count - 1) * i;
            }
            return;
        }
        double interval = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double step = interval / magnitude;
        // Steps are 1, 2, 5 or 10 times a power of ten: range 17 with 6 labels gives interval
        // 2.83, magnitude 1, step 5. MPAndroidChart rounds to one significant digit, so it would
        // use 3.
        interval = (step > 5 ? 10 : step > 2 ? 5 : step > 1 ? 2 : 1) * magnitude;
        if (granularity > 0 && interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(min / interval) * interval;
        List<Float> values = new ArrayList<>();
        for (double v = first; v <= max + interval * 1e-6; v += interval) {
            values.add((float) v);
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = values.get(i);
        }
    }

    public void setLabelCount(int count) {
        labelCount = count;
        // Kept without MPAndroidChart's cap of 25; counts below 2 become 2 only in computeEntries.
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        // MPAndroidChart gives a default formatter whose decimals follow the label step; this stub
        // makes a plain ValueFormatter.
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter();
        }
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** In dp; kept in pixels. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void addLimitLine(LimitLine l) {
        limitLines.add(l);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
