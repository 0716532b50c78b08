/*
 * Connects a SeekDoctorOneAdapter.ViewHolder's text and clText fields to views in its item layout,
 * and clears them on unbind.
 */
package com.welriren.myapreg.views.adapter.home.dortor.seek;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class SeekDoctorOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekDoctorOneAdapter.ViewHolder target;

  @UiThread
  public SeekDoctorOneAdapter$ViewHolder_ViewBinding(SeekDoctorOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required; a missing view or a view of another type makes the lookup throw.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.clText = Utils.findRequiredViewAsType(source, R.id.cl_text, "field 'clText'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekDoctorOneAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.clText = null;
  }
}
