/*
 * Looks up the views of the user-info screen by resource id, stores them in fields of a
 * UserInfoActivity, and sends clicks on thirteen of them to that activity's handler methods. The
 * constructor searches a source view, which by default is the window's decor view. It casts each
 * match to the field's type and, for each clickable view, keeps the view privately and attaches a
 * debouncing listener that calls the target. unbind is the counterpart: it nulls every target
 * field, detaches the thirteen listeners and drops its own references, and a second call throws.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CircleImageView;
import com.ruffian.library.RTextView;

/**
 * Implementing Unbinder lets the activity keep this object and release every binding through one
 * unbind call, usually when the screen is torn down.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind sets it to null and treats null as
   * proof that the bindings were already cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of these thirteen fields keeps one clickable view so unbind can detach its listener. By
   * the time the listeners are removed, the target's fields have been nulled, so these are the
   * only references left for that step.
   */
  private View ivBackView;
  private View rlHeadView;
  private View tvBirthdateView;
  private View rtvIngView;
  private View rtvOverView;
  private View rlBirthdateView;
  private View layoutNicknameView;
  private View layoutRaceView;
  private View layoutReligionView;
  private View layoutHistoryView;
  private View layoutMyStateView;
  private View layoutBaseInfoView;
  private View rlHightView;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   * Otherwise the ids are absent and the first required lookup throws.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; they call the activity
   * directly rather than through this.target.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener, because
    // the same View must be cast, stored and given a listener.
    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the handler method so that error message points at the broken binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    // castView throws if the found view is not a TextView, so the field type and the layout's
    // widget type must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next posted frame. Two quick taps, even on different views bound here, run only the
    // first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    // Views that only need a field use findRequiredViewAsType, which performs the lookup and the
    // cast in one step and fails in the same two ways.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    // The row container rl_head carries the click handler, while the CircleImageView head bound
    // just above gets only a field.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onRlHeadClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlHeadClicked();
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.etIDnum = Utils.findRequiredViewAsType(source, R.id.et_IDnum, "field 'etIDnum'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthdate' and method 'onTvBirthdateClicked'");
    target.tvBirthdate = Utils.castView(view, R.id.tv_birthdate, "field 'tvBirthdate'", TextView.class);
    tvBirthdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBirthdateClicked();
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    // rtv_ing and rtv_over are each bound as RTextView with separate handlers, so each gets its
    // own listener and its own entry in unbind.
    view = Utils.findRequiredView(source, R.id.rtv_ing, "field 'rtvIng' and method 'onRtvIngClicked'");
    target.rtvIng = Utils.castView(view, R.id.rtv_ing, "field 'rtvIng'", RTextView.class);
    rtvIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvIngClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_over, "field 'rtvOver' and method 'onRtvOverClicked'");
    target.rtvOver = Utils.castView(view, R.id.rtv_over, "field 'rtvOver'", RTextView.class);
    rtvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRtvOverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthdate, "field 'rlBirthdate' and method 'onRlBirthdateClicked'");
    target.rlBirthdate = Utils.castView(view, R.id.rl_birthdate, "field 'rlBirthdate'", RelativeLayout.class);
    rlBirthdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlBirthdateClicked();
      }
    });
    // From here to tvUserid1, every view is bound without a listener, so unbind only nulls these
    // fields.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", ImageView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    // The ids iv8 through iv15 are bound as TextView, not ImageView, so the layout must declare
    // them as TextView or a subclass, or castView throws.
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'iv8'", TextView.class);
    target.iv9 = Utils.findRequiredViewAsType(source, R.id.iv9, "field 'iv9'", TextView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv10, "field 'iv10'", TextView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", TextView.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv12, "field 'iv12'", TextView.class);
    target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv13, "field 'iv13'", TextView.class);
    target.iv14 = Utils.findRequiredViewAsType(source, R.id.iv14, "field 'iv14'", TextView.class);
    target.iv15 = Utils.findRequiredViewAsType(source, R.id.iv15, "field 'iv15'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.fixGo = Utils.findRequiredViewAsType(source, R.id.fix_go, "field 'fixGo'", ImageView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.fixNameGo = Utils.findRequiredViewAsType(source, R.id.fix_name_go, "field 'fixNameGo'", ImageView.class);
    target.tvUserid1 = Utils.findRequiredViewAsType(source, R.id.tv_userid1, "field 'tvUserid1'", TextView.class);
    // Seven containers, from layout_nickname to rlHight, share onViewClicked and pass it the
    // clicked view v, so that single handler must work out from v which row was tapped.
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname' and method 'onViewClicked'");
    target.layoutNickname = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.fixRaceGo = Utils.findRequiredViewAsType(source, R.id.fix_race_go, "field 'fixRaceGo'", ImageView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    // Same pattern as the nickname row: a required lookup, a cast to RelativeLayout, the view kept
    // for unbind, and a debounced call to onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.layout_race, "field 'layoutRace' and method 'onViewClicked'");
    target.layoutRace = Utils.castView(view, R.id.layout_race, "field 'layoutRace'", RelativeLayout.class);
    layoutRaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    // tv_cm, tv_high, tv_kg and tv_weight get fields only; nothing here changes their text, which
    // is left to the activity.
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.fixReligionGo = Utils.findRequiredViewAsType(source, R.id.fix_religion_go, "field 'fixReligionGo'", ImageView.class);
    target.tvChoose1 = Utils.findRequiredViewAsType(source, R.id.tv_choose1, "field 'tvChoose1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_religion, "field 'layoutReligion' and method 'onViewClicked'");
    target.layoutReligion = Utils.castView(view, R.id.layout_religion, "field 'layoutReligion'", RelativeLayout.class);
    layoutReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.fixHistoryGo = Utils.findRequiredViewAsType(source, R.id.fix_history_go, "field 'fixHistoryGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_history, "field 'layoutHistory' and method 'onViewClicked'");
    target.layoutHistory = Utils.castView(view, R.id.layout_history, "field 'layoutHistory'", RelativeLayout.class);
    layoutHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.fixStateGo = Utils.findRequiredViewAsType(source, R.id.fix_state_go, "field 'fixStateGo'", ImageView.class);
    // tvState is bound as RTextView, so the layout's tv_state must be that type or a subclass.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_state, "field 'layoutMyState' and method 'onViewClicked'");
    target.layoutMyState = Utils.castView(view, R.id.layout_my_state, "field 'layoutMyState'", RelativeLayout.class);
    layoutMyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.fixInfoGo = Utils.findRequiredViewAsType(source, R.id.fix_info_go, "field 'fixInfoGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_base_info, "field 'layoutBaseInfo' and method 'onViewClicked'");
    target.layoutBaseInfo = Utils.castView(view, R.id.layout_base_info, "field 'layoutBaseInfo'", RelativeLayout.class);
    layoutBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id is spelled R.id.rlHight, and the field and the private copy use the same spelling, so
    // renaming any one of them means renaming the others.
    view = Utils.findRequiredView(source, R.id.rlHight, "field 'rlHight' and method 'onViewClicked'");
    target.rlHight = Utils.castView(view, R.id.rlHight, "field 'rlHight'", RelativeLayout.class);
    rlHightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared so the remaining lines can still reach the
    // activity's fields.
    UserInfoActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the null check above marks the binding as spent even if a
    // later step fails.
    this.target = null;

    // Every bound field, clickable or not, is set to null. Any activity code that touches one of
    // them after unbind gets a NullPointerException rather than a stale view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.head = null;
    target.rlHead = null;
    target.tv1 = null;
    target.tvUserid = null;
    target.tv2 = null;
    target.etNickname = null;
    target.etName = null;
    target.tv3 = null;
    target.etIDnum = null;
    target.tv4 = null;
    target.tvBirthdate = null;
    target.tv5 = null;
    target.rtvIng = null;
    target.rtvOver = null;
    target.rlBirthdate = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv7 = null;
    target.tv7 = null;
    target.iv8 = null;
    target.iv9 = null;
    target.iv10 = null;
    target.iv11 = null;
    target.iv12 = null;
    target.iv13 = null;
    target.iv14 = null;
    target.iv15 = null;
    target.llTitle = null;
    target.fixGo = null;
    target.tv15 = null;
    target.fixNameGo = null;
    target.tvUserid1 = null;
    target.layoutNickname = null;
    target.tv8 = null;
    target.fixRaceGo = null;
    target.tvChoose = null;
    target.layoutRace = null;
    target.tv9 = null;
    target.tvCm = null;
    target.tvHigh = null;
    target.tv10 = null;
    target.tvKg = null;
    target.tvWeight = null;
    target.tv11 = null;
    target.fixReligionGo = null;
    target.tvChoose1 = null;
    target.layoutReligion = null;
    target.tv12 = null;
    target.fixHistoryGo = null;
    target.layoutHistory = null;
    target.tv13 = null;
    target.fixStateGo = null;
    target.tvState = null;
    target.layoutMyState = null;
    target.tv14 = null;
    target.fixInfoGo = null;
    target.layoutBaseInfo = null;
    target.rlHight = null;

    // Passing null drops the anonymous listener, which captures the activity, so the view no
    // longer keeps the activity alive. The private reference is then released. These fields cannot
    // be null here, because a constructor that threw would have produced no object to unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    tvBirthdateView.setOnClickListener(null);
    tvBirthdateView = null;
    rtvIngView.setOnClickListener(null);
    rtvIngView = null;
    rtvOverView.setOnClickListener(null);
    rtvOverView = null;
    rlBirthdateView.setOnClickListener(null);
    rlBirthdateView = null;
    // The seven onViewClicked rows are detached the same way; skipping any of them would let a
    // later tap call the activity after its fields were nulled.
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
    layoutRaceView.setOnClickListener(null);
    layoutRaceView = null;
    layoutReligionView.setOnClickListener(null);
    layoutReligionView = null;
    layoutHistoryView.setOnClickListener(null);
    layoutHistoryView = null;
    layoutMyStateView.setOnClickListener(null);
    layoutMyStateView = null;
    layoutBaseInfoView.setOnClickListener(null);
    layoutBaseInfoView = null;
    // Last of the thirteen; after this line the binder keeps no references to views or to the
    // activity.
    rlHightView.setOnClickListener(null);
    rlHightView = null;
  }
}
