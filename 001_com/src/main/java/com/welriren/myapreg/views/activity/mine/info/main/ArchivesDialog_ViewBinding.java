/*
 * Hooks the bCancel view inside an ArchivesDialog's view to the dialog's onViewClicked with a
 * debounced listener. It keeps that view so unbind can remove the listener, and calling unbind
 * twice throws.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ArchivesDialog_ViewBinding implements Unbinder {
  private ArchivesDialog target;

  private View view2131296412;

  public ArchivesDialog_ViewBinding(final ArchivesDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the source view has no bCancel.
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
