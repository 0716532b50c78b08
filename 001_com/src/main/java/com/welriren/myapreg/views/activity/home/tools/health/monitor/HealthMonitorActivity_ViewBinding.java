/*
 * Binds HealthMonitorActivity's views with ButterKnife and routes clicks on the back button and
 * the four cards to onViewClicked. The constructor finds each required view in the source, casts
 * it into the activity field, and for clickable views keeps the view and installs a
 * DebouncingOnClickListener. unbind may run only once; it nulls the activity fields and removes
 * the kept listeners.
 */
package com.welriren.myapreg.views.activity.home.tools.health.monitor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.view.UnitViewGroup;

public class HealthMonitorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to reject a second call.
   */
  private HealthMonitorActivity target;

  /**
   * Kept only so that unbind can remove the click listener; tvTitle has no such field because it
   * takes no clicks.
   */
  private View view7f0903ca;

  private View view7f090aa3;

  private View view7f090aa2;

  private View view7f090aaf;

  private View view7f090aa5;

  public HealthMonitorActivity_ViewBinding(HealthMonitorActivity target) {
    // Uses the window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public HealthMonitorActivity_ViewBinding(final HealthMonitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the expected class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uvg_bp, "field 'uvgBp' and method 'onViewClicked'");
    target.uvgBp = Utils.castView(view, R.id.uvg_bp, "field 'uvgBp'", UnitViewGroup.class);
    view7f090aa3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uvg_bg, "field 'uvgBg' and method 'onViewClicked'");
    target.uvgBg = Utils.castView(view, R.id.uvg_bg, "field 'uvgBg'", UnitViewGroup.class);
    view7f090aa2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uvg_weight, "field 'uvgWeight' and method 'onViewClicked'");
    target.uvgWeight = Utils.castView(view, R.id.uvg_weight, "field 'uvgWeight'", UnitViewGroup.class);
    view7f090aaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uvg_drink, "field 'uvgDrink' and method 'onViewClicked'");
    target.uvgDrink = Utils.castView(view, R.id.uvg_drink, "field 'uvgDrink'", UnitViewGroup.class);
    view7f090aa5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthMonitorActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.uvgBp = null;
    target.uvgBg = null;
    target.uvgWeight = null;
    target.uvgDrink = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090aa3.setOnClickListener(null);
    view7f090aa3 = null;
    view7f090aa2.setOnClickListener(null);
    view7f090aa2 = null;
    view7f090aaf.setOnClickListener(null);
    view7f090aaf = null;
    view7f090aa5.setOnClickListener(null);
    view7f090aa5 = null;
  }
}
