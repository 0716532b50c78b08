/*
 * Binds ShareChatActivity's views with Butter Knife helpers. The title, search bar and fragment
 * container are required views stored in the activity's fields. Clicks on the back button and the
 * new-conversation row go to onViewClicked through debouncing listeners. The row is held only
 * here, so its listener can be removed. unbind clears the fields and both listeners, and it throws
 * if called twice.
 */
package com.welriren.myapreg.views.activity.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CusSearchBar;

public class ShareChatActivity_ViewBinding implements Unbinder {
  private ShareChatActivity target;

  private View ivBackView;

  private View llNewConversationView;

  public ShareChatActivity_ViewBinding(ShareChatActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareChatActivity_ViewBinding(final ShareChatActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", FrameLayout.class);
    // This view has no activity field, so the description names only the method and the view is
    // kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.llNewConversation, "method 'onViewClicked'");
    llNewConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a second unbind hit the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.cusSearchBar = null;
    target.viewContainer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Removing this listener drops the row's reference to the activity captured in its click
    // callback.
    llNewConversationView.setOnClickListener(null);
    llNewConversationView = null;
  }
}
