/*
 * Binds MyTestingActivity's views with Butter Knife helpers. Each required view is found in the
 * source tree, cast to its type and stored in the activity's fields. Back-button clicks go to
 * onViewClicked through a debouncing listener. unbind clears the fields and that listener, and it
 * throws if called a second time.
 */
package com.welriren.myapreg.views.activity.mine.testing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTestingActivity_ViewBinding implements Unbinder {
  private MyTestingActivity target;

  private View ivBackView;

  public MyTestingActivity_ViewBinding(MyTestingActivity target) {
    // With no root given, the ids are searched in the window's decor view, so the whole activity
    // layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public MyTestingActivity_ViewBinding(final MyTestingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTestingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks this binder as already unbound, which is what the check above detects.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.smartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
