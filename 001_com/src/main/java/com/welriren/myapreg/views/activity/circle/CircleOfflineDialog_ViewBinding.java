/*
 * Sends clicks on the close icon and the cancel button of CircleOfflineDialog to its one
 * onViewClicked handler, passing the clicked view each time. No fields of the dialog are set; only
 * these two listeners are attached here and removed in unbind.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CircleOfflineDialog_ViewBinding implements Unbinder {
  private CircleOfflineDialog target;

  private View view7f0903ca;

  private View view7f0900a6;

  /**
   * There is only a two-argument constructor, so the caller supplies the root view to search.
   */
  public CircleOfflineDialog_ViewBinding(final CircleOfflineDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused, so each found view is saved to its own field first and
    // unbind can still reach both.
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onViewClicked'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is checked, and setting it to null makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
