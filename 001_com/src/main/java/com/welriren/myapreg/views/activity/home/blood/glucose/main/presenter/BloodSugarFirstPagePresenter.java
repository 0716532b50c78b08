/*
 * Sets up and fills the blood glucose line chart shown on the first page. initLineChart styles the
 * description, the bottom x axis, the left axis passed in, and the chart's own right axis, and
 * uses a no-data background until data arrives. setChartLine rebuilds the chart for each new data
 * set. It clears the old data, adds a shaded band between the high and low values, attaches a
 * marker that also knows that band, and labels x positions from an index-keyed map. It then
 * colours each point from a list of colour resources and scrolls to the newest points when there
 * are more than six. Call initLineChart once before the first setChartLine.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.main.presenter;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.chart.LineChartWarnBean;
import com.welriren.myapreg.views.custom.chart.MyMarkerView;
import com.welriren.myapreg.views.custom.chart.SugarLineChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BloodSugarFirstPagePresenter {

  /**
   * Context is used to resolve colour resources and to build the marker view.
   */
  private Context context;
  private XAxis xAxis;
  private YAxis leftAxis;
  private SugarLineChart lineChart;

  public BloodSugarFirstPagePresenter(Context context, SugarLineChart lineChart, XAxis xAxis,
      YAxis leftAxis) {
    this.context = context;
    this.lineChart = lineChart;
    this.xAxis = xAxis;
    this.leftAxis = leftAxis;
  }

  // 初始化LineChart
  public void initLineChart() {
    Description description = new Description();
    description.setText("单位：mmol/L");
    description.setTextSize(12);
    description.setTextColor(context.getResources().getColor(R.color.colorText66));
    lineChart.setDescription(description);    // 设置图表描述文字
    // Until setChartLine runs, the chart shows this no-data drawable with empty no-data text;
    // setChartLine later replaces it with a plain white background.
    lineChart.setBackgroundResource(R.drawable.line_chart_no_data_bs);
    lineChart.setDrawGridBackground(false);
    lineChart.setNoDataText("");

    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(true); // 网格线
    xAxis.setDrawAxisLine(true); // 轴线
    xAxis.setAxisLineWidth(1f); // 轴线宽度
    xAxis.setAxisLineColor(context.getResources().getColor(R.color.black)); // 轴线颜色
    xAxis.setGridColor(context.getResources().getColor(R.color.color_line)); // 网格线颜色
    //设置Y轴标签数
    leftAxis.setLabelCount(5, false);
    leftAxis.setDrawGridLines(true);
    // Both y axes start at zero, so readings are always drawn from a zero baseline.
    leftAxis.setAxisMinimum(0);
    leftAxis.setAxisLineWidth(1f);
    leftAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
    leftAxis.setGridColor(context.getResources().getColor(R.color.color_line));

    YAxis rightAxis = lineChart.getAxisRight();
    rightAxis.setLabelCount(5, true);
    rightAxis.setDrawGridLines(false);
    rightAxis.setAxisMinimum(0);
    rightAxis.setAxisLineWidth(1f);
    rightAxis.setAxisLineColor(context.getResources().getColor(R.color.black));
    rightAxis.setGridColor(context.getResources().getColor(R.color.color_line));
  }

  /**
   * 设置折线图数据
   */
  public void setChartLine(ArrayList<Entry> values, List<Integer> colorList,
      final Map<Integer, String> label, float high, float low) {
    // Clearing first stops points and highlights from a previous call from staying on the chart.
    lineChart.clear();
    setChartLimitLine(high, low);
    //点击折线点显示提示信息
    MarkerView mv = new MyMarkerView(context, high, low);
    // Binding the marker to the chart lets it keep its popup within the chart's bounds.
    mv.setChartView(lineChart); // For bounds control
    lineChart.setMarker(mv); // Set the marker to the chart
    // The x range runs from -1 to values.size(), which leaves one empty slot on each side. For
    // example, 3 readings give the range -1 to 3.
    xAxis.setAxisMaximum(values.size());
    xAxis.setAxisMinimum(-1);
    // Six or fewer readings get values.size() + 1 labels, so 3 readings give 4 labels. More
    // readings are capped at 7, matching the 7-unit visible window set below.
    if (values.size() > 6) {
      xAxis.setLabelCount(7, false);
    } else {
      xAxis.setLabelCount(values.size() + 1, false);
    }
    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // The axis value is truncated to an int and clamped into the label map. With 5 labels, -1
        // and 0.9 both map to key 0, 3.0 maps to key 3, and 7.0 maps to key 4. The map is read by
        // integer key, so its keys should run from 0 to size - 1.
        int valueInt = (int) value;
        if (valueInt < 1) {   //值小于1取第一个
          return label.get(0);
        } else if (valueInt < label.size()) {  //值在集合数量内取相应值
          return label.get(valueInt);
        } else {  //值远远大于集合数量取最后一个
          return label.get(label.size() - 1);
        }
      }
    };
    xAxis.setValueFormatter(formatter);
    LineDataSet set1 = new LineDataSet(values, "血糖");
    set1.setValueTextSize(12f);
    set1.setHighLightColor(Color.rgb(75, 75, 75));
    //折线点上的数字
    set1.setDrawValues(false);
    //设置折线
    set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    set1.setColor(context.getResources().getColor(R.color.colorACC7D4));
    //设置折线宽度
    set1.setLineWidth(2f);
    set1.setCircleRadius(3f);
    //设置折线点底色
    int[] colors = new int[colorList.size()];
    for (int i = 0; i < colorList.size(); i++) {
      colors[i] = colorList.get(i);
    }
    // Resetting drops the data set's default circle colour, so only the colours from colorList are
    // applied.
    set1.resetCircleColors();
    set1.setCircleColors(colors, context);
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1);
    //折线图背景色
    lineChart.setBackgroundColor(context.getResources().getColor(R.color.white));
    lineChart.zoomOut();
    LineData data = new LineData(dataSets);
    lineChart.setData(data);
    // Called after setData because the visible window is measured against the data's x range. At
    // most 7 x units show at once, and more readings scroll sideways.
    lineChart.setVisibleXRangeMaximum(7);

    // With more than six readings the view jumps to the right end to show the latest ones;
    // otherwise it starts at the -1 padding slot.
    if (values.size() > 6) {
      lineChart.moveViewToX(values.size());
    } else {
      lineChart.moveViewToX(-1);
    }

    lineChart.animateX(600);
  }

  /**
   * Puts high and low into a single LineChartWarnBean with a fill colour resource, and passes it
   * to SugarLineChart.setBgValue as the shaded range.
   */
  private void setChartLimitLine(float high, float low) {
    List<LineChartWarnBean> likeList = new ArrayList<>();
    LineChartWarnBean likeHigh = new LineChartWarnBean();
    likeHigh.setBgHigh(high);
    likeHigh.setBgLow(low);
    likeHigh.setBgColor(R.color.colorEFFCE9);
    likeList.add(likeHigh);
    lineChart.setBgValue(true, likeList);
  }

}
