// Stand-in for XPopup: a popup shown right under its anchor view (XPopup.Builder.atView), full width.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        // No shadow is drawn over the rest of the screen here, unlike XPopup's part-shadow popup.
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (atView != null) {
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = loc[1] + atView.getHeight();
            window.setAttributes(lp);
        }
    }
}
