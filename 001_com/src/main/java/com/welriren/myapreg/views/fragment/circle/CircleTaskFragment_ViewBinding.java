/*
 * Binds the EducationView of CircleTaskFragment by id in the constructor, and unbind sets the
 * field back to null.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.circle.widget.EducationView;

public class CircleTaskFragment_ViewBinding implements Unbinder {
  private CircleTaskFragment target;

  public CircleTaskFragment_ViewBinding(CircleTaskFragment target, View source) {
    this.target = target;

    target.educationView = Utils.findRequiredViewAsType(source, R.id.educationView, "field 'educationView'", EducationView.class);
  }

  @Override
  public void unbind() {
    CircleTaskFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationView = null;
  }
}
