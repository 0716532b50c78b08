/*
 * Looks up the refresh layout and the recycler by id in the given root view and stores them in the
 * fragment's fields, throwing if either is missing or of the wrong type. unbind clears both fields
 * and drops the fragment reference.
 */
package com.welriren.myapreg.views.fragment.find.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recycler = null;
  }
}
