/*
 * Binds the tag row holder to its text, divider and clickable container by id. text and rlItem are
 * type-checked, while line accepts any view. unbind nulls all three fields.
 */
package com.welriren.myapreg.views.adapter.home.school.more;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class MoreCurriculumGestateTopTagRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreCurriculumGestateTopTagRvAdapter.ViewHolder target;

  public MoreCurriculumGestateTopTagRvAdapter$ViewHolder_ViewBinding(MoreCurriculumGestateTopTagRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreCurriculumGestateTopTagRvAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.line = null;
    target.rlItem = null;
  }
}
