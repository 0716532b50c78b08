/*
 * Connects the activity's annotated fields and click handlers to views in its layout, in the form
 * of a ButterKnife binding. The constructor looks up each required view by id and casts it to the
 * field's type. For the five clickable views it installs a debouncing listener that calls the
 * matching activity method: the shutter and gallery buttons both go to onViewClicked(View), which
 * switches on the id, while the back view uses the no-argument overload. The clickable views are
 * kept in fields so unbind can detach their listeners; unbind may run only once.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.diet.CameraSurfaceView;

public class MNTCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private MNTCameraActivity target;

  /**
   * Each of these five fields holds one clickable view from the constructor, so unbind can remove
   * its listener.
   */
  private View view7f090739;

  private View view7f0900f3;

  private View view7f0900e4;

  private View view7f090412;

  private View view7f0900de;

  public MNTCameraActivity_ViewBinding(MNTCameraActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MNTCameraActivity_ViewBinding(final MNTCameraActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout, naming the field in
    // the message.
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recipe_tv, "field 'recipeTv' and method 'onRecipeTvClicked'");
    target.recipeTv = Utils.castView(view, R.id.recipe_tv, "field 'recipeTv'", TextView.class);
    view7f090739 = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecipeTvClicked();
      }
    });
    target.cameraSv = Utils.findRequiredViewAsType(source, R.id.camera_sv, "field 'cameraSv'", CameraSurfaceView.class);
    target.cameraRoot = Utils.findRequiredViewAsType(source, R.id.camera_root, "field 'cameraRoot'", ConstraintLayout.class);
    target.bottomCl = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottomCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_takephote, "field 'btnTakephote' and method 'onViewClicked'");
    target.btnTakephote = Utils.castView(view, R.id.btn_takephote, "field 'btnTakephote'", ImageView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the shutter button from the
        // gallery button by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallary, "field 'btnGallary' and method 'onViewClicked'");
    target.btnGallary = Utils.castView(view, R.id.btn_gallary, "field 'btnGallary'", ImageView.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which only finishes the activity.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_caipu, "field 'btnCaipu' and method 'onCookBookClicked'");
    target.btnCaipu = Utils.castView(view, R.id.btn_caipu, "field 'btnCaipu'", ImageView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCookBookClicked();
      }
    });
    target.cameraRulerIm = Utils.findRequiredViewAsType(source, R.id.camera_ruler_im, "field 'cameraRulerIm'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled before the views are cleared, so a
    // repeated call hits the exception.
    MNTCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraTv = null;
    target.recipeTv = null;
    target.cameraSv = null;
    target.cameraRoot = null;
    target.bottomCl = null;
    target.btnTakephote = null;
    target.btnGallary = null;
    target.ivBack = null;
    target.btnCaipu = null;
    target.cameraRulerIm = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
