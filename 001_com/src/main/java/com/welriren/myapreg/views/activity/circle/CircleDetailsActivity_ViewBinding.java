/*
 * Wires a CircleDetailsActivity's view fields to views found under a root view, and sends clicks
 * on four views to the activity's single onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor finds each required view by id,
 * casts it and stores it in the activity. It keeps the clickable views in private fields so that
 * unbind can detach their listeners. unbind clears everything once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.welriren.myapreg.views.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.circle.widget.CircleInfoView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsHeadView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private CircleDetailsActivity target;

  /**
   * Each clickable view is held here, one field per listener set in the constructor, so unbind can
   * remove every listener it added.
   */
  private View view7f09037b;

  private View view7f0908cc;

  private View view7f0903ae;

  private View view7f09041c;

  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string if source has no view
    // with this id, and castView fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", TextView.class);
    view7f09037b = view;
    // Every listener forwards to the same onViewClicked, which must tell the views apart by id;
    // the debouncing base drops further clicks on these listeners until the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", TextView.class);
    view7f0908cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPostsAdd, "field 'ivPostsAdd' and method 'onViewClicked'");
    target.ivPostsAdd = Utils.castView(view, R.id.ivPostsAdd, "field 'ivPostsAdd'", ImageView.class);
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; they are only found and typed, and a view of the wrong class in
    // the layout fails here with the field description.
    target.circleInfoView = Utils.findRequiredViewAsType(source, R.id.circleInfoView, "field 'circleInfoView'", CircleInfoView.class);
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctlTab, "field 'ctlTab'", CommonTabLayout.class);
    target.postsHeadView = Utils.findRequiredViewAsType(source, R.id.postsHeadView, "field 'postsHeadView'", PostsHeadView.class);
    target.postsView = Utils.findRequiredViewAsType(source, R.id.postsView, "field 'postsView'", PostsView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'viewBanner'", Banner.class);
    target.myJoinView = Utils.findRequiredViewAsType(source, R.id.myJoinView, "field 'myJoinView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llPopWrite = Utils.findRequiredViewAsType(source, R.id.ll_pop_write, "field 'llPopWrite'", LinearLayout.class);
    // iv_pop_write is found only to attach a listener and no activity field holds it, while its
    // container ll_pop_write is bound to llPopWrite above.
    view = Utils.findRequiredView(source, R.id.iv_pop_write, "method 'onViewClicked'");
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the rest makes any later unbind call hit the null check and
    // throw instead of touching released views.
    CircleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvJoin = null;
    target.ivPostsAdd = null;
    target.circleInfoView = null;
    target.ctlTab = null;
    target.postsHeadView = null;
    target.postsView = null;
    target.smartRefresh = null;
    target.viewBanner = null;
    target.myJoinView = null;
    target.tvTitle = null;
    target.llPopWrite = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f0908cc.setOnClickListener(null);
    view7f0908cc = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
  }
}
