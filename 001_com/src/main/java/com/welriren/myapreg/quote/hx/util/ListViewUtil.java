/*
 * Sets a ListView's layout height to the full height of all its rows, so every row shows without
 * the list scrolling itself. Each adapter row is created and measured unconstrained and the
 * heights are summed. The dividers between rows and an optional padding given in dp are then added
 * before the new layout params are applied.
 */
package com.welriren.myapreg.quote.hx.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.SizeUtils;

public class ListViewUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Same sizing with no extra padding.
        setListViewHeightBasedOnChildren(listView,0);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView,int extend) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the height is left as it was.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // (0, 0) are UNSPECIFIED measure specs, so each row reports its natural height
            // regardless of the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        System.out.println("aaa===" + totalHeight);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 120 px, a 2 px divider and extend 10 give 360 + 2 × 2 +
        // dp2px(10). With no rows the count minus one is -1, so one divider height is subtracted.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + SizeUtils.dp2px(extend);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
