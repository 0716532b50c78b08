/*
 * Subclass of BackgroundLineChart that installs SugarLineChartRenderer when the chart is built and
 * releases that renderer's bitmap when the view is detached. It declares its own copies of the
 * band fields, the band drawing and both setters. Because the setters are overridden, only this
 * class's copies are filled, and the parent's private fields keep their false flags. Band painting
 * therefore happens in this class's drawBgColor. The parent's onDraw, reached through
 * super.onDraw, adds nothing before the base chart draws.
 */
package com.welriren.myapreg.views.custom.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.MPPointD;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.bean.chart.LineChartWarnBean;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 血糖折线图
 */

public class SugarLineChart extends BackgroundLineChart {
    /**
     * These private fields shadow the parent's fields of the same names; the parent's drawing
     * never reads them.
     */
    private boolean enableDrawBgColor = false;
    private boolean enableDrawXBgColor = false;
    private List<LineChartWarnBean> list;
    private List<GluLineChartBean.MealTimeListBean> timeList;
    private Context context;
    private boolean isFull = false;

    public SugarLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        list = new ArrayList<>();
    }

    public SugarLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SugarLineChart(Context context) {
        this(context, null);
    }

    // 反解决viewpage的滑动冲突
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent's dispatchTouchEvent, reached through super, repeats the same request.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Paints bands from this class's fields, then super.onDraw runs the parent's band step
        // with its flags still false, and then draws the chart.
        drawBgColor(canvas);
        super.onDraw(canvas);
    }

    private void drawBgColor(Canvas canvas) {
        Paint paint = new Paint();
        if (enableDrawBgColor && list.size() > 0) {
            MPPointD mpPointD = getPixelForValues(getXChartMin(), list.get(0).getBgLow(), YAxis.AxisDependency.LEFT);
            MPPointD mpPointD1 = getPixelForValues(getXChartMax(), list.get(0).getBgHigh(), YAxis.AxisDependency.LEFT);
            paint.setColor(context.getResources().getColor(list.get(0).getBgColor()));
            canvas.drawRect(new RectF((float) mpPointD.x, (float) mpPointD.y, (float) mpPointD1.x, (float) mpPointD1.y), paint);
            if (list.size() > 1) {
                MPPointD mpPointD2 = getPixelForValues(getXChartMin(), list.get(1).getBgLow(), YAxis.AxisDependency.LEFT);
                MPPointD mpPointD3 = getPixelForValues(getXChartMax(), list.get(1).getBgHigh(), YAxis.AxisDependency.LEFT);
                paint.setColor(context.getResources().getColor(list.get(1).getBgColor()));
                canvas.drawRect(new RectF((float) mpPointD2.x, (float) mpPointD2.y, (float) mpPointD3.x, (float) mpPointD3.y), paint);
            }
        }
        if (enableDrawXBgColor) {
            if (timeList != null && timeList.size() != 0) {
                for (GluLineChartBean.MealTimeListBean bean : timeList) {
                    float xMinValue = DateUtil.getMinutes(bean.getStartTime());
                    // Same rule as the parent: a 0.1-minute marker unless isFull asks for the span
                    // from start to end.
                    float xMaxValue = isFull ? DateUtil.getMinutes(bean.getEndTime()):(float) (DateUtil.getMinutes(bean.getStartTime()) + 0.1);
                    MPPointD mpPointD = getPixelForValues(xMinValue, getYChartMin(), YAxis.AxisDependency.LEFT);
                    MPPointD mpPointD1 = getPixelForValues(xMaxValue, getYChartMax(), YAxis.AxisDependency.LEFT);
                    paint.setColor(ContextCompat.getColor(context , R.color.color309DCAE9));
                    canvas.drawRect(new RectF((float) mpPointD.x, (float) mpPointD.y, (float) mpPointD1.x, (float) mpPointD1.y), paint);
                    canvas.drawText("测试",  (xMaxValue - xMinValue) / 2, -20f,  paint);
                }
            }
        }
    }
    /**
     * Overriding sends the values only to this class's fields, so the bands are drawn once, here.
     */
    @Override
    public void setBgValue(boolean enableDrawBgColor, List<LineChartWarnBean> list) {
        this.enableDrawBgColor = enableDrawBgColor;
        this.list = list;
    }
    @Override
    public void setXBgValue(boolean enableDrawXBgColor, List<GluLineChartBean.MealTimeListBean> timeList,boolean isFull) {
        this.enableDrawXBgColor = enableDrawXBgColor;
        this.timeList = timeList;
        this.isFull = isFull;
    }

    @Override
    protected void init() {
        // The base init builds the default renderer first; replacing it afterwards makes
        // SugarLineChartRenderer draw the data.
        super.init();
        mRenderer = new SugarLineChartRenderer(this, mAnimator, mViewPortHandler);
    }
    @Override
    public LineData getLineData() {
        // Returns the data object that the base chart holds.
        return mData;
    }
    @Override
    protected void onDetachedFromWindow() {
        // releases the bitmap in the renderer
        if (mRenderer != null && mRenderer instanceof SugarLineChartRenderer) {
            ((SugarLineChartRenderer) mRenderer).releaseBitmap();
        }
        // The bitmap is released before the base class handles the detach.
        super.onDetachedFromWindow();
    }
}
