/*
 * Looks up each view of one trends list row by resource id and stores it in the matching field of
 * MineHomeTrendsListAdapter.ViewHolder, then clears those fields again on unbind. The constructor
 * does every lookup at once. It runs when the holder's constructor calls ButterKnife.bind, so the
 * fields are filled before the adapter first touches them. unbind drops the target and nulls every
 * field, and may be called only once per binding object.
 */
package com.welriren.myapreg.views.adapter.mine.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.FoldTextView;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MineHomeTrendsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null value is how a second
   * unbind call is detected.
   */
  private MineHomeTrendsListAdapter.ViewHolder target;

  /**
   * source is the inflated row view. Each lookup searches its hierarchy, so every id used here
   * must exist in the row layout.
   */
  public MineHomeTrendsListAdapter$ViewHolder_ViewBinding(
      MineHomeTrendsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view is not of
    // the requested class. The quoted field name only feeds that error message, so a layout change
    // shows up at bind time rather than as a later null.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", OvalImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tv_trends_title, "field 'tvTrendsTitle'", TextView.class);
    target.ivResource1 = Utils.findRequiredViewAsType(source, R.id.iv_resource_1, "field 'ivResource1'", OvalImageView.class);
    target.ivBackgroundResourceVideo = Utils.findRequiredViewAsType(source, R.id.iv_background_resource_video, "field 'ivBackgroundResourceVideo'", ImageView.class);
    target.ivResourceVideo = Utils.findRequiredViewAsType(source, R.id.iv_resource_video, "field 'ivResourceVideo'", TextView.class);
    target.llResourceVideo = Utils.findRequiredViewAsType(source, R.id.ll_resource_video, "field 'llResourceVideo'", FrameLayout.class);
    target.ivResource2 = Utils.findRequiredViewAsType(source, R.id.iv_resource_2, "field 'ivResource2'", OvalImageView.class);
    target.ivResource3 = Utils.findRequiredViewAsType(source, R.id.iv_resource_3, "field 'ivResource3'", OvalImageView.class);
    target.clResource = Utils.findRequiredViewAsType(source, R.id.cl_resource, "field 'clResource'", ConstraintLayout.class);
    target.ivManagerHead = Utils.findRequiredViewAsType(source, R.id.iv_manager_head, "field 'ivManagerHead'", OvalImageView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvManagerSuggest = Utils.findRequiredViewAsType(source, R.id.tv_manager_suggest, "field 'tvManagerSuggest'", FoldTextView.class);
    target.clManager = Utils.findRequiredViewAsType(source, R.id.cl_manager, "field 'clManager'", ConstraintLayout.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", TextView.class);
    // vBottomHint is declared as a plain View, so the untyped lookup is used and no cast is
    // checked.
    target.vBottomHint = Utils.findRequiredView(source, R.id.v_bottom_hint, "field 'vBottomHint'");
    target.tvBorder = Utils.findRequiredViewAsType(source, R.id.tv_border, "field 'tvBorder'", TextView.class);
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  /**
   * Releases the view references so a holder outliving its row does not keep the view tree
   * reachable.
   */
  @Override
  public void unbind() {
    MineHomeTrendsListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding is marked used even if
    // a later step throws.
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.tvTrendsTitle = null;
    target.ivResource1 = null;
    target.ivBackgroundResourceVideo = null;
    target.ivResourceVideo = null;
    target.llResourceVideo = null;
    target.ivResource2 = null;
    target.ivResource3 = null;
    target.clResource = null;
    target.ivManagerHead = null;
    target.tvManagerName = null;
    target.tvManagerSuggest = null;
    target.clManager = null;
    target.ivCommunity = null;
    target.tvCommunity = null;
    target.tvLikeNum = null;
    target.ivLike = null;
    target.tvCommentNum = null;
    target.ivComment = null;
    target.vBottomHint = null;
    target.tvBorder = null;
    target.clBottomHint = null;
    target.linearLayout = null;
  }
}
