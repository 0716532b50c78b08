// Stand-in for SmartRefreshLayout 1.x: the classic footer; SmartRefreshLayout keeps it, it is not drawn.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A blank View in this stub, where the library's ClassicsFooter shows an arrow, a progress icon
 * and status text.
 */
public class ClassicsFooter extends View {
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }
}
