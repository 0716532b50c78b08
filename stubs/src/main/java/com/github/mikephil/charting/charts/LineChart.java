// Stand-in for MPAndroidChart: a line chart view that keeps its data and settings and draws them plainly
// (axes, grid, limit lines, lines, legend, description); a tap highlights the nearest point and shows the marker,
// a drag scrolls when only part of the x range is visible.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View implements LineDataProvider {
    protected LineData mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected LineChartRenderer mRenderer;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected Description mDescription;
    protected Legend mLegend;
    protected IMarker mMarker;

    /**
     * Empty by default, so nothing is drawn for a chart without data until setNoDataText is
     * called; MPAndroidChart starts with a default message and shows it instead.
     */
    private String noDataText = "";
    private boolean drawGridBackground;
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraBottomOffset;
    private float visibleXRangeMaximum;
    private float viewXMin = Float.NEGATIVE_INFINITY;
    private boolean dragEnabled = true;
    private Highlight highlight;
    private Entry highlightEntry;
    private float touchStartX;
    private float lastTouchX;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mDescription = new Description();
        mLegend = new Legend();
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public void setData(LineData data) {
        mData = data;
        highlight = null;
        viewXMin = Float.NEGATIVE_INFINITY;
        invalidate();
    }

    public void clear() {
        mData = null;
        highlight = null;
        viewXMin = Float.NEGATIVE_INFINITY;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    /** At most this much of the x range is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that the visible part starts at x. */
    public void moveViewToX(float xValue) {
        viewXMin = xValue;
        invalidate();
    }

    /** No pinch zoom here, so the view shows the visible range as set. */
    public void zoomOut() {
        // Only a redraw, whereas MPAndroidChart's zoomOut zooms out by a fixed factor around the
        // chart centre.
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** This chart has no pinch zoom, so there is nothing to switch off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart has no pinch zoom, so there is nothing to switch off. */
    public void setScaleXEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public float getYChartMin() {
        // Reads the left axis only, whereas MPAndroidChart returns the lower of the left and right
        // axis minimums, so the two differ when the right axis reaches lower.
        return mAxisLeft.mAxisMinimum;
    }

    public float getYChartMax() {
        // Left axis only, unlike MPAndroidChart, which returns the higher of both axis maximums.
        return mAxisLeft.mAxisMaximum;
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /** Works out the axis ranges, the content area and the visible x window. */
    private void computeLayout() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet set : mData.getDataSets()) {
            float[] y = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                y[0] = Math.min(y[0], e.getY());
                y[1] = Math.max(y[1], e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        if (left[0] > left[1]) {
            left = right[0] > right[1] ? new float[]{0f, 0f} : right;
        }
        if (right[0] > right[1]) {
            right = left;
        }
        mXAxis.calculate(xMin, xMax, 0f);
        mAxisLeft.calculate(left[0], left[1], 0.1f);
        mAxisRight.calculate(right[0], right[1], 0.1f);
        mAxisLeft.computeEntries(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeEntries(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);

        float pad = Utils.convertDpToPixel(8f);
        float offLeft = pad + axisLabelWidth(mAxisLeft);
        float offRight = pad + axisLabelWidth(mAxisRight);
        float offTop = pad;
        if (mDescription != null && mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            textPaint.setTextSize(mDescription.getTextSize());
            offTop += textPaint.getFontSpacing();
        }
        float offBottom = pad + extraBottomOffset;
        if (mXAxis.isEnabled()) {
            textPaint.setTextSize(mXAxis.getTextSize());
            offBottom += textPaint.getFontSpacing();
        }
        if (mLegend.isEnabled()) {
            textPaint.setTextSize(mLegend.getTextSize());
            offBottom += textPaint.getFontSpacing() + pad;
        }
        mViewPortHandler.restrainViewPort(offLeft, offTop, offRight, offBottom);

        float fullRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float range = visibleXRangeMaximum > 0 && visibleXRangeMaximum < fullRange ? visibleXRangeMaximum : fullRange;
        viewXMin = Math.max(mXAxis.mAxisMinimum, Math.min(viewXMin, mXAxis.mAxisMaximum - range));
        mLeftAxisTransformer.prepare(viewXMin, range, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepare(viewXMin, range, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
        mXAxis.computeEntries(viewXMin, viewXMin + range);
    }

    private float axisLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        textPaint.setTextSize(axis.getTextSize());
        float w = 0f;
        for (float v : axis.mEntries) {
            w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return w + axis.getXOffset();
    }

    /** Lays the chart out before any onDraw (a subclass' too) maps values to pixels. */
    @Override
    public void draw(Canvas canvas) {
        if (mData != null) {
            computeLayout();
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTextSize(Utils.convertDpToPixel(12f));
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        if (drawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        renderYAxis(canvas, mAxisLeft, true);
        renderYAxis(canvas, mAxisRight, false);
        mXAxisRenderer.renderLimitLines(canvas);
        mRenderer.drawData(canvas);
        if (highlight != null) {
            mRenderer.drawHighlighted(canvas, highlight, highlightEntry);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        if (highlight != null && mMarker != null) {
            float[] pt = {highlightEntry.getX(), highlightEntry.getY()};
            getTransformer(mData.getDataSets().get(highlight.getDataSetIndex()).getAxisDependency()).pointValuesToPixel(pt);
            mMarker.refreshContent(highlightEntry, highlight);
            mMarker.draw(canvas, pt[0], pt[1]);
        }
    }

    private void renderYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        Transformer trans = getTransformer(axis.getAxisDependency());
        float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        float[] pt = new float[2];
        textPaint.setTextSize(axis.getTextSize());
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : axis.mEntries) {
            pt[0] = 0f;
            pt[1] = v;
            trans.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                linePaint.setStrokeWidth(1f);
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], linePaint);
            }
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v),
                    left ? x - axis.getXOffset() : x + axis.getXOffset(),
                    pt[1] + Utils.calcTextHeight(textPaint, "0") / 2f, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            linePaint.setStrokeWidth(axis.getAxisLineWidth());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), linePaint);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText().isEmpty()) return;
        textPaint.setTextSize(mDescription.getTextSize());
        textPaint.setColor(mDescription.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), mViewPortHandler.contentRight(),
                mViewPortHandler.contentTop() - Utils.convertDpToPixel(4f), textPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<LegendEntry> entries = mLegend.getCustom();
        if (entries == null) {
            entries = new ArrayList<>();
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.SQUARE, 8f, 0f, null, set.getColor()));
                }
            }
        }
        textPaint.setTextSize(mLegend.getTextSize());
        textPaint.setColor(mLegend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - Utils.convertDpToPixel(4f);
        for (LegendEntry e : entries) {
            float size = Utils.convertDpToPixel(Float.isNaN(e.formSize) ? 8f : e.formSize);
            linePaint.setColor(e.formColor);
            canvas.drawRect(x, y - size, x + size, y, linePaint);
            x += size + Utils.convertDpToPixel(4f);
            canvas.drawText(e.label, x, y, textPaint);
            x += textPaint.measureText(e.label) + Utils.convertDpToPixel(12f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        // Only one-finger drag and tap are handled; MPAndroidChart's default pinch zoom,
        // double-tap zoom and fling after a drag do not happen here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    Transformer trans = mLeftAxisTransformer;
                    viewXMin -= trans.valueXForPixel(event.getX()) - trans.valueXForPixel(lastTouchX);
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - touchStartX) < Utils.convertDpToPixel(8f)) {
                    highlightNearest(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the visible point nearest to the tap (or clears a repeated one). */
    private void highlightNearest(float px, float py) {
        // Chooses by straight pixel distance over every visible point with no distance limit,
        // while MPAndroidChart first takes the entries closest in x value and ignores taps farther
        // than its maximum highlight distance.
        Highlight best = null;
        Entry bestEntry = null;
        double bestDist = Double.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointD p = getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
                double d = Math.hypot(p.x - px, p.y - py);
                if (p.x >= mViewPortHandler.contentLeft() && p.x <= mViewPortHandler.contentRight() && d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestEntry = e;
                }
            }
        }
        if (highlightEntry != null && highlightEntry == bestEntry && highlight != null) {
            best = null;
        }
        highlight = best;
        highlightEntry = bestEntry;
        invalidate();
    }
}
