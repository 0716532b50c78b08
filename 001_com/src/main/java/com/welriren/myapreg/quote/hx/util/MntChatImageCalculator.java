package com.welriren.myapreg.quote.hx.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;

public class MntChatImageCalculator {

    /**
     * Sets the width to a third of the screen and scales the height by the same factor. A
     * non-numeric size, or a width of 0, falls back to a square.
     */
    public static void formImageSize(Context context, ImageView imageView, String width, String height) {
        // calculate the size of image
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        int unitWidth = ScreenUtils.getScreenWidth() / 3;
        int unitHeight = unitWidth;
        try {
            // A width of 1000 with a unit of 360 gives a height of 900 * 360 / 1000 = 324.
            int haight = Integer.valueOf(height) * unitWidth / Integer.valueOf(width);
            layoutParams.width = unitWidth;
            layoutParams.height = haight;
        } catch (Exception e) {
            layoutParams.width = unitWidth;
            layoutParams.height = unitHeight;
        }
    }
}
