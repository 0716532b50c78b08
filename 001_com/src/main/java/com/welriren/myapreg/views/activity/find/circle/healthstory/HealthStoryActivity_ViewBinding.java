/*
 * Binds HealthStoryActivity's view fields by resource id and wires the back and "other" title
 * views to onViewClicked through debouncing click listeners. The one-argument constructor searches
 * the window's decor view. unbind clears the fields and removes both listeners. It may run only
 * once, because it clears the target reference and a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.find.circle.healthstory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthStoryActivity_ViewBinding implements Unbinder {
  private HealthStoryActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view7f0903ca;

  /**
   * Holds the tv_other view for the same reason.
   */
  private View view7f090a09;

  public HealthStoryActivity_ViewBinding(HealthStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthStoryActivity_ViewBinding(final HealthStoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLine is bound as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    HealthStoryActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;

    // Detaching the listeners drops their reference to the activity.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
  }
}
