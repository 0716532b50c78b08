/*
 * Connects BPAddActivity to its layout. The constructor looks up each required view by id, casts
 * it and assigns it to the matching activity field, and gives four views debouncing click
 * listeners that call the activity's back, save, date and time handlers. Those four views are also
 * kept here so unbind() can detach their listeners. unbind() clears the target reference and every
 * bound field, and a second call throws because target is already null.
 */
package com.welriren.myapreg.views.activity.home.blood.pressure.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class BPAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is how a repeated unbind is detected.
   */
  private BPAddActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View ivBackView;

  private View tvOtherView;

  private View llDateView;

  private View llTimeView;

  /**
   * Binds against the activity window's decor view, so the layout from setContentView must already
   * be set, as onCreate does before ButterKnife.bind.
   */
  public BPAddActivity_ViewBinding(BPAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BPAddActivity_ViewBinding(final BPAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is absent from
    // source; the found view is then cast for the field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // Wraps the handler in ButterKnife's debouncing listener, which ignores a click that closely
    // follows another, and forwards the accepted click to onIvBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onTvOtherClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOtherClicked();
      }
    });
    target.etHvalue = Utils.findRequiredViewAsType(source, R.id.et_hvalue, "field 'etHvalue'", EditText.class);
    target.etLvalue = Utils.findRequiredViewAsType(source, R.id.et_lvalue, "field 'etLvalue'", EditText.class);
    target.etHartValue = Utils.findRequiredViewAsType(source, R.id.et_Hart_value, "field 'etHartValue'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onLlDateClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDateClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTimeClicked();
      }
    });
    target.tvWellnum = Utils.findRequiredViewAsType(source, R.id.tv_wellnum, "field 'tvWellnum'", TextView.class);
    target.llWelltip = Utils.findRequiredViewAsType(source, R.id.ll_welltip, "field 'llWelltip'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llBpStatus = Utils.findRequiredViewAsType(source, R.id.ll_bp_status, "field 'llBpStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BPAddActivity target = this.target;
    // target was set to null by the first call, so a second unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.etHvalue = null;
    target.etLvalue = null;
    target.etHartValue = null;
    target.tvDate = null;
    target.tvRight1 = null;
    target.llDate = null;
    target.tvTime = null;
    target.tvRight2 = null;
    target.llTime = null;
    target.tvWellnum = null;
    target.llWelltip = null;
    target.type = null;
    target.tvTip = null;
    target.llBpStatus = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
