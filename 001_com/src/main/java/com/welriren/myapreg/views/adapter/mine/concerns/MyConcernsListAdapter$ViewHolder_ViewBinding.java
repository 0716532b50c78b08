/*
 * Binds the views of one follow or fan row to the fields of MyConcernsListAdapter.ViewHolder, and
 * releases them. The constructor resolves each id in the row's root view and casts it to the
 * field's type. unbind nulls all the fields once and throws on any later call.
 */
package com.welriren.myapreg.views.adapter.mine.concerns;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MyConcernsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyConcernsListAdapter.ViewHolder target;

  /**
   * Every lookup is a required one, so a row layout without any of these ids fails when the holder
   * is built.
   */
  public MyConcernsListAdapter$ViewHolder_ViewBinding(MyConcernsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // ivFocusFans is bound as a TextView, because the adapter draws a glyph into it with a custom
    // font rather than an image.
    target.ivFocusFans = Utils.findRequiredViewAsType(source, R.id.iv_focus_fans, "field 'ivFocusFans'", TextView.class);
    target.tvFocusFans = Utils.findRequiredViewAsType(source, R.id.tv_focus_fans, "field 'tvFocusFans'", TextView.class);
    target.llFocusFans = Utils.findRequiredViewAsType(source, R.id.ll_focus_fans, "field 'llFocusFans'", LinearLayout.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
    target.relationId = Utils.findRequiredViewAsType(source, R.id.relation_id, "field 'relationId'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing `target` before nulling the fields lets a repeated unbind throw instead of running
    // twice.
    MyConcernsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivFocusFans = null;
    target.tvFocusFans = null;
    target.llFocusFans = null;
    target.itemLine = null;
    target.relationId = null;
  }
}
