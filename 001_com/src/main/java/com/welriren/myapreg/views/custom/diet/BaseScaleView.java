package com.welriren.myapreg.views.custom.diet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 刻度尺的基类：当前刻度变化时回调OnScrollListener
 */
public abstract class BaseScaleView extends View {

    protected int mMin = 0;
    protected int mMax = 1000;
    protected int mCurScale = 100;
    protected OnScrollListener mScrollListener;

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurScale(int curScale) {
        mCurScale = Math.max(mMin, Math.min(mMax, curScale));
        invalidate();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    protected void onScaleChanged(int scale) {
        if (scale != mCurScale) {
            mCurScale = scale;
            invalidate();
            if (mScrollListener != null) {
                mScrollListener.onScaleScroll(scale);
            }
        }
    }
}
