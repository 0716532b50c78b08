/*
 * Connects a SeekDoctorTwoAdapter.ViewHolder's opt and text fields to views in its item layout,
 * and nulls them on unbind.
 */
package com.welriren.myapreg.views.adapter.home.dortor.seek;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class SeekDoctorTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekDoctorTwoAdapter.ViewHolder target;

  @UiThread
  public SeekDoctorTwoAdapter$ViewHolder_ViewBinding(SeekDoctorTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not a TextView.
    target.opt = Utils.findRequiredViewAsType(source, R.id.opt, "field 'opt'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekDoctorTwoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opt = null;
    target.text = null;
  }
}
