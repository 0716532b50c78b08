/*
 * Binds and releases the eight views of a FirstPageBloodPressureMoreAdapter row holder. The
 * constructor looks up each id in the inflated row and stores it in the matching holder field, and
 * unbind sets every one of those fields back to null. Unbind works only once: the target reference
 * is dropped on the first call, so a second call throws.
 */
package com.welriren.myapreg.views.adapter.home.blood.pressure.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FirstPageBloodPressureMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstPageBloodPressureMoreAdapter.ViewHolder target;

  @UiThread
  public FirstPageBloodPressureMoreAdapter$ViewHolder_ViewBinding(
      FirstPageBloodPressureMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the stated type. The quoted field name is
    // used only in the error raised when it is not.
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
    target.tvHeartBeat = Utils.findRequiredViewAsType(source, R.id.tv_heart_beat, "field 'tvHeartBeat'", TextView.class);
    target.tvLevelIc = Utils.findRequiredViewAsType(source, R.id.tv_level_ic, "field 'tvLevelIc'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageBloodPressureMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding can never touch the
    // holder again.
    this.target = null;

    target.tvClock = null;
    target.tvTime = null;
    target.tvPressure = null;
    target.tvHeartBeat = null;
    target.tvLevelIc = null;
    target.tvLevel = null;
    target.llItem = null;
    target.tvLine = null;
  }
}
