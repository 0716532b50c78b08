/*
 * Binds eight views of a TopicDetailActivity into its fields by id and clears them again on
 * unbind. No click listeners are set here, because the activity attaches its own in initialize. As
 * a result, unbind only nulls fields.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the decor view as the lookup root, so this form needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, and the message
    // names the field. A layout change therefore shows up when binding, not later as a null.
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view with id rv_join must be a TextView, because that is the type checked here for
    // tvJoin.
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'tvJoin'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", OvalImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Only one unbind is allowed. A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the activity's views be released. There are no listeners to
    // detach, unlike the other bindings.
    target.rvTopic = null;
    target.ivBack = null;
    target.tvJoin = null;
    target.tvNum = null;
    target.tvContent = null;
    target.ivTopic = null;
    target.tvTopic = null;
    target.refresh = null;
  }
}
