/*
 * Click helpers: a global 800 ms throttle, a touch listener that shrinks a view while pressed, and
 * a TouchDelegate that enlarges a view's hit area inside its parent. Only the throttle keeps
 * state.
 */
package com.welriren.myapreg.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 点击相关：按下缩放效果、防快速点击、扩大点击区域
 */
public class ClickUtils {

    /**
     * Added to 1, so a pressed view is drawn at 94% of its size.
     */
    private static final float PRESSED_VIEW_SCALE = -0.06f;
    private static final long MIN_CLICK_DELAY_TIME = 800;
    /**
     * Shared by every caller in the app, so a click on one view also blocks clicks on any other
     * view for 800 ms.
     */
    private static long lastClickTime;

    /**
     * 距上次有效点击超过间隔时返回true（可以执行）
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Returns true and restarts the window only after at least 800 ms have passed. The first
        // call always passes because lastClickTime starts at 0.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static void applyPressedViewScale(View... views) {
        for (View view : views) {
            applyPressedViewScale(view, PRESSED_VIEW_SCALE);
        }
    }

    /**
     * 按下时缩放scaleFactor（负数缩小），抬起恢复
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyPressedViewScale(View view, float scaleFactor) {
        if (view == null) {
            return;
        }
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setScaleX(1 + scaleFactor);
                v.setScaleY(1 + scaleFactor);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(1);
                v.setScaleY(1);
            }
            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs.
            return false;
        });
    }

    /**
     * 四周各扩大expandSize像素的点击区域
     */
    public static void expandClickArea(View view, int expandSize) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after layout; before layout it would be empty.
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.left -= expandSize;
            rect.top -= expandSize;
            rect.right += expandSize;
            rect.bottom += expandSize;
            // A parent holds only one TouchDelegate, so expanding a second child of the same
            // parent replaces the first.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
