/*
 * Binds ConsumeDetailActivity's annotated fields to views by id and sends back-button clicks to
 * onViewClicked. The one-argument constructor resolves views from the window decor view, so the
 * content layout must be set first. unbind nulls every field and removes the click listener so
 * that the views no longer hold the activity.
 */
package com.welriren.myapreg.views.activity.home.message.consume.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ConsumeDetailActivity_ViewBinding implements Unbinder {
  private ConsumeDetailActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View ivBackView;

  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeDetailActivity_ViewBinding(final ConsumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing from the
    // layout, so a layout change that drops an id breaks this screen at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener drops a click arriving too soon after the previous one, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_consume_money, "field 'tvConsumeMoney'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvConsumeType = Utils.findRequiredViewAsType(source, R.id.tv_consume_type, "field 'tvConsumeType'", TextView.class);
    target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'tvConsumeTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumeDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.llTitle = null;
    target.tvConsumeMoney = null;
    target.tvConsumeNum = null;
    target.tvConsumeType = null;
    target.tvConsumeTime = null;
    target.tvState = null;

    // Detaching the listener removes the last reference from the back view to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
