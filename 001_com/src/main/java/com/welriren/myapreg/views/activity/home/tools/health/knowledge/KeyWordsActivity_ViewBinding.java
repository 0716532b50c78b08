/*
 * Assigns KeyWordsActivity's annotated fields from views found under a source view, by default the
 * window's decor view. It also links clicks on iv_back to onViewClicked through a debouncing
 * listener. unbind undoes this by nulling the fields and removing that listener, and works only
 * once.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.BlockTabLayout;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeKnowledgeView;

public class KeyWordsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a second unbind is detected.
   */
  private KeyWordsActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view7f0902e0;

  public KeyWordsActivity_ViewBinding(KeyWordsActivity target) {
    // Searches the whole window, so the layout must already be set when this runs, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public KeyWordsActivity_ViewBinding(final KeyWordsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0902e0 = view;
    // Suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlKeywords = Utils.findRequiredViewAsType(source, R.id.tl_keywords, "field 'tlKeywords'", CommentTabLayout.class);
    target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", HomeKnowledgeView.class);
    target.blKeywords = Utils.findRequiredViewAsType(source, R.id.bl_keywords, "field 'blKeywords'", BlockTabLayout.class);
  }

  @Override
  public void unbind() {
    KeyWordsActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tlKeywords = null;
    target.viewKnowledge = null;
    target.blKeywords = null;

    // Uses the kept view because target.ivBack has already been set to null.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
