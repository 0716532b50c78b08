// Stand-in for MPAndroidChart: text measuring and drawing helpers and dp conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Density comes from Resources.getSystem(), so no Utils.init(context) is needed first,
        // unlike MPAndroidChart, which returns dp unchanged until it has been initialized.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    /** Draws text so that the anchor (fractions of its width and line height) lies at (x, y), turned by angleDegrees around it. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float drawX = -paint.measureText(text) * anchor.x;
        float drawY = -fm.ascent - (fm.descent - fm.ascent) * anchor.y;
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees);
        }
        c.drawText(text, drawX, drawY, paint);
        c.restore();
        paint.setTextAlign(align);
    }
}
