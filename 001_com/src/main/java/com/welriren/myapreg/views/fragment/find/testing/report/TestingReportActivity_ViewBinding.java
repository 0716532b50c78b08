/*
 * Wires the activity's annotated fields and click handler to views in its layout. The constructor
 * looks up each id under the source view, casts it, assigns it to the target, and attaches
 * debouncing listeners to five views that all call onViewClicked. unbind reverses this by nulling
 * the fields and detaching the listeners. unbind may run only once, because a second call throws.
 */
package com.welriren.myapreg.views.fragment.find.testing.report;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.find.testing.report.view.ServiceClassGoodView;

public class TestingReportActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and that cleared state is how a repeated unbind is detected.
   */
  private TestingReportActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners later.
   */
  private View ivBackClickView;
  private View tvOtherClickView;
  private View tvCheckSubmitClickView;
  private View tvProExplainClickView;
  private View tvSaveResultClickView;

  @UiThread
  public TestingReportActivity_ViewBinding(TestingReportActivity target) {
    // The decor view is used as the search root, so the activity's content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestingReportActivity_ViewBinding(final TestingReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // appears in the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs.
    // This works on top of the activity's own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vLine is bound as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.clScreenshot = Utils.findRequiredViewAsType(source, R.id.clScreenshot, "field 'clScreenshot'", ConstraintLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.tvTestingTitle = Utils.findRequiredViewAsType(source, R.id.tvTestingTitle, "field 'tvTestingTitle'", TextView.class);
    target.rlShotBottom = Utils.findRequiredViewAsType(source, R.id.rlShotBottom, "field 'rlShotBottom'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.clScreenshot1 = Utils.findRequiredViewAsType(source, R.id.clScreenshot1, "field 'clScreenshot1'", ConstraintLayout.class);
    target.ivDetail1 = Utils.findRequiredViewAsType(source, R.id.ivDetail1, "field 'ivDetail1'", ImageView.class);
    target.tvTestingTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTestingTitle1, "field 'tvTestingTitle1'", TextView.class);
    target.rlShotBottom1 = Utils.findRequiredViewAsType(source, R.id.rlShotBottom1, "field 'rlShotBottom1'", RelativeLayout.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.serviceClassGood = Utils.findRequiredViewAsType(source, R.id.serviceClassGood, "field 'serviceClassGood'", ServiceClassGoodView.class);
    // The remaining three click views have no fields in the activity. Only their listeners are
    // set, and each view is held here for unbind.
    view = Utils.findRequiredView(source, R.id.tvCheckSubmit, "method 'onViewClicked'");
    tvCheckSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProExplain, "method 'onViewClicked'");
    tvProExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveResult, "method 'onViewClicked'");
    tvSaveResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingReportActivity target = this.target;
    // This throws when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views once unbinding is done.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.clScreenshot = null;
    target.ivDetail = null;
    target.tvTestingTitle = null;
    target.rlShotBottom = null;
    target.webView = null;
    target.clScreenshot1 = null;
    target.ivDetail1 = null;
    target.tvTestingTitle1 = null;
    target.rlShotBottom1 = null;
    target.webView1 = null;
    target.serviceClassGood = null;

    // Each listener is detached because the anonymous listeners hold the target activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvOtherClickView.setOnClickListener(null);
    tvOtherClickView = null;
    tvCheckSubmitClickView.setOnClickListener(null);
    tvCheckSubmitClickView = null;
    tvProExplainClickView.setOnClickListener(null);
    tvProExplainClickView = null;
    tvSaveResultClickView.setOnClickListener(null);
    tvSaveResultClickView = null;
  }
}
