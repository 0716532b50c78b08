/*
 * Connects a QuizActivity to its layout. The constructor looks up each bound view by id, casts it
 * to the field's type and stores it on the activity. The back, publish and community views also
 * get a debouncing click listener that forwards to onViewClicked(View). unbind reverses this by
 * nulling the activity's fields and detaching those three listeners, and it may be called only
 * once.
 */
package com.welriren.myapreg.views.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private QuizActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llBackView;
  private View llRightView;
  private View postNameView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    // The lookup fails with the given description if the id is missing or the view has a different
    // type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debounced listener passes on the clicked view, so the single handler can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", RelativeLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivMaidou = Utils.findRequiredViewAsType(source, R.id.iv_maidou, "field 'ivMaidou'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.clQuiz = Utils.findRequiredViewAsType(source, R.id.cl_quiz, "field 'clQuiz'", ConstraintLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.clEdit = Utils.findRequiredViewAsType(source, R.id.clEdit, "field 'clEdit'", ConstraintLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.clDesc = Utils.findRequiredViewAsType(source, R.id.cl_desc, "field 'clDesc'", ConstraintLayout.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottomMenu, "field 'bottomMenu'", QuizBottomView.class);
    view = Utils.findRequiredView(source, R.id.postName, "field 'postName' and method 'onViewClicked'");
    target.postName = Utils.castView(view, R.id.postName, "field 'postName'", TextView.class);
    postNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.llBack = null;
    target.llRight = null;
    target.nestedScrollView = null;
    target.rvPic = null;
    target.tvTime = null;
    target.ivMaidou = null;
    target.tvCount = null;
    target.clQuiz = null;
    target.etContent = null;
    target.clEdit = null;
    target.etDesc = null;
    target.clDesc = null;
    target.bottomMenu = null;
    target.postName = null;

    // The listeners are removed so these views no longer hold the activity through them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    postNameView.setOnClickListener(null);
    postNameView = null;
  }
}
