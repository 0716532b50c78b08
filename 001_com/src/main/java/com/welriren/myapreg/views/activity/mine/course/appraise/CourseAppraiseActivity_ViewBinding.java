/*
 * Wires CourseAppraiseActivity's five annotated view fields and its shared click handler to the
 * layout, and releases them in unbind. The back and submit buttons both forward to onViewClicked,
 * which tells them apart by view id. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. A missing view, or one of the wrong type, fails
 * the required lookup.
 */
package com.welriren.myapreg.views.activity.mine.course.appraise;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.RatingBar;

public class CourseAppraiseActivity_ViewBinding implements Unbinder {
  private CourseAppraiseActivity target;

  /**
   * This field and the next keep the back and submit views so that unbind can detach their
   * listeners.
   */
  private View view2131297509;

  private View view2131298601;

  @UiThread
  public CourseAppraiseActivity_ViewBinding(CourseAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseAppraiseActivity_ViewBinding(final CourseAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvScoreNum = Utils.findRequiredViewAsType(source, R.id.tvScoreNum, "field 'tvScoreNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view2131298601 = view;
    // Debouncing the submit button helps keep a quick double tap from calling publishComment
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAppraiseActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time; after unbind the
    // activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvScoreNum = null;
    target.etContent = null;
    target.tvCount = null;
    target.rv = null;

    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
  }
}
