/*
 * Binds the head view, post list and refresh layout of CirclePostsFragment by id in the
 * constructor. unbind sets all three fields back to null, so the fragment no longer holds the
 * views.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.circle.widget.PostsHeadView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CirclePostsFragment_ViewBinding implements Unbinder {
  private CirclePostsFragment target;

  public CirclePostsFragment_ViewBinding(CirclePostsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is not in the layout
    // or the view is of another type.
    target.postsHeadView = Utils.findRequiredViewAsType(source, R.id.postsHeadView, "field 'postsHeadView'", PostsHeadView.class);
    target.postsView = Utils.findRequiredViewAsType(source, R.id.postsView, "field 'postsView'", PostsView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CirclePostsFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postsHeadView = null;
    target.postsView = null;
    target.smartRefresh = null;
  }
}
