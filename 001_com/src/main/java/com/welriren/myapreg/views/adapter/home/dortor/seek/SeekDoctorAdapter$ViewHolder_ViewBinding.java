/*
 * Connects a SeekDoctorAdapter.ViewHolder's fields to the views inside one inflated item and
 * releases them later. The constructor fills each field by id from the item view, and unbind nulls
 * the fields again. Binding happens once per holder, and unbind may run only once after that.
 */
package com.welriren.myapreg.views.adapter.home.dortor.seek;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class SeekDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private SeekDoctorAdapter.ViewHolder target;

  @UiThread
  public SeekDoctorAdapter$ViewHolder_ViewBinding(SeekDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to have the given type;
    // ButterKnife throws otherwise, using the quoted field name in its message.
    target.ivDoctorPic = Utils.findRequiredViewAsType(source, R.id.iv_doctor_pic, "field 'ivDoctorPic'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_doctor_position, "field 'tvDoctorPosition'", TextView.class);
    target.tvDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'tvDoctorType'", TextView.class);
    target.tvDoctorProfess = Utils.findRequiredViewAsType(source, R.id.tv_doctor_profess, "field 'tvDoctorProfess'", TextView.class);
    target.tvDoctorPrice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_price, "field 'tvDoctorPrice'", TextView.class);
    // vBorder is stored as a plain View, so this lookup does no cast.
    target.vBorder = Utils.findRequiredView(source, R.id.v_border, "field 'vBorder'");
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekDoctorAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorPic = null;
    target.tvDoctorName = null;
    target.tvDoctorPosition = null;
    target.tvDoctorType = null;
    target.tvDoctorProfess = null;
    target.tvDoctorPrice = null;
    target.vBorder = null;
    target.clBottomHint = null;
  }
}
