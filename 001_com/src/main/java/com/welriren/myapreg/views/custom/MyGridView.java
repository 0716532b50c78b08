/*
 * Makes a GridView report the full height of all its rows, so that inside a ScrollView every item
 * shows instead of the grid scrolling within a clipped box.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
* @describe  Gridview嵌套   Scrollview    显示不完全
*/

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        this(context, null);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits of the int, so the largest size it can
        // hold is Integer.MAX_VALUE shifted right by 2. AT_MOST with that bound lets the grid
        // measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
