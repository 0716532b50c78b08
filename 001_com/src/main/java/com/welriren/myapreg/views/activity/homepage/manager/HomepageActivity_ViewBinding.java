/*
 * Binds HomepageActivity's view fields and back-button click by looking up each id under a root
 * view, and clears them again in unbind. The activity-only constructor uses the window's decor
 * view as that root. unbind may run only once; after it, the activity's bound fields are null.
 */
package com.welriren.myapreg.views.activity.homepage.manager;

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
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is missing from the layout, so the
    // layout must keep every id looked up here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vLine = null;
    target.refresh = null;
    target.htv = null;
    target.recycler = null;
    target.ivTitleRight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
