/*
 * Binds a CourseDetailDocumentActivity's title and document TextViews from its layout and routes
 * clicks on ll_back to its onViewClicked. The ll_back view is kept only so unbind can detach its
 * listener. unbind nulls both fields and may be called once; a second call throws
 * IllegalStateException.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.document;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CourseDetailDocumentActivity_ViewBinding implements Unbinder {
  private CourseDetailDocumentActivity target;

  private View llBackView;

  public CourseDetailDocumentActivity_ViewBinding(CourseDetailDocumentActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailDocumentActivity_ViewBinding(final CourseDetailDocumentActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCourseDocument = Utils.findRequiredViewAsType(source, R.id.tvCourseDocument, "field 'tvCourseDocument'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Debouncing folds rapid repeat taps on back into one onViewClicked call, and so into one
    // backAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailDocumentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourseDocument = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
