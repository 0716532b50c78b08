/*
 * Connects TestingServiceSearchActivity to its layout by looking up each annotated field by id in
 * the window's decor view. Clicks on the back and other views are routed to onViewClicked through
 * debouncing listeners. The two clickable views are kept in fields so their listeners can be
 * removed on unbind, which also sets every bound field to null.
 */
package com.welriren.myapreg.views.fragment.find.testing.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CusSearchBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestingServiceSearchActivity_ViewBinding implements Unbinder {
  private TestingServiceSearchActivity target;

  private View ivBackView;
  private View tvOtherView;

  public TestingServiceSearchActivity_ViewBinding(TestingServiceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestingServiceSearchActivity_ViewBinding(final TestingServiceSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and kept in ivBackView, used both for the cast into the field and
    // for removing the listener on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession and passes the
    // clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine needs no cast, because its field type is plain View.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.cusSearchBar = Utils.findRequiredViewAsType(source, R.id.cusSearchBar, "field 'cusSearchBar'", CusSearchBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestingServiceSearchActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.cusSearchBar = null;
    target.refresh = null;
    target.rv = null;

    // Listeners are removed through the saved views, because the target's fields have already been
    // set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
