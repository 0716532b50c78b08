/*
 * Base for custom views that build their content inside a ConstraintLayout through four subclass
 * hooks. Construction reads the subclass's styleable attributes once. After inflation,
 * finishInflateAction inflates the subclass layout into this view, binds it with ButterKnife and
 * passes it to initViews. initStyleable and initAttributes run inside the superclass constructor.
 * At that point subclass field initializers have not yet run.
 */
package com.welriren.myapreg.views.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends ConstraintLayout {
    private int[] styleableRes;//自定义属性id
    private int layoutStyle = 0;// 样式id
    /**
     * Ensures the layout is inflated and bound only once, even when the public finishInflateAction
     * is also called directly.
     */
    private boolean hasRun = false;// onFinishInflate是否只运行一次

    public BaseCustomView(Context context) {
        this(context, null);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化相关点
     */
    private void init(Context context, AttributeSet attrs) {
        //初始化属性
        styleableRes = initStyleable();
        // A null or empty array skips reading attributes, so initAttributes is not called.
        if (styleableRes != null && styleableRes.length > 0) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableRes);
            //初始化获取自定义属性
            initAttributes(typedArray);
            // The typed array is recycled right after initAttributes returns, so subclasses must
            // not keep it.
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        finishInflateAction();
    }

    //当inflate完成之后运行
    public void finishInflateAction() {
        //是否已经运行
        if (hasRun) {
            return;
        }
        //只运行一次
        hasRun = true;
        //初始化布局文件
        int layout = initLayout();
        // With a non-null root, inflate attaches the layout's views to this view and returns this
        // view itself.
        View view = LayoutInflater.from(getContext()).inflate(layout, this);
        // bind(View) uses this view as both target and source, so @BindView fields declared in the
        // subclass are filled here.
        ButterKnife.bind(view);
        //初始化控件
        initViews(view);
    }

    protected abstract int[] initStyleable();

    protected abstract void initAttributes(TypedArray typedArray);

    protected abstract int initLayout();

    /**
     * Receives this view after its layout is attached and its fields are bound.
     */
    protected abstract void initViews(View view);
}
