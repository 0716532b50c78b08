/*
 * Binding class that looks up the required rtv_skip and advert views, by default in the window's
 * decor view, and stores them in the activity's fields. It wires clicks on both views through a
 * DebouncingOnClickListener into onViewClicked. unbind() nulls the target first, then clears the
 * fields and both listeners, so a second call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View rtvSkipView;
  private View advertView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Without an explicit source view, the views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rtv_skip, "field 'rtvSkip' and method 'onViewClicked'");
    target.rtvSkip = Utils.castView(view, R.id.rtv_skip, "field 'rtvSkip'", RTextView.class);
    // The view is kept so unbind can remove its click listener later.
    rtvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advert, "field 'advert' and method 'onViewClicked'");
    target.advert = Utils.castView(view, R.id.advert, "field 'advert'", ImageView.class);
    advertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything is what makes any later unbind call fail fast.
    this.target = null;

    target.rtvSkip = null;
    target.advert = null;

    rtvSkipView.setOnClickListener(null);
    rtvSkipView = null;
    advertView.setOnClickListener(null);
    advertView = null;
  }
}
