/*
 * Looks up each view of one post row by its id in the inflated row and stores it in the matching
 * field of ActionHomeListAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once, so the holder is fully filled before the adapter touches
 * it. It uses ButterKnife's Utils helpers, which throw an IllegalStateException naming the field
 * when an id is missing from the layout or the view has the wrong class. The bound holder is kept
 * in target, and unbind both nulls every field and clears target, so unbind may run only once per
 * binding.
 */
package com.welriren.myapreg.views.adapter.action;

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
import com.welriren.myapreg.views.custom.ScrollListView;

/**
 * ButterKnife.bind(this, view) in the ViewHolder constructor builds an instance of this class, so
 * the layout must contain every id listed here or binding fails at row creation.
 */
public class ActionHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, and that null is the only record that
   * bindings were cleared.
   */
  private ActionHomeListAdapter.ViewHolder target;

  /**
   * source is the inflated item_list_post root, and every lookup searches beneath it; target gets
   * its fields written in place, with nothing returned.
   */
  public ActionHomeListAdapter$ViewHolder_ViewBinding(ActionHomeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the id is absent or the
    // view is not a ConstraintLayout.
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", OvalImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.userSaid = Utils.findRequiredViewAsType(source, R.id.user_said, "field 'userSaid'", TextView.class);
    target.ivResource1 = Utils.findRequiredViewAsType(source, R.id.iv_resource_1, "field 'ivResource1'", OvalImageView.class);
    target.ivBackgroundResourceVideo = Utils.findRequiredViewAsType(source, R.id.iv_background_resource_video, "field 'ivBackgroundResourceVideo'", ImageView.class);
    // Several fields with an iv prefix are bound as TextView, not ImageView, because the adapter
    // draws icon glyphs in them with a custom typeface; changing the class here without changing
    // the layout makes the cast check throw.
    target.ivResourceVideo = Utils.findRequiredViewAsType(source, R.id.iv_resource_video, "field 'ivResourceVideo'", TextView.class);
    target.llResourceVideo = Utils.findRequiredViewAsType(source, R.id.ll_resource_video, "field 'llResourceVideo'", FrameLayout.class);
    target.ivResource2 = Utils.findRequiredViewAsType(source, R.id.iv_resource_2, "field 'ivResource2'", OvalImageView.class);
    target.ivResource3 = Utils.findRequiredViewAsType(source, R.id.iv_resource_3, "field 'ivResource3'", OvalImageView.class);
    target.clResource = Utils.findRequiredViewAsType(source, R.id.cl_resource, "field 'clResource'", ConstraintLayout.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", TextView.class);
    target.tvClockTitle = Utils.findRequiredViewAsType(source, R.id.tv_clock_title, "field 'tvClockTitle'", TextView.class);
    target.ivClockLogo = Utils.findRequiredViewAsType(source, R.id.iv_clock_logo, "field 'ivClockLogo'", ImageView.class);
    target.tvClockText = Utils.findRequiredViewAsType(source, R.id.tv_clock_text, "field 'tvClockText'", TextView.class);
    target.tvClockSum = Utils.findRequiredViewAsType(source, R.id.tv_clock_sum, "field 'tvClockSum'", TextView.class);
    target.tvClockUnit = Utils.findRequiredViewAsType(source, R.id.tv_clock_unit, "field 'tvClockUnit'", TextView.class);
    target.ivClockContent1 = Utils.findRequiredViewAsType(source, R.id.iv_clock_content_1, "field 'ivClockContent1'", TextView.class);
    target.tvClockContent1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_1, "field 'tvClockContent1'", TextView.class);
    target.tvClockContentBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_1, "field 'tvClockContentBottom1'", TextView.class);
    target.tvClockContentBottomLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_left_1, "field 'tvClockContentBottomLeft1'", TextView.class);
    target.tvClockContentBottomRight1 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_right_1, "field 'tvClockContentBottomRight1'", TextView.class);
    target.clClockContentBottom1 = Utils.findRequiredViewAsType(source, R.id.cl_clock_content_bottom_1, "field 'clClockContentBottom1'", ConstraintLayout.class);
    target.ivClockContent2 = Utils.findRequiredViewAsType(source, R.id.iv_clock_content_2, "field 'ivClockContent2'", TextView.class);
    target.tvClockContent2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_2, "field 'tvClockContent2'", TextView.class);
    target.tvClockContentBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_2, "field 'tvClockContentBottom2'", TextView.class);
    target.tvClockContentBottomLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_left_2, "field 'tvClockContentBottomLeft2'", TextView.class);
    target.tvClockContentBottomRight2 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_right_2, "field 'tvClockContentBottomRight2'", TextView.class);
    target.clClockContentBottom2 = Utils.findRequiredViewAsType(source, R.id.cl_clock_content_bottom_2, "field 'clClockContentBottom2'", ConstraintLayout.class);
    target.ivClockContent3 = Utils.findRequiredViewAsType(source, R.id.iv_clock_content_3, "field 'ivClockContent3'", TextView.class);
    target.tvClockContent3 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_3, "field 'tvClockContent3'", TextView.class);
    target.tvClockContentBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_3, "field 'tvClockContentBottom3'", TextView.class);
    target.tvClockContentBottomLeft3 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_left_3, "field 'tvClockContentBottomLeft3'", TextView.class);
    target.tvClockContentBottomRight3 = Utils.findRequiredViewAsType(source, R.id.tv_clock_content_bottom_right_3, "field 'tvClockContentBottomRight3'", TextView.class);
    target.clClockContentBottom3 = Utils.findRequiredViewAsType(source, R.id.cl_clock_content_bottom_3, "field 'clClockContentBottom3'", ConstraintLayout.class);
    target.llClockContent = Utils.findRequiredViewAsType(source, R.id.ll_clock_content, "field 'llClockContent'", LinearLayout.class);
    // The recipe list is bound as the custom ScrollListView class, so the layout view with this id
    // must be that class or a subclass.
    target.lvRecipe = Utils.findRequiredViewAsType(source, R.id.lv_recipe, "field 'lvRecipe'", ScrollListView.class);
    target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    target.ivManagerHead = Utils.findRequiredViewAsType(source, R.id.iv_manager_head, "field 'ivManagerHead'", OvalImageView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    // Bound as the custom FoldTextView; a plain TextView in the layout would fail the type check.
    target.tvManagerSuggest = Utils.findRequiredViewAsType(source, R.id.tv_manager_suggest, "field 'tvManagerSuggest'", FoldTextView.class);
    target.clManager = Utils.findRequiredViewAsType(source, R.id.cl_manager, "field 'clManager'", ConstraintLayout.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", TextView.class);
    // The bottom divider field is declared as plain View, so it is found without a type check or
    // cast.
    target.vBottomHint = Utils.findRequiredView(source, R.id.v_bottom_hint, "field 'vBottomHint'");
    target.clCommunity = Utils.findRequiredViewAsType(source, R.id.cl_community, "field 'clCommunity'", ConstraintLayout.class);
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copy to a local so the field can be cleared before the holder's fields are nulled.
    ActionHomeListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    // Every field bound in the constructor is set back to null, so the holder stops referencing
    // the row's views; using the holder after this gives NullPointerExceptions.
    target.clHead = null;
    target.head = null;
    target.name = null;
    target.time = null;
    target.userSaid = null;
    target.ivResource1 = null;
    target.ivBackgroundResourceVideo = null;
    target.ivResourceVideo = null;
    target.llResourceVideo = null;
    target.ivResource2 = null;
    target.ivResource3 = null;
    target.clResource = null;
    target.ivFinish = null;
    target.tvClockTitle = null;
    target.ivClockLogo = null;
    target.tvClockText = null;
    target.tvClockSum = null;
    target.tvClockUnit = null;
    target.ivClockContent1 = null;
    target.tvClockContent1 = null;
    target.tvClockContentBottom1 = null;
    target.tvClockContentBottomLeft1 = null;
    target.tvClockContentBottomRight1 = null;
    target.clClockContentBottom1 = null;
    target.ivClockContent2 = null;
    target.tvClockContent2 = null;
    target.tvClockContentBottom2 = null;
    target.tvClockContentBottomLeft2 = null;
    target.tvClockContentBottomRight2 = null;
    target.clClockContentBottom2 = null;
    target.ivClockContent3 = null;
    target.tvClockContent3 = null;
    target.tvClockContentBottom3 = null;
    target.tvClockContentBottomLeft3 = null;
    target.tvClockContentBottomRight3 = null;
    target.clClockContentBottom3 = null;
    target.llClockContent = null;
    target.lvRecipe = null;
    target.llClock = null;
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
    target.clCommunity = null;
    target.clBottomHint = null;
    target.linearLayout = null;
  }
}
