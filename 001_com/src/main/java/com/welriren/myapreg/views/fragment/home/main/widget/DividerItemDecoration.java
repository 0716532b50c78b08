/*
 * Draws separator bars between the items of a RecyclerView laid out in one direction.
 * getItemOffsets reserves a strip mDividerHeight pixels thick below each item in vertical lists,
 * or to the right of each item except the last in horizontal lists. onDraw then paints into those
 * strips with mPaint. Only the four-argument constructor creates mPaint, so the two-argument form
 * reserves space but draws nothing.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mDividerHeight = 2;//分割线高度，默认为2px
    private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    private Paint mPaint;//绘制分割线的画笔
    /**
     * When true and a paint exists, vertical-list bars span only the child's own left-to-right
     * extent instead of the parent's padded width; horizontal lists ignore this flag.
     */
    private boolean isAlginSubView = false;

    public void setAlginSubView(boolean alginSubView) {
        this.isAlginSubView = alginSubView;
    }

    /**
     * 默认分割线：高度为2px，不设画笔
     *
     * @param context
     * @param orientation 列表方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Any other value throws, so mOrientation is always one of the two constants and each else
        // branch below means HORIZONTAL.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param context
     * @param orientation   列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        // Replaces the default of 2 set by the delegated constructor.
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    //获取分割线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // In vertical lists every item, including the last, gets the bottom offset.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            //最后一个item不留分割线
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1){
                // Example: with 5 items, positions 0 to 3 get a right offset and position 4 gets
                // none; this needs an adapter to be set when offsets are computed.
                outRect.set(0, 0, mDividerHeight, 0);
            }else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Vertical lists stack items, so their separators are horizontal bars, hence
        // drawHorizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    //绘制横向 item 分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        //绘制父控件中的最后一个item时，不绘制下方分割线
        for (int i = 0; i < childCount - 1; i++) {
            // The loop skips the last attached child, which is not necessarily the last adapter
            // item.
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 100, bottom margin 4 and height 2 give a bar from 104 to 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mPaint != null && isAlginSubView) {
                canvas.drawRect(child.getLeft(), top, child.getRight(), bottom, mPaint);
            } else if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    //绘制纵向 item 分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        //绘制父控件中的最后一个item时，不绘制右侧分割线
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bars start past the child's right margin and span the parent's padded height,
            // whatever the child's own height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
