/*
 * Interpolates linearly between two Points for ValueAnimator, writing each result into one reused
 * Point so frames allocate nothing. Callers must read each result before the next evaluate call.
 */
package com.welriren.mylib.mychart;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class PointEvaluator implements TypeEvaluator {
    /**
     * 复用同一个Point对象.
     */
    private Point point = new Point();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Point startPoint = (Point) startValue;
        Point endPoint = (Point) endValue;
        int startX = startPoint.x;
        int startY = startPoint.y;
        int endX = endPoint.x;
        int endY = endPoint.y;
        // The int casts truncate toward zero.
        int x = (int) (startX + fraction * (endX - startX));
        int y = (int) (startY + fraction * (endY - startY));
        point.set(x, y);
        return point;
    }
}
