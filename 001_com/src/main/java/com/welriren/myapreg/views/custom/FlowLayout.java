/*
 * Lays out text tags left to right and starts a new row when the next tag would pass the right
 * edge. setViews replaces all tags and wires their click callbacks. onMeasure and onLayout run the
 * same wrapping walk, the first to find the total height and the second to place each child. The
 * two walks must stay in step, or tags are placed where no height was measured for them.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的标签布局：setViews给出标签文字，点击标签回调其位置
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels between tags on a row and between rows, also used for tag padding; 8dp, e.g.
     * 24px at density 3.
     */
    private final int spacing;

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setViews(List<String> texts, OnItemClickListener listener) {
        removeAllViews();
        // A null list just leaves the layout cleared.
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            // Copied into finals so each tag's click reports its own position and text.
            final int position = i;
            final String text = texts.get(i);
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(Color.parseColor("#3CC3A0"));
            tag.setBackgroundColor(Color.parseColor("#EEF9F6"));
            tag.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            if (listener != null) {
                tag.setOnClickListener(v -> listener.onItemClick(position, text));
            }
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test puts a tag wider than the row on a row of its own instead of wrapping
            // before any tag is placed, e.g. maxWidth 300, spacing 8, tags 200 and 150: the second
            // would start at 208, 358 > 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x includes a trailing gap after each tag, so the next wrap test counts the gap
            // before the following tag.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Takes the full width from the spec whatever its mode, and a height of all rows and gaps
        // plus padding; with no children this is just the padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Width comes from the given bounds; when the parent keeps the measured width, rows break
        // at the same tags as in onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
