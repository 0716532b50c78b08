/*
 * Draws a half-circle progress gauge. A background arc always covers the upper semicircle, and a
 * second arc over it sweeps a share of that half given by a 0–100 progress. Styling comes from the
 * CircularProgressView attributes in the constructor. onMeasure then fixes the square drawing
 * bounds and the optional gradient, onDraw paints both arcs, and setProgress triggers a repaint.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.welriren.myapreg.R;

/**
 * 自定义圆弧进度条的view
 */
public class CircleBarHalfView extends View {

    //进度画笔
    private Paint mPaint;
    //背景画笔
    private Paint mBackPaint;


    //绘制圆弧的矩形区域
    private RectF mRectF;
    //渐变色数组
    private int[] mColorArray;
    //当前进度
    private int mProgress;

    public CircleBarHalfView(Context context) {
        this(context, null);
    }

    public CircleBarHalfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read by index from the CircularProgressView styleable. The gradient uses
     * -1 as its "not set" value, and -1 is also opaque white, so choosing white for either end
     * turns the gradient off and leaves the flat progress color.
     */
    public CircleBarHalfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE); //空心
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);    //定义线段断笔形状为圆头
        mBackPaint.setAntiAlias(true); //抗锯齿
        mBackPaint.setDither(true); //防止抖动失真
        mBackPaint.setStrokeWidth(typedArray.getDimension(1, 5));//初始化画笔宽度
        mBackPaint.setColor(typedArray.getColor(0, Color.LTGRAY));//画笔颜色

        //初始化画笔
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE); //空心
        mPaint.setStrokeCap(Paint.Cap.ROUND);    //定义线段断笔形状为圆头
        mPaint.setAntiAlias(true); //抗锯齿
        mPaint.setDither(true); //防止抖动失真
        mPaint.setStrokeWidth(typedArray.getDimension(5, 10));//初始化画笔宽度
        mPaint.setColor(typedArray.getColor(2, context.getResources().getColor(R.color.colorPrimary)));//画笔颜色

        //初始化渐变色
        int startColor = typedArray.getColor(4, -1);
        int endColor = typedArray.getColor(3, -1);
        if (startColor != -1 && endColor != -1) {
            mColorArray = new int[]{startColor, endColor};
        } else {
            mColorArray = null;
        }
        //初始化当前进度
        mProgress = typedArray.getInteger(6, 0);

        typedArray.recycle();

    }

    /**
     * The arc box is a square whose side is the smaller inner dimension minus the wider stroke, so
     * the stroke, drawn centred on the path, stays inside the view. For example, 300×200 with no
     * padding and strokes of 5 and 10 gives side 190, left 55 and top 5, so the box is
     * (55,5)-(245,195).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取组件的宽高，注意使用getPadding进行偏移处理
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        //获取圆弧直径
        int rect = width > height ? height : width;
        Paint maxPaint = mBackPaint.getStrokeWidth() > mPaint.getStrokeWidth() ? mBackPaint : mPaint;
        rect -= maxPaint.getStrokeWidth();
        //计算左上角、右下角坐标，确定矩形绘制区域
        int left = getPaddingLeft() + (width - rect) / 2;
        int top = getPaddingTop() + (height - rect) / 2;
        int right = left + rect;
        int bottom = top + rect;
        mRectF = new RectF(left, top, right, bottom);

        //设置渐变色，注意：一旦修改了绘制区域位置及大小，就要重新设置渐变色
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient runs vertically from y=0 to the measured width and mirrors beyond that,
            // and it is rebuilt on each measure so it follows the new size.
            Shader shader = new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
            mPaint.setShader(shader);
        }
    }

    /**
     * Both arcs start at 180°, so they sweep clockwise across the top half. The progress sweep
     * uses integer division: a progress of 50 gives 90°, 33 gives 59°, and values above 100 run
     * past the half circle because nothing clamps them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制圆弧
        canvas.drawArc(mRectF, 180, 180, false, mBackPaint);
        canvas.drawArc(mRectF, 180, 180*mProgress / 100, false, mPaint);
    }

    /**
     * 设置当前进度
     *
     */
    public void setProgress(int progress) {
        // The value is stored without any range check, and invalidate() schedules onDraw to
        // repaint with it.
        this.mProgress = progress;
        invalidate();
    }
}
