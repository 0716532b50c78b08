/*
 * Binds CircleSquareActivity's back view, tab layout and container frame, and sends debounced
 * clicks on the back view to onViewClicked. The one-argument constructor searches the window's
 * decor view, so the activity's content must already be set. unbind clears the three fields and
 * the click listener, and throws if it is called twice.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;

public class CircleSquareActivity_ViewBinding implements Unbinder {
  private CircleSquareActivity target;

  private View view2131296477;

  public CircleSquareActivity_ViewBinding(CircleSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleSquareActivity_ViewBinding(final CircleSquareActivity target, View source) {
    this.target = target;

    View view;
    // ll_back serves as both a field and a click target, so one lookup fills ivBack and carries
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = view;
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.circleTab = Utils.findRequiredViewAsType(source, R.id.circle_tab, "field 'circleTab'", CommonTabLayout.class);
    target.circleContainer = Utils.findRequiredViewAsType(source, R.id.circle_container, "field 'circleContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CircleSquareActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.circleTab = null;
    target.circleContainer = null;

    // Removing the listener stops the back view from referencing the activity after unbind.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
