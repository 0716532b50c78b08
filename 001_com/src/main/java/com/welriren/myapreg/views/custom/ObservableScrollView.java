/*
 * Adds no behaviour to ScrollView and only passes both standard constructors through, so it
 * scrolls exactly like ScrollView.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 血糖首页的滚动容器（ScrollView）
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
