/*
 * Connects UpdateDietTimeActivity to its layout. The constructor looks up each view by id, casts
 * it into the activity's matching field, and attaches click listeners that all forward to
 * onViewClicked. The five clicked views are kept in their own fields so that unbind can remove
 * their listeners after it clears the activity's fields, and unbind may run only once.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.diet.CheckTextView;

public class UpdateDietTimeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private UpdateDietTimeActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view2131296582;

  private View view2131296584;

  private View view2131296596;

  private View view2131297226;

  private View view2131298825;

  /**
   * With no explicit root, views are looked up in the window's decor view, so setContentView must
   * run first, as it does in onCreate.
   */
  public UpdateDietTimeActivity_ViewBinding(UpdateDietTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDietTimeActivity_ViewBinding(final UpdateDietTimeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method the view serves, and is used if the
    // required view cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131297226 = view;
    // The debouncing listener drops rapid repeat clicks and then calls doClick, which hands the
    // clicked view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are never clicked are found and cast in one call and are not kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131298825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAdviseTime = Utils.findRequiredViewAsType(source, R.id.tvAdviseTime, "field 'tvAdviseTime'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.tvLiftStart = Utils.findRequiredViewAsType(source, R.id.tvLiftStart, "field 'tvLiftStart'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvRightStart = Utils.findRequiredViewAsType(source, R.id.tvRightStart, "field 'tvRightStart'", TextView.class);
    target.tvLiftEnd = Utils.findRequiredViewAsType(source, R.id.tvLiftEnd, "field 'tvLiftEnd'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvRightEnd = Utils.findRequiredViewAsType(source, R.id.tvRightEnd, "field 'tvRightEnd'", TextView.class);
    target.foodCheckTv = Utils.findRequiredViewAsType(source, R.id.food_check_tv, "field 'foodCheckTv'", CheckTextView.class);
    view = Utils.findRequiredView(source, R.id.clFoodOutside, "field 'clFoodOutside' and method 'onViewClicked'");
    target.clFoodOutside = Utils.castView(view, R.id.clFoodOutside, "field 'clFoodOutside'", ConstraintLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clStart and clEnd have no field in the activity: only their click listener is attached, and
    // the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.clStart, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clEnd, "method 'onViewClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDietTimeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled and the listeners below are removed, neither the activity nor
    // this object still references the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.clTitle = null;
    target.tvType = null;
    target.tvAdviseTime = null;
    target.clTop = null;
    target.tvLiftStart = null;
    target.tvStartTime = null;
    target.tvRightStart = null;
    target.tvLiftEnd = null;
    target.tvEndTime = null;
    target.tvRightEnd = null;
    target.foodCheckTv = null;
    target.clFoodOutside = null;

    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131298825.setOnClickListener(null);
    view2131298825 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
