/*
 * Connects HomeDialog's two image fields to views found in its window and routes clicks on both to
 * onViewClicked; unbind undoes all of this once.
 */
package com.welriren.myapreg.views.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class HomeDialog_ViewBinding implements Unbinder {
  private HomeDialog target;

  private View imDialogView;
  private View imCloseView;

  public HomeDialog_ViewBinding(HomeDialog target) {
    // Searches the dialog's decor view, so the dialog's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDialog_ViewBinding(final HomeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.im_dialog, "field 'imDialog' and method 'onViewClicked'");
    target.imDialog = Utils.castView(view, R.id.im_dialog, "field 'imDialog'", ImageView.class);
    imDialogView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDialog target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imDialog = null;
    target.imClose = null;

    // Listeners are removed so the views stop holding references back to the dialog.
    imDialogView.setOnClickListener(null);
    imDialogView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
