/*
 * Binds the course-list row holder to its views: the constructor looks up each required view in
 * the inflated row by resource id, checks its type where one is given, and stores it on the
 * holder. unbind later clears every one of those fields.
 */
package com.welriren.myapreg.views.adapter.home.school.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MoreCurriculumGestateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreCurriculumGestateAdapter.ViewHolder target;

  public MoreCurriculumGestateAdapter$ViewHolder_ViewBinding(MoreCurriculumGestateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type. Removing one of these ids from the layout therefore breaks row
    // creation.
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tv_title_tag, "field 'tvTitleTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // line is looked up without a type, so any kind of view is accepted for the divider.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.ivAvShade = Utils.findRequiredViewAsType(source, R.id.iv_av_shade, "field 'ivAvShade'", ImageView.class);
    target.clAvShade = Utils.findRequiredViewAsType(source, R.id.cl_av_shade, "field 'clAvShade'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MoreCurriculumGestateAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields, so
    // this binding can't be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.ivPic = null;
    target.tvTitleTag = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.line = null;
    target.clBottomHint = null;
    target.ivAvShade = null;
    target.clAvShade = null;
  }
}
