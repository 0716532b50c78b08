/*
 * Binds the grid cell's image, video-icon text view and click frame to the holder's fields by id
 * and type, and unbind nulls them; a second unbind throws because the target is already cleared.
 */
package com.welriren.myapreg.views.adapter.mine.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class MineHomePhotoListGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineHomePhotoListGridAdapter.ViewHolder target;

  public MineHomePhotoListGridAdapter$ViewHolder_ViewBinding(MineHomePhotoListGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the cell layout or the view has another class.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", TextView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineHomePhotoListGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivVideoIcon = null;
    target.flPhoto = null;
  }
}
