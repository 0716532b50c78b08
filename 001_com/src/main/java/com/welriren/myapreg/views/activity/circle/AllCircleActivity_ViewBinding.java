/*
 * Binds the back control, title, tab strip and pager of AllCircleActivity by id, with the same
 * fail-on-missing-view and unbind-once rules as the other activity binding. Here the click handler
 * receives the clicked view.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welriren.myapreg.R;

public class AllCircleActivity_ViewBinding implements Unbinder {
  private AllCircleActivity target;

  private View view7f090412;

  public AllCircleActivity_ViewBinding(AllCircleActivity target) {
    // Searches from the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllCircleActivity_ViewBinding(final AllCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so that unbind can remove the listener from this view later.
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, matching a handler that takes a View parameter.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctlTab, "field 'ctlTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllCircleActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer refers to these views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ctlTab = null;
    target.vp = null;

    view7f090412.setOnClickListener(null);
    view7f090412 = null;
  }
}
