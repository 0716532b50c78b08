/*
 * Looks up DietActivity's back button, tab layout and content container under a root view and
 * stores them in the activity's fields. Back-button clicks go through a debouncing listener to
 * onViewClicked. The constructor must run before unbind, which clears the fields and the listener
 * and may run only once.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;

public class DietActivity_ViewBinding implements Unbinder {
  private DietActivity target;

  private View ivBackView;

  public DietActivity_ViewBinding(DietActivity target) {
    // Searching from the decor view covers the whole window content, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DietActivity_ViewBinding(final DietActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dietTab = Utils.findRequiredViewAsType(source, R.id.diet_tab, "field 'dietTab'", CommonTabLayout.class);
    target.dietContainer = Utils.findRequiredViewAsType(source, R.id.diet_container, "field 'dietContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DietActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.dietTab = null;
    target.dietContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
