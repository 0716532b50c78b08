/*
 * Base Fragment for MVP pages. It builds its view, presenter and helpers in onCreateView and then
 * decides when doNetWork runs. isDataLoaded makes doNetWork run at most once per view. It runs
 * right after creation when isLazyLoad is false, and otherwise through loadIfNeeded the first time
 * the page is shown by onResume, setUserVisibleHint or onHiddenChanged. Those paths also fire
 * onPageVisible and onPageInvisible. onDestroyView unbinds the views and clears the flag, so a
 * recreated view loads again.
 */
package com.welriren.myapreg.app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.view.LoadingHelper;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * MVP的Fragment基类。isLazyLoad()为true（默认）时，doNetWork在页面第一次可见时才调用；
 * 否则在视图创建后立即调用。页面重新可见/不可见时回调onPageVisible/onPageInvisible。
 *
 * @param <P> PresenterImpl
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Defaults to the runtime subclass name, and setTAG replaces it.
     */
    protected String TAG = getClass().getSimpleName();

    //===上下文，以及字体IconFont=========
    protected Context context;
    /**
     * Holds the same Activity as context. Both are set together in onCreateView and are null
     * before it.
     */
    protected Context mContext;
    /**
     * The icon font is loaded from assets again on every view creation.
     */
    protected Typeface font;
    protected View mView;
    /**
     * Read from CacheManager once per view creation and not refreshed later.
     */
    protected String custId;

    //===接口回调P===
    protected P mPresenter;

    /**
     * Created in onCreateView. bindToLife needs it, so call bindToLife only after the view exists.
     */
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    protected Dialog progress;
    private Unbinder unbinder;
    /**
     * True once doNetWork has run for the current view, and reset in onDestroyView.
     */
    private boolean isDataLoaded = false;

    public abstract int contentLayout();

    public abstract P initPresenter();

    public abstract void doNetWork();

    //===可选重写,默认空实现===
    public void initialize() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    public void events() {
    }

    /**
     * 是否等页面可见时再请求数据
     */
    protected boolean isLazyLoad() {
        return true;
    }

    protected void setTAG(String tag) {
        this.TAG = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        mContext = context;
        font = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        progress = LoadingHelper.create(context);
        custId = CacheManager.getCustId();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(contentLayout(), container, false);
        // Binding comes before initPresenter and the init hooks so they can use bound views. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        mPresenter = initPresenter();
        // The hooks run in the order initViews, initialize, initData, events, all after the
        // presenter exists.
        initViews();
        initialize();
        initData();
        events();
        // In eager mode the flag is set before the call, so a later visibility change does not
        // load a second time.
        if (!isLazyLoad()) {
            isDataLoaded = true;
            doNetWork();
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page counts as shown only when it is not hidden and its user-visible hint is true. For
        // example, a pager page off screen resumes with the hint false and is skipped here.
        if (isPageShown()) {
            loadIfNeeded();
            onPageVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so a page that never reported visible does not report invisible on
        // pause.
        if (isPageShown()) {
            onPageInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists or while the fragment is paused. Such calls
        // are ignored, and onResume covers the visible case later through isPageShown.
        if (mView == null || !isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            loadIfNeeded();
            onPageVisible();
        } else {
            onPageInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden changes come from show and hide transactions. Unlike the other paths, this one
        // checks neither isResumed nor the user-visible hint.
        if (hidden) {
            onPageInvisible();
        } else {
            loadIfNeeded();
            onPageVisible();
        }
    }

    private boolean isPageShown() {
        return !isHidden() && getUserVisibleHint();
    }

    private void loadIfNeeded() {
        // The view must exist before doNetWork runs. For example, a lazy page shown twice loads
        // once, because the flag stays true until onDestroyView.
        if (!isDataLoaded && mView != null) {
            isDataLoaded = true;
            doNetWork();
        }
    }

    /**
     * 页面可见时回调
     */
    protected void onPageVisible() {
    }

    /**
     * 页面不可见时回调
     */
    protected void onPageInvisible() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any loading dialog still showing is closed when the page stops.
        hintDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views, and resetting the flag makes the next onCreateView
        // load again.
        if (unbinder != null) unbinder.unbind();
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached only when the fragment itself is destroyed. The null check
        // covers an initPresenter that returned null.
        if (mPresenter != null)
            mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public Context getActContext() {
        return getActivity();
    }

    @Override
    public void showDialog() {
        // The isShowing checks make repeated show or dismiss calls, from the presenter and from
        // onStop, do nothing extra.
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    @Override
    public void hintDialog() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public LifecycleTransformer bindToLife() {
        // Streams composed with this transformer end when the fragment reaches ON_DESTROY, not
        // when its view is destroyed.
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }
}
