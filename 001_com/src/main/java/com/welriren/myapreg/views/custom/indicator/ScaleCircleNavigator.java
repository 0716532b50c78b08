/*
 * Draws a row of evenly spaced dots, one per page, centred in the view, with the current page's
 * dot larger and in the selected colour. A MagicIndicator drives it through IPagerNavigator.
 * onPageSelected moves the highlight, and the scroll callbacks do nothing, so the highlight jumps
 * instead of sliding. A tap is mapped to the nearest dot and passed to the click listener. The dot
 * count must be set with setCircleCount, because notifyDataSetChanged only redraws.
 */
package com.welriren.myapreg.views.custom.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器：当前页的圆点放大并用选中色，点击圆点回调其序号
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int currentIndex;
    private OnCircleClickListener circleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float spacing() {
        return 16 * density;
    }

    /**
     * X of the first dot's centre, chosen so the whole row is centred. Example: width 200px,
     * density 2 (spacing 32px), 3 dots: (200 - 64) / 2 = 68, so the centres fall at 68, 100 and
     * 132.
     */
    private float startX() {
        return (getWidth() - spacing() * (circleCount - 1)) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < circleCount; i++) {
            boolean selected = i == currentIndex;
            paint.setColor(selected ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(startX() + i * spacing(), getHeight() / 2f, (selected ? 5 : 3) * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && circleClickListener != null && circleCount > 0) {
            // Rounds to the nearest centre. With the example above, x = 90 gives (90 - 68) / 32 ≈
            // 0.69, which rounds to dot 1. Taps well past either end give an out-of-range index
            // and are dropped.
            int index = Math.round((event.getX() - startX()) / spacing());
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        // Always consumes the event, including ACTION_DOWN; the view needs this to receive the
        // later ACTION_UP.
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
