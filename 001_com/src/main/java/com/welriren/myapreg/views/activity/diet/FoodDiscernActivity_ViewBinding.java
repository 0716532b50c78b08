/*
 * Connects FoodDiscernActivity to its layout: every annotated field gets its view looked up by id
 * and cast to the declared type, and the four clickable views get debouncing listeners that all
 * call target.onViewClicked. References to those four views are kept so unbind() can later remove
 * their listeners. unbind() clears every field on the activity along with its own references, and
 * calling it a second time throws.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class FoodDiscernActivity_ViewBinding implements Unbinder {
  private FoodDiscernActivity target;

  private View ivBackView;
  private View tvCameraView;
  private View tvAddView;
  private View btnCameraView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have called
   * setContentView before binding.
   */
  public FoodDiscernActivity_ViewBinding(FoodDiscernActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodDiscernActivity_ViewBinding(final FoodDiscernActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so unbind() can detach this listener later; the same is done for tvCamera, tvAdd and
    // btnCamera.
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so a
    // double tap does not, for example, open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are not clicked only need a typed lookup, so no reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ivFoodImg = Utils.findRequiredViewAsType(source, R.id.ivFoodImg, "field 'ivFoodImg'", ImageView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCamera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = Utils.castView(view, R.id.tvCamera, "field 'tvCamera'", TextView.class);
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
    target.clData = Utils.findRequiredViewAsType(source, R.id.clData, "field 'clData'", ConstraintLayout.class);
    target.rvFoodDiscern = Utils.findRequiredViewAsType(source, R.id.rvFoodDiscern, "field 'rvFoodDiscern'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCamera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btnCamera, "field 'btnCamera'", Button.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FoodDiscernActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.clTitle = null;
    target.ivFoodImg = null;
    target.ivEmpty = null;
    target.tvCamera = null;
    target.tvAdd = null;
    target.clEmpty = null;
    target.clData = null;
    target.rvFoodDiscern = null;
    target.btnCamera = null;

    // Removes each listener before dropping the reference, because the listener keeps a reference
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
  }
}
