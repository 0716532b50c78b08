/*
 * Binds DepartmentView's title text, "more" layout and grid RecyclerView by id, searching inside
 * the custom view itself when no other root is given. Each lookup throws if the id is missing or
 * the view has the wrong type. unbind sets all three fields and the target to null, and a second
 * call throws IllegalStateException.
 */
package com.welriren.myapreg.views.fragment.find.consult.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class DepartmentView_ViewBinding implements Unbinder {
  private DepartmentView target;

  @UiThread
  public DepartmentView_ViewBinding(DepartmentView target) {
    this(target, target);
  }

  @UiThread
  public DepartmentView_ViewBinding(DepartmentView target, View source) {
    this.target = target;

    target.tvDepTitle = Utils.findRequiredViewAsType(source, R.id.tvDepTitle, "field 'tvDepTitle'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.rvDep = Utils.findRequiredViewAsType(source, R.id.rvDep, "field 'rvDep'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local first lets the fields be cleared after this.target has already
    // been set to null.
    DepartmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepTitle = null;
    target.llMore = null;
    target.rvDep = null;
  }
}
