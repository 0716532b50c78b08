/*
 * Binds the three views of a today-task row onto the fields of TodayTaskAdapter.ViewHolder and
 * clears them again on unbind; the constructor must run first, and unbind may run only once per
 * binding.
 */
package com.welriren.myapreg.views.adapter.action.clock.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class TodayTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayTaskAdapter.ViewHolder target;

  @UiThread
  public TodayTaskAdapter$ViewHolder_ViewBinding(TodayTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the requested type, so a
    // layout change fails as soon as a row is created.
    target.ivTaskPic = Utils.findRequiredViewAsType(source, R.id.iv_task_pic, "field 'ivTaskPic'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvDaka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tvDaka'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskPic = null;
    target.tvTaskName = null;
    target.tvDaka = null;
  }
}
