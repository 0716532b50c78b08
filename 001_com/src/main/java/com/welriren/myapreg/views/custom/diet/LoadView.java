/*
 * Shows a modal dialog with a spinning progress bar above a line of white text, built in code
 * rather than from a layout. Callers set the text through setInfo, either before or while the
 * dialog is shown.
 */
package com.welriren.myapreg.views.custom.diet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带文字的加载框（识别食物时显示）
 */
public class LoadView extends Dialog {

    private final TextView infoView;

    public LoadView(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not dp.
        layout.setPadding(60, 40, 60, 40);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        // Kept in a field so that setInfo can change the text after construction.
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        layout.addView(infoView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setInfo(String info) {
        infoView.setText(info);
    }
}
