/*
 * Wires CheckPhotoActivity's annotated fields and its back-button click to real views, and undoes
 * that wiring on unbind. The constructor looks up each id under a source view and fails if a view
 * is missing or has the wrong type. unbind nulls the fields and the click listener, and it may run
 * only once.
 */
package com.welriren.myapreg.views.activity.mine.set.feedback.photo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CheckPhotoActivity_ViewBinding implements Unbinder {
  private CheckPhotoActivity target;

  private View ivBackView;

  /**
   * Without an explicit source view, lookups run against the activity window's decor view, so the
   * content view must already be set.
   */
  public CheckPhotoActivity_ViewBinding(CheckPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhotoActivity_ViewBinding(final CheckPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // A debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
  }

  @Override
  public void unbind() {
    CheckPhotoActivity target = this.target;
    // A second unbind finds target null and throws, which also keeps the listener removal below
    // from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vp = null;
    target.clTitle = null;
    target.titleLine = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
