/*
 * Binds SelectContactActivity's back button, title, search bar and list to its fields, and sends
 * back-button clicks to onViewClicked. unbind clears those fields and detaches that click
 * listener. The one-argument constructor looks views up in the activity window's decor view, so
 * the content view must already be set.
 */
package com.welriren.myapreg.views.activity.share.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CusSearchBar;

public class SelectContactActivity_ViewBinding implements Unbinder {
  private SelectContactActivity target;

  private View ivBackView;

  public SelectContactActivity_ViewBinding(SelectContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectContactActivity_ViewBinding(final SelectContactActivity target, View source) {
    this.target = target;

    View view;
    // Only the back view gets a click listener, so it alone is kept in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectContactActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.cusSearchBar = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
