/*
 * Binds the first-time info screen to its views. The constructor looks up each required id under
 * the given root, casts it and stores it in an activity field. Five rows also get a debouncing
 * click listener, and all five call the activity's single onViewClicked. Those five raw views are
 * kept here so unbind can later detach their listeners. unbind clears every field and listener and
 * can succeed only once per binding. The constructor needs the activity's layout already set, or
 * the lookups throw.
 */
package com.welriren.myapreg.views.activity.login.perfection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class CompleteInfoFirstTimeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private CompleteInfoFirstTimeActivity target;

  /**
   * Views that received click listeners, kept apart from the activity's fields so unbind can still
   * remove the listeners after those fields are nulled.
   */
  private View tvOtherClickable;
  private View layoutBirthClickable;
  private View layoutRaceClickable;
  private View layoutDueDateClickable;
  private View layoutBabySumClickable;

  /**
   * Binds against the window's decor view, so every id looked up must exist somewhere in the
   * activity's whole view tree, which means calling this after setContentView.
   */
  public CompleteInfoFirstTimeActivity_ViewBinding(CompleteInfoFirstTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be applied to a view tree other than the
   * window's.
   */
  public CompleteInfoFirstTimeActivity_ViewBinding(final CompleteInfoFirstTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each quoted description names the target field and appears in the exception thrown when the
    // id is missing or the view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup and the cast are split: the untyped view is kept for listener
    // removal, while the cast result goes into the activity field.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherClickable = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity must
    // tell the rows apart by view id. The debouncing base class drops rapid repeat clicks before
    // they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthPic = Utils.findRequiredViewAsType(source, R.id.tv_birth_pic, "field 'tvBirthPic'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.fixBirthGo = Utils.findRequiredViewAsType(source, R.id.fix_birth_go, "field 'fixBirthGo'", ImageView.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
    // The click is bound on the whole birth row, a ConstraintLayout, not on its text or arrow
    // children.
    view = Utils.findRequiredView(source, R.id.layout_birth, "field 'layoutBirth' and method 'onViewClicked'");
    target.layoutBirth = Utils.castView(view, R.id.layout_birth, "field 'layoutBirth'", ConstraintLayout.class);
    layoutBirthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv8 is cast to TextView, so the layout must declare that id as a TextView or a subclass of
    // it, or binding throws.
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.fixRaceGo = Utils.findRequiredViewAsType(source, R.id.fix_race_go, "field 'fixRaceGo'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_race, "field 'layoutRace' and method 'onViewClicked'");
    target.layoutRace = Utils.castView(view, R.id.layout_race, "field 'layoutRace'", ConstraintLayout.class);
    layoutRaceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The height, pre-pregnancy weight and in-pregnancy weight rows each pair label views with an
    // EditText for input. None of these rows gets a listener here.
    target.tvPreHighPic = Utils.findRequiredViewAsType(source, R.id.tv_pre_high_pic, "field 'tvPreHighPic'", TextView.class);
    target.tvPreHigh = Utils.findRequiredViewAsType(source, R.id.tv_pre_high, "field 'tvPreHigh'", TextView.class);
    target.tvPreCm = Utils.findRequiredViewAsType(source, R.id.tv_pre_cm, "field 'tvPreCm'", TextView.class);
    target.etPreHigh = Utils.findRequiredViewAsType(source, R.id.et_pre_high, "field 'etPreHigh'", EditText.class);
    target.tvPreWeightPic = Utils.findRequiredViewAsType(source, R.id.tv_pre_weight_pic, "field 'tvPreWeightPic'", TextView.class);
    target.tvPreWeight = Utils.findRequiredViewAsType(source, R.id.tv_pre_weight, "field 'tvPreWeight'", TextView.class);
    target.tvPreKg = Utils.findRequiredViewAsType(source, R.id.tv_pre_kg, "field 'tvPreKg'", TextView.class);
    target.etPreWeight = Utils.findRequiredViewAsType(source, R.id.et_pre_weight, "field 'etPreWeight'", EditText.class);
    target.tvPreBmiPic = Utils.findRequiredViewAsType(source, R.id.tv_pre_bmi_pic, "field 'tvPreBmiPic'", TextView.class);
    target.tvPreBmi = Utils.findRequiredViewAsType(source, R.id.tv_pre_bmi, "field 'tvPreBmi'", TextView.class);
    target.tvPreBmiResult = Utils.findRequiredViewAsType(source, R.id.tv_pre_bmi_result, "field 'tvPreBmiResult'", TextView.class);
    target.tvInPregnantWeightPic = Utils.findRequiredViewAsType(source, R.id.tv_in_pregnant_weight_pic, "field 'tvInPregnantWeightPic'", TextView.class);
    target.tvInPregnantWeight = Utils.findRequiredViewAsType(source, R.id.tv_in_pregnant_weight, "field 'tvInPregnantWeight'", TextView.class);
    target.tvInPregnantKg = Utils.findRequiredViewAsType(source, R.id.tv_in_pregnant_kg, "field 'tvInPregnantKg'", TextView.class);
    target.etInPregnantWeight = Utils.findRequiredViewAsType(source, R.id.et_in_pregnant_weight, "field 'etInPregnantWeight'", EditText.class);
    target.tvDueDatePic = Utils.findRequiredViewAsType(source, R.id.tv_due_date_pic, "field 'tvDueDatePic'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
    target.fixDueDateGo = Utils.findRequiredViewAsType(source, R.id.fix_due_date_go, "field 'fixDueDateGo'", ImageView.class);
    target.tvDueDateChoose = Utils.findRequiredViewAsType(source, R.id.tv_due_date_choose, "field 'tvDueDateChoose'", TextView.class);
    // The due-date row uses the same split lookup, stored raw view and shared handler as the birth
    // and race rows.
    view = Utils.findRequiredView(source, R.id.layout_due_date, "field 'layoutDueDate' and method 'onViewClicked'");
    target.layoutDueDate = Utils.castView(view, R.id.layout_due_date, "field 'layoutDueDate'", ConstraintLayout.class);
    layoutDueDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBabySumPic = Utils.findRequiredViewAsType(source, R.id.tv_baby_sum_pic, "field 'tvBabySumPic'", TextView.class);
    target.tvBabySum = Utils.findRequiredViewAsType(source, R.id.tv_baby_sum, "field 'tvBabySum'", TextView.class);
    target.fixBabySumGo = Utils.findRequiredViewAsType(source, R.id.fix_baby_sum_go, "field 'fixBabySumGo'", ImageView.class);
    target.tvBabySumChoose = Utils.findRequiredViewAsType(source, R.id.tv_baby_sum_choose, "field 'tvBabySumChoose'", TextView.class);
    // The baby-count row under layout_baby_sum is stored in the activity field tvSendFirst, while
    // its raw view is kept as layoutBabySumClickable.
    view = Utils.findRequiredView(source, R.id.layout_baby_sum, "field 'tvSendFirst' and method 'onViewClicked'");
    target.tvSendFirst = Utils.castView(view, R.id.layout_baby_sum, "field 'tvSendFirst'", ConstraintLayout.class);
    layoutBabySumClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root LinearLayout lookup is independent of the others, so its position in this sequence
    // does not matter.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteInfoFirstTimeActivity target = this.target;
    // A second call throws because target was nulled by the first, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing its views once unbound. Fields cast
    // from clickable views are cleared here too, apart from the listener cleanup below.
    target.tvTitle = null;
    target.tvOther = null;
    target.tvBirthPic = null;
    target.tvBirth = null;
    target.fixBirthGo = null;
    target.tvUserBirth = null;
    target.layoutBirth = null;
    target.iv8 = null;
    target.tv8 = null;
    target.fixRaceGo = null;
    target.tvChoose = null;
    target.layoutRace = null;
    target.tvPreHighPic = null;
    target.tvPreHigh = null;
    target.tvPreCm = null;
    target.etPreHigh = null;
    target.tvPreWeightPic = null;
    target.tvPreWeight = null;
    target.tvPreKg = null;
    target.etPreWeight = null;
    target.tvPreBmiPic = null;
    target.tvPreBmi = null;
    target.tvPreBmiResult = null;
    target.tvInPregnantWeightPic = null;
    target.tvInPregnantWeight = null;
    target.tvInPregnantKg = null;
    target.etInPregnantWeight = null;
    target.tvDueDatePic = null;
    target.tvDueDate = null;
    target.fixDueDateGo = null;
    target.tvDueDateChoose = null;
    target.layoutDueDate = null;
    target.tvBabySumPic = null;
    target.tvBabySum = null;
    target.fixBabySumGo = null;
    target.tvBabySumChoose = null;
    target.tvSendFirst = null;
    target.mRootView = null;

    // The listeners capture target, so detaching them keeps the views from holding the activity.
    // These five fields are non-null, because a finished constructor set all of them and a failed
    // one never yields an instance.
    tvOtherClickable.setOnClickListener(null);
    tvOtherClickable = null;
    layoutBirthClickable.setOnClickListener(null);
    layoutBirthClickable = null;
    layoutRaceClickable.setOnClickListener(null);
    layoutRaceClickable = null;
    layoutDueDateClickable.setOnClickListener(null);
    layoutDueDateClickable = null;
    layoutBabySumClickable.setOnClickListener(null);
    layoutBabySumClickable = null;
  }
}
