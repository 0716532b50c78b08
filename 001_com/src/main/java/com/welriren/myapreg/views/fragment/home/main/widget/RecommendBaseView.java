/*
 * Base layout for recommendation widgets. After XML inflation finishes, onFinishInflate inflates
 * the subclass layout into this view, loads the iconfont.ttf asset into font, and then calls
 * initViews, onEveent and initData in that order. Subclasses can therefore find child views in
 * initViews and rely on them in the later hooks. Android calls onFinishInflate only after XML
 * inflation, so an instance built in code skips all of this.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welriren.myapreg.views.fragment.home.main.OnRecommendClickListener;

public abstract class RecommendBaseView extends RelativeLayout {
    protected OnRecommendClickListener recommendClickListener;
    protected View mView = null;
    protected Context context;
    protected Typeface font = null;

    public RecommendBaseView(Context context) {
        super(context);
        this.context = context;
    }

    public RecommendBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setRecommendClickListener(OnRecommendClickListener recommendClickListener) {
        this.recommendClickListener = recommendClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mView = LayoutInflater.from(context).inflate(getViewId(), this);
        font = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        initViews();
        onEveent();
        initData();

    }

    public abstract int getViewId();

    protected void initData() {

    }

    protected void onEveent() {

    }

    // 初始化控件
    protected abstract void initViews();
}
