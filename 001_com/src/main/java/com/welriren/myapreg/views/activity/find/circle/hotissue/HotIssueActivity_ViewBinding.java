/*
 * Binds HotIssueActivity's annotated fields to views found under a root view and routes clicks on
 * iv_back and tv_other to onViewClicked; unbind undoes both.
 */
package com.welriren.myapreg.views.activity.find.circle.hotissue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotIssueActivity_ViewBinding implements Unbinder {
  private HotIssueActivity target;

  /**
   * The two views that carry listeners are kept here so unbind can clear their listeners after the
   * activity's fields are nulled.
   */
  private View view7f090412;

  private View view7f090a93;

  public HotIssueActivity_ViewBinding(HotIssueActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotIssueActivity_ViewBinding(final HotIssueActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f090412 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f090a93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    HotIssueActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;

    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090a93.setOnClickListener(null);
    view7f090a93 = null;
  }
}
