/*
 * Binds TipsGoodFragment's list view and empty-view layout by id from the inflated view, failing
 * at once if either is absent or of another type. unbind nulls both fields and drops the target,
 * so calling unbind twice throws IllegalStateException.
 */
package com.welriren.myapreg.views.fragment.action.pay.choice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.NestedListView;

public class TipsGoodFragment_ViewBinding implements Unbinder {
  private TipsGoodFragment target;

  public TipsGoodFragment_ViewBinding(TipsGoodFragment target, View source) {
    this.target = target;

    target.rvAllTips = Utils.findRequiredViewAsType(source, R.id.rv_all_tips, "field 'rvAllTips'", NestedListView.class);
    target.llNoun = Utils.findRequiredViewAsType(source, R.id.ll_noun, "field 'llNoun'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TipsGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllTips = null;
    target.llNoun = null;
  }
}
