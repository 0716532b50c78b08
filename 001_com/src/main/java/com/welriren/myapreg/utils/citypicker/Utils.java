/*
 * Dims an activity's whole window by drawing a translucent black layer on its root view's overlay,
 * or clears that overlay.
 */
package com.welriren.myapreg.utils.citypicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;

public class Utils {

    public static void setBackgroundAlpha(Context context, float bgAlpha) {
        // 设置背景灰色
        if (bgAlpha == 1) {
            // Only an alpha of exactly 1 clears the overlay; the context must be an Activity or
            // the cast throws.
            clearDim((Activity) context);
        } else {
            applyDim((Activity) context, bgAlpha);
        }
    }

    private static void applyDim(Activity activity, float dimAmount) {
        // View overlays exist only from API 18, so older versions do nothing.
        if (Build.VERSION.SDK_INT >= 18) {
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView()
                    .getRootView();
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            // Maps 0 to 1 onto 0 to 255; for example, 0.5 gives 127 after truncation.
            dim.setAlpha((int) (255 * dimAmount));
            parent.getOverlay().add(dim);
        }
    }

    private static void clearDim(Activity activity) {
        if (Build.VERSION.SDK_INT >= 18) {
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView()
                    .getRootView();
            parent.getOverlay().clear();
        }
    }
}
