package com.welriren.myapreg.views.custom.chart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 血糖折线图的渲染器：按折线图绘制各数据集；releaseBitmap在图表离开窗口时释放绘制缓存
 */
public class SugarLineChartRenderer extends LineChartRenderer {

    public SugarLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
