/*
 * Looks up each view of a fans-list row by id, checks its type, and stores it in the matching
 * field of the holder; unbind then clears those fields. The constructor must run before unbind,
 * and unbind works once per binding: a second call finds the target already null and throws.
 */
package com.welriren.myapreg.views.adapter.mine.fans;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MyFansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFansListAdapter.ViewHolder target;

  public MyFansListAdapter$ViewHolder_ViewBinding(MyFansListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not the
    // given class, and the quoted text names the field in that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivFocusFans = Utils.findRequiredViewAsType(source, R.id.iv_focus_fans, "field 'ivFocusFans'", TextView.class);
    target.tvFocusFans = Utils.findRequiredViewAsType(source, R.id.tv_focus_fans, "field 'tvFocusFans'", TextView.class);
    target.llFocusFans = Utils.findRequiredViewAsType(source, R.id.ll_focus_fans, "field 'llFocusFans'", LinearLayout.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  public void unbind() {
    MyFansListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivFocusFans = null;
    target.tvFocusFans = null;
    target.llFocusFans = null;
    target.itemLine = null;
  }
}
