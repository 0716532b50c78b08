/*
 * Fills the view fields of MineHomePhotoListAdapter.ViewHolder from a row's view and clears them
 * again; ButterKnife.bind uses this class for that holder. The constructor looks up each field by
 * its resource id and casts it to the declared type. unbind drops the holder reference and nulls
 * every field, so it may run only once for each binding.
 */
package com.welriren.myapreg.views.adapter.mine.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class MineHomePhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MineHomePhotoListAdapter.ViewHolder target;

  public MineHomePhotoListAdapter$ViewHolder_ViewBinding(MineHomePhotoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_1, "field 'ivPhoto1'", ImageView.class);
    // The video-icon fields are looked up as TextView, matching their declarations in the holder,
    // because they show an icon glyph as text.
    target.ivVideoIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_1, "field 'ivVideoIcon1'", TextView.class);
    target.flPhoto1 = Utils.findRequiredViewAsType(source, R.id.fl_photo_1, "field 'flPhoto1'", FrameLayout.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo_2, "field 'ivPhoto2'", ImageView.class);
    target.ivVideoIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_2, "field 'ivVideoIcon2'", TextView.class);
    target.flPhoto2 = Utils.findRequiredViewAsType(source, R.id.fl_photo_2, "field 'flPhoto2'", FrameLayout.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo_3, "field 'ivPhoto3'", ImageView.class);
    target.ivVideoIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_3, "field 'ivVideoIcon3'", TextView.class);
    target.flPhoto3 = Utils.findRequiredViewAsType(source, R.id.fl_photo_3, "field 'flPhoto3'", FrameLayout.class);
    target.ivPhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_photo_4, "field 'ivPhoto4'", ImageView.class);
    target.ivVideoIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_video_icon_4, "field 'ivVideoIcon4'", TextView.class);
    target.flPhoto4 = Utils.findRequiredViewAsType(source, R.id.fl_photo_4, "field 'flPhoto4'", FrameLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.clPhoto = Utils.findRequiredViewAsType(source, R.id.cl_photo, "field 'clPhoto'", ConstraintLayout.class);
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MineHomePhotoListAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references this row's views after unbinding.
    target.tvDate = null;
    target.ivPhoto1 = null;
    target.ivVideoIcon1 = null;
    target.flPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivVideoIcon2 = null;
    target.flPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivVideoIcon3 = null;
    target.flPhoto3 = null;
    target.ivPhoto4 = null;
    target.ivVideoIcon4 = null;
    target.flPhoto4 = null;
    target.llDate = null;
    target.clPhoto = null;
    target.clBottomHint = null;
  }
}
