/*
 * Base for the home page widgets. Once the view has been inflated from XML, onFinishInflate
 * inflates the subclass layout into it, loads the iconfont.ttf typeface from assets, then calls
 * initViews, onEveent and initData in that order, so the later hooks can rely on the views found
 * in initViews.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welriren.myapreg.views.fragment.home.main.OnMainClickListener;
import com.welriren.myapreg.views.fragment.home.main.OnRecommendClickListener;

public abstract class HomeBaseView extends RelativeLayout {
    /**
     * Set only in onFinishInflate, so it stays null for instances created purely in code, which
     * never get that callback.
     */
    protected View mView = null;
    protected Context context;
    protected Typeface font = null;
    /**
     * Either listener stays null until its setter is called.
     */
    protected OnMainClickListener mainClickListener;
    protected OnRecommendClickListener recommendClickListener;

    public HomeBaseView(Context context) {
        super(context);
        this.context = context;
    }

    public HomeBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public abstract int getViewId();

    public void setMainClickListener(OnMainClickListener mainClickListener) {
        this.mainClickListener = mainClickListener;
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

    protected abstract void initViews();

    protected void initData() {

    }

    protected void onEveent() {
    }
}
