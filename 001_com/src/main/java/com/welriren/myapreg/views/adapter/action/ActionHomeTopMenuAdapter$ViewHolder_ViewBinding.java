/*
 * Connects the community-menu ViewHolder to its row views. The constructor fills the image, label,
 * clickable container and divider fields by id, and unbind nulls them all. unbind can run only
 * once, because a second call finds the target already cleared and throws IllegalStateException.
 */
package com.welriren.myapreg.views.adapter.action;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class ActionHomeTopMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionHomeTopMenuAdapter.ViewHolder target;

  public ActionHomeTopMenuAdapter$ViewHolder_ViewBinding(
      ActionHomeTopMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception that names the field.
    target.rivAction = Utils.findRequiredViewAsType(source, R.id.riv_action, "field 'rivAction'", OvalImageView.class);
    target.tvItemAction = Utils.findRequiredViewAsType(source, R.id.tv_item_action, "field 'tvItemAction'", TextView.class);
    target.llItemAction = Utils.findRequiredViewAsType(source, R.id.ll_item_action, "field 'llItemAction'", LinearLayout.class);
    target.lineAction = Utils.findRequiredView(source, R.id.line_action, "field 'lineAction'");
  }

  @Override
  public void unbind() {
    ActionHomeTopMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAction = null;
    target.tvItemAction = null;
    target.llItemAction = null;
    target.lineAction = null;
  }
}
