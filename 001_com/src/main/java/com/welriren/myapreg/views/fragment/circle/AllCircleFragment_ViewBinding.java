/*
 * Looks up the fragment's RecyclerView by id in a root view and stores it in the fragment's field;
 * unbind clears that field again.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

/**
 * Binds AllCircleFragment's grid (ButterKnife's generated form; the first commit lacked this binding).
 */
public class AllCircleFragment_ViewBinding implements Unbinder {
  private AllCircleFragment target;

  public AllCircleFragment_ViewBinding(AllCircleFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCircleFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
