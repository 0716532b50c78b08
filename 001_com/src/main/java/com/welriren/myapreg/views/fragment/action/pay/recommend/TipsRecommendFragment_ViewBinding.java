/*
 * Binds the two views of TipsRecommendFragment. The constructor looks up each id in the inflated
 * layout and stores the view in the fragment's field, and unbind sets both fields back to null.
 */
package com.welriren.myapreg.views.fragment.action.pay.recommend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class TipsRecommendFragment_ViewBinding implements Unbinder {
  private TipsRecommendFragment target;

  public TipsRecommendFragment_ViewBinding(TipsRecommendFragment target, View source) {
    this.target = target;

    target.rvAllTips = Utils.findRequiredViewAsType(source, R.id.rv_all_tips, "field 'rvAllTips'", RecyclerView.class);
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TipsRecommendFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllTips = null;
    target.llNoun = null;
  }
}
