/*
 * Shows an image clipped to a rounded rectangle whose corner radii come from an eight-value array.
 * Each draw rebuilds the clip path from the current size and radii before the normal image drawing
 * runs.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：setRids给出四个角的半径（8个值，依次左上、右上、右下、左下的x/y），默认各10dp
 */
public class OvalImageView extends AppCompatImageView {

    private float[] rids;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 10dp in pixels, e.g. 30px at density 3.
        float r = 10 * context.getResources().getDisplayMetrics().density;
        rids = new float[]{r, r, r, r, r, r, r, r};
    }

    public void setRids(float[] rids) {
        // The array is kept by reference, not copied, so later edits the caller makes change the
        // corners at the next redraw.
        this.rids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
