/*
 * Connects AddressActivity to its layout. The constructor looks up four EditText fields and three
 * clickable views by id and routes each click to onViewClicked; unbind undoes every assignment and
 * listener. The one-argument constructor searches from the window's decor view, so the content
 * view must already be set.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View llBackView;
  private View llCityView;
  private View tvConfirmView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    llCityView = view;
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
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.etCity = null;
    target.etAddress = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through this binding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
