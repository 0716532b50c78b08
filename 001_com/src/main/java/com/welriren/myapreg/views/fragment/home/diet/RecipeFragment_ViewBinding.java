/*
 * Binds RecipeFragment's recipe_rv field and the click on recipe_bottom_btn when constructed, and
 * undoes both in unbind. Clicks pass through a debouncing listener before reaching
 * onBottomViewClicked.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class RecipeFragment_ViewBinding implements Unbinder {
  private RecipeFragment target;

  private View recipeBottomBtnView;

  public RecipeFragment_ViewBinding(final RecipeFragment target, View source) {
    this.target = target;

    View view;
    target.recipeRv = Utils.findRequiredViewAsType(source, R.id.recipe_rv, "field 'recipeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recipe_bottom_btn, "method 'onBottomViewClicked'");
    recipeBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecipeFragment target = this.target;
    // unbind can succeed only once, because it clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeRv = null;

    // Removing the listener drops the click listener's reference to the fragment.
    recipeBottomBtnView.setOnClickListener(null);
    recipeBottomBtnView = null;
  }
}
