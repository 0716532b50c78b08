/*
 * Connects a CircleFragmentNew to the views of an already inflated layout. The constructor finds
 * each view by resource id, stores it in a field of the fragment, and attaches click handlers that
 * forward to the fragment's onViewClicked methods. unbind reverses this by nulling every view
 * field and removing the listeners it attached. The constructor must run before the fragment reads
 * any bound field, and unbind works only once per binding.
 */
package com.welriren.myapreg.views.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.circle.widget.CircleInfoView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsHeadView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CircleFragmentNew_ViewBinding implements Unbinder {
  private CircleFragmentNew target;

  /**
   * These hold the four clicked views so unbind can detach exactly the listeners this object
   * installed; of the four, the fragment has a field only for ivPostsAdd.
   */
  private View ivPostsAddView;
  private View tvAllView;
  private View ivPopWriteView;
  private View ivManagerView;

  /**
   * source must contain every id used below. If an id is missing or its view has the wrong class,
   * the lookup throws, and the quoted text names the field or method that needed it, instead of
   * leaving a null field.
   */
  public CircleFragmentNew_ViewBinding(final CircleFragmentNew target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.mainTab, "field 'mainTab'", CommentTabLayout.class);
    target.circleInfoView = Utils.findRequiredViewAsType(source, R.id.circleInfoView, "field 'circleInfoView'", CircleInfoView.class);
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctlTab, "field 'ctlTab'", CommonTabLayout.class);
    target.postsHeadView = Utils.findRequiredViewAsType(source, R.id.postsHeadView, "field 'postsHeadView'", PostsHeadView.class);
    target.postsView = Utils.findRequiredViewAsType(source, R.id.postsView, "field 'postsView'", PostsView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.allRecyclerView, "field 'allRecyclerView'", RecyclerView.class);
    target.circleSmartRefresh = Utils.findRequiredViewAsType(source, R.id.circleSmartRefresh, "field 'circleSmartRefresh'", SmartRefreshLayout.class);
    target.llNotJoin = Utils.findRequiredViewAsType(source, R.id.llNotJoin, "field 'llNotJoin'", LinearLayout.class);
    target.myJoinView = Utils.findRequiredViewAsType(source, R.id.myJoinView, "field 'myJoinView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // ivPostsAdd is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ivPostsAdd, "field 'ivPostsAdd' and method 'onViewClicked'");
    target.ivPostsAdd = Utils.castView(view, R.id.ivPostsAdd, "field 'ivPostsAdd'", ImageView.class);
    ivPostsAddView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the one handler shared by ivPostsAdd, tvAll and
        // iv_pop_write receives the view that fired.
        target.onViewClicked(clicked);
      }
    });
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
    target.llPopWrite = Utils.findRequiredViewAsType(source, R.id.ll_pop_write, "field 'llPopWrite'", LinearLayout.class);
    // tvAll and iv_pop_write get no fragment field; they are bound only as click sources.
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pop_write, "method 'onViewClicked'");
    ivPopWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manager, "method 'onViewClicked'");
    ivManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This calls the no-argument onViewClicked overload, so the handler for iv_manager
        // receives no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CircleFragmentNew target = this.target;
    // The check works because the next line clears target, so a second unbind throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view tree while the fragment object
    // lives on; fragment code that reads them after unbind sees null.
    target.tvTitle = null;
    target.mainTab = null;
    target.circleInfoView = null;
    target.ctlTab = null;
    target.postsHeadView = null;
    target.postsView = null;
    target.smartRefresh = null;
    target.allRecyclerView = null;
    target.circleSmartRefresh = null;
    target.llNotJoin = null;
    target.myJoinView = null;
    target.nestedScrollView = null;
    target.ivPostsAdd = null;
    target.viewBanner = null;
    target.llPopWrite = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment.
    ivPostsAddView.setOnClickListener(null);
    ivPostsAddView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    ivPopWriteView.setOnClickListener(null);
    ivPopWriteView = null;
    ivManagerView.setOnClickListener(null);
    ivManagerView = null;
  }
}
