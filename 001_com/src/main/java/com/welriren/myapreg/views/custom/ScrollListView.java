/*
 * ListView that measures itself tall enough to show every row at once, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @Description: 重写onMeasure，高度按全部条目展开，便于嵌套在滚动布局中
 */
public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        this(context, null);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound lets ListView add up every row's height. The shift gives
        // 0x1FFFFFFF, which fits the 30 size bits, since MeasureSpec keeps the mode in the top two
        // bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
