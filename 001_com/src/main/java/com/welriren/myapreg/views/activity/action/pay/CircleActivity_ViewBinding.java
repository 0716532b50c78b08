/*
 * Wires the views of a CircleActivity layout into the activity's fields and sends clicks on four
 * of them to the activity's handlers, then undoes all of it on unbind. The constructor looks up
 * each view by id under a root view and assigns it to a field of target. The four clickable views
 * are also kept in this object's own fields, because unbind needs them to detach listeners after
 * it has already nulled the activity's fields. unbind may run only once per binding; a second call
 * throws.
 */
package com.welriren.myapreg.views.activity.action.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.HeadFlowLayout;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private CircleActivity target;

  /**
   * Kept apart from target.ivBack so unbind can still clear its listener after the activity field
   * is nulled; the same holds for the three fields below.
   */
  private View ivBackView;
  private View rlLoadMoreView;
  private View btnPublishView;
  private View ivLockView;

  /**
   * Binds against the activity's window decor view, so every id below must already exist in the
   * content set on that window.
   */
  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source. A missing view, or one of the wrong class, fails here with the
   * quoted field and method names in the message, so a layout change that drops or retypes any of
   * these ids breaks binding.
   */
  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used, rather than findRequiredViewAsType, wherever
    // the view also gets a listener, so that the untyped View can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks. The back button and rlLoadMore
    // both go to onViewClicked(View), so that handler has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    // ivMyHead is bound as a TextView, so the view with this id in the layout must be a TextView
    // or a subclass of it.
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", TextView.class);
    target.tvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tvCircleTitle'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.lvTips = Utils.findRequiredViewAsType(source, R.id.lv_tips, "field 'lvTips'", ScrollListView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore' and method 'onViewClicked'");
    target.rlLoadMore = Utils.castView(view, R.id.rl_load_more, "field 'rlLoadMore'", RelativeLayout.class);
    rlLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLoadMoreAll = Utils.findRequiredViewAsType(source, R.id.rl_load_more_all, "field 'rlLoadMoreAll'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", HeadFlowLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", ImageView.class);
    btnPublishView = view;
    // Unlike the two handlers above, the publish button calls the no-argument onViewClicked
    // overload, so its handling does not receive the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onLockClicked'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    // The lock icon goes to its own handler, onLockClicked, rather than to the shared
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLockClicked();
      }
    });
    target.rlLock = Utils.findRequiredViewAsType(source, R.id.rl_lock, "field 'rlLock'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be nulled
    // below.
    CircleActivity target = this.target;
    // Calling unbind a second time on the same binding fails here, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views. This binding's own
    // view fields are cleared separately below.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.ivMyHead = null;
    target.tvCircleTitle = null;
    target.tvJoin = null;
    target.tvPublish = null;
    target.tvBrowse = null;
    target.llTitle = null;
    target.lvTips = null;
    target.tvLoadMore = null;
    target.tvMore = null;
    target.rlLoadMore = null;
    target.rlLoadMoreAll = null;
    target.llAll = null;
    target.llGood = null;
    target.llRecommend = null;
    target.framelayout = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.tvAll = null;
    target.tvGood = null;
    target.tvRecommend = null;
    target.idFlowlayout = null;
    target.smartRefresh = null;
    target.btnPublish = null;
    target.ivLock = null;
    target.rlLock = null;
    target.layout1 = null;
    target.layout2 = null;
    target.appbarlayout = null;

    // Removing the listeners drops the anonymous listeners, which hold target, so the views no
    // longer reference the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlLoadMoreView.setOnClickListener(null);
    rlLoadMoreView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
  }
}
