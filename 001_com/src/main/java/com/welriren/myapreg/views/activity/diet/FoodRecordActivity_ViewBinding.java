/*
 * Looks up the food-record screen's views inside a root view, stores them in the activity's
 * fields, and routes clicks on seven of them to the activity's handler methods. The constructor
 * does all lookups and listener wiring in one pass. unbind reverses this: it nulls every activity
 * field, detaches each click listener, and clears the target so that a second unbind is refused.
 * The seven private View fields exist only so unbind can still reach the clickable views after the
 * activity's own fields have been cleared.
 */
package com.welriren.myapreg.views.activity.diet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.diet.CheckTextView;
import com.welriren.myapreg.views.custom.diet.HorizontalScaleScrollView;

public class FoodRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is the marker that the bindings
   * are already cleared.
   */
  private FoodRecordActivity target;

  private View foodEndtvalTvView;

  private View foodStartvalTvView;

  private View foodOutsideClView;

  private View foodSaveBtnView;

  private View ivBackView;

  private View weightClView;

  private View foodCookbookView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public FoodRecordActivity_ViewBinding(FoodRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodRecordActivity_ViewBinding(final FoodRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, and the quoted field text goes into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.foodStarttimeTv = Utils.findRequiredViewAsType(source, R.id.food_starttime_tv, "field 'foodStarttimeTv'", TextView.class);
    target.foodEndtimeTv = Utils.findRequiredViewAsType(source, R.id.food_endtime_tv, "field 'foodEndtimeTv'", TextView.class);
    target.foodIm = Utils.findRequiredViewAsType(source, R.id.food_im, "field 'foodIm'", ImageView.class);
    // Clickable views are fetched untyped first so that one reference can be cast into the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.food_endtval_tv, "field 'foodEndtvalTv' and method 'onFoodEndtvalTvClicked'");
    target.foodEndtvalTv = Utils.castView(view, R.id.food_endtval_tv, "field 'foodEndtvalTv'", TextView.class);
    foodEndtvalTvView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodEndtvalTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.food_startval_tv, "field 'foodStartvalTv' and method 'onFoodStartvalTvClicked'");
    target.foodStartvalTv = Utils.castView(view, R.id.food_startval_tv, "field 'foodStartvalTv'", TextView.class);
    foodStartvalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFoodStartvalTvClicked();
      }
    });
    target.foodStartarrowTv = Utils.findRequiredViewAsType(source, R.id.food_startarrow_tv, "field 'foodStartarrowTv'", TextView.class);
    target.foodEndarrowTv = Utils.findRequiredViewAsType(source, R.id.food_endarrow_tv, "field 'foodEndarrowTv'", TextView.class);
    target.horizontalScale = Utils.findRequiredViewAsType(source, R.id.horizontalScale, "field 'horizontalScale'", HorizontalScaleScrollView.class);
    // A click on this container that no child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.food_outside_cl, "field 'foodOutsideCl' and method 'onViewClicked'");
    target.foodOutsideCl = Utils.castView(view, R.id.food_outside_cl, "field 'foodOutsideCl'", ConstraintLayout.class);
    foodOutsideClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.foodCheckTv = Utils.findRequiredViewAsType(source, R.id.food_check_tv, "field 'foodCheckTv'", CheckTextView.class);
    target.foodWeightTv = Utils.findRequiredViewAsType(source, R.id.food_weight_tv, "field 'foodWeightTv'", TextView.class);
    target.foodArrowTv = Utils.findRequiredViewAsType(source, R.id.food_arrow_tv, "field 'foodArrowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_save_btn, "field 'foodSaveBtn' and method 'onSaveBtnClicked'");
    target.foodSaveBtn = Utils.castView(view, R.id.food_save_btn, "field 'foodSaveBtn'", Button.class);
    foodSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClicked'");
    // ivBack is bound as a TextView, so the layout's iv_back must be a TextView or a subclass,
    // otherwise the cast throws.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", EditText.class);
    target.foodHeat = Utils.findRequiredViewAsType(source, R.id.food_heat, "field 'foodHeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_cl, "field 'weightCl' and method 'onWeightClicked'");
    target.weightCl = Utils.castView(view, R.id.weight_cl, "field 'weightCl'", ConstraintLayout.class);
    weightClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cookbook, "field 'foodCookbook' and method 'onCookBookBtnClicked'");
    target.foodCookbook = Utils.castView(view, R.id.food_cookbook, "field 'foodCookbook'", Button.class);
    foodCookbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCookBookBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the activity's view fields can still be
    // nulled after the binding is marked cleared.
    FoodRecordActivity target = this.target;
    // A second unbind reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.tvTitle = null;
    target.foodStarttimeTv = null;
    target.foodEndtimeTv = null;
    target.foodIm = null;
    target.foodEndtvalTv = null;
    target.foodStartvalTv = null;
    target.foodStartarrowTv = null;
    target.foodEndarrowTv = null;
    target.horizontalScale = null;
    target.foodOutsideCl = null;
    target.foodCheckTv = null;
    target.foodWeightTv = null;
    target.foodArrowTv = null;
    target.foodSaveBtn = null;
    target.ivBack = null;
    target.foodName = null;
    target.foodHeat = null;
    target.weightCl = null;
    target.foodCookbook = null;

    // Removes the anonymous listeners, each of which holds the activity, from the views, then
    // drops the view references themselves.
    foodEndtvalTvView.setOnClickListener(null);
    foodEndtvalTvView = null;
    foodStartvalTvView.setOnClickListener(null);
    foodStartvalTvView = null;
    foodOutsideClView.setOnClickListener(null);
    foodOutsideClView = null;
    foodSaveBtnView.setOnClickListener(null);
    foodSaveBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    weightClView.setOnClickListener(null);
    weightClView = null;
    foodCookbookView.setOnClickListener(null);
    foodCookbookView = null;
  }
}
