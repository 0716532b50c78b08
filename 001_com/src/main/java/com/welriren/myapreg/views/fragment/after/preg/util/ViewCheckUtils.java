/*
 * Helpers that check a view's position against the window or screen in pixels.
 */
package com.welriren.myapreg.views.fragment.after.preg.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * <pre>
 *     desc   : 检测view 能否被 看见
 * </pre>
 */
public class ViewCheckUtils {
    /**
     * 检测view 能否被 看见
     * @param container
     * @param view
     * @return
     */
    public static Boolean checkIsVisibleToHeight(Context container, View view, int height) {
        // Reports whether the view's bottom edge in window coordinates reaches the given height.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // With the top at y 900 and a measured height of 200, the bottom is 1100. A height of 1200
        // returns false, and a height of 1000 returns true.
        location[1] = location[1] + SizeUtils.getMeasuredHeight(view);
        if (location[1] < height) {
            return false;
        }
        return true;
    }

    public static Boolean checkIsVisible(Context container, View view) {
        Point screen = getScreenMetrics(container);
        int mScreenWidth = screen.x;
        int mScreenHeigth = screen.y;

        // getLocalVisibleRect overwrites this rect, so the screen size only sets its starting
        // value. The result is whether any part of the view is visible.
        Rect rect = new Rect(0, 0, mScreenWidth, mScreenHeigth);
        int[] location = new int[2];
        view.getLocationInWindow(location);

        if (view.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Width and height come from the resources' display metrics, in pixels.
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }
}
