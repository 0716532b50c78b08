/*
 * Binds ConsumeMsgActivity's annotated fields to layout views by id, and sends clicks on the back
 * view to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor searches any given source view. unbind
 * nulls every bound field and removes the click listener. It may run only once, because a second
 * call finds target already cleared and throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.home.message.consume.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeMsgActivity_ViewBinding implements Unbinder {
  private ConsumeMsgActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View view7f0902e0;

  public ConsumeMsgActivity_ViewBinding(ConsumeMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeMsgActivity_ViewBinding(final ConsumeMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent, and the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvConsumeMsg = Utils.findRequiredViewAsType(source, R.id.rv_consume_msg, "field 'rvConsumeMsg'", RecyclerView.class);
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsumeMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.llTitle = null;
    target.rvConsumeMsg = null;
    target.llNoun = null;
    target.smartRefresh = null;

    // Removing the listener stops a later click from calling back into the unbound activity.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
