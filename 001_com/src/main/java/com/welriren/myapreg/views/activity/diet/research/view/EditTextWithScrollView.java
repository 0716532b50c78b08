/*
 * Lets a multi-line EditText scroll its own text while it sits inside a scrolling parent.
 */
package com.welriren.myapreg.views.activity.diet.research.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 多行备注输入框：内容超出高度可在框内滚动时，滑动由输入框自己处理，不交给外层滚动视图
 */
public class EditTextWithScrollView extends EditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent is asked not to intercept only when the text can scroll up or down. The
        // request is true for every action except UP and CANCEL; on those two it is false, so the
        // parent may intercept again.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
