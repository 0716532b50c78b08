/*
 * Connects a KeepRecordAdapter.ViewHolder to the image and the three text views of a record row,
 * and detaches them on unbind. Every id must exist in the row passed as source. Unbind works once;
 * a second call throws because target is cleared first.
 */
package com.welriren.myapreg.views.adapter.home.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class KeepRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeepRecordAdapter.ViewHolder target;

  public KeepRecordAdapter$ViewHolder_ViewBinding(KeepRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong class fails here, with a message naming the field.
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    KeepRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecord = null;
    target.tvRecordName = null;
    target.tvTag = null;
    target.tvState = null;
  }
}
