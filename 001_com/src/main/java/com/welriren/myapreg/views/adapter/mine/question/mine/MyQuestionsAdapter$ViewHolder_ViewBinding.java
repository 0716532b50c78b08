/*
 * Binds the row views of one MyQuestionsAdapter.ViewHolder and later releases them. The
 * constructor looks up each child of the row's root view by resource id and stores it in the
 * holder's fields. unbind sets those fields back to null. unbind works only once per binding,
 * because the stored target is cleared on the first call.
 */
package com.welriren.myapreg.views.adapter.mine.question.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class MyQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MyQuestionsAdapter.ViewHolder target;

  public MyQuestionsAdapter$ViewHolder_ViewBinding(MyQuestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails with an exception
    // whose message includes the quoted field description.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvMyQuestionsTime = Utils.findRequiredViewAsType(source, R.id.tv_my_questions_time, "field 'tvMyQuestionsTime'", TextView.class);
    // vBorder is fetched as a plain View, so no type check is made for it.
    target.vBorder = Utils.findRequiredView(source, R.id.v_border, "field 'vBorder'");
    target.clBottomHint = Utils.findRequiredViewAsType(source, R.id.cl_bottom_hint, "field 'clBottomHint'", ConstraintLayout.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call throws on the check above.
    this.target = null;

    target.img = null;
    target.tvQuestion = null;
    target.tvQuestionType = null;
    target.tvMyQuestionsTime = null;
    target.vBorder = null;
    target.clBottomHint = null;
    target.clItem = null;
  }
}
