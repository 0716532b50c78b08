/*
 * Binds a MineHomeActivity's view fields to the views found in a layout by resource id, and sends
 * clicks on four container views to the activity's onViewClicked. The constructor looks up every
 * view with Butterknife's Utils helpers, which throw if an id is missing or the view has the wrong
 * type. It also keeps each clicked view, so that unbind can detach that view's listener later.
 * unbind must run at most once: it clears the target's fields and the four listeners, and a second
 * call throws IllegalStateException.
 */
package com.welriren.myapreg.views.activity.mine.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; once it is null, that marks the bindings as already cleared.
   */
  private MineHomeActivity target;

  /**
   * Kept so unbind can remove the click listener set on the focus container; the other three
   * ClickedView fields do the same for their own containers.
   */
  private View llFocusClickedView;

  private View rlTrendsClickedView;

  private View rlAlbumClickedView;

  private View llBackClickedView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must exist
   * somewhere in the activity's whole window hierarchy.
   */
  public MineHomeActivity_ViewBinding(MineHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched for each id; target is final so that the anonymous
   * listeners below can call back into it.
   */
  public MineHomeActivity_ViewBinding(final MineHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvFocusFans = Utils.findRequiredViewAsType(source, R.id.tv_focus_fans, "field 'tvFocusFans'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    // A clickable view is fetched untyped first and then cast, so that one reference can both fill
    // the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusClickedView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // reaches onViewClicked once. All four containers share that one handler, and the view passed
    // in is how it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.vTrends = Utils.findRequiredView(source, R.id.v_trends, "field 'vTrends'");
    view = Utils.findRequiredView(source, R.id.rl_trends, "field 'rlTrends' and method 'onViewClicked'");
    target.rlTrends = Utils.castView(view, R.id.rl_trends, "field 'rlTrends'", RelativeLayout.class);
    rlTrendsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vAlbum = Utils.findRequiredView(source, R.id.v_album, "field 'vAlbum'");
    view = Utils.findRequiredView(source, R.id.rl_album, "field 'rlAlbum' and method 'onViewClicked'");
    target.rlAlbum = Utils.castView(view, R.id.rl_album, "field 'rlAlbum'", RelativeLayout.class);
    rlAlbumClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postsRecyclerView = Utils.findRequiredViewAsType(source, R.id.postsRecyclerView, "field 'postsRecyclerView'", RecyclerView.class);
    target.refreshLayoutTrends = Utils.findRequiredViewAsType(source, R.id.refreshLayout_trends, "field 'refreshLayoutTrends'", SmartRefreshLayout.class);
    target.refreshLayoutAlbum = Utils.findRequiredViewAsType(source, R.id.refreshLayout_album, "field 'refreshLayoutAlbum'", SmartRefreshLayout.class);
    target.iTrends = Utils.findRequiredViewAsType(source, R.id.i_trends, "field 'iTrends'", LinearLayout.class);
    target.iAlbum = Utils.findRequiredViewAsType(source, R.id.i_album, "field 'iAlbum'", LinearLayout.class);
    target.tvTrends = Utils.findRequiredViewAsType(source, R.id.tv_trends, "field 'tvTrends'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listAlbum = Utils.findRequiredViewAsType(source, R.id.list_album, "field 'listAlbum'", ListView.class);
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MineHomeActivity target = this.target;
    // Checking the null target first makes a second unbind fail loudly instead of working on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views found above.
    target.ivBack = null;
    target.head = null;
    target.name = null;
    target.tvFocusFans = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.llFocus = null;
    target.vTrends = null;
    target.rlTrends = null;
    target.vAlbum = null;
    target.rlAlbum = null;
    target.postsRecyclerView = null;
    target.refreshLayoutTrends = null;
    target.refreshLayoutAlbum = null;
    target.iTrends = null;
    target.iAlbum = null;
    target.tvTrends = null;
    target.tvAlbum = null;
    target.llBack = null;
    target.listAlbum = null;
    target.clNoData = null;

    // Listeners are removed before the stored views are set to null. Each anonymous listener holds
    // the target, so a listener left in place would keep the activity reachable through its view.
    llFocusClickedView.setOnClickListener(null);
    llFocusClickedView = null;
    rlTrendsClickedView.setOnClickListener(null);
    rlTrendsClickedView = null;
    rlAlbumClickedView.setOnClickListener(null);
    rlAlbumClickedView = null;
    llBackClickedView.setOnClickListener(null);
    llBackClickedView = null;
  }
}
