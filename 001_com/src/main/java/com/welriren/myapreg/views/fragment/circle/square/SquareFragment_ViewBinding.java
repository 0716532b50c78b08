/*
 * Binds rv_square and smartRefresh into SquareFragment's fields, checking each view's type, and
 * sets both fields to null on unbind. The target is cleared first, so a second unbind throws
 * IllegalStateException instead of touching the fragment.
 */
package com.welriren.myapreg.views.fragment.circle.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareFragment_ViewBinding implements Unbinder {
    private SquareFragment target;

    public SquareFragment_ViewBinding(SquareFragment target, View source) {
        this.target = target;

        target.rvSquare = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'rvSquare'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SquareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the bound views.
        target.rvSquare = null;
        target.smartRefresh = null;
    }
}
