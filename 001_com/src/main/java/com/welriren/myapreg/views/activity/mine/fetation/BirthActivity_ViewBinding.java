/*
 * Connects BirthActivity to its layout: three TextView fields are looked up and assigned, and
 * clicks on five views are all routed to the single onViewClicked, which tells them apart by view
 * id. The constructor must find every view or it fails. unbind reverses all of this once,
 * detaching listeners and dropping every reference to the activity and its views.
 */
package com.welriren.myapreg.views.activity.mine.fetation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class BirthActivity_ViewBinding implements Unbinder {
  private BirthActivity target;

  private View llBackView;

  private View tvConfirmView;

  private View llDeliveryDateView;

  private View llDeliveryWayView;

  private View llBreastMilkView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public BirthActivity_ViewBinding(BirthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthActivity_ViewBinding(final BirthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view is not a
    // TextView.
    target.etDeliveryDate = Utils.findRequiredViewAsType(source, R.id.etDeliveryDate, "field 'etDeliveryDate'", TextView.class);
    target.etDeliveryWay = Utils.findRequiredViewAsType(source, R.id.etDeliveryWay, "field 'etDeliveryWay'", TextView.class);
    target.etBreastMilk = Utils.findRequiredViewAsType(source, R.id.etBreastMilk, "field 'etBreastMilk'", TextView.class);
    // Each clickable view is kept in its own field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener filters rapid repeated clicks, which keeps a double tap on confirm
    // from submitting twice.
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
    view = Utils.findRequiredView(source, R.id.llDeliveryDate, "method 'onViewClicked'");
    llDeliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDeliveryWay, "method 'onViewClicked'");
    llDeliveryWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBreastMilk, "method 'onViewClicked'");
    llBreastMilkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BirthActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
    target.etDeliveryDate = null;
    target.etDeliveryWay = null;
    target.etBreastMilk = null;

    // Each listener is removed before its view reference is dropped, because the listener captures
    // the activity as target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llDeliveryDateView.setOnClickListener(null);
    llDeliveryDateView = null;
    llDeliveryWayView.setOnClickListener(null);
    llDeliveryWayView = null;
    llBreastMilkView.setOnClickListener(null);
    llBreastMilkView = null;
  }
}
