/*
 * Butter Knife binder for CourseActivity. It finds the tab layout and back view in the source
 * view, assigns them to the activity's fields and routes back clicks through a debounced listener
 * to onViewClicked. unbind reverses this.
 */
package com.welriren.myapreg.views.activity.home.tools.recomend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CommentTabLayout;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View tvBackView;

  public CourseActivity_ViewBinding(CourseActivity target) {
    // With no explicit source, the activity's window decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.tlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", CommentTabLayout.class);
    // The required lookup throws if the id is absent, so the layout must contain tv_back.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // unbind can succeed only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCourse = null;
    target.tvBack = null;

    // The listener is detached so the view no longer refers to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
