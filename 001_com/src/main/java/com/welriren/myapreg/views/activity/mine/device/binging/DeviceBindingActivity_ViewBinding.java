/*
 * Connects DeviceBindingActivity to its layout. It finds each needed view under a root view and
 * stores it in the matching activity field. Clicks on the back, refresh and bind views are routed
 * to onViewClicked through DebouncingOnClickListener. unbind reverses this exactly once, nulling
 * the fields and removing the listeners.
 */
package com.welriren.myapreg.views.activity.mine.device.binging;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class DeviceBindingActivity_ViewBinding implements Unbinder {
  private DeviceBindingActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners later.
   */
  private View view7f0903ca;

  private View view7f090423;

  private View view7f0900e9;

  public DeviceBindingActivity_ViewBinding(DeviceBindingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBindingActivity_ViewBinding(final DeviceBindingActivity target, View source) {
    this.target = target;

    View view;
    // Fails here, naming the field in the message, if iv_back is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clSearching = Utils.findRequiredViewAsType(source, R.id.cl_searching, "field 'clSearching'", ConstraintLayout.class);
    target.clSearched = Utils.findRequiredViewAsType(source, R.id.cl_searched, "field 'clSearched'", ConstraintLayout.class);
    target.clDevices = Utils.findRequiredViewAsType(source, R.id.cl_devices, "field 'clDevices'", ConstraintLayout.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh view has no activity field; it is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBindingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.clSearching = null;
    target.clSearched = null;
    target.clDevices = null;
    target.rvDevices = null;
    target.tvDeviceName = null;
    target.button = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity they captured.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
  }
}
