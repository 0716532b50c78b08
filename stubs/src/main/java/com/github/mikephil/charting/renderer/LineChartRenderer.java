// Stand-in for MPAndroidChart: draws a line chart's data sets (line or smooth curve, fill, circles, values) and the highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.restoreToCount(saveId);
    }

    /** The set's points in pixels, as many as the animation phase has revealed. */
    protected float[] pixels(ILineDataSet set) {
        // Only the x phase is applied, so values are drawn at full height; MPAndroidChart also
        // scales y by the animator's y phase.
        int count = Math.max(1, Math.round(set.getEntryCount() * mAnimator.getPhaseX()));
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = pixels(set);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (pts[i - 2] + pts[i]) / 2f;
                path.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
            } else {
                path.lineTo(pts[i], pts[i + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, mChart)
                    : mChart.getAxis(set.getAxisDependency()).getAxisMinimum();
            float[] fill = {0f, fillY};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(fill);
            Path fillPath = new Path(path);
            fillPath.lineTo(pts[pts.length - 2], fill[1]);
            fillPath.lineTo(pts[0], fill[1]);
            fillPath.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fillPath, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(path, mRenderPaint);

        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(set.getValueTextSize());
        for (int i = 0; i < pts.length; i += 2) {
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setColor(set.getCircleColor(i / 2));
                c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(0xFFFFFFFF);
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius() / 2f, mRenderPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mValuePaint.setColor(set.getColor());
                // Always formats with a fixed ValueFormatter and draws in the line colour;
                // MPAndroidChart uses each set's own value formatter and value text colour.
                c.drawText(valueFormatter.getFormattedValue(set.getEntryForIndex(i / 2).getY()),
                        pts[i], pts[i + 1] - set.getCircleRadius() - Utils.convertDpToPixel(3f), mValuePaint);
            }
        }
    }

    /** Crossing lines through the highlighted point, in its set's highlight colour. */
    public void drawHighlighted(Canvas c, Highlight h, Entry e) {
        // Draws whether or not the set's isHighlightEnabled is on, with a fixed 1 px stroke;
        // MPAndroidChart skips sets with highlighting off and uses the set's highlight line width.
        ILineDataSet set = mChart.getLineData().getDataSets().get(h.getDataSetIndex());
        float[] pt = {e.getX(), e.getY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(1f);
        mRenderPaint.setColor(set.getHighLightColor());
        c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mRenderPaint);
        c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mRenderPaint);
    }

    /** Nothing is cached in a bitmap here; kept for renderers that do. */
    public void releaseBitmap() {
    }
}
