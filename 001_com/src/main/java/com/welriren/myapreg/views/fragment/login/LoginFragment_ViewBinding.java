/*
 * Connects LoginFragment to its layout. The constructor looks up each required view in the source
 * view, assigns it to the fragment's field, and attaches click listeners that forward to the
 * fragment's handler methods. unbind reverses this and may be called only once.
 */
package com.welriren.myapreg.views.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private LoginFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners. The agreement and
   * policy views have no field on the fragment.
   */
  private View rtvRepswView;

  private View rtvLoginView;

  private View llClearView;

  private View llTypeView;

  private View tvAgreement2View;

  private View llPolicyView;

  /**
   * Each lookup throws if the id is missing from source. The quoted text names the field or method
   * in that error.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // rtv_repsw and rtv_login both route to onViewClicked(View), which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rtv_repsw, "field 'rtvRepsw' and method 'onViewClicked'");
    target.rtvRepsw = Utils.castView(view, R.id.rtv_repsw, "field 'rtvRepsw'", TextView.class);
    rtvRepswView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one has been handled. This is separate from the fragment's PreventClicksUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_login, "field 'rtvLogin' and method 'onViewClicked'");
    target.rtvLogin = Utils.castView(view, R.id.rtv_login, "field 'rtvLogin'", RTextView.class);
    rtvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onUserNameClear'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserNameClear();
      }
    });
    target.imPassword = Utils.findRequiredViewAsType(source, R.id.im_password, "field 'imPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ll_type maps to the no-argument onViewClicked overload, which toggles password
        // visibility.
        target.onViewClicked();
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // tv_agreement2 is bound only for its click handler, not to a field.
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onPolicyClicked'");
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "method 'onPolicyClicked'");
    llPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Calling unbind a second time fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after unbind.
    target.etUsername = null;
    target.etPsw = null;
    target.rtvRepsw = null;
    target.tvPhoneTitle = null;
    target.rtvLogin = null;
    target.llClear = null;
    target.imPassword = null;
    target.llType = null;
    target.ivCheck = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    rtvRepswView.setOnClickListener(null);
    rtvRepswView = null;
    rtvLoginView.setOnClickListener(null);
    rtvLoginView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
    llPolicyView.setOnClickListener(null);
    llPolicyView = null;
  }
}
