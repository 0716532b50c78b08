/*
 * Connects the seven annotated fields of TreatmentTopView to views found by id in a source view,
 * and clears them again on unbind. Each lookup requires the view to exist with the declared type.
 * The one-argument constructor uses the target itself as the source, so the target's layout must
 * already be inflated.
 */
package com.welriren.myapreg.quote.hx.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class TreatmentTopView_ViewBinding implements Unbinder {
  private TreatmentTopView target;

  public TreatmentTopView_ViewBinding(TreatmentTopView target) {
    // Looks the ids up inside the target's own view hierarchy.
    this(target, target);
  }

  public TreatmentTopView_ViewBinding(TreatmentTopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.tvDiseaseContent = Utils.findRequiredViewAsType(source, R.id.tvDiseaseContent, "field 'tvDiseaseContent'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tvApplyDate, "field 'tvApplyDate'", TextView.class);
    target.clDoctorInfo = Utils.findRequiredViewAsType(source, R.id.clDoctorInfo, "field 'clDoctorInfo'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvDocPosition = Utils.findRequiredViewAsType(source, R.id.tvDocPosition, "field 'tvDocPosition'", TextView.class);
    target.tvHospitalDepartment = Utils.findRequiredViewAsType(source, R.id.tvHospitalDepartment, "field 'tvHospitalDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatmentTopView target = this.target;
    // A second unbind fails here, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the target.
    target.tvDiseaseContent = null;
    target.tvApplyDate = null;
    target.clDoctorInfo = null;
    target.ivHead = null;
    target.tvDocName = null;
    target.tvDocPosition = null;
    target.tvHospitalDepartment = null;
  }
}
