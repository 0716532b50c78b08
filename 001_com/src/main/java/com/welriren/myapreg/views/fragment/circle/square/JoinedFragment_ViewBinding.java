/*
 * Binds the rv_joined view into JoinedFragment.rvJoined, checking that it is a RecyclerView, and
 * sets the field back to null on unbind. The target is cleared before the field, so a second
 * unbind throws IllegalStateException instead of touching the fragment.
 */
package com.welriren.myapreg.views.fragment.circle.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class JoinedFragment_ViewBinding implements Unbinder {
    private JoinedFragment target;

    public JoinedFragment_ViewBinding(JoinedFragment target, View source) {
        this.target = target;

        target.rvJoined = Utils.findRequiredViewAsType(source, R.id.rv_joined, "field 'rvJoined'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JoinedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvJoined = null;
    }
}
