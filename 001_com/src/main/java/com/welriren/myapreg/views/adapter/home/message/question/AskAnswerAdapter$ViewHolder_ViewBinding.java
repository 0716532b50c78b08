/*
 * Wires the five view fields of AskAnswerAdapter.ViewHolder from one inflated item_ask_answer row
 * and clears them again. The constructor looks up each required id in the source view and casts it
 * to the field's type. unbind nulls every field and drops the target, so a second call on the same
 * binding throws.
 */
package com.welriren.myapreg.views.adapter.home.message.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class AskAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskAnswerAdapter.ViewHolder target;

  public AskAnswerAdapter$ViewHolder_ViewBinding(AskAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The tv_go view is cast to ImageView, so the layout must declare an ImageView (or subclass)
    // under that id, or the lookup throws.
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", ImageView.class);
    target.msgRed = Utils.findRequiredViewAsType(source, R.id.msg_red, "field 'msgRed'", ImageView.class);
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AskAnswerAdapter.ViewHolder target = this.target;
    // This guard makes unbind single-use and reports a double clear at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitleName = null;
    target.tvGo = null;
    target.msgRed = null;
    target.clBottomHint = null;
  }
}
