/*
 * Binds ChartFullScreenActivity's chart field and its close button, whose clicks go through a
 * DebouncingOnClickListener to onViewClicked. The close view is bound only for its click, so it is
 * kept in a field just for unbind. unbind clears the chart field, removes that listener, and
 * throws IllegalStateException if called a second time.
 */
package com.welriren.myapreg.views.activity.chart.full;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

public class ChartFullScreenActivity_ViewBinding implements Unbinder {
  private ChartFullScreenActivity target;

  private View view7f09019e;

  public ChartFullScreenActivity_ViewBinding(ChartFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartFullScreenActivity_ViewBinding(final ChartFullScreenActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails at once if line_chart is missing or is not a BackgroundLineChart.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChartFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;

    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
  }
}
