/*
 * Connects TodayTaskActivity's annotated fields to the views in a source view by ID, and throws if
 * a required view is missing or has the wrong type. The back and publish views get
 * DebouncingOnClickListeners that forward to onViewClicked. Their references are kept so that
 * unbind can detach the listeners and then null every bound field.
 */
package com.welriren.myapreg.views.activity.action.clock.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class TodayTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null so a second unbind fails.
   */
  private TodayTaskActivity target;

  /**
   * Keeps the back view so its click listener can be removed in unbind.
   */
  private View view2131296992;

  private View view2131298380;

  public TodayTaskActivity_ViewBinding(TodayTaskActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TodayTaskActivity_ViewBinding(final TodayTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view2131296992 = view;
    // Rapid repeated clicks are debounced before onViewClicked receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.rvTodayTask = Utils.findRequiredViewAsType(source, R.id.rv_today_task, "field 'rvTodayTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", RTextView.class);
    view2131298380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TodayTaskActivity target = this.target;
    // A second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.rvTodayTask = null;
    target.tvPublish = null;
    target.llNoun = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131298380.setOnClickListener(null);
    view2131298380 = null;
  }
}
