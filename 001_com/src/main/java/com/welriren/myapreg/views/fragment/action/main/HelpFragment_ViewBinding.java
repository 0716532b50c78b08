/*
 * Binds HelpFragment's seven view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills every field at once. unbind drops the stored target
 * first and then nulls each field, and HelpFragment's callbacks rely on refreshLayout being null
 * afterwards.
 */
package com.welriren.myapreg.views.fragment.action.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.HorizontalListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    public HelpFragment_ViewBinding(HelpFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife
        // throw here, with the quoted field name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.hlvActionTable = Utils.findRequiredViewAsType(source, R.id.hlv_action_table, "field 'hlvActionTable'", HorizontalListView.class);
        target.lvAction = Utils.findRequiredViewAsType(source, R.id.lv_action, "field 'lvAction'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HelpFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment detect a destroyed view; its callbacks check
        // refreshLayout for exactly this.
        target.tvTitle = null;
        target.hlvActionTable = null;
        target.lvAction = null;
        target.refreshLayout = null;
        target.llTag = null;
        target.llNone = null;
        target.llHot = null;
    }
}
