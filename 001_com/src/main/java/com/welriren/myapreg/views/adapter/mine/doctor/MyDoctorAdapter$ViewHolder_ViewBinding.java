/*
 * Binds the ViewHolder of MyDoctorAdapter to the views of one inflated row. The constructor looks
 * up each annotated field's view in the source by id and stores it on the target. unbind nulls
 * those same fields so the holder no longer references the row. unbind may run once only: a second
 * call finds the target cleared and throws.
 */
package com.welriren.myapreg.views.adapter.mine.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MyDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null to mark the binding as cleared.
   */
  private MyDoctorAdapter.ViewHolder target;

  public MyDoctorAdapter$ViewHolder_ViewBinding(MyDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the description string, if the id is absent from
    // the row or the view is not of the given class, so a layout mismatch fails when the row is
    // first bound.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivFocusFans = Utils.findRequiredViewAsType(source, R.id.iv_focus_fans, "field 'ivFocusFans'", TextView.class);
    target.tvFocusFans = Utils.findRequiredViewAsType(source, R.id.tv_focus_fans, "field 'tvFocusFans'", TextView.class);
    target.doctorId = Utils.findRequiredViewAsType(source, R.id.doctor_id, "field 'doctorId'", TextView.class);
    target.llFocusFans = Utils.findRequiredViewAsType(source, R.id.ll_focus_fans, "field 'llFocusFans'", LinearLayout.class);
    // itemLine is kept as a plain View, so no class check is made.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    // Reading and then clearing the target first is what makes a repeated unbind hit the null
    // check and throw.
    MyDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.clItem = null;
    target.ivFocusFans = null;
    target.tvFocusFans = null;
    target.doctorId = null;
    target.llFocusFans = null;
    target.itemLine = null;
  }
}
