/*
 * Draws a looping progress animation. Each frame moves a drawable right by an amount based on
 * elapsed time, clips it to the view's bounds and requests the next frame.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.welriren.myapreg.R;

public class LineLoadingView extends View {
    private Drawable drawable;
    private Path clipPath;
    private int left;
    private long lastTime;
    public LineLoadingView(Context context) {
        this(context, null);
    }

    public LineLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawable = context.getResources().getDrawable(R.mipmap.device_progressbar);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        long time = System.currentTimeMillis();
        // Moves half a pixel per elapsed millisecond, so 32 ms between frames gives 16 px. On the
        // first draw lastTime is 0, so the jump is huge and the wrap below resets left to 0.
        int dis =(int) (left + (time - lastTime) / 2.0);
        lastTime = time;
        left = dis;
        if (left > width){
            left = 0;
        }

        // The drawable spans twice the view width ending at left + width, so it covers the whole
        // view at any offset from 0 to width.
        drawable.setBounds(left-width, 0, left+width, drawable.getIntrinsicHeight());

        if (clipPath == null){
            clipPath = new Path();
            clipPath.addRoundRect(new RectF(0, 0, width, height), 0, 0, Path.Direction.CCW);
        }
        canvas.clipPath(clipPath);
        drawable.draw(canvas);//绘制drawable展示图
        postInvalidate();//刷新当前view，重新进入该方法

    }


}
