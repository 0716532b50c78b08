/*
 * Binds the success screen's three title-bar views into the activity by id. Only the back icon
 * gets a debounced listener that calls onViewClicked; tvOther is bound as a field only. unbind
 * clears the fields and the listener, and works only once.
 */
package com.welriren.myapreg.views.activity.diet.research;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class UploadSuccessActivity_ViewBinding implements Unbinder {
  private UploadSuccessActivity target;

  /**
   * Kept so unbind can detach the back icon's listener after the field is cleared.
   */
  private View ivBackClickTarget;

  public UploadSuccessActivity_ViewBinding(UploadSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadSuccessActivity_ViewBinding(final UploadSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadSuccessActivity target = this.target;
    // this.target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;

    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
  }
}
