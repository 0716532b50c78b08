/*
 * Connects ShareContentDialog to its layout. The constructor looks up each view, stores it in the
 * dialog's fields and routes clicks on the confirm and cancel views to onViewClicked, and unbind
 * undoes all of it. The one-argument constructor searches the dialog window's decor view, so the
 * content view must already be set.
 */
package com.welriren.myapreg.views.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class ShareContentDialog_ViewBinding implements Unbinder {
  private ShareContentDialog target;

  private View tvConfirmView;
  private View tvCancelView;

  public ShareContentDialog_ViewBinding(ShareContentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareContentDialog_ViewBinding(final ShareContentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has the wrong type. The
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // The clickable view is kept so that unbind can detach its listener later.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareContentDialog target = this.target;
    // Calling unbind a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvContent = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
