// Stand-in for MPAndroidChart: maps chart values to pixels of the content area for the visible x window and an axis' y range.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window shown in the content area. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0 ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0 ? 1f : yRange;
    }

    /** Turns (x, y) value pairs into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }

    /** The x value under a pixel column. */
    public float valueXForPixel(float px) {
        return xMin + (px - mViewPortHandler.contentLeft()) / (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft()) * xRange;
    }

    /**
     * Only the content rect and the window set by prepare are used, so zoom and pan are never
     * applied, unlike MPAndroidChart, whose Transformer also multiplies by the viewport's touch
     * matrix.
     */
    private float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft());
    }

    private float pixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop());
    }
}
