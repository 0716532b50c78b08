/*
 * Connects ConcernsListActivity's annotated fields and its back-button click to views in the given
 * source, which is the window's decor view by default. Each required view is looked up by id and
 * cast, and a lookup fails with the named field in its message when the view is missing or has the
 * wrong type. unbind undoes this only once: it clears the fields and the click listener, and a
 * second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.mine.concerns;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConcernsListActivity_ViewBinding implements Unbinder {
  private ConcernsListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view7f0903ca;

  @UiThread
  public ConcernsListActivity_ViewBinding(ConcernsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcernsListActivity_ViewBinding(final ConcernsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // DebouncingOnClickListener filters rapid repeats before doClick forwards the tap to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.lv_my_collection, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of touching
    // the activity again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.refreshLayout = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
