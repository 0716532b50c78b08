/*
 * Binds a LongPictureDialog's ivPic field to the required ImageView with id ivPic inside a source
 * view, and clears that field again on unbind; the one-argument constructor searches the dialog
 * window's decor view.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class LongPictureDialog_ViewBinding implements Unbinder {
  private LongPictureDialog target;

  public LongPictureDialog_ViewBinding(LongPictureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LongPictureDialog_ViewBinding(LongPictureDialog target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    LongPictureDialog target = this.target;
    // The target is nulled on the first unbind, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
