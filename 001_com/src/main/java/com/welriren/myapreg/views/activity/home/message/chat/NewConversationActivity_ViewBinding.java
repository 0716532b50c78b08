/*
 * Wires NewConversationActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked; unbind reverses all of it.
 */
package com.welriren.myapreg.views.activity.home.message.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class NewConversationActivity_ViewBinding implements Unbinder {
  private NewConversationActivity target;

  private View llBackView;

  /**
   * Looks views up under the window's decor view, so the content layout must already be set.
   */
  public NewConversationActivity_ViewBinding(NewConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewConversationActivity_ViewBinding(final NewConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this field and method description if the id is absent; the view
    // is kept in llBackView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewConversationActivity target = this.target;
    // Target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.llTitle = null;
    target.viewContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
