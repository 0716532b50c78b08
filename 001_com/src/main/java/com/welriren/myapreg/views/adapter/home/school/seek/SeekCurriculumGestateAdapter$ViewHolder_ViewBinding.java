/*
 * Binds the views of one row of the course list to the fields of
 * SeekCurriculumGestateAdapter.ViewHolder, and clears them again. The constructor looks up each
 * field's view by id in the row's root view and stores it. unbind nulls those same fields and can
 * run only once per binding.
 */
package com.welriren.myapreg.views.adapter.home.school.seek;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class SeekCurriculumGestateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekCurriculumGestateAdapter.ViewHolder target;

  /**
   * Each lookup searches `source` by id; ButterKnife's required lookup throws if the id is missing
   * or, for the typed form, if the view has another class. A layout without any of these ids fails
   * here, not later in getView.
   */
  public SeekCurriculumGestateAdapter$ViewHolder_ViewBinding(
      SeekCurriculumGestateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitleTag = Utils.findRequiredViewAsType(source, R.id.tv_title_tag, "field 'tvTitleTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The divider is bound as a plain View with no cast, because the adapter only toggles its
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.ivAvShade = Utils.findRequiredViewAsType(source, R.id.iv_av_shade, "field 'ivAvShade'", ImageView.class);
    target.clAvShade = Utils.findRequiredViewAsType(source, R.id.cl_av_shade, "field 'clAvShade'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copying `target` to a local and clearing the field first means a second unbind call sees
    // null and throws "Bindings already cleared." instead of nulling the fields twice.
    SeekCurriculumGestateAdapter.ViewHolder target = this.target;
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
