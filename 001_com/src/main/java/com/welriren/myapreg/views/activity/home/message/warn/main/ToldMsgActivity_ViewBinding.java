/*
 * Butter Knife binding for ToldMsgActivity. The constructor looks up each bound view by id in the
 * source view, which defaults to the window's decor view, and assigns it to the activity's fields.
 * It also routes clicks on the back view to onViewClicked through a debouncing listener. unbind
 * clears those fields and that listener and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.welriren.myapreg.views.activity.home.message.warn.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToldMsgActivity_ViewBinding implements Unbinder {
  private ToldMsgActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view7f0903ca;

  public ToldMsgActivity_ViewBinding(ToldMsgActivity target) {
    // Uses the decor view as the root, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ToldMsgActivity_ViewBinding(final ToldMsgActivity target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.rvToldMsg = Utils.findRequiredViewAsType(source, R.id.rv_told_msg, "field 'rvToldMsg'", RecyclerView.class);
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToldMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.rvToldMsg = null;
    target.llNoun = null;
    target.smartRefresh = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
