/*
 * Looks up ConsultTreatmentFragment's refresh layout, empty-text view and RecyclerView in the
 * given root view and stores them in its fields. Each lookup throws if the id is missing or the
 * type does not match. unbind clears the fields and may run only once.
 */
package com.welriren.myapreg.views.fragment.find.consult.search.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultTreatmentFragment_ViewBinding implements Unbinder {
  private ConsultTreatmentFragment target;

  @UiThread
  public ConsultTreatmentFragment_ViewBinding(ConsultTreatmentFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultTreatmentFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.tvEmpty = null;
    target.rv = null;
  }
}
