// Stand-in for RWidgetHelper: a TextView whose background is a rounded box of a fill and a border colour.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    private final GradientDrawable box = new GradientDrawable();

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corners are fixed at 4dp here, and XML attributes are not read for the box, unlike
        // RWidgetHelper, which takes radius and colours from layout attributes.
        box.setCornerRadius(4 * getResources().getDisplayMetrics().density);
    }

    public RTextView setBackgroundColorNormal(int color) {
        box.setColor(color);
        setBackground(box);
        return this;
    }

    public RTextView setBorderColorNormal(int color) {
        box.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        setBackground(box);
        return this;
    }

    public RTextView setTextColorNormal(int color) {
        setTextColor(color);
        return this;
    }
}
