package com.welriren.myapreg.views.activity.accusation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

/**
 * Wires the activity's views and click handlers; the target fields must not be private for these
 * assignments.
 */
public class AccusationActivity_ViewBinding implements Unbinder {
  private AccusationActivity target;

  private View ivBackView;
  private View tvAccusationView;

  public AccusationActivity_ViewBinding(AccusationActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public AccusationActivity_ViewBinding(final AccusationActivity target, View source) {
    this.target = target;

    View view;
    // Required views throw at bind time if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_line, "field 'vLine'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAccusation, "field 'tvAccusation' and method 'onViewClicked'");
    target.tvAccusation = Utils.castView(view, R.id.tvAccusation, "field 'tvAccusation'", TextView.class);
    tvAccusationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccusationActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.vLine = null;
    target.rv = null;
    target.etContent = null;
    target.tvLimit = null;
    target.tvAccusation = null;

    // Removing listeners releases the references the views hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAccusationView.setOnClickListener(null);
    tvAccusationView = null;
  }
}
