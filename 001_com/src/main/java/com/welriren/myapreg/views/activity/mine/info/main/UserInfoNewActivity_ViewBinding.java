/*
 * Binds UserInfoNewActivity's view fields and click handling. The constructor looks up each
 * required view from the source view, stores it in the activity's fields, and attaches one
 * debouncing listener that forwards every click to onViewClicked. unbind clears those fields and
 * detaches the listeners so the views are no longer held. It can be called only once per binding.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.CircleImageView;

/**
 * ButterKnife binding of UserInfoNewActivity: its @BindView fields and the ids of its @OnClick
 * (the raw id 2131297390 is pinned in res/values/public.xml), all routed to onViewClicked.
 */
public class UserInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Every id listed here must exist in the layout, because findRequiredView fails when a view is
   * missing; onViewClicked tells the clicks apart by view id.
   */
  private static final int[] CLICK_IDS = {R.id.ll_back, R.id.rl_head, R.id.layout_nation, R.id.layout_height,
      R.id.layout_sex, R.id.layout_tel, R.id.rl_birthday, R.id.layout_religion, R.id.layout_archives,
      R.id.layout_address, R.id.layout_realname, R.id.layout_nickname, 2131297390};

  private UserInfoNewActivity target;

  /**
   * Parallel to CLICK_IDS, so unbind can detach exactly the listeners the constructor attached.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public UserInfoNewActivity_ViewBinding(UserInfoNewActivity target) {
    // The single-argument form binds against the activity's whole window, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoNewActivity_ViewBinding(final UserInfoNewActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, so a layout
    // change surfaces when binding rather than later as a null field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.layoutArchives = Utils.findRequiredViewAsType(source, R.id.layout_archives, "field 'layoutArchives'", RelativeLayout.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvReligion = Utils.findRequiredViewAsType(source, R.id.tv_religion, "field 'tvReligion'", TextView.class);
    target.tvArchives = Utils.findRequiredViewAsType(source, R.id.tv_archives, "field 'tvArchives'", TextView.class);
    // One listener instance serves every clickable view, and DebouncingOnClickListener drops
    // repeated clicks that arrive in quick succession.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    UserInfoNewActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the activity once
    // unbinding starts.
    this.target = null;

    target.head = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvNation = null;
    target.tvBirthday = null;
    target.layoutArchives = null;
    target.tvReal = null;
    target.tvTel = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvReligion = null;
    target.tvArchives = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Listeners are removed before the references are dropped, so a view that outlives the
      // activity cannot call back into it.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
