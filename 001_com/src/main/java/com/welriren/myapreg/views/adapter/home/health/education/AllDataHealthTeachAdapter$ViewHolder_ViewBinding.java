/*
 * Binds the adapter's ViewHolder fields to the views inside one inflated row, and clears them
 * again on unbind. The constructor looks up each id under the source view and stores the target so
 * that unbind can null every field later. Unbind nulls the stored target first, so a second call
 * finds it null and throws IllegalStateException.
 */
package com.welriren.myapreg.views.adapter.home.health.education;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class AllDataHealthTeachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllDataHealthTeachAdapter.ViewHolder target;

  public AllDataHealthTeachAdapter$ViewHolder_ViewBinding(AllDataHealthTeachAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view can't be
    // cast to the given class. The quoted field name is used only in that failure message.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.ivDemoPic = Utils.findRequiredViewAsType(source, R.id.iv_demo_pic, "field 'ivDemoPic'", ImageView.class);
    target.tvReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tvReadState'", TextView.class);
    target.tvTeachTitle = Utils.findRequiredViewAsType(source, R.id.tv_teach_title, "field 'tvTeachTitle'", TextView.class);
    target.tvTeachContent = Utils.findRequiredViewAsType(source, R.id.tv_teach_content, "field 'tvTeachContent'", TextView.class);
    // line is declared as a plain View in the holder, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.ivAvShade = Utils.findRequiredViewAsType(source, R.id.iv_av_shade, "field 'ivAvShade'", ImageView.class);
    target.clAvShade = Utils.findRequiredViewAsType(source, R.id.cl_av_shade, "field 'clAvShade'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AllDataHealthTeachAdapter.ViewHolder target = this.target;
    // The target doubles as the "still bound" flag, so clearing it twice is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvDate = null;
    target.rlDate = null;
    target.ivDemoPic = null;
    target.tvReadState = null;
    target.tvTeachTitle = null;
    target.tvTeachContent = null;
    target.line = null;
    target.clBottomHint = null;
    target.ivAvShade = null;
    target.clAvShade = null;
  }
}
