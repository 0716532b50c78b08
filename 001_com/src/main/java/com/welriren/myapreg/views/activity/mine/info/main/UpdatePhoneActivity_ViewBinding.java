/*
 * Binds the UpdatePhoneActivity layout's inputs and buttons into the activity's fields and routes
 * debounced clicks on tvYzm, tvConfirm and llBack to onViewClicked(View). The activity tells the
 * buttons apart by view id. A binding is made once per target. unbind may be called once: it nulls
 * the fields and removes every listener, and a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener after the activity's fields have
   * been nulled.
   */
  private View tvYzmView;

  private View tvConfirmView;

  private View llBackView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvYzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tvYzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    // The clicked view is passed through so the activity's shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBack has a method binding but no field binding, so the view is stored only here, only to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Clearing target here turns a second unbind into an immediate exception instead of a repeated
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.tvConfirm = null;

    // Listeners are removed so the views stop referring to the activity through the anonymous
    // listener classes.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
