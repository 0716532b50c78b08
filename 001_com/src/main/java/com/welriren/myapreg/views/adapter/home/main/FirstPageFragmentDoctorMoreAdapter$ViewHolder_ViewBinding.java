/*
 * Connects a FirstPageFragmentDoctorMoreAdapter.ViewHolder to the six child views of one row, and
 * detaches them again on unbind. The constructor must receive an inflated row that contains every
 * id listed below.
 */
package com.welriren.myapreg.views.adapter.home.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FirstPageFragmentDoctorMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstPageFragmentDoctorMoreAdapter.ViewHolder target;

  public FirstPageFragmentDoctorMoreAdapter$ViewHolder_ViewBinding(
      FirstPageFragmentDoctorMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the id under source and casts the view to the given
    // class. In ButterKnife a missing view throws with the field named from the description
    // string, so a layout that lacks any of these ids fails here at bind time.
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llAllItem = Utils.findRequiredViewAsType(source, R.id.ll_all_item, "field 'llAllItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstPageFragmentDoctorMoreAdapter.ViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call fails this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecord = null;
    target.tvRecordName = null;
    target.tvTag = null;
    target.tvState = null;
    target.llItem = null;
    target.llAllItem = null;
  }
}
