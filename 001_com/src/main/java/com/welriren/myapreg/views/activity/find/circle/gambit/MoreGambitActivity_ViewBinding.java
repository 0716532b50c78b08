/*
 * Finds MoreGambitActivity's title bar, refresh layout and RecyclerView in its layout and stores
 * them in the activity's fields. It also routes back-button clicks to onViewClicked. unbind nulls
 * those fields and detaches the click listener.
 */
package com.welriren.myapreg.views.activity.find.circle.gambit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreGambitActivity_ViewBinding implements Unbinder {
  private MoreGambitActivity target;

  private View ivBackView;

  public MoreGambitActivity_ViewBinding(MoreGambitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreGambitActivity_ViewBinding(final MoreGambitActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and serves both as the ivBack field and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // vLine is a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreGambitActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vLine = null;
    target.refresh = null;
    target.recycler = null;

    // Removing the listener releases its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
