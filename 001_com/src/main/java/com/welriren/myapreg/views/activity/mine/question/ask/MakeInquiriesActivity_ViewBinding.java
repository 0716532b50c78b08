/*
 * Connects MakeInquiriesActivity to its layout. It finds each annotated view by id, stores it in
 * the activity's matching field, and sends taps on the back and submit labels to onViewClicked.
 * unbind reverses all of this. Both clickable views are also kept in this object so their
 * listeners can be removed later.
 */
package com.welriren.myapreg.views.activity.mine.question.ask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class MakeInquiriesActivity_ViewBinding implements Unbinder {
  private MakeInquiriesActivity target;

  /**
   * Holds the back view and the submit view so unbind can remove their click listeners after the
   * activity's fields are cleared.
   */
  private View view7f0903ca;

  private View view7f090a09;

  public MakeInquiriesActivity_ViewBinding(MakeInquiriesActivity target) {
    // With no source given, looks up views from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MakeInquiriesActivity_ViewBinding(final MakeInquiriesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names this field if the layout has no view with
    // this id, so renaming an id in the layout breaks binding at startup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked. The activity applies
    // its own PreventClicksUtil check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMakeInquiries = Utils.findRequiredViewAsType(source, R.id.et_make_inquiries, "field 'etMakeInquiries'", EditText.class);
    target.tvMakeInquiriesSum = Utils.findRequiredViewAsType(source, R.id.tv_make_inquiries_sum, "field 'tvMakeInquiriesSum'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeInquiriesActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.etMakeInquiries = null;
    target.tvMakeInquiriesSum = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
  }
}
