/*
 * Builds a dialog from a layout resource that the user can't cancel. The dialog's window is
 * centred on screen, dims what lies behind it, and gets its size in dp, which SizeUtils converts
 * to pixels. The size is either a fixed 300 by 300 or a width and height the caller supplies. All
 * window settings are applied in the constructor, before the dialog is first shown.
 */
package com.welriren.mylib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;

public class MDialog extends Dialog {

    private WindowManager.LayoutParams lp;
    private Context mContext;
    int mLayoutId;
    /**
     * 提示dialog
     *
     * @param context
     * @param layoutId
     */
    public MDialog(Context context, int layoutId) {
        super(context);
        this.mContext = context;
        mLayoutId = layoutId;
        setContentView(layoutId);
        // The window attributes are read and edited, then written back with setAttributes so the
        // window picks up the new gravity, dim and size.
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = SizeUtils.dp2px(300);
        lp.height = SizeUtils.dp2px(300);
        getWindow().setAttributes(lp);
        // With cancelable off, neither the back key nor a touch outside closes the dialog, so the
        // caller must dismiss it.
        setCancelable(false);
    }

    /**
     * 提示dialog
     *
     * @param context
     * @param layoutId
     */
    public MDialog(Context context, int layoutId
            , float w, float h) {
        super(context);
        this.mContext = context;
        mLayoutId = layoutId;
        setContentView(layoutId);
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        lp.alpha = 1.0f;
        // Example: w = 280 on a density-2 screen gives a window 560 pixels wide. The dim here is
        // 0.4, not 0.5.
        lp.width = SizeUtils.dp2px(w);
        lp.height = SizeUtils.dp2px(h);
        getWindow().setAttributes(lp);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
