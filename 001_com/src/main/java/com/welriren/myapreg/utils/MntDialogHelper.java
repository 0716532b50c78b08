/*
 * Builds and shows an XPopup partial-shadow popup anchored to a given view, with the caller's
 * custom view and lifecycle callback. Touches pass through the shaded background, the soft
 * keyboard opens automatically, and the shown popup is returned so the caller can dismiss it
 * later.
 */
package com.welriren.myapreg.utils;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

// 弹窗工具类
public class MntDialogHelper {

    /**
     * 弹出一个附加在某个控件上的，带有半透明背景的Popup
     * 返回一个Popup对象，这个对象可以拿来用，比如dismiss销毁
     */
    public <W extends PartShadowPopupView> PartShadowPopupView showPartShadow(View atView,
            W customView, SimpleCallback callback) {
        PartShadowPopupView popupView = (PartShadowPopupView) new XPopup.Builder(atView.getContext()).atView(atView)
                        .isClickThrough(true) // 是否点击了背景事件穿透
                        .autoOpenSoftInput(true)  // 是否自动打开输入法，只在PartShadow模式有用
                .setPopupCallback(callback)
                        .asCustom(customView);
        popupView.show();
        return popupView;
    }
}
