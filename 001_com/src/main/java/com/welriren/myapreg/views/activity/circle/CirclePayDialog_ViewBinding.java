/*
 * Connects CirclePayDialog to its inflated layout. It looks up the recycler view into the dialog's
 * field and sends clicks on the close icon and the cancel button to onViewClicked through
 * debouncing listeners. unbind undoes this exactly once, nulling the field and removing both
 * listeners.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CirclePayDialog_ViewBinding implements Unbinder {
  private CirclePayDialog target;

  private View view2131296499;

  private View view2131296305;

  public CirclePayDialog_ViewBinding(CirclePayDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent from the layout, naming the field or
    // method in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onViewClicked'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CirclePayDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops the two views from holding a reference to the dialog after
    // unbind.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
