/*
 * Connects the fields and click handling of a BloodSugarFirstPageActivity to the views found under
 * a source view, and undoes that link in unbind. The constructor looks up every view by id, stores
 * it in the matching activity field, and gives eight of those views a debounced listener that
 * forwards clicks to the activity's onViewClicked handler. Each clickable view is also kept in a
 * field of this object so unbind can remove its listener later. Construct once after the layout
 * exists, then call unbind at most once: a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.ObservableScrollView;
import com.welriren.myapreg.views.custom.chart.SugarLineChart;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BloodSugarFirstPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set until unbind, and null here is the sign that
   * the bindings were already cleared.
   */
  private BloodSugarFirstPageActivity target;

  /**
   * Each view field of this kind keeps one clickable view so unbind can detach its listener
   * without looking the view up again; there are eight of them, one per view that got a listener.
   */
  private View view7f0903ca;

  private View view7f090a09;

  private View view7f0909a0;

  private View view7f09070c;

  private View view7f09070d;

  private View view7f0907f2;

  private View view7f09070e;

  private View view7f0903eb;

  public BloodSugarFirstPageActivity_ViewBinding(BloodSugarFirstPageActivity target) {
    // Searches the activity's whole window by using its decor view as the source, so the content
    // view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BloodSugarFirstPageActivity_ViewBinding(final BloodSugarFirstPageActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler; ButterKnife puts it in the
    // exception it throws when no view with this id exists under the source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the declared class, here TextView, and reports the
    // field name if the type does not match.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener drops further clicks that arrive before the current one has
    // finished, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so the single handler can tell the sources apart by their
        // ids.
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType only get a field and no listener, so unbind only
    // clears their field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0909a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDataMark = Utils.findRequiredViewAsType(source, R.id.tv_data_mark, "field 'tvDataMark'", TextView.class);
    target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_breakfast, "field 'tvBreakfast'", TextView.class);
    target.tvAfterBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_after_breakfast, "field 'tvAfterBreakfast'", TextView.class);
    target.tvBeforeLunch = Utils.findRequiredViewAsType(source, R.id.tv_before_lunch, "field 'tvBeforeLunch'", TextView.class);
    target.tvAfterLunch = Utils.findRequiredViewAsType(source, R.id.tv_after_lunch, "field 'tvAfterLunch'", TextView.class);
    target.tvBeforeSupper = Utils.findRequiredViewAsType(source, R.id.tv_before_supper, "field 'tvBeforeSupper'", TextView.class);
    target.tvAfterSupper = Utils.findRequiredViewAsType(source, R.id.tv_after_supper, "field 'tvAfterSupper'", TextView.class);
    target.tvBeforeSleep = Utils.findRequiredViewAsType(source, R.id.tv_before_sleep, "field 'tvBeforeSleep'", TextView.class);
    target.tvInTheMorning = Utils.findRequiredViewAsType(source, R.id.tv_in_the_morning, "field 'tvInTheMorning'", TextView.class);
    target.tvDataLine = Utils.findRequiredViewAsType(source, R.id.tv_data_line, "field 'tvDataLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_by_band, "field 'rlAddByBand' and method 'onViewClicked'");
    target.rlAddByBand = Utils.castView(view, R.id.rl_add_by_band, "field 'rlAddByBand'", RelativeLayout.class);
    view7f09070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_by_machine, "field 'rlAddByMachine' and method 'onViewClicked'");
    target.rlAddByMachine = Utils.castView(view, R.id.rl_add_by_machine, "field 'rlAddByMachine'", RelativeLayout.class);
    view7f09070d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll view also receives a click listener and routes to the same handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.sv_bs, "field 'svBs' and method 'onViewClicked'");
    target.svBs = Utils.castView(view, R.id.sv_bs, "field 'svBs'", ObservableScrollView.class);
    view7f0907f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddHand = Utils.findRequiredViewAsType(source, R.id.tv_add_hand, "field 'tvAddHand'", TextView.class);
    target.tvAddMachine = Utils.findRequiredViewAsType(source, R.id.tv_add_machine, "field 'tvAddMachine'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all_date, "field 'rlAllDate' and method 'onViewClicked'");
    target.rlAllDate = Utils.castView(view, R.id.rl_all_date, "field 'rlAllDate'", RelativeLayout.class);
    view7f09070e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other seven listeners, this one calls the no-argument onViewClicked overload,
        // so that handler gets no view to inspect.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_chart, "field 'ivGoChart' and method 'onViewClicked'");
    target.ivGoChart = Utils.castView(view, R.id.iv_go_chart, "field 'ivGoChart'", ImageView.class);
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The chart field is what the activity hands to BloodSugarFirstPagePresenter for drawing.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", SugarLineChart.class);
    target.tvBreakfastAdd = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_add, "field 'tvBreakfastAdd'", TextView.class);
    target.tvAfterBreakfastAdd = Utils.findRequiredViewAsType(source, R.id.tv_after_breakfast_add, "field 'tvAfterBreakfastAdd'", TextView.class);
    target.tvBeforeLunchAdd = Utils.findRequiredViewAsType(source, R.id.tv_before_lunch_add, "field 'tvBeforeLunchAdd'", TextView.class);
    target.tvAfterLunchAdd = Utils.findRequiredViewAsType(source, R.id.tv_after_lunch_add, "field 'tvAfterLunchAdd'", TextView.class);
    target.tvBeforeSupperAdd = Utils.findRequiredViewAsType(source, R.id.tv_before_supper_add, "field 'tvBeforeSupperAdd'", TextView.class);
    target.tvAfterSupperAdd = Utils.findRequiredViewAsType(source, R.id.tv_after_supper_add, "field 'tvAfterSupperAdd'", TextView.class);
    target.tvBeforeSleepAdd = Utils.findRequiredViewAsType(source, R.id.tv_before_sleep_add, "field 'tvBeforeSleepAdd'", TextView.class);
    target.tvInTheMorningAdd = Utils.findRequiredViewAsType(source, R.id.tv_in_the_morning_add, "field 'tvInTheMorningAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodSugarFirstPageActivity target = this.target;
    // Guards against a second unbind: target is read into a local first so that a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the activity is no longer reachable
    // from this object even if a later line fails.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so it cannot touch
    // them after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vTop = null;
    target.tvDate = null;
    target.tvDataMark = null;
    target.tvBreakfast = null;
    target.tvAfterBreakfast = null;
    target.tvBeforeLunch = null;
    target.tvAfterLunch = null;
    target.tvBeforeSupper = null;
    target.tvAfterSupper = null;
    target.tvBeforeSleep = null;
    target.tvInTheMorning = null;
    target.tvDataLine = null;
    target.rlAddByBand = null;
    target.rlAddByMachine = null;
    target.svBs = null;
    target.tvAddHand = null;
    target.tvAddMachine = null;
    target.idFlowlayout = null;
    target.rlAllDate = null;
    target.ivGoChart = null;
    target.lineChart = null;
    target.tvBreakfastAdd = null;
    target.tvAfterBreakfastAdd = null;
    target.tvBeforeLunchAdd = null;
    target.tvAfterLunchAdd = null;
    target.tvBeforeSupperAdd = null;
    target.tvAfterSupperAdd = null;
    target.tvBeforeSleepAdd = null;
    target.tvInTheMorningAdd = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the stored view is then dropped as well.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f0909a0.setOnClickListener(null);
    view7f0909a0 = null;
    view7f09070c.setOnClickListener(null);
    view7f09070c = null;
    view7f09070d.setOnClickListener(null);
    view7f09070d = null;
    view7f0907f2.setOnClickListener(null);
    view7f0907f2 = null;
    view7f09070e.setOnClickListener(null);
    view7f09070e = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
  }
}
