/*
 * ButterKnife-style binder for the verification screen. Building it looks up each of the
 * activity's views by id into its fields and hooks one debounced listener to the click ids. unbind
 * later clears those fields and listeners, and it may run only once per instance.
 */
package com.welriren.myapreg.views.activity.mine.set.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.welriren.myapreg.R;

/**
 * ButterKnife binding of FetchVerificationCodeActivity: its @BindView fields and the ids of its
 * @OnClick (iv_back, rtvFetch, rtvConfirm, tvReFetch), all routed to onViewClicked.
 */
public class FetchVerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * The order here fixes the slots of clickViews, which is sized from this array.
   */
  private static final int[] CLICK_IDS = {R.id.iv_back, R.id.rtvFetch, R.id.rtvConfirm, R.id.tvReFetch};

  private FetchVerificationCodeActivity target;

  private final View[] clickViews = new View[CLICK_IDS.length];

  public FetchVerificationCodeActivity_ViewBinding(FetchVerificationCodeActivity target) {
    // The decor view is the window's root, so every id in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public FetchVerificationCodeActivity_ViewBinding(final FetchVerificationCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and names the field
    // in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvCustPhone = Utils.findRequiredViewAsType(source, R.id.tvCustPhone, "field 'tvCustPhone'", TextView.class);
    // viewLine is bound as a plain View, so no type cast is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rtvFetch = Utils.findRequiredViewAsType(source, R.id.rtvFetch, "field 'rtvFetch'", RTextView.class);
    target.etValidCodeView = Utils.findRequiredViewAsType(source, R.id.etValidCodeView, "field 'etValidCodeView'", EditText.class);
    target.tvReFetch = Utils.findRequiredViewAsType(source, R.id.tvReFetch, "field 'tvReFetch'", TextView.class);
    target.rtvConfirm = Utils.findRequiredViewAsType(source, R.id.rtvConfirm, "field 'rtvConfirm'", RTextView.class);
    // One listener serves all four views, and the debounce filters rapid repeat clicks before
    // doClick reaches the activity.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Ids already bound to fields are looked up again here; it is the same view, now also kept
      // so it can be unbound.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    FetchVerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.tvCustPhone = null;
    target.viewLine = null;
    target.rtvFetch = null;
    target.etValidCodeView = null;
    target.tvReFetch = null;
    target.rtvConfirm = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener matters because it captures target; left in place, the views would
      // keep the activity reachable.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
