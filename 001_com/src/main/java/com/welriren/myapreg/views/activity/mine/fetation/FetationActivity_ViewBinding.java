/*
 * Connects FetationActivity to its layout. The constructor looks up seven views into the
 * activity's fields and attaches to ten others a click listener that forwards to onViewClicked.
 * Each listener-bearing view is kept in a field so that unbind can detach it. unbind clears the
 * activity's fields and its own target, which makes a second call fail.
 */
package com.welriren.myapreg.views.activity.mine.fetation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FetationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private FetationActivity target;

  /**
   * Each of these ten fields keeps one view that received a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View view7f0a0104;

  private View view7f0a0103;

  private View view7f0a0102;

  private View view7f0a0114;

  private View view7f0a0101;

  private View view7f0a0118;

  private View view7f0a0117;

  private View view7f0a010c;

  private View view7f0a010b;

  private View view7f0a0113;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content must
   * already be set when this runs.
   */
  public FetationActivity_ViewBinding(FetationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FetationActivity_ViewBinding(final FetationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under source; the quoted text names the field or method
    // in the error reported when it is missing.
    target.etDueDate = Utils.findRequiredViewAsType(source, R.id.etDueDate, "field 'etDueDate'", TextView.class);
    target.ivCalendarArrow = Utils.findRequiredViewAsType(source, R.id.ivCalendarArrow, "field 'ivCalendarArrow'", ImageView.class);
    target.etMenstruation = Utils.findRequiredViewAsType(source, R.id.etMenstruation, "field 'etMenstruation'", TextView.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'etPeriod'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    target.etEmbryoNumber = Utils.findRequiredViewAsType(source, R.id.etEmbryoNumber, "field 'etEmbryoNumber'", TextView.class);
    target.llCalculate = Utils.findRequiredViewAsType(source, R.id.llCalculate, "field 'llCalculate'", LinearLayout.class);
    // The same local variable is reused for every listener view, so each one is copied into its
    // own field right after lookup, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    view7f0a0104 = view;
    // DebouncingOnClickListener drops a click that arrives before it resets after the previous
    // one, so a quick double tap on confirm does not call save or update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeight, "method 'onViewClicked'");
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDueDate, "method 'onViewClicked'");
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShowCalculate, "method 'onViewClicked'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMenstruation, "method 'onViewClicked'");
    view7f0a0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeriod, "method 'onViewClicked'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalculateCancel, "method 'onViewClicked'");
    view7f0a010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalculate, "method 'onViewClicked'");
    view7f0a010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmbryoNumber, "method 'onViewClicked'");
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FetationActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets those views be released even if the activity object
    // lives on.
    target.etDueDate = null;
    target.ivCalendarArrow = null;
    target.etMenstruation = null;
    target.etPeriod = null;
    target.etWeight = null;
    target.etEmbryoNumber = null;
    target.llCalculate = null;

    // Removing each listener drops the anonymous class that holds target; the stored view
    // reference is released right after.
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
