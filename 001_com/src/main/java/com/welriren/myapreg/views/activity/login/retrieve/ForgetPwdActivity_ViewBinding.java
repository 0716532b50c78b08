/*
 * Connects ForgetPwdActivity's annotated fields and click methods to the views in its layout, then
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the activity. For clickable views it also keeps the view, so
 * unbind can later remove the listener. Each listener forwards the click to the matching activity
 * method.
 */
package com.welriren.myapreg.views.activity.login.retrieve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View ivBackClickView;
  private View rtvCodeClickView;
  private View rtvSubmitClickView;
  private View llTypeClickView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view, for
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is not in the
    // layout, so a missing view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled it after the previous one, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_code, "field 'rtvCode' and method 'onRtvCodeClicked'");
    target.rtvCode = Utils.castView(view, R.id.rtv_code, "field 'rtvCode'", TextView.class);
    rtvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRtvCodeClicked();
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.surePassword = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'surePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onRtvSubmitClicked'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RTextView.class);
    rtvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRtvSubmitClicked();
      }
    });
    target.imPassword = Utils.findRequiredViewAsType(source, R.id.im_password, "field 'imPassword'", ImageView.class);
    // ll_type has no field. Only its listener is bound, and its view is kept so unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onTvHideClicked'");
    llTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHideClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.phone = null;
    target.code = null;
    target.rtvCode = null;
    target.password = null;
    target.surePassword = null;
    target.rtvSubmit = null;
    target.imPassword = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rtvCodeClickView.setOnClickListener(null);
    rtvCodeClickView = null;
    rtvSubmitClickView.setOnClickListener(null);
    rtvSubmitClickView = null;
    llTypeClickView.setOnClickListener(null);
    llTypeClickView = null;
  }
}
