/*
 * Builds, but does not show, a new loading dialog on each call: a centred vertical layout with a
 * spinner above a white label. The caller owns the returned Dialog and must show and dismiss it.
 */
package com.welriren.mylib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 公共loading对话框
 */
public class LoadingHelper {

    public static Dialog create(Context context) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // The window may be null. When present, its background is made transparent so only the
            // spinner and label appear.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are ignored. The dialog stays cancelable, so the back key can still
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
