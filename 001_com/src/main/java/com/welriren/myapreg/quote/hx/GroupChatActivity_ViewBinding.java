/*
 * Connects GroupChatActivity's views: the constructor finds ivBack, tvTitle and ivInfo in the
 * source view and fails when one is missing, then sends clicks on ivBack and ivInfo through
 * debouncing listeners to onViewClicked. unbind reverses all of this.
 */
package com.welriren.myapreg.quote.hx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View viewIvBack;

  private View viewIvInfo;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // Uses the window decor view as the source, so setContentView must run before binding, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    // target is set to null below, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivInfo = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
  }
}
