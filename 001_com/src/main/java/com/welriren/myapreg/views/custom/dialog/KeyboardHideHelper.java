package com.welriren.myapreg.views.custom.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 先收起软键盘，等布局恢复后再回调（用于键盘收起后再弹出提示）
 */
public class KeyboardHideHelper {

    private static final long DELAY = 200;

    public interface HideListener {
        void onKeyboardHide();
    }

    public void hideKeyboard(Activity activity, HideListener listener) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean hidden = focus != null && imm != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        if (listener == null) {
            return;
        }
        if (hidden) {
            new Handler(Looper.getMainLooper()).postDelayed(listener::onKeyboardHide, DELAY);
        } else {
            listener.onKeyboardHide();
        }
    }
}
