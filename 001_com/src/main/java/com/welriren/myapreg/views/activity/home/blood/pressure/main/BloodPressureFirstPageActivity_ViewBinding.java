/*
 * Wires BloodPressureFirstPageActivity to its layout. The constructor looks up twenty views by id
 * and stores them in the activity's fields, then gives five views a debouncing click listener that
 * calls onViewClicked with the clicked view. unbind reverses both steps and may be called only
 * once: it clears target, so a second call throws. tv_date is both a field and a click source,
 * while the band and machine rows are click sources only.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

/**
 * Binds the activity's @BindView fields and routes the @OnClick ids to onViewClicked(View) (tv_date
 * once, through that switch). The first commit had no binding for this activity.
 */
public class BloodPressureFirstPageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private BloodPressureFirstPageActivity target;

  /**
   * Keeps the views that got listeners, so unbind can detach them without looking them up again.
   */
  private View[] clickViews;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public BloodPressureFirstPageActivity_ViewBinding(BloodPressureFirstPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureFirstPageActivity_ViewBinding(final BloodPressureFirstPageActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout mismatch fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBigPressure = Utils.findRequiredViewAsType(source, R.id.tv_big_pressure, "field 'tvBigPressure'", TextView.class);
    target.tvSmallPressure = Utils.findRequiredViewAsType(source, R.id.tv_small_pressure, "field 'tvSmallPressure'", TextView.class);
    target.tvHeartBeat = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat, "field 'tvHeartBeat'", TextView.class);
    target.tvDataLine = Utils.findRequiredViewAsType(source, R.id.tv_data_line, "field 'tvDataLine'", TextView.class);
    target.tvDataMark = Utils.findRequiredViewAsType(source, R.id.tv_data_mark, "field 'tvDataMark'", TextView.class);
    target.tvAddHand = Utils.findRequiredViewAsType(source, R.id.tv_add_hand, "field 'tvAddHand'", TextView.class);
    target.tvAddMachine = Utils.findRequiredViewAsType(source, R.id.tv_add_machine, "field 'tvAddMachine'", TextView.class);
    target.llTodayData = Utils.findRequiredViewAsType(source, R.id.ll_today_data, "field 'llTodayData'", ConstraintLayout.class);
    target.rlAllDate = Utils.findRequiredViewAsType(source, R.id.rl_all_date, "field 'rlAllDate'", RelativeLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
    target.lvBpInfo = Utils.findRequiredViewAsType(source, R.id.lv_bp_info, "field 'lvBpInfo'", ScrollListView.class);
    target.rlLoadMore = Utils.findRequiredViewAsType(source, R.id.rl_load_more, "field 'rlLoadMore'", RelativeLayout.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.svBp = Utils.findRequiredViewAsType(source, R.id.sv_bp, "field 'svBp'", ScrollView.class);
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", TextView.class);

    // All five ids share the same listener type, so onViewClicked must tell them apart by the
    // clicked view's id.
    int[] ids = {R.id.iv_back, R.id.rl_add_by_band, R.id.rl_add_by_machine, R.id.tv_date, R.id.tv_other};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener drops clicks that arrive before the previous click's handling
      // has been reset on the main thread.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BloodPressureFirstPageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvDate = null;
    target.tvBigPressure = null;
    target.tvSmallPressure = null;
    target.tvHeartBeat = null;
    target.tvDataLine = null;
    target.tvDataMark = null;
    target.tvAddHand = null;
    target.tvAddMachine = null;
    target.llTodayData = null;
    target.rlAllDate = null;
    target.tvMore = null;
    target.lineChart = null;
    target.lvBpInfo = null;
    target.rlLoadMore = null;
    target.tvLoadMore = null;
    target.svBp = null;
    target.vTop = null;
    // Removes the listeners, which capture target, so the views no longer hold references into the
    // activity.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
