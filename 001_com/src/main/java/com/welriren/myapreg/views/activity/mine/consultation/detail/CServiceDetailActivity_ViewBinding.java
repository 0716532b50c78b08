/*
 * Connects CServiceDetailActivity's annotated fields to views found in its layout and routes taps
 * on the back view to onViewClicked. The constructor looks up each view by id and assigns it to
 * the matching field of the target. unbind clears those fields and the click listener, so it can
 * run only once per binding.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CServiceDetailActivity_ViewBinding implements Unbinder {
  private CServiceDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after the target fields are
   * cleared.
   */
  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole content of
   * the activity.
   */
  public CServiceDetailActivity_ViewBinding(CServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CServiceDetailActivity_ViewBinding(final CServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method that needed it. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on a later
    // main-thread pass. onViewClicked also runs its own PreventClicksUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each findRequiredViewAsType both requires the view and checks its class, so a layout missing
    // any of these ids fails here rather than later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivPatientImg = Utils.findRequiredViewAsType(source, R.id.ivPatientImg, "field 'ivPatientImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderIdContent = Utils.findRequiredViewAsType(source, R.id.tvOrderIdContent, "field 'tvOrderIdContent'", TextView.class);
    target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTitle, "field 'tvAppointmentTitle'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tvAppointmentTime, "field 'tvAppointmentTime'", TextView.class);
    target.tvOrderEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderEndTimeTitle, "field 'tvOrderEndTimeTitle'", TextView.class);
    target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tvOrderEndTime, "field 'tvOrderEndTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.llImageHeader = Utils.findRequiredViewAsType(source, R.id.llImageHeader, "field 'llImageHeader'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.clRefuse = Utils.findRequiredViewAsType(source, R.id.clRefuse, "field 'clRefuse'", ConstraintLayout.class);
    target.tvRefuseTime = Utils.findRequiredViewAsType(source, R.id.tvRefuseTime, "field 'tvRefuseTime'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tvRefuseReason, "field 'tvRefuseReason'", TextView.class);
  }

  @Override
  public void unbind() {
    CServiceDetailActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call sees the binding as cleared.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvOrderType = null;
    target.tvOrderTime = null;
    target.tvState = null;
    target.ivPatientImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOrderIdContent = null;
    target.tvAppointmentTitle = null;
    target.tvAppointmentTime = null;
    target.tvOrderEndTimeTitle = null;
    target.tvOrderEndTime = null;
    target.tvDescription = null;
    target.llImageHeader = null;
    target.rv = null;
    target.clRefuse = null;
    target.tvRefuseTime = null;
    target.tvRefuseReason = null;

    // Removing the listener keeps the view from calling back into an unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
