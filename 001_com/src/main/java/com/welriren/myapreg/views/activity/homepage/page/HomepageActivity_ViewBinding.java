/*
 * Binds HomepageActivity's view fields to views found under a root view and sends clicks on the
 * back view to the activity's onViewClicked. The one-argument constructor searches the window's
 * decor view; the two-argument one looks up each id with ButterKnife's required lookups, so a
 * missing view fails while binding. unbind clears every bound field and the back view's listener,
 * and works only once.
 */
package com.welriren.myapreg.views.activity.homepage.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  /**
   * Holds the back view so unbind can detach its click listener after the activity's field has
   * been nulled.
   */
  private View view7f0903ca;

  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.htv = Utils.findRequiredViewAsType(source, R.id.htv, "field 'htv'", HomepageTopView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'ivTitleRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomepageActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vLine = null;
    target.refresh = null;
    target.htv = null;
    target.recycler = null;
    target.ivTitleRight = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
