// Stand-in for XPopup: a popup view that, on show(), fills itself from getImplLayoutId() and is shown in a Dialog;
// its onCreate/onShow/onDismiss hooks and the builder's callback are called in turn.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public SimpleCallback callback;
    public View atView;
    public boolean destroyOnDismiss;
    protected Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout this popup shows; 0 when it builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the dialog window sits (gravity and offsets); centred by default. */
    protected void placeWindow(Window window) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                onDismiss();
                if (callback != null) {
                    callback.onDismiss(this);
                }
                if (destroyOnDismiss) {
                    dialog = null;
                    removeAllViews();
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                placeWindow(window);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
            onShow();
            if (callback != null) {
                callback.onShow(this);
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
