/*
 * Finds DietTaskActivity's app bar, task list and back button under a root view and assigns them
 * to the activity's fields. Back-button clicks go through a debouncing listener to onViewClicked.
 * unbind undoes this once, and a second call throws because target is already cleared.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welriren.myapreg.R;

public class DietTaskActivity_ViewBinding implements Unbinder {
  private DietTaskActivity target;

  private View ivBackView;

  public DietTaskActivity_ViewBinding(DietTaskActivity target) {
    // The decor view is the root of the window, so every id in the content layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public DietTaskActivity_ViewBinding(final DietTaskActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    // The view is kept in ivBackView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DietTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.rvTask = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
