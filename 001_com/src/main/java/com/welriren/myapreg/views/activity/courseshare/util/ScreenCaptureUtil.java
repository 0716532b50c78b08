/*
 * Renders a ViewGroup into an ARGB_8888 bitmap the size of its current laid-out width and height.
 * It offers three variants that build on each other: a plain capture, a capture with rounded
 * corners, and a rounded capture set inside a solid coloured frame.
 */
package com.welriren.myapreg.views.activity.courseshare.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 截屏工具类
 */

public class ScreenCaptureUtil {
    /**
     * 无边框视图截图
     *
     * @param scrollView
     * @return bitmap
     */
    public static Bitmap screenCaptureView(ViewGroup scrollView) {
        Bitmap bitmap = Bitmap.createBitmap(
                scrollView.getWidth(),
                scrollView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Same capture as above, after which ImageUtils rounds the corners. The corner is given in dp
     * and converted to pixels first, so 8 on a density-2 screen rounds by 16 px.
     */
    public static Bitmap screenCaptureView(ViewGroup scrollView, int corner) {
        corner = SizeUtils.dp2px(corner);

        Bitmap bitmap = Bitmap.createBitmap(
                scrollView.getWidth(),
                scrollView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return ImageUtils.toRoundCorner(bitmap, corner, false);
    }

    public static Bitmap screenCaptureView(ViewGroup scrollView, int corner, int borderWidth, int borderColor) {
        Bitmap wb = screenCaptureView(scrollView, corner);
        if (null == wb) return null;
        borderWidth = SizeUtils.dp2px(borderWidth);
        // The frame adds borderWidth pixels on every side, so a 300x200 capture with a 4 px border
        // gives a 308x208 bitmap. The colour fill shows only around the edges and under the
        // transparent rounded corners.
        Bitmap result = Bitmap.createBitmap(wb.getWidth() + 2 * borderWidth, wb.getHeight() + 2 * borderWidth, Bitmap.Config.ARGB_8888);
        Canvas wcanvas = new Canvas(result);
        wcanvas.drawColor(borderColor);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        wcanvas.drawBitmap(wb, borderWidth, borderWidth, paint);
        return result;
    }
}
