/*
 * Adds spacing between RecyclerView items and can paint a solid band, a stroked rectangle or a
 * dashed line for each gap. The orientation fixed in the constructor selects both the offset rule
 * and the draw routine. Only the colour-taking constructors create the paint, so the two-argument
 * form reserves space but paints nothing. RecyclerView calls getItemOffsets during layout and
 * onDraw during drawing, and both read the same mDividerHeight.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MntRvDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private int mOrientation;
    /**
     * 分隔线大小
     */
    private float mDividerHeight = 2f;
    private Paint mPaint;
    /**
     * When true, solid non-dashed bands in drawHorizontal span only the child's width instead of
     * the parent's padded width.
     */
    private boolean isAlginSubView = false;
    private boolean isDash = false;

    public MntRvDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        a.recycle();
    }

    public MntRvDivider(Context context, int orientation, float dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // FILL style paints each band solid.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public MntRvDivider(Context context, int orientation, float dividerHeight, int dividerColor, boolean isDash) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        // STROKE makes drawRect outline each band instead of filling it. When isDash is set, a
        // dashed path is drawn instead, at 8 px on and 8 px off from phase 0.
        mPaint.setStyle(Paint.Style.STROKE);
        this.isDash = isDash;
        if (isDash) {
            //设置画笔为虚线
            DashPathEffect effects = new DashPathEffect(new float[]{8, 8}, 0);
            mPaint.setPathEffect(effects);

        }

    }

    public void setAlginSubView(boolean alginSubView) {
        isAlginSubView = alginSubView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Vertical lists get a gap under every item, including the last. Horizontal lists get a
        // gap to the right of every item except the last adapter position, which needs the adapter
        // to be attached.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, (int) mDividerHeight);
        } else {
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, (int) mDividerHeight, 0);
            } else {
                //最后一个右边不要间隔
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Vertical orientation uses drawVertical; the other orientation uses drawHorizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制横向 item 分割线
     *
     * @param canvas
     * @param parent
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stops before the last attached child, so nothing is painted after the last visible view.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The band starts below the child plus its bottom margin and is mDividerHeight tall.
            // For example, child bottom 100, margin 4 and height 2 give a band from 104 to 106.
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top + mDividerHeight;
            if (mPaint != null) {
                if (isDash) {
                    //画 虚线
                    Path path = new Path();
                    path.moveTo(left, top);
                    path.lineTo(right, top);
                    canvas.drawPath(path, mPaint);

                } else {
                    if (isAlginSubView) {
                        canvas.drawRect(child.getLeft(), top, child.getRight(), bottom, mPaint);
                    } else {
                        canvas.drawRect(left, top, right, bottom, mPaint);
                    }
                }
            }
        }
    }

    /**
     * 绘制纵向 item 分割线
     *
     * @param canvas
     * @param parent
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        // Each band starts at the child's right edge plus its right margin, is mDividerHeight wide
        // and spans the parent's padded height. Without a paint, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final float left = child.getRight() + params.rightMargin;
            final float right = left + mDividerHeight;
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
