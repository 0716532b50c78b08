package com.welriren.myapreg.views.custom.diet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向刻度尺（克数，0~1000，每格1）：左右拖动改变中间指针处的刻度
 */
public class HorizontalScaleScrollView extends BaseScaleView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private float downX;
    private int downScale;

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (gap * 8));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        int half = (int) (center / gap) + 1;
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(gap * 1.5f);
        for (int scale = mCurScale - half; scale <= mCurScale + half; scale++) {
            if (scale < mMin || scale > mMax) {
                continue;
            }
            float x = center + (scale - mCurScale) * gap;
            float length = scale % 10 == 0 ? gap * 3 : gap * 1.5f;
            canvas.drawLine(x, 0, x, length, paint);
            if (scale % 10 == 0) {
                canvas.drawText(String.valueOf(scale), x, gap * 5, paint);
            }
        }
        paint.setColor(Color.parseColor("#3CC3A0"));
        paint.setStrokeWidth(gap / 4);
        canvas.drawLine(center, 0, center, gap * 4, paint);
        paint.setStrokeWidth(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScale = mCurScale;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int scale = downScale + Math.round((downX - event.getX()) / gap);
                onScaleChanged(Math.max(mMin, Math.min(mMax, scale)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
