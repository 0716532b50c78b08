/*
 * Fills the ten view fields of a purchased-service list row holder from an inflated row view, and
 * clears them again on unbind. The constructor looks up each field by its layout id and checks its
 * type, so the holder is usable as soon as construction returns. unbind() nulls the same fields
 * and may run only once for each binding object.
 */
package com.welriren.myapreg.views.adapter.mine.service.purchased;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class PurchasedServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchasedServiceAdapter.ViewHolder target;

  /**
   * Each lookup fails if the id is missing from the source view or the view is of a different
   * class. The quoted field name appears in that failure message.
   */
  public PurchasedServiceAdapter$ViewHolder_ViewBinding(PurchasedServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.img_resource, "field 'imgResource'", OvalImageView.class);
    target.tvPurchasedServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_purchased_service_title, "field 'tvPurchasedServiceTitle'", TextView.class);
    target.tvPurchasedServiceContentText = Utils.findRequiredViewAsType(source, R.id.tv_purchased_service_content_text, "field 'tvPurchasedServiceContentText'", TextView.class);
    target.tvBtnBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_btn_buy_again, "field 'tvBtnBuyAgain'", TextView.class);
    target.tvEstimateType = Utils.findRequiredViewAsType(source, R.id.tv_estimate_type, "field 'tvEstimateType'", TextView.class);
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.tvBtnTag = Utils.findRequiredViewAsType(source, R.id.tv_btn_tag, "field 'tvBtnTag'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchasedServiceAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second unbind() call finds null here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvLook = null;
    target.imgResource = null;
    target.tvPurchasedServiceTitle = null;
    target.tvPurchasedServiceContentText = null;
    target.tvBtnBuyAgain = null;
    target.tvEstimateType = null;
    target.clBottomHint = null;
    target.llLook = null;
    target.tvBtnTag = null;
  }
}
