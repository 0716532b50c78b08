/*
 * Fills the three bound view fields of RecordBottomDialog from the inflated view and clears them
 * again on unbind; ButterKnife.bind creates this object, and the dialog keeps it as its Unbinder.
 */
package com.welriren.myapreg.views.custom.diet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class RecordBottomDialog_ViewBinding implements Unbinder {
    private RecordBottomDialog target;

    public RecordBottomDialog_ViewBinding(RecordBottomDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or the view is not of the given
        // type, and the quoted field name appears in that error.
        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        target.dialogRv = Utils.findRequiredViewAsType(source, R.id.dialog_rv, "field 'dialogRv'", RecyclerView.class);
        target.dialogCancleTv = Utils.findRequiredViewAsType(source, R.id.dialog_cancle_tv, "field 'dialogCancleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RecordBottomDialog target = this.target;
        // target also marks whether the bindings are live: it is cleared first, so a second unbind
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitleTv = null;
        target.dialogRv = null;
        target.dialogCancleTv = null;
    }
}
