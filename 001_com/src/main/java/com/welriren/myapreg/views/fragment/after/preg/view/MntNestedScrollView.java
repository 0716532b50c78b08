/*
 * Reports each scroll position change of a NestedScrollView to one optional callback, passing the
 * new and old horizontal and vertical offsets unchanged.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 自定义nscrollview，监听滑动
 */
public class MntNestedScrollView extends NestedScrollView {
    public MntNestedScrollView(Context context) {
        this(context,null);
    }

    public MntNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MntNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollChanged mOnScrollChanged;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so its own scroll handling is done before the callback sees the
        // offsets. With no callback set, scrolling is not reported.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged!=null){
            mOnScrollChanged.onScroll(l,t,oldl,oldt);
        }
    }

    public void setmOnScrollChanged(OnScrollChanged mOnScrollChanged) {
        this.mOnScrollChanged = mOnScrollChanged;
    }

    public interface OnScrollChanged{
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
