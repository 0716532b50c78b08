/*
 * Connects FetationSelectActivity's back view and three choice images to its onViewClicked through
 * debounced listeners. Each view is looked up in the given source view, and the lookup fails if
 * one is absent. Each view is kept in a field so unbind can remove the listener and drop the
 * reference, and unbind runs only once.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FetationSelectActivity_ViewBinding implements Unbinder {
  private FetationSelectActivity target;

  private View view2131297436;

  private View view2131297176;

  private View view2131297194;

  private View view2131297150;

  public FetationSelectActivity_ViewBinding(FetationSelectActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FetationSelectActivity_ViewBinding(final FetationSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view2131297436 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly on the first one, so a double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFetation, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNotFetation, "method 'onViewClicked'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBirth, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
