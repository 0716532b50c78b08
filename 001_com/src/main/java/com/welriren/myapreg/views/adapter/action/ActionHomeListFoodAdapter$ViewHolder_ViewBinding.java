/*
 * Binds the food-row ViewHolder fields to views found in an inflated row, and releases them again.
 * The constructor looks up four required views by id, and unbind clears them. unbind may run only
 * once, because a second call finds the target already nulled and throws.
 */
package com.welriren.myapreg.views.adapter.action;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ActionHomeListFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionHomeListFoodAdapter.ViewHolder target;

  public ActionHomeListFoodAdapter$ViewHolder_ViewBinding(ActionHomeListFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has a
    // different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.heat = Utils.findRequiredViewAsType(source, R.id.heat, "field 'heat'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ActionHomeListFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.heat = null;
    target.amount = null;
    target.view = null;
  }
}
