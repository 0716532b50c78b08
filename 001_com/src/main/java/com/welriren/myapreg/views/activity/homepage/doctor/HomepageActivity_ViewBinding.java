/*
 * Butter Knife binder for the doctor HomepageActivity. It finds the title bar, refresh layout, top
 * view, list and menu icon in the source view and assigns them to the activity's fields. It also
 * gives the back view a debounced click listener that calls onViewClicked with the clicked view.
 * unbind nulls every field and detaches that listener.
 */
package com.welriren.myapreg.views.activity.homepage.doctor;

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

  private View ivBackView;

  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // With no explicit source, the activity's window decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept in ivBackView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, because the field only needs its visibility changed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.htv = Utils.findRequiredViewAsType(source, R.id.htv, "field 'htv'", HomepageTopView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Each required lookup throws if its id is missing from the layout, so all seven ids must
    // exist in activity_homepage_doctor.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'ivTitleRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomepageActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vLine = null;
    target.refresh = null;
    target.htv = null;
    target.recycler = null;
    target.ivTitleRight = null;

    // The listener is removed so the back view no longer holds a reference to the finished
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
