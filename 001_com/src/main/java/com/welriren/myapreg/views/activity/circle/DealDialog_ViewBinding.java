/*
 * Connects DealDialog to its inflated layout. It fills the bCancel, bConfirm and tvDeal fields and
 * sends debounced clicks on both buttons to onViewClicked, which tells them apart by view id.
 * unbind runs once: it nulls the three fields and removes both click listeners, and a second call
 * throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class DealDialog_ViewBinding implements Unbinder {
  private DealDialog target;

  private View view2131296304;

  private View view2131296305;

  public DealDialog_ViewBinding(DealDialog target, View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, so a single lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bCancel, "field 'bCancel' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws, naming the field, when it is
    // not.
    target.bCancel = Utils.castView(view, R.id.bCancel, "field 'bCancel'", Button.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bConfirm, "field 'bConfirm' and method 'onViewClicked'");
    target.bConfirm = Utils.castView(view, R.id.bConfirm, "field 'bConfirm'", Button.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDeal only needs the field, so it is looked up and cast in one step with no listener.
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tvDeal, "field 'tvDeal'", TextView.class);
  }

  @Override
  public void unbind() {
    DealDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bCancel = null;
    target.bConfirm = null;
    target.tvDeal = null;

    // Removing the listeners stops both buttons from referencing the dialog after unbind.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
