/*
 * Lets a ScrollView take over a touch gesture from its children once the finger has moved
 * vertically by more than the system touch slop. The down position is recorded on ACTION_DOWN, and
 * each later ACTION_MOVE is compared with it.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollInterceptScrollView extends ScrollView {
    private int downX;
    private int downY;
    private int mTouchSlop;
    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scaled touch slop is the distance in pixels a move must exceed before it counts as a
        // scroll rather than a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the distance stays correct even
                // if content shifts under the finger.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical travel is tested. For example, with a slop of 16, a move from
                // y=100 to y=120 intercepts. Returning true hands the rest of the gesture to this
                // ScrollView.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }

        }

        return super.onInterceptTouchEvent(ev);
    }
}
