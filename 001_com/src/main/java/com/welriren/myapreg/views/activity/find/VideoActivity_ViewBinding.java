/*
 * Binds VideoActivity's videoNet field to R.id.video_net and routes clicks on R.id.iv_close to
 * onViewClicked, undoing both in unbind.
 */
package com.welriren.myapreg.views.activity.find;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View ivCloseView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoNet = Utils.findRequiredViewAsType(source, R.id.video_net, "field 'videoNet'", VideoView.class);
    // The close icon has no field in the activity, so its view is kept here only so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The debouncing listener drops a rapid second click, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoNet = null;

    // Detaching the listener releases its reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
