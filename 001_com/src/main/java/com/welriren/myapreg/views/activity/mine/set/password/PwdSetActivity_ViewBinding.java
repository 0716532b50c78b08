/*
 * Connects PwdSetActivity's annotated fields and click handlers to views found by id under a root
 * view, and undoes that wiring in unbind. The constructor looks up each view and casts it to the
 * field's type. For the four clickable ones it attaches a debounced listener that forwards to the
 * matching activity method, and keeps the view so the listener can later be removed. unbind works
 * once; it clears fields and listeners and rejects a second call.
 */
package com.welriren.myapreg.views.activity.mine.set.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.ruffian.library.RTextView;

public class PwdSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a repeated call.
   */
  private PwdSetActivity target;

  private View ivBackView;

  private View tvHideView;

  private View tvHide2View;

  private View rtvSubmitView;

  public PwdSetActivity_ViewBinding(PwdSetActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PwdSetActivity_ViewBinding(final PwdSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent; the text names both the
    // field and the handler the view serves.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a rapid double tap
    // on a view forwards a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onTvHideClicked'");
    target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
    tvHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide2, "field 'tvHide2' and method 'onTvHide2Clicked'");
    target.tvHide2 = Utils.castView(view, R.id.tv_hide2, "field 'tvHide2'", TextView.class);
    tvHide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvHide2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtvSubmit' and method 'onRtvSubmitClicked'");
    target.rtvSubmit = Utils.castView(view, R.id.rtv_submit, "field 'rtvSubmit'", RTextView.class);
    rtvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRtvSubmitClicked();
      }
    });
    target.old = Utils.findRequiredViewAsType(source, R.id.old, "field 'old'", EditText.class);
    target.newpwd = Utils.findRequiredViewAsType(source, R.id.newpwd, "field 'newpwd'", EditText.class);
    target.surePwd = Utils.findRequiredViewAsType(source, R.id.sure_pwd, "field 'surePwd'", EditText.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PwdSetActivity target = this.target;
    // Clearing target first means any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHide = null;
    target.tvHide2 = null;
    target.rtvSubmit = null;
    target.old = null;
    target.newpwd = null;
    target.surePwd = null;
    target.llOld = null;

    // The listeners are removed through the kept view references because the target's fields were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHideView.setOnClickListener(null);
    tvHideView = null;
    tvHide2View.setOnClickListener(null);
    tvHide2View = null;
    rtvSubmitView.setOnClickListener(null);
    rtvSubmitView = null;
  }
}
