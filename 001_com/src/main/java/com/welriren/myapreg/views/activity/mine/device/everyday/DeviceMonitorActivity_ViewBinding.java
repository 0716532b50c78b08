/*
 * Binds the views of DeviceMonitorActivity's layout into its fields and routes five clicks to its
 * onViewClicked. The constructor looks up each id in source and fails fast if a required view is
 * absent or of another type; the five clickable views are also kept here so unbind can remove
 * their listeners. unbind nulls every field it set on the activity, clears the listeners, and may
 * run only once. A field added to the activity for binding must be set in the constructor and
 * cleared in unbind.
 */
package com.welriren.myapreg.views.activity.mine.device.everyday;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.chart.BackgroundLineChart;

/**
 * ButterKnife binding for DeviceMonitorActivity (missing in the first commit; written as the annotation processor
 * would generate it from the activity's @BindView fields and @OnClick ids).
 */
public class DeviceMonitorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private DeviceMonitorActivity target;
  /**
   * Clickable views are held here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View viewIvBack;
  private View viewIvFullScreen;
  private View viewLlTime;
  private View viewBtnBlood;
  private View viewBtnFinish;

  public DeviceMonitorActivity_ViewBinding(DeviceMonitorActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMonitorActivity_ViewBinding(final DeviceMonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws unless the view is a TextView, so the layout's iv_back must be one.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further debounced clicks until a posted reset runs on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so onViewClicked must tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onViewClicked'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    viewIvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivTimeIcon is bound as a TextView, so R.id.iv_time_icon must be one in the layout.
    target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'ivTimeIcon'", TextView.class);
    // Fields bound without a type stay plain View, so no cast check runs for them.
    target.vTimeTop = Utils.findRequiredView(source, R.id.v_time_top, "field 'vTimeTop'");
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDataLine = Utils.findRequiredViewAsType(source, R.id.tv_data_line, "field 'tvDataLine'", TextView.class);
    // lineChart must be a BackgroundLineChart in the layout or binding throws.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", BackgroundLineChart.class);
    target.ivIcon61 = Utils.findRequiredViewAsType(source, R.id.iv_icon6_1, "field 'ivIcon61'", ImageView.class);
    target.ivIcon62 = Utils.findRequiredViewAsType(source, R.id.iv_icon6_2, "field 'ivIcon62'", ImageView.class);
    target.ivIcon63 = Utils.findRequiredViewAsType(source, R.id.iv_icon6_3, "field 'ivIcon63'", ImageView.class);
    target.ivIcon121 = Utils.findRequiredViewAsType(source, R.id.iv_icon12_1, "field 'ivIcon121'", ImageView.class);
    target.ivIcon122 = Utils.findRequiredViewAsType(source, R.id.iv_icon12_2, "field 'ivIcon122'", ImageView.class);
    target.ivIcon123 = Utils.findRequiredViewAsType(source, R.id.iv_icon12_3, "field 'ivIcon123'", ImageView.class);
    target.vTopLine1 = Utils.findRequiredView(source, R.id.v_top_line_1, "field 'vTopLine1'");
    target.vTopLine2 = Utils.findRequiredView(source, R.id.v_top_line_2, "field 'vTopLine2'");
    target.vTopLine3 = Utils.findRequiredView(source, R.id.v_top_line_3, "field 'vTopLine3'");
    target.vTopLine4 = Utils.findRequiredView(source, R.id.v_top_line_4, "field 'vTopLine4'");
    // The twelve tvX*Y* fields are bound one id each, x from 2 to 5 and y from 1 to 3, with each
    // id matching its field's digits.
    target.tvX2Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x2_y1, "field 'tvX2Y1'", TextView.class);
    target.tvX2Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x2_y2, "field 'tvX2Y2'", TextView.class);
    target.tvX2Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x2_y3, "field 'tvX2Y3'", TextView.class);
    target.tvX3Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x3_y1, "field 'tvX3Y1'", TextView.class);
    target.tvX3Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x3_y2, "field 'tvX3Y2'", TextView.class);
    target.tvX3Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x3_y3, "field 'tvX3Y3'", TextView.class);
    target.tvX4Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x4_y1, "field 'tvX4Y1'", TextView.class);
    target.tvX4Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x4_y2, "field 'tvX4Y2'", TextView.class);
    target.tvX4Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x4_y3, "field 'tvX4Y3'", TextView.class);
    target.tvX5Y1 = Utils.findRequiredViewAsType(source, R.id.tv_x5_y1, "field 'tvX5Y1'", TextView.class);
    target.tvX5Y2 = Utils.findRequiredViewAsType(source, R.id.tv_x5_y2, "field 'tvX5Y2'", TextView.class);
    target.tvX5Y3 = Utils.findRequiredViewAsType(source, R.id.tv_x5_y3, "field 'tvX5Y3'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_blood, "field 'btnBlood' and method 'onViewClicked'");
    // btnBlood and btnFinish are TextViews wired to onViewClicked the same way as ivBack.
    target.btnBlood = Utils.castView(view, R.id.btn_blood, "field 'btnBlood'", TextView.class);
    viewBtnBlood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTwoButton = Utils.findRequiredViewAsType(source, R.id.cl_two_button, "field 'clTwoButton'", ConstraintLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DeviceMonitorActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is caught by the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views even while the activity
    // object itself lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivFullScreen = null;
    target.tvTime = null;
    target.ivTimeIcon = null;
    target.vTimeTop = null;
    target.llTime = null;
    target.tvDataLine = null;
    target.lineChart = null;
    target.ivIcon61 = null;
    target.ivIcon62 = null;
    target.ivIcon63 = null;
    target.ivIcon121 = null;
    target.ivIcon122 = null;
    target.ivIcon123 = null;
    target.vTopLine1 = null;
    target.vTopLine2 = null;
    target.vTopLine3 = null;
    target.vTopLine4 = null;
    target.tvX2Y1 = null;
    target.tvX2Y2 = null;
    target.tvX2Y3 = null;
    target.tvX3Y1 = null;
    target.tvX3Y2 = null;
    target.tvX3Y3 = null;
    target.tvX4Y1 = null;
    target.tvX4Y2 = null;
    target.tvX4Y3 = null;
    target.tvX5Y1 = null;
    target.tvX5Y2 = null;
    target.tvX5Y3 = null;
    target.llTop = null;
    target.btnBlood = null;
    target.btnFinish = null;
    target.clTwoButton = null;
    target.clTitle = null;
    target.scrollView = null;

    // Listeners are removed through the held views, because the matching target fields were just
    // set to null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewBtnBlood.setOnClickListener(null);
    viewBtnBlood = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
