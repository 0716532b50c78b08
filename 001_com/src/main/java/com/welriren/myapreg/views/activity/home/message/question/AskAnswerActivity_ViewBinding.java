/*
 * Binds AskAnswerActivity's five annotated fields to views under a root view and wires a click on
 * iv_back to onViewClicked; unbind clears both.
 */
package com.welriren.myapreg.views.activity.home.message.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskAnswerActivity_ViewBinding implements Unbinder {
  private AskAnswerActivity target;

  /**
   * Only iv_back gets a listener, so this is the only view kept for unbind to detach.
   */
  private View view7f090412;

  public AskAnswerActivity_ViewBinding(AskAnswerActivity target) {
    // The decor view is the root, so setContentView must have run first, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AskAnswerActivity_ViewBinding(final AskAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAskAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ask_answer, "field 'rvAskAnswer'", RecyclerView.class);
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
    // A missing or mistyped view makes the binding throw, naming the field.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AskAnswerActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvAskAnswer = null;
    target.llNoun = null;
    target.smartRefresh = null;

    view7f090412.setOnClickListener(null);
    view7f090412 = null;
  }
}
