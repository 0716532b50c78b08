/*
 * Indicator view that draws one filled, anti-aliased circle centred in its bounds. Its colour is
 * chosen from the view's selected state at every draw.
 */
package com.welriren.mylib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 页面指示圆点：选中态为浅色，未选中为深色
 */
public class Point extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Point(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(isSelected() ? Color.parseColor("#DDDDDD") : Color.parseColor("#FF7A9E"));
        // The radius is a quarter of the shorter side, so a 40 x 20 px view draws a 10 px wide
        // circle centred at (20, 10).
        float r = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
