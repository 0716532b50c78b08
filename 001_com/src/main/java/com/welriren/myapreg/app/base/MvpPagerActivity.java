/*
 * Base screen for presenter-driven paged lists. onCreate gets the presenter, SmartRefreshLayout,
 * adapter and RecyclerView, then routes pull-to-refresh and load-more into load(). load() sets the
 * page and calls doNetWork, where the subclass requests getPage(), and the presenter answers
 * through onPagerLoadResult or onPagerLoadError. Those callbacks merge the page into list, stop
 * the refresh animation and install the empty view once. An answer is always read using the
 * isRefresh value of the latest load call.
 */
package com.welriren.myapreg.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.MntPagerView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载的Activity
 *
 * @param <P> PresenterImpl
 * @param <B> 实体类型
 */
public abstract class MvpPagerActivity<P extends BasePresenter, B> extends BaseActivity implements BaseView, MntPagerView {
    protected static final int DEFAULT_PAGE_SIZE = 10;

    //===智能刷新/适配器/Rv/分页实体===
    private SmartRefreshLayout smartRefresh;
    protected BaseQuickAdapter adapter;
    private RecyclerView rv;
    /**
     * Last page received; load-more reads its hasNextPage flag. It is null before the first result
     * and after a null result.
     */
    protected PagerBean<B> pagerBean;

    //===接口回调P===
    protected P mPresenter;

    //===列表数据/分页参数===
    protected List<B> list = new ArrayList<>();
    /**
     * Page number that doNetWork reads through getPage(): refresh sets it to 1, load-more adds 1,
     * and a failed load-more subtracts it back.
     */
    private int page = 1;


    /**
     * Makes setupEmptyView install the empty view only once, on the first result or error.
     */
    protected boolean isEmptyViewSet = false;
    /**
     * Starts true, so the doNetWork call at the end of onCreate is handled as a refresh and its
     * items replace list.
     */
    private boolean isRefresh = true;

    //===================================分割线============================================
    //===========================================可重写===================================

    public abstract int contentLayout();

    public abstract P initPresenter();

    public abstract void initialize();

    //===========================================可选重写,默认空实现===================================

    public void events() {

    }

    public void doNetWork() {

    }

    @Override
    public Context getActContext() {
        return this;
    }

    public int getPage() {
        return page;
    }

    //=========================onCreate初始化===============================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a layout id of 0 no content is set here; ButterKnife.bind comes after so the views
        // it binds already exist.
        if (contentLayout() != 0) {
            this.setContentView(contentLayout());
        }
        ButterKnife.bind(this);
        mPresenter = initPresenter();//仅仅实现接口回调
        smartRefresh = initSmartRefresh();
        adapter = initAdapter();
        rv = initRv();

        //必须初始化
        if (mPresenter == null || smartRefresh == null || rv == null || adapter == null) {
            ToastUtil.showMessage("参数不足，页面创建失败");
            finish();
            return;
        }
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(true);
            }
        });

        initialize();
        events();
        doNetWork();
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public LifecycleTransformer bindToLife() {
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void hintDialog() {
        dismissLoading();
    }

    //===== 关闭键盘布局 ================

    protected void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //=========================================rv刷新、加载更多逻辑===============================
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Example: page 2 with isHasNextPage true becomes page 3, then doNetWork runs; with
     * hasNextPage false nothing is requested and the footer shows no more data. isRefresh is
     * stored before the null check, so it changes even when nothing loads.
     */
    protected void load(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (smartRefresh == null || adapter == null) {
            return;
        }
        if (isRefresh) {
            // Clears a no-more-data state left by the last page so load-more works again after a
            // refresh.
            smartRefresh.setNoMoreData(false);
            page = 1;
        } else {
            if (pagerBean == null) {//防止加载更多出现bug
                finishSmartRefresh(false);
                return;
            }
            if (!pagerBean.isHasNextPage()) {
                smartRefresh.setNoMoreData(true);
                finishSmartRefresh(true);
                return;
            }
            page++;
        }
        doNetWork();//请求数据
    }

    @Override
    public void finishSmartRefresh(boolean success) {
        if (smartRefresh == null) {
            return;
        }
        // Both are finished because this method does not track whether a refresh or a load-more is
        // running.
        smartRefresh.finishRefresh(success);
        smartRefresh.finishLoadMore(success);
    }


    @Override
    public void onPagerLoadResult(PagerBean pagerBean) {
        finishSmartRefresh(true);
        this.pagerBean = pagerBean;
        if (pagerBean != null && pagerBean.getList() != null) {
            if (isRefresh) {
                list.clear();
            }
            list.addAll(pagerBean.getList());
            adapter.notifyDataSetChanged();
        } else {
            if (isRefresh) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
        }
        setupEmptyView();
    }

    @Override
    public void onPagerLoadError(String message) {
        // A failed request for page 3 sets page back to 2, so the next load-more asks for page 3
        // again; a failed refresh stays at 1.
        if (!isRefresh && page > 1) {
            page--;
        }
        finishSmartRefresh(false);
        setupEmptyView();
    }

    @Override
    public void setupEmptyView() {
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            initEmptyView();//可重写
        }
    }

    /**
     * Overridable default; the empty view is attached using the RecyclerView's parent group.
     */
    protected void initEmptyView() {
        RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent());
    }
}
