/*
 * Binds DevicePolarizationActivity's fields to the views in its layout and wires up click
 * handling, then undoes all of it on unbind. The constructor looks up every view by id under a
 * root view and casts it to the field's type, so a missing or mistyped view fails at bind time
 * rather than later on. The back view and the confirm button both send their clicks through
 * debouncing listeners to the activity's single onViewClicked, which switches on the view id.
 */
package com.welriren.myapreg.views.activity.mine.device.polarization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CircleBarView;
import com.welriren.myapreg.views.custom.DotViewPagerIndicator;

public class DevicePolarizationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it and uses that to detect a second unbind call.
   */
  private DevicePolarizationActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the target's fields have been nulled.
   */
  private View ivBackView;
  private View buttonView;

  public DevicePolarizationActivity_ViewBinding(DevicePolarizationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public DevicePolarizationActivity_ViewBinding(final DevicePolarizationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, and the
    // activity then applies its own PreventClicksUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon61 = Utils.findRequiredViewAsType(source, R.id.iv_icon6_1, "field 'ivIcon61'", ImageView.class);
    // Line views are held as plain View, so they are looked up without a type cast.
    target.vTopLine1 = Utils.findRequiredView(source, R.id.v_top_line_1, "field 'vTopLine1'");
    target.ivIcon121 = Utils.findRequiredViewAsType(source, R.id.iv_icon12_1, "field 'ivIcon121'", ImageView.class);
    target.ivIcon62 = Utils.findRequiredViewAsType(source, R.id.iv_icon6_2, "field 'ivIcon62'", ImageView.class);
    target.vTopLine2 = Utils.findRequiredView(source, R.id.v_top_line_2, "field 'vTopLine2'");
    target.vTopLine3 = Utils.findRequiredView(source, R.id.v_top_line_3, "field 'vTopLine3'");
    target.ivIcon122 = Utils.findRequiredViewAsType(source, R.id.iv_icon12_2, "field 'ivIcon122'", ImageView.class);
    target.ivIcon63 = Utils.findRequiredViewAsType(source, R.id.iv_icon6_3, "field 'ivIcon63'", ImageView.class);
    target.vTopLine4 = Utils.findRequiredView(source, R.id.v_top_line_4, "field 'vTopLine4'");
    target.ivIcon123 = Utils.findRequiredViewAsType(source, R.id.iv_icon12_3, "field 'ivIcon123'", ImageView.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", CircleBarView.class);
    target.tvBarStart = Utils.findRequiredViewAsType(source, R.id.tv_bar_start, "field 'tvBarStart'", TextView.class);
    target.tvBarEnd = Utils.findRequiredViewAsType(source, R.id.tv_bar_end, "field 'tvBarEnd'", TextView.class);
    target.tvBarExplain = Utils.findRequiredViewAsType(source, R.id.tv_bar_explain, "field 'tvBarExplain'", TextView.class);
    target.tvBarTime = Utils.findRequiredViewAsType(source, R.id.tv_bar_time, "field 'tvBarTime'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_create_short_video, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.id_create_short_video, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DotViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    DevicePolarizationActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivIcon61 = null;
    target.vTopLine1 = null;
    target.ivIcon121 = null;
    target.ivIcon62 = null;
    target.vTopLine2 = null;
    target.vTopLine3 = null;
    target.ivIcon122 = null;
    target.ivIcon63 = null;
    target.vTopLine4 = null;
    target.ivIcon123 = null;
    target.vBar = null;
    target.tvBarStart = null;
    target.tvBarEnd = null;
    target.tvBarExplain = null;
    target.tvBarTime = null;
    target.viewPager = null;
    target.button = null;
    target.indicator = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
