/*
 * Binds the ViewHolder of DoctorDetailServiceAdapter to one row. The constructor finds the image,
 * title and container views by id and stores them on the holder. unbind nulls them and throws if
 * it is called a second time.
 */
package com.welriren.myapreg.views.adapter.mine.doctor.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class DoctorDetailServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorDetailServiceAdapter.ViewHolder target;

  public DoctorDetailServiceAdapter$ViewHolder_ViewBinding(
      DoctorDetailServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view has another class.
    target.rivItemDoctorDetailsService = Utils.findRequiredViewAsType(source, R.id.riv_item_doctor_details_service, "field 'rivItemDoctorDetailsService'", OvalImageView.class);
    target.tvItemDoctorDetailsService = Utils.findRequiredViewAsType(source, R.id.tv_item_doctor_details_service, "field 'tvItemDoctorDetailsService'", TextView.class);
    target.llItemDoctorDetailsService = Utils.findRequiredViewAsType(source, R.id.ll_item_doctor_details_service, "field 'llItemDoctorDetailsService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields is what makes a second unbind throw.
    DoctorDetailServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivItemDoctorDetailsService = null;
    target.tvItemDoctorDetailsService = null;
    target.llItemDoctorDetailsService = null;
  }
}
