// Stand-in for SmartRefreshLayout 1.x: the classic header; SmartRefreshLayout keeps it, it is not drawn.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A blank View in this stub, where the library's ClassicsHeader shows an arrow, a progress icon
 * and status text.
 */
public class ClassicsHeader extends View {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }
}
