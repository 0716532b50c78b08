/*
 * Shares one overlay view through the static sFloatWindow: Builder collects the view, start y,
 * move type and snap animation, and build destroys any previous window before storing the new one.
 * The constructor fixes the WindowManager layout params and installs DragListener on the view;
 * show adds the view once, and dismiss, reached only through destroy, removes it. DragListener
 * changes params.x and params.y through moveTo, which pushes the update to the window manager only
 * while shown. All per-window state lives in params and isShow.
 */
package com.welriren.myapreg.views.activity.mine.course.detail.floating.floatUtil;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.welriren.myapreg.views.activity.mine.course.detail.floating.IPlayerRelated;

/**
 * 全局唯一的悬浮窗（课程音频）：with(...)...build() 建好，get().show() 显示，destroy() 移除。
 * 可拖动；MoveType.slide 松手后贴到最近的左右边；点一下（没拖动）交给内容的 IPlayerRelated.onIconClicked。
 */
public class FloatWindow {
    /** setY 的 screenType：按屏幕宽 / 高的比例 */
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    /**
     * Holds at most one window; get returns null before the first build and after destroy.
     */
    private static FloatWindow sFloatWindow;

    private final Builder builder;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private boolean isShow;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static FloatWindow get() {
        return sFloatWindow;
    }

    public static void destroy() {
        if (sFloatWindow != null) {
            sFloatWindow.dismiss();
            sFloatWindow = null;
        }
    }

    private FloatWindow(Builder builder) {
        this.builder = builder;
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        // API 26 and later reject TYPE_PHONE for app overlays, so TYPE_APPLICATION_OVERLAY is used
        // there.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With START|TOP gravity, params.x and params.y are offsets from the top-left corner,
        // which the drag and snap math assumes.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = builder.y;
        // The listener replaces any touch listener already on the view and consumes every event,
        // so the view's own click handling never runs; taps reach it only through IPlayerRelated.
        builder.view.setOnTouchListener(new DragListener());
    }

    public void show() {
        // isShow keeps addView from running twice for the same view, which WindowManager rejects.
        if (!isShow) {
            windowManager.addView(builder.view, params);
            isShow = true;
        }
    }

    public View getView() {
        return builder.view;
    }

    private void dismiss() {
        if (isShow) {
            windowManager.removeViewImmediate(builder.view);
            isShow = false;
        }
    }

    private void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        // When hidden, only params change, and the next show places the view there.
        if (isShow) {
            windowManager.updateViewLayout(builder.view, params);
        }
    }

    private class DragListener implements View.OnTouchListener {
        /**
         * Raw screen coordinates and window position at ACTION_DOWN; each move is applied as an
         * offset from these, not from the previous event, and raw coordinates stay stable while
         * the view moves under the finger.
         */
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Once either offset exceeds the touch slop, moved stays true for the rest of
                    // the gesture; e.g. with a 16 px slop, a 10 px wobble still counts as a tap,
                    // while a 20 px drag that returns does not.
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moved = true;
                    }
                    if (moved && builder.moveType != MoveType.fixed) {
                        moveTo(startX + (int) dx, startY + (int) dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A gesture that never passed the slop is a tap; ACTION_CANCEL takes the same
                    // path as ACTION_UP.
                    if (!moved) {
                        if (v instanceof IPlayerRelated) {
                            ((IPlayerRelated) v).onIconClicked();
                        }
                    } else if (builder.moveType == MoveType.slide) {
                        // 贴到最近的左右边
                        int screenWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
                        // Compares the view's centre with the screen's centre; e.g. screen 1080,
                        // view 200 wide at x 500: 500+100=600 is not below 540, so it snaps to
                        // 1080-200=880, while x 300 gives 400 and snaps to 0.
                        int endX = params.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                        ValueAnimator animator = ValueAnimator.ofInt(params.x, endX);
                        animator.setDuration(builder.duration);
                        if (builder.interpolator != null) {
                            animator.setInterpolator(builder.interpolator);
                        }
                        // Only x animates and y stays where the drag left it; each frame goes
                        // through moveTo, so after a dismiss it just updates params.
                        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue(), params.y));
                        animator.start();
                    }
                    break;
            }
            return true;
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int y;
        private int moveType = MoveType.slide;
        private long duration = 300;
        private TimeInterpolator interpolator;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            // ratio is a fraction of the chosen dimension, read when setY runs; e.g. HEIGHT with
            // 0.3 on a 2000 px tall screen gives y = 600.
            y = (int) (screenSize(screenType) * ratio);
            return this;
        }

        private int screenSize(int screenType) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return screenType == WIDTH ? dm.widthPixels : dm.heightPixels;
        }

        public Builder setMoveType(@MoveType.MOVE_TYPE int moveType) {
            this.moveType = moveType;
            return this;
        }

        /**
         * 不按页面筛选（没有页面列表）：悬浮窗在每个页面上都显示
         */
        public Builder setFilter(boolean filter) {
            return this;
        }

        /**
         * 贴边动画的时长和插值器
         */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * 建好后替换掉已有的悬浮窗（全局只有一个）
         */
        public void build() {
            // Checked before destroy, so a failed build leaves any existing window in place.
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            // The old window is removed before the static is replaced; the new one stays hidden
            // until get().show().
            destroy();
            sFloatWindow = new FloatWindow(this);
        }
    }
}
