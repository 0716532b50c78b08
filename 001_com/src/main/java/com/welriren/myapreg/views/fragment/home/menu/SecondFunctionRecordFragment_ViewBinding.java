/*
 * Butter Knife binder for the three-entry menu. It finds each LinearLayout, assigns it to the
 * fragment, keeps a copy here and sets a click listener that calls the matching handler. unbind
 * clears the fragment's fields, then removes the listeners through the copies.
 */
package com.welriren.myapreg.views.fragment.home.menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class SecondFunctionRecordFragment_ViewBinding implements Unbinder {
  private SecondFunctionRecordFragment target;

  private View yongyaoView;
  private View shenglibushiView;
  private View yinshuiView;

  @UiThread
  public SecondFunctionRecordFragment_ViewBinding(final SecondFunctionRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; castView throws if the view is not a LinearLayout, and the
    // message names the field and method.
    view = Utils.findRequiredView(source, R.id.le_yongyao, "field 'le_yongyao' and method 'leYongyao'");
    target.le_yongyao = Utils.castView(view, R.id.le_yongyao, "field 'le_yongyao'", LinearLayout.class);
    yongyaoView = view;
    // Debouncing drops a click that arrives before the main thread re-enables clicking, and that
    // state is shared with every other DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leYongyao();
      }
    });
    view = Utils.findRequiredView(source, R.id.le_shenglibushi, "field 'le_shenglibushi' and method 'setLe_shenglibushi'");
    target.le_shenglibushi = Utils.castView(view, R.id.le_shenglibushi, "field 'le_shenglibushi'", LinearLayout.class);
    shenglibushiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLe_shenglibushi();
      }
    });
    view = Utils.findRequiredView(source, R.id.le_yinshui, "field 'le_yinshui' and method 'setle_yinshui'");
    target.le_yinshui = Utils.castView(view, R.id.le_yinshui, "field 'le_yinshui'", LinearLayout.class);
    yinshuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setle_yinshui();
      }
    });
  }

  @Override
  public void unbind() {
    SecondFunctionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.le_yongyao = null;
    target.le_shenglibushi = null;
    target.le_yinshui = null;

    // The listeners are removed so the views no longer hold references back into the fragment.
    yongyaoView.setOnClickListener(null);
    yongyaoView = null;
    shenglibushiView.setOnClickListener(null);
    shenglibushiView = null;
    yinshuiView.setOnClickListener(null);
    yinshuiView = null;
  }
}
