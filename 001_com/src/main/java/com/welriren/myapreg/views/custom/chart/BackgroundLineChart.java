/*
 * Extends the MPAndroidChart line chart so that coloured bands are painted behind the plotted data
 * before the library draws its own content. Horizontal bands come from the first two warn beans,
 * each running across the whole x range between its low and high y values. Vertical bands come
 * from meal-time entries, whose times DateUtil turns into minutes on the x axis. Callers pass data
 * through setBgValue and setXBgValue, and the bands appear on the next onDraw. Every touch also
 * tells the parent not to intercept.
 */
package com.welriren.myapreg.views.custom.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.bean.chart.LineChartWarnBean;
import com.welriren.myapreg.views.bean.device.GluLineChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 为控件添加背景色
 */


public class BackgroundLineChart extends LineChart {
    private boolean enableDrawBgColor = false;
    private boolean enableDrawXBgColor = false;
    private List<LineChartWarnBean> list;
    /**
     * Meal-time entries for vertical bands; null or empty means no vertical band is drawn.
     */
    private List<GluLineChartBean.MealTimeListBean> timeList;
    private Context context;
    /**
     * Chooses between a band from start to end time (true) and a thin marker at the start time
     * only (false).
     */
    private boolean isFull = false;

    public BackgroundLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        list = new ArrayList<>();
    }

    public BackgroundLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundLineChart(Context context) {
        this(context, null);
    }

    // 反解决viewpage的滑动冲突
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called for every event, including the first down, so the parent never takes over a
        // gesture that starts on the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Painting first puts the bands under the grid, lines and axes that the base class then
        // draws.
        drawBgColor(canvas);
        super.onDraw(canvas);
    }

    private void drawBgColor(Canvas canvas) {
        Paint paint = new Paint();
        // Only entries 0 and 1 are drawn, and any further entries are ignored; an empty list draws
        // no horizontal band.
        if (enableDrawBgColor && list.size() > 0) {
            // The low value at the minimum x and the high value at the maximum x map to opposite
            // corners of the band in pixels.
            MPPointD mpPointD = getPixelForValues(getXChartMin(), list.get(0).getBgLow(), YAxis.AxisDependency.LEFT);
            MPPointD mpPointD1 = getPixelForValues(getXChartMax(), list.get(0).getBgHigh(), YAxis.AxisDependency.LEFT);
            // getBgColor is used as a colour resource id, not as a colour value.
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
                    // When isFull is false, the band is 0.1 minute wide; for example, a start of
                    // 450 minutes gives a band from 450 to 450.1.
                    float xMaxValue = isFull ? DateUtil.getMinutes(bean.getEndTime()):(float) (DateUtil.getMinutes(bean.getStartTime()) + 0.1);
                    // Each vertical band spans the full y range of the chart, from its minimum to
                    // its maximum.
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
     * Stores the given list reference and does not invalidate the view, so the change shows on the
     * next redraw.
     */
    public void setBgValue(boolean enableDrawBgColor, List<LineChartWarnBean> list) {
        this.enableDrawBgColor = enableDrawBgColor;
        this.list = list;
    }

    /**
     * Like setBgValue, this only stores the values; drawing uses them on the next onDraw.
     */
    public void setXBgValue(boolean enableDrawXBgColor, List<GluLineChartBean.MealTimeListBean> timeList,boolean isFull) {
        this.enableDrawXBgColor = enableDrawXBgColor;
        this.timeList = timeList;
        this.isFull = isFull;
    }
}
