/*
 * Assigns WarnDialog's title, text and two button fields from required views found by id in a
 * source view, failing on a missing or mistyped view. unbind nulls the four fields.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class WarnDialog_ViewBinding implements Unbinder {
  private WarnDialog target;

  public WarnDialog_ViewBinding(WarnDialog target) {
    // The one-argument constructor uses the window's decor view, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WarnDialog_ViewBinding(WarnDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
  }

  @Override
  public void unbind() {
    WarnDialog target = this.target;
    // Once cleared, target is null, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.btnNo = null;
    target.btnYes = null;
  }
}
