/*
 * Connects NotFetationActivity to its layout. It looks up the two labels into the activity's
 * fields and routes clicks on the back, confirm, days and period views to onViewClicked. The
 * clickable views are kept so that unbind can detach their listeners and drop every reference.
 * After unbind, the binder cannot be used again.
 */
package com.welriren.myapreg.views.activity.mine.fetation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class NotFetationActivity_ViewBinding implements Unbinder {
  private NotFetationActivity target;

  private View llBackView;

  private View tvConfirmView;

  private View llDaysView;

  private View llPeriodView;

  public NotFetationActivity_ViewBinding(NotFetationActivity target) {
    // Without an explicit root, lookups search the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NotFetationActivity_ViewBinding(final NotFetationActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a wrong view type fails here at bind time,
    // naming the field or method involved.
    target.etDays = Utils.findRequiredViewAsType(source, R.id.etDays, "field 'etDays'", TextView.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'etPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a quick
    // double tap on confirm does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDays, "method 'onViewClicked'");
    llDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeriod, "method 'onViewClicked'");
    llPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotFetationActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDays = null;
    target.etPeriod = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llDaysView.setOnClickListener(null);
    llDaysView = null;
    llPeriodView.setOnClickListener(null);
    llPeriodView = null;
  }
}
