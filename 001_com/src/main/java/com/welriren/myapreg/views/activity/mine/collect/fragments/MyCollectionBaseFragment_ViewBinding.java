/*
 * Assigns the fragment's refresh layout, no-data panel, its text view and the list view from a
 * given root view, and nulls them on unbind so the fragment holds no view references afterwards.
 * Each lookup throws if the id is missing or the view has another type.
 */
package com.welriren.myapreg.views.activity.mine.collect.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionBaseFragment_ViewBinding implements Unbinder {
  private MyCollectionBaseFragment target;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's inflated view.
   */
  public MyCollectionBaseFragment_ViewBinding(MyCollectionBaseFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'noData'", ConstraintLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_activity, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyCollectionBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.noData = null;
    target.tvNoData = null;
    target.listView = null;
  }
}
