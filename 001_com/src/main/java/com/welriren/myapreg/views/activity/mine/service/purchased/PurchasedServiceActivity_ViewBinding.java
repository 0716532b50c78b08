/*
 * Binds PurchasedServiceActivity's four view fields to views found by id under a root view. It
 * also connects the back button to onViewClicked through a debouncing listener. Constructing the
 * object performs the binding, and unbind reverses it once by nulling the fields and removing the
 * listener.
 */
package com.welriren.myapreg.views.activity.mine.service.purchased;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedServiceActivity_ViewBinding implements Unbinder {
  private PurchasedServiceActivity target;

  private View ivBackView;

  public PurchasedServiceActivity_ViewBinding(PurchasedServiceActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasedServiceActivity_ViewBinding(final PurchasedServiceActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing, so the layout must contain all four views.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // The button view is kept so that unbind can still remove its listener after the field is
    // nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchasedServiceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.listData = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
