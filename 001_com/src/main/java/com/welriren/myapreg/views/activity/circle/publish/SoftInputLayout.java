/*
 * A LinearLayout that fits itself only to the bottom system window inset, such as the area the
 * soft keyboard covers. Before passing the insets on, it records the left, top and right values in
 * mInsets and zeroes them. The older fitSystemWindows path and the newer onApplyWindowInsets path
 * both do this, each behind its own API-level check. Both methods are final, so subclasses cannot
 * change this behaviour.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * Consumes the left, top and right system window insets and passes only the bottom one on.
 */
public class SoftInputLayout extends LinearLayout {
    /**
     * Indices 0 to 2 hold left, top and right. Index 3 is never written.
     */
    private int[] mInsets = new int[4];

    public SoftInputLayout(Context context) {
        super(context);
    }

    public SoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SoftInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mInsets[0] = insets.left;
            mInsets[1] = insets.top;
            mInsets[2] = insets.right;

            // The Rect is zeroed in place before super, so any padding the superclass applies
            // comes only from the bottom value.
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            mInsets[0] = insets.getSystemWindowInsetLeft();
            mInsets[1] = insets.getSystemWindowInsetTop();
            mInsets[2] = insets.getSystemWindowInsetRight();

            // Builds a new WindowInsets with only the bottom kept. For example, insets of (0, 48,
            // 0, 600) reach the superclass as (0, 0, 0, 600).
            WindowInsets wi = insets.replaceSystemWindowInsets(
                    0, 0, 0, insets.getSystemWindowInsetBottom());
            return super.onApplyWindowInsets(wi);
        } else {
            // Below KITKAT_WATCH the insets are returned unchanged and super is not called.
            return insets;
        }
    }

}
