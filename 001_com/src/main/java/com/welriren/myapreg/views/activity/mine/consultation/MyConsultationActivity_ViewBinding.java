/*
 * Connects MyConsultationActivity's fields to views in its layout by id, and sends taps on the
 * back, action and service views to onViewClicked. The constructor does the lookups, failing
 * through Utils when a required view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can remove their listeners later. unbind clears every bound field and
 * listener, and can run only once per binding.
 */
package com.welriren.myapreg.views.activity.mine.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyConsultationActivity target;

  private View ivBackView;

  private View tvOtherView;

  private View llServiceView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public MyConsultationActivity_ViewBinding(MyConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultationActivity_ViewBinding(final MyConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine is looked up as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyConsultationActivity target = this.target;
    // A second unbind fails immediately instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.llService = null;
    target.tvService = null;
    target.ivService = null;

    // Listeners are removed from the kept views so they no longer call into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
