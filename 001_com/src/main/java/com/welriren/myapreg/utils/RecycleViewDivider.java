/*
 * Reserves space after every item and paints a divider into it. getItemOffsets and onDraw both use
 * mDividerHeight, so the painted band exactly fills the gap. With a drawable, the thickness comes
 * from its intrinsic size; otherwise it comes from the given pixel height, painted with a solid
 * Paint.
 */
package com.welriren.myapreg.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation为HORIZONTAL时在每项下方画横线（竖向列表），VERTICAL时在每项右侧画竖线。
 * 分割线取自drawable（高度为其intrinsic高/宽），或给定像素高度与颜色。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Paint mPaint;
    /**
     * The 2 px default stays when the drawable resource can't be loaded. In that case neither
     * mDivider nor mPaint is set, so the gaps stay blank.
     */
    private int mDividerHeight = 2;
    private int mOrientation;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        if (mDivider != null) {
            // A horizontal line uses the intrinsic height and a vertical line the intrinsic width.
            // A drawable with no intrinsic size reports -1, which is clamped to 0.
            int size = orientation == LinearLayoutManager.HORIZONTAL
                    ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
            mDividerHeight = Math.max(size, 0);
        }
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Space is added below every item, the last one included.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for the items currently
        // laid out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                left = parent.getPaddingLeft();
                right = parent.getMeasuredWidth() - parent.getPaddingRight();
                // The line starts below the child's bottom margin, which is where RecyclerView
                // puts the decoration inset.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + mDividerHeight;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
                left = child.getRight() + params.rightMargin;
                right = left + mDividerHeight;
            }
            // The drawable wins when both exist; only the color constructor sets mPaint.
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
