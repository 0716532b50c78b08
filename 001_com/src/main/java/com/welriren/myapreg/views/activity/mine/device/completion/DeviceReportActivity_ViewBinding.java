/*
 * Links DeviceReportActivity's annotated fields to the views in its layout and sends clicks on
 * four of those views to onViewClicked. unbind undoes this. Each lookup goes through ButterKnife's
 * Utils, which throws if a required view is missing or has the wrong type. This lets the activity
 * rely on non-null fields after binding. The clickable views are kept in fields so that unbind can
 * remove their listeners, and the target field doubles as the marker that shows whether unbind has
 * already run.
 */
package com.welriren.myapreg.views.activity.mine.device.completion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

public class DeviceReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a second call as an error.
   */
  private DeviceReportActivity target;

  /**
   * Only these four views get listeners, so only they are kept for unbind.
   */
  private View viewIvBack;
  private View viewLlTime;
  private View viewIvFullScreen;
  private View viewBtnReport;

  public DeviceReportActivity_ViewBinding(DeviceReportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceReportActivity_ViewBinding(final DeviceReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the view found for iv_back is not a TextView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, before
    // onViewClicked runs its own per-id check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'ivTimeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvX2Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x2_y3, "field 'tvX2Y3'", TextView.class);
    target.tvX2Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x2_y2, "field 'tvX2Y2'", TextView.class);
    target.tvX2Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x2_y1, "field 'tvX2Y1'", TextView.class);
    target.tvX3Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x3_y3, "field 'tvX3Y3'", TextView.class);
    target.tvX3Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x3_y2, "field 'tvX3Y2'", TextView.class);
    target.tvX3Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x3_y1, "field 'tvX3Y1'", TextView.class);
    target.tvX4Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x4_y3, "field 'tvX4Y3'", TextView.class);
    target.tvX4Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x4_y2, "field 'tvX4Y2'", TextView.class);
    target.tvX4Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x4_y1, "field 'tvX4Y1'", TextView.class);
    target.tvX5Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x5_y3, "field 'tvX5Y3'", TextView.class);
    target.tvX5Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x5_y2, "field 'tvX5Y2'", TextView.class);
    target.tvX5Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x5_y1, "field 'tvX5Y1'", TextView.class);
    target.tvDataLine = Utils.findRequiredViewAsType(source, R.id.tv_data_line, "field 'tvDataLine'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
    // The full-screen icon is cast to ImageView, unlike the other clickable views, which are
    // TextView or LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onViewClicked'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    viewIvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", TextView.class);
    viewBtnReport = view;
    // All four listeners call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated call is caught even if the steps below
    // fail.
    this.target = null;

    // Drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivTimeIcon = null;
    target.llTime = null;
    target.clTitle = null;
    target.tvX2Y3 = null;
    target.tvX2Y2 = null;
    target.tvX2Y1 = null;
    target.tvX3Y3 = null;
    target.tvX3Y2 = null;
    target.tvX3Y1 = null;
    target.tvX4Y3 = null;
    target.tvX4Y2 = null;
    target.tvX4Y1 = null;
    target.tvX5Y3 = null;
    target.tvX5Y2 = null;
    target.tvX5Y1 = null;
    target.tvDataLine = null;
    target.lineChart = null;
    target.ivFullScreen = null;
    target.btnReport = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // activity alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;
  }
}
