/*
 * Connects FixPhoneNumberActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, send-code and confirm views to onViewClicked. unbind reverses this by
 * clearing every bound field and removing the three click listeners, after which the binding
 * cannot be reused.
 */
package com.welriren.myapreg.views.activity.mine.info.account.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FixPhoneNumberActivity_ViewBinding implements Unbinder {
  private FixPhoneNumberActivity target;

  private View view2131296455;

  private View view2131296441;

  private View view2131296992;

  public FixPhoneNumberActivity_ViewBinding(FixPhoneNumberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public FixPhoneNumberActivity_ViewBinding(final FixPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the layout has no view with this id; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so unbind can detach the listener later; each clickable view has its own field.
    view2131296992 = view;
    // The debouncing listener filters rapid repeat clicks, on top of the PreventClicksUtil check
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", TextView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FixPhoneNumberActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvUserName = null;
    target.layoutName = null;
    target.btnSmsCode = null;
    target.etSmsCode = null;
    target.btnConfirm = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
