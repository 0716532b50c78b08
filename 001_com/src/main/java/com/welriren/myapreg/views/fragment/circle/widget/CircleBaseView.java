/*
 * Base for the circle page's sections. Each subclass supplies a layout id and its view lookups.
 * The base inflates that layout into itself as a vertical LinearLayout, then runs the three setup
 * hooks in a fixed order.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welriren.myapreg.views.fragment.circle.OnCircleClickListener;

/**
 * 圈子页面各部分的基类：getViewId 给出布局，从 XML 填充完成后载入，然后 initViews → onEveent → initData
 */
public abstract class CircleBaseView extends LinearLayout {
    protected Context mContext;
    protected OnCircleClickListener circleClickListener;

    public CircleBaseView(Context context) {
        super(context);
        mContext = context;
    }

    public CircleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * 子类的字段初始化在构造之后，所以在这里而不是构造里载入布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children directly to this view.
        // onFinishInflate only fires for instances declared in XML.
        LayoutInflater.from(mContext).inflate(getViewId(), this);
        // initViews must run before onEveent, because the listeners are set on the views it finds.
        initViews();
        onEveent();
        initData();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    abstract int getViewId();

    abstract void initViews();

    protected void initData() {
    }

    protected void onEveent() {
    }
}
