/*
 * Connects AtChatMembersActivity to its layout. The constructor looks up the search box, member
 * list and title views and stores them in the activity's fields. It also attaches debouncing click
 * listeners to the title and back views, both forwarding to onViewClicked. unbind reverses this by
 * nulling the fields and listeners, and it throws IllegalStateException if called a second time.
 */
package com.welriren.myapreg.views.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class AtChatMembersActivity_ViewBinding implements Unbinder {
  private AtChatMembersActivity target;

  private View tvTitleView;
  private View tvBackView;

  public AtChatMembersActivity_ViewBinding(AtChatMembersActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AtChatMembersActivity_ViewBinding(final AtChatMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtChatMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.etSearch = null;
    target.rvMember = null;
    target.tvTitle = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
