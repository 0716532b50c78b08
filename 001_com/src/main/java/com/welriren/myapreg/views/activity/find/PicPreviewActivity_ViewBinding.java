/*
 * Wires PicPreviewActivity's viewpager field to the R.id.viewpager view in the activity's layout,
 * and clears it again on unbind.
 */
package com.welriren.myapreg.views.activity.find;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class PicPreviewActivity_ViewBinding implements Unbinder {
  private PicPreviewActivity target;

  public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
    // Uses the window's decor view as the root that is searched for the pager.
    this(target, target.getWindow().getDecorView());
  }

  public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PicPreviewActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
