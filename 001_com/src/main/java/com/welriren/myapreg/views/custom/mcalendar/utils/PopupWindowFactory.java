/*
 * Wraps a given view in a focusable PopupWindow that spans the full width, takes its content's
 * height, and opens below an anchor view.
 */
package com.welriren.myapreg.views.custom.mcalendar.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 日历弹窗：内容铺满宽度，点击外部关闭
 */
public class PopupWindowFactory {

    private final PopupWindow popupWindow;

    public PopupWindowFactory(Context context, View contentView) {
        // The last argument makes the window focusable, so it takes key input such as Back while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
