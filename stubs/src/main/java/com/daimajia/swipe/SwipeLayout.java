// Stand-in for AndroidSwipeLayout: the last child (the surface) slides left under a horizontal drag to uncover
// the first child (the bottom, e.g. a delete button); released past half its width it opens, else closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown }

    /**
     * Has only onOpen and onClose, while AndroidSwipeLayout's listener also has onStartOpen,
     * onStartClose, onUpdate and onHandRelease.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private final GestureDetector gestureDetector;
    private ShowMode showMode = ShowMode.LayDown;
    private boolean swipeEnabled = true;
    private boolean open;
    private DoubleClickListener doubleClickListener;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Always passes true for surface, whatever child was tapped, while
                // AndroidSwipeLayout reports whether the double tap hit the surface.
                if (doubleClickListener != null) doubleClickListener.onDoubleClick(SwipeLayout.this, true);
                return true;
            }
        });
    }

    /**
     * Only stores the mode, which nothing here reads, while AndroidSwipeLayout keeps the bottom
     * still under LayDown and drags it along under PullOut.
     */
    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int bottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void open() {
        View surface = surface();
        // Jumps straight to the open position with no animation, while AndroidSwipeLayout's open()
        // animates.
        if (surface != null) surface.setTranslationX(-bottomWidth());
        if (!open) {
            open = true;
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onOpen(this);
        }
    }

    /** Closes at once (smooth or not: there is no animation here). */
    public void close(boolean smooth) {
        View surface = surface();
        if (surface != null) surface.setTranslationX(0);
        if (open) {
            open = false;
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onClose(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surface() == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startTranslation = surface().getTranslationX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (!swipeEnabled || surface == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + ev.getX() - downX;
                surface.setTranslationX(Math.max(-bottomWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-surface.getTranslationX() > bottomWidth() / 2f) {
                    open();
                } else {
                    close(true);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
