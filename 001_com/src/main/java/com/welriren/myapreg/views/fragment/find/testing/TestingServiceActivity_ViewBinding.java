/*
 * Binds the activity's annotated fields to views in the layout by id, and routes clicks on both
 * title-bar views to onViewClicked. The one-argument constructor searches from the window's decor
 * view. unbind clears the fields and listeners so the activity's views are released.
 */
package com.welriren.myapreg.views.fragment.find.testing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.find.testing.view.TestingServiceTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestingServiceActivity_ViewBinding implements Unbinder {
  private TestingServiceActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View view7f0903ca;

  private View view7f090a09;

  public TestingServiceActivity_ViewBinding(TestingServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestingServiceActivity_ViewBinding(final TestingServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener drops a click that comes too soon after one already being handled,
    // so a double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.testingServiceTopView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'testingServiceTopView'", TestingServiceTopView.class);
  }

  @Override
  public void unbind() {
    TestingServiceActivity target = this.target;
    // A second unbind call fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.refresh = null;
    target.rv = null;
    target.testingServiceTopView = null;

    // Listeners are detached as well, because the anonymous listeners hold a reference to the
    // activity.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
  }
}
