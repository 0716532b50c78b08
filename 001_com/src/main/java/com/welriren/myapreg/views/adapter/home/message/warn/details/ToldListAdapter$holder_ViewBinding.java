/*
 * Binds the view fields of ToldListAdapter.holder to one row's views and releases them again. The
 * constructor looks up each id under source and assigns the cast view to the matching holder
 * field, so the holder is usable as soon as this object exists. unbind later clears the same
 * fields. The holder reference is its only state, and it also records whether unbind has already
 * run.
 */
package com.welriren.myapreg.views.adapter.home.message.warn.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class ToldListAdapter$holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, then set to null so that a second unbind
   * can be detected.
   */
  private ToldListAdapter.holder target;

  public ToldListAdapter$holder_ViewBinding(ToldListAdapter.holder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws when the id is
    // missing from source, naming the quoted field in its message, and the class argument sets the
    // cast type. These ids and types must match the @BindView declarations in
    // ToldListAdapter.holder and the row layout, including ll_ask_scroll as a RelativeLayout while
    // the other ll_ views are LinearLayouts.
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", OvalImageView.class);
    target.tvIllName = Utils.findRequiredViewAsType(source, R.id.tv_ill_name, "field 'tvIllName'", TextView.class);
    target.tvIllTitle = Utils.findRequiredViewAsType(source, R.id.tv_ill_title, "field 'tvIllTitle'", TextView.class);
    target.tvGoToFill = Utils.findRequiredViewAsType(source, R.id.tv_go_to_fill, "field 'tvGoToFill'", TextView.class);
    target.llAskScroll = Utils.findRequiredViewAsType(source, R.id.ll_ask_scroll, "field 'llAskScroll'", RelativeLayout.class);
    target.tvNormalAsk1 = Utils.findRequiredViewAsType(source, R.id.tv_normal_ask1, "field 'tvNormalAsk1'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvFillState = Utils.findRequiredViewAsType(source, R.id.tv_fill_state, "field 'tvFillState'", TextView.class);
    target.tvIllNameAl = Utils.findRequiredViewAsType(source, R.id.tv_ill_name_al, "field 'tvIllNameAl'", TextView.class);
    target.tvIllTitleAl = Utils.findRequiredViewAsType(source, R.id.tv_ill_title_al, "field 'tvIllTitleAl'", TextView.class);
    target.tvGoToFillAl = Utils.findRequiredViewAsType(source, R.id.tv_go_to_fill_al, "field 'tvGoToFillAl'", TextView.class);
    target.llAskScrollAl = Utils.findRequiredViewAsType(source, R.id.ll_ask_scroll_al, "field 'llAskScrollAl'", LinearLayout.class);
    target.tvNormalAskAl1 = Utils.findRequiredViewAsType(source, R.id.tv_normal_ask_al1, "field 'tvNormalAskAl1'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", OvalImageView.class);
    target.tvFillStateAl = Utils.findRequiredViewAsType(source, R.id.tv_fill_state_al, "field 'tvFillStateAl'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llAskScrollMore = Utils.findRequiredViewAsType(source, R.id.ll_ask_scroll_more, "field 'llAskScrollMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still reaches the
    // holder.
    ToldListAdapter.holder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the holder keeps no references
    // to the row's views. A holder bound again after this needs a fresh binding.
    target.tvRecordTime = null;
    target.llTime = null;
    target.ivLeft = null;
    target.tvIllName = null;
    target.tvIllTitle = null;
    target.tvGoToFill = null;
    target.llAskScroll = null;
    target.tvNormalAsk1 = null;
    target.llLeft = null;
    target.tvFillState = null;
    target.tvIllNameAl = null;
    target.tvIllTitleAl = null;
    target.tvGoToFillAl = null;
    target.llAskScrollAl = null;
    target.tvNormalAskAl1 = null;
    target.ivRight = null;
    target.tvFillStateAl = null;
    target.llRight = null;
    target.llAskScrollMore = null;
  }
}
