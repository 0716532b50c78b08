/*
 * Binds WelfareDialog's views. ButterKnife.bind(dialog) constructs this with the decor view, fills
 * viewPager, magicIndicator and imClose, and sends im_close clicks to onViewClicked. unbind clears
 * these fields and the listener, and may run only once.
 */
package com.welriren.myapreg.views.custom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WelfareDialog_ViewBinding implements Unbinder {
  private WelfareDialog target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View imCloseView;

  @UiThread
  public WelfareDialog_ViewBinding(WelfareDialog target) {
    // The decor view covers the content set by setContentView, so this must run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareDialog_ViewBinding(final WelfareDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has a
    // different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    imCloseView = view;
    // The debouncing listener drops repeat taps made before the first has been handled, so close
    // runs once per tap burst.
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
    WelfareDialog target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.imClose = null;

    // Removes the listener so the close view no longer calls into the unbound dialog.
    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
