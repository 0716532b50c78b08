/*
 * Binds the record screen's views into the activity's fields by resource id and sends clicks on
 * the back view to the activity's onViewClicked. unbind reverses this and may be called only once.
 * The one-argument constructor looks views up under the window's decor view, so the activity's
 * content view must already be set when it runs.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToldMsgRecordActivity_ViewBinding implements Unbinder {
  private ToldMsgRecordActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's fields have been cleared.
   */
  private View ivBackView;

  public ToldMsgRecordActivity_ViewBinding(ToldMsgRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToldMsgRecordActivity_ViewBinding(final ToldMsgRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the quoted text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous click, so a burst of taps gives one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.rvToldRecord = Utils.findRequiredViewAsType(source, R.id.rv_told_record, "field 'rvToldRecord'", RecyclerView.class);
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToldMsgRecordActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails fast here instead of
    // clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.rvToldRecord = null;
    target.vTop = null;
    target.smartRefresh = null;
    target.llNoun = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
