/*
 * Binds the task-list screen's app bar, list and back control from a root view into the activity,
 * and forwards debounced back-control clicks to onViewClicked. unbind nulls those fields, detaches
 * the listener through the kept ivBackView reference, and throws if it is called a second time.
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

public class SugarTaskActivity_ViewBinding implements Unbinder {
  private SugarTaskActivity target;

  private View ivBackView;

  public SugarTaskActivity_ViewBinding(SugarTaskActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public SugarTaskActivity_ViewBinding(final SugarTaskActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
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
    SugarTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.rvTask = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
