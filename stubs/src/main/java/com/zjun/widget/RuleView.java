// Stand-in for RuleView: a ruler from minValue to maxValue in steps of perValue; a horizontal drag moves the
// value one step per 10dp (dragging left raises it), reported to the OnValueChangedListener; the value and the
// ticks around it are drawn.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class RuleView extends View {
    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float stepPx;
    private OnValueChangedListener listener;
    private float minValue;
    private float maxValue = 100;
    private float perValue = 1;
    private int perCount = 10;
    private int step;
    private float downX;
    private int downStep;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        // The XML attributes are not read in this stub; the library's RuleView takes its colors,
        // sizes and tick gap from them.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        stepPx = 10 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** perCount steps make one long (labelled) tick. */
    public void setValue(float minValue, float maxValue, float currentValue, float perValue, int perCount) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        this.perCount = perCount;
        step = Math.round((Math.max(minValue, Math.min(maxValue, currentValue)) - minValue) / perValue);
        invalidate();
    }

    private float valueOf(int step) {
        // in decimal, so 30 + 225 x 0.1 gives 52.5 rather than 52.499996
        return new BigDecimal(Float.toString(perValue)).multiply(BigDecimal.valueOf(step))
                .add(new BigDecimal(Float.toString(minValue))).floatValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downStep = step;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int maxStep = Math.round((maxValue - minValue) / perValue);
                int newStep = Math.max(0, Math.min(maxStep, downStep + Math.round((downX - event.getX()) / stepPx)));
                if (newStep != step) {
                    step = newStep;
                    invalidate();
                    if (listener != null) listener.onValueChanged(valueOf(step));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the current value is labelled and a release does not fling; the library's RuleView puts
     * numbers under the long ticks and keeps scrolling after a fling.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int maxStep = Math.round((maxValue - minValue) / perValue);
        for (int s = 0; s <= maxStep; s++) {
            float x = centre + (s - step) * stepPx;
            if (x < 0 || x > getWidth()) continue;
            boolean longTick = perCount > 0 && s % perCount == 0;
            canvas.drawLine(x, 0, x, getHeight() * (longTick ? 0.5f : 0.3f), paint);
        }
        canvas.drawLine(centre, 0, centre, getHeight() * 0.7f, paint);
        canvas.drawText(String.valueOf(valueOf(step)), centre, getHeight() - 4, paint);
    }
}
