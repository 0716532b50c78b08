/*
 * A Glide bitmap transformation that center-crops an image to the target size and then redraws it
 * with rounded top corners, squaring off everything from y=100 downward. The radius is fixed per
 * instance and goes into the disk cache key, so results with different radii are cached apart.
 */
package com.welriren.myapreg.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, converted from dp once in the constructor.
     */
    private float radius = 0f;

    GlideRoundTransform(int dp) {
        // Uses the system display density; for example, 8 dp at density 3.0 gives a 24-pixel
        // radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The output is taken from Glide's bitmap pool at the source's size, in ARGB_8888 so the
        // cut-away corners can hold transparency.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Painting with a shader built from the source copies source pixels only inside the shapes
        // drawn below.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 从 y=100 起用直角矩形覆盖，使下方的角不再是圆角
        canvas.drawRect(new RectF(0, 100f, source.getWidth(), source.getHeight()), paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounding is applied at the exact output size.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Class name plus radius, e.g. the class name followed by 24.0, so each radius gets its
        // own disk cache entry.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}
