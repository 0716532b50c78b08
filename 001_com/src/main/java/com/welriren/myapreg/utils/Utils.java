/*
 * Sets a ListView's height to the sum of its rows' measured heights plus the dividers between
 * them, so the list can be shown at full height without scrolling of its own.
 */
package com.welriren.myapreg.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utils {
    /**
     * 测量ListView各子项，并将ListView的高度设为各子项高度之和
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there are no rows to measure, so the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        Log.e("", "listAdapter.getCount() = "+listAdapter.getCount());
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the convert view makes the adapter build a fresh row view for each
            // position.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec for both dimensions, so each row reports
            // its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 高度为测量结果加上分隔线高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
