/*
 * Connects QADetailsActivity to its layout. It looks up every annotated view by id and assigns it
 * to the activity's field of the same name, checking the declared type. Only the back label gets a
 * click listener, which forwards to onViewClicked. unbind clears every field and that one
 * listener, and can run once only.
 */
package com.welriren.myapreg.views.activity.mine.question.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CircleImageView;

public class QADetailsActivity_ViewBinding implements Unbinder {
  private QADetailsActivity target;

  /**
   * The only view that has a listener, kept so unbind can remove it.
   */
  private View view7f0903ca;

  public QADetailsActivity_ViewBinding(QADetailsActivity target) {
    // When no source view is given, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QADetailsActivity_ViewBinding(final QADetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that names the field and the click method if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0903ca = view;
    // The debouncing listener forwards taps to onViewClicked, which also applies
    // PreventClicksUtil.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType both requires the view and casts it. A layout view of the wrong class
    // fails here instead of later in the activity.
    target.civHead1 = Utils.findRequiredViewAsType(source, R.id.civ_head_1, "field 'civHead1'", CircleImageView.class);
    target.tvQaDetailsName1 = Utils.findRequiredViewAsType(source, R.id.tv_qa_details_name_1, "field 'tvQaDetailsName1'", TextView.class);
    target.tvQaDetailsTime1 = Utils.findRequiredViewAsType(source, R.id.tv_qa_details_time_1, "field 'tvQaDetailsTime1'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.civHead2 = Utils.findRequiredViewAsType(source, R.id.civ_head_2, "field 'civHead2'", CircleImageView.class);
    target.tvQaDetailsName2 = Utils.findRequiredViewAsType(source, R.id.tv_qa_details_name_2, "field 'tvQaDetailsName2'", TextView.class);
    target.tvQaDetailsTime2 = Utils.findRequiredViewAsType(source, R.id.tv_qa_details_time_2, "field 'tvQaDetailsTime2'", TextView.class);
    target.tvAnswers = Utils.findRequiredViewAsType(source, R.id.tv_answers, "field 'tvAnswers'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", TextView.class);
    target.ivAnswers = Utils.findRequiredViewAsType(source, R.id.iv_answers, "field 'ivAnswers'", TextView.class);
    // The answer block and the no-answer placeholder are bound separately so setQANOAnswer can
    // switch between them.
    target.clAnswers = Utils.findRequiredViewAsType(source, R.id.cl_answers, "field 'clAnswers'", ConstraintLayout.class);
    target.llNoAnswer = Utils.findRequiredViewAsType(source, R.id.ll_no_answer, "field 'llNoAnswer'", LinearLayout.class);
    // Bound as a plain View with no cast, because the field's type is View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    QADetailsActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind; using a field
    // afterwards gives a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.civHead1 = null;
    target.tvQaDetailsName1 = null;
    target.tvQaDetailsTime1 = null;
    target.tvQuestion = null;
    target.civHead2 = null;
    target.tvQaDetailsName2 = null;
    target.tvQaDetailsTime2 = null;
    target.tvAnswers = null;
    target.ivQuestion = null;
    target.ivAnswers = null;
    target.clAnswers = null;
    target.llNoAnswer = null;
    target.line = null;

    // Removing the listener drops the anonymous class, which refers to the activity, before the
    // reference to the view is cleared.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
