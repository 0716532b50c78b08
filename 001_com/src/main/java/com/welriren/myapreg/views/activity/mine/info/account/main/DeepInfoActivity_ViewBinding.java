/*
 * Connects DeepInfoActivity's fields and click handler to its layout in the ButterKnife way. The
 * constructor looks up each view by id in the source view, casts it to the field's type and
 * assigns it directly into the activity's package-visible fields. The five tappable views also get
 * a debouncing listener that forwards to onViewClicked, and they are kept for later release.
 * unbind reverses this by nulling every field, removing each listener and forgetting the target,
 * and a second call throws because the target is already gone.
 */
package com.welriren.myapreg.views.activity.mine.info.account.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class DeepInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks a binding that has already been released.
   */
  private DeepInfoActivity target;

  /**
   * This field and the four below are kept only so that unbind can detach the listener from each
   * tappable view.
   */
  private View viewIvBack;

  private View viewLayoutName;

  private View viewLayoutSex;

  private View viewLayoutBirth;

  private View viewLayoutPhone;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * DeepInfoActivity calls ButterKnife.bind right after setContentView.
   */
  public DeepInfoActivity_ViewBinding(DeepInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeepInfoActivity_ViewBinding(final DeepInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required view throws if its id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the view found under iv_back is not a TextView, which is the field's
    // declared type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not open two
    // screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click bindings are found and cast in one call and are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvNamePic = Utils.findRequiredViewAsType(source, R.id.tv_name_pic, "field 'tvNamePic'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.fixNameGo = Utils.findRequiredViewAsType(source, R.id.fix_name_go, "field 'fixNameGo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    viewLayoutName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSexPic = Utils.findRequiredViewAsType(source, R.id.tv_sex_pic, "field 'tvSexPic'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.fixSexGo = Utils.findRequiredViewAsType(source, R.id.fix_sex_go, "field 'fixSexGo'", ImageView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onViewClicked'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthPic = Utils.findRequiredViewAsType(source, R.id.tv_birth_pic, "field 'tvBirthPic'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.fixBirthGo = Utils.findRequiredViewAsType(source, R.id.fix_birth_go, "field 'fixBirthGo'", ImageView.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_birth, "field 'layoutBirth' and method 'onViewClicked'");
    target.layoutBirth = Utils.castView(view, R.id.layout_birth, "field 'layoutBirth'", RelativeLayout.class);
    viewLayoutBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhonePic = Utils.findRequiredViewAsType(source, R.id.tv_phone_pic, "field 'tvPhonePic'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.fixPhoneGo = Utils.findRequiredViewAsType(source, R.id.fix_phone_go, "field 'fixPhoneGo'", ImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    viewLayoutPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeepInfoActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views; any later access to these fields
    // in the activity sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvNamePic = null;
    target.tvName = null;
    target.fixNameGo = null;
    target.tvUserName = null;
    target.layoutName = null;
    target.tvSexPic = null;
    target.tvSex = null;
    target.fixSexGo = null;
    target.tvUserSex = null;
    target.layoutSex = null;
    target.tvBirthPic = null;
    target.tvBirth = null;
    target.fixBirthGo = null;
    target.tvUserBirth = null;
    target.layoutBirth = null;
    target.tvPhonePic = null;
    target.tvPhone = null;
    target.fixPhoneGo = null;
    target.tvUserPhone = null;
    target.layoutPhone = null;

    // Listeners are removed as well, since each one holds the activity as its target and would
    // keep it reachable from the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutName.setOnClickListener(null);
    viewLayoutName = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutBirth.setOnClickListener(null);
    viewLayoutBirth = null;
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
  }
}
