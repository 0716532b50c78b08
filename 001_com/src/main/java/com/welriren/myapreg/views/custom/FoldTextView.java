/*
 * Shows text cut to a few lines with an ellipsis, and each tap switches between that limit and no
 * limit.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文字：默认最多显示4行，点击展开/收起
 */
public class FoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 4;
    private boolean expanded = false;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the line limit; the ellipsis setting stays but has no lines
            // left to cut.
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLD_LINES);
        });
    }
}
