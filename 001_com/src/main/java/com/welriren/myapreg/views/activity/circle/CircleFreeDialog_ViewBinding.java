/*
 * Binds CircleFreeDialog's picture, name and info views from a given root view, and sends clicks
 * on the close, cancel and confirm views to its onViewClicked. The three clickable views are kept
 * in fields so unbind can detach their listeners. unbind also nulls the dialog's view fields and
 * throws if called a second time.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CircleFreeDialog_ViewBinding implements Unbinder {
  private CircleFreeDialog target;

  private View view7f090387;

  private View view7f09009c;

  private View view7f09009d;

  /**
   * Only a root-view constructor exists, matching the ButterKnife.bind(this, dialogView) call in
   * onCreateView. Any id missing from source fails the lookup with the quoted description.
   */
  public CircleFreeDialog_ViewBinding(final CircleFreeDialog target, View source) {
    this.target = target;

    View view;
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // These three views have no field on the dialog; they are found only to attach listeners, all
    // routed to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onViewClicked'");
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bConfirm, "method 'onViewClicked'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFreeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that any later unbind call is rejected by the check above.
    this.target = null;

    target.ivPicture = null;
    target.tvName = null;
    target.tvInfo = null;

    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
