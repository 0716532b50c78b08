/*
 * Base layout that, once inflated from XML, inflates the subclass layout named by getViewId into
 * itself and then calls initViews, onEveent and initData in that order. Subclasses find their
 * children in initViews, because the layout only exists after that inflation. A view built only in
 * code never reaches onFinishInflate.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

/**
 * 自定义view封装类
 */
public abstract class BaseCustomerView extends RelativeLayout {

    protected Context context;
    protected View mView = null;

    public BaseCustomerView(Context context) {
        super(context, null);
        this.context = context;
    }

    public BaseCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public BaseCustomerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 获取当前View的ViewId
     *
     * @return viewid
     */
    public abstract int getViewId();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so mView is this layout itself.
        mView = LayoutInflater.from(context).inflate(getViewId(), this);
        initViews();
        onEveent();
        initData();
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 初始化事件
     */
    protected void onEveent() {

    }


    /**
     * 填充初始化值
     */
    protected void initData() {
    }

    /**
     * 根据资源id获取颜色值
     */
    protected int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }


}
