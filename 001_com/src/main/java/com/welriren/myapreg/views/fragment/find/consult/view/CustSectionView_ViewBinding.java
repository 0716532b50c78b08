/*
 * Binds CustSectionView's rvDep field to the RecyclerView with id rvDep, searching inside the
 * custom view itself when no other root is passed. unbind clears the field and the stored target,
 * and a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.fragment.find.consult.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CustSectionView_ViewBinding implements Unbinder {
  private CustSectionView target;

  @UiThread
  public CustSectionView_ViewBinding(CustSectionView target) {
    this(target, target);
  }

  @UiThread
  public CustSectionView_ViewBinding(CustSectionView target, View source) {
    this.target = target;

    // Throws if no view with id rvDep exists or if that view is not a RecyclerView.
    target.rvDep = Utils.findRequiredViewAsType(source, R.id.rvDep, "field 'rvDep'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDep = null;
  }
}
