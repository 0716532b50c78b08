/*
 * Binds ScreenShotDialog's views. ButterKnife.bind(dialog) constructs this with the dialog's decor
 * view, looks up llDialog and img, and sends llDialog clicks to onViewClicked. unbind undoes all
 * of it and may run only once.
 */
package com.welriren.myapreg.views.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ScreenShotDialog_ViewBinding implements Unbinder {
  private ScreenShotDialog target;

  /**
   * Kept separately so unbind can still remove the listener after the target's fields are nulled.
   */
  private View llDialogView;

  @UiThread
  public ScreenShotDialog_ViewBinding(ScreenShotDialog target) {
    // The decor view is the window root, so it must be used after setContentView for the lookups
    // to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenShotDialog_ViewBinding(final ScreenShotDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if the layout has no llDialog.
    view = Utils.findRequiredView(source, R.id.llDialog, "field 'llDialog' and method 'onViewClicked'");
    target.llDialog = Utils.castView(view, R.id.llDialog, "field 'llDialog'", LinearLayout.class);
    llDialogView = view;
    // Debouncing drops further clicks that arrive before the first one has been handled, so one
    // tap cannot dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotDialog target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.img = null;

    llDialogView.setOnClickListener(null);
    llDialogView = null;
  }
}
