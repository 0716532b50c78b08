/*
 * Fragment form of the paged-list base. onCreateView inflates the layout, loads the icon font,
 * optionally registers with EventBus, makes a loading dialog and reads custId, then wires refresh
 * and load-more to load(). load() sets the page and calls doNetWork, and onPagerLoadResult and
 * onPagerLoadError merge the answer into list. Each onResume asks for the permissions in
 * needPermissions through MntPermissionChecker, and grant results are forwarded to it. Show and
 * hide transactions are turned into onPageVisible and onPageInvisible calls.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.MntPagerView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.MntPermissionChecker;
import com.welriren.mylib.view.LoadingHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分页加载的Fragment
 *
 * @param <P> PresenterImpl
 * @param <B> 实体类型
 */
public abstract class MvpPagerFragment<P extends BasePresenter, B> extends Fragment implements BaseView, MntPagerView {
    protected static final int DEFAULT_PAGE_SIZE = 10;

    //===智能刷新/适配器/Rv/分页实体===
    private SmartRefreshLayout smartRefresh;
    protected BaseQuickAdapter adapter;
    private RecyclerView rv;
    protected PagerBean<B> pagerBean;
    /**
     * Read from CacheManager each time the view is created, before the required-parts check.
     */
    protected String custId;//用户ID

    //===接口回调P===
    protected P mPresenter;

    //===列表数据/分页参数===
    protected List<B> list = new ArrayList<>();
    private int page = 1;

    //===上下文，以及字体IconFont=========
    protected Context context;
    protected Typeface font;
    /**
     * Root view inflated in onCreateView; it is ButterKnife's bind target and is returned to the
     * fragment manager.
     */
    protected View mView;

    //===生命周期绑定===
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;

//============================= 权限检查 ============================
    private MntPermissionChecker mntPermissionChecker;
    //如果有权限需要检查,就加入数组
    protected ArrayList<String> needPermissions = new ArrayList<>();
    //拒绝权限的时候是否应该直接关闭页面
    protected boolean shouldFinishOnPermissionDenied = false;

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 检查是否有权限，申请权限
         */
        if (mntPermissionChecker == null) {
            mntPermissionChecker = new MntPermissionChecker(getActivity(), shouldFinishOnPermissionDenied);
        }
        // A check runs only when the checker says one is due and at least one permission is
        // listed; an empty needPermissions means no request at all.
        if (mntPermissionChecker.isNeedCheck() && needPermissions.size() > 0)
            mntPermissionChecker.isPermissionOK(needPermissions.toArray(new String[needPermissions.size()]));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mntPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //==========================Dialog使用===========================
    protected Dialog progress;

    //===================================分割线===============================================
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
        return getActivity();
    }

    public int getPage() {
        return page;
    }

    //=========================================页面创建入口===============================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are inflated and bound before initPresenter, initSmartRefresh, initAdapter and
        // initRv run, so those can use bound fields.
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActContext();
        font = Typeface.createFromAsset(getActContext().getAssets(), "iconfont.ttf");
        // onCreateView can run again for the same instance when its view is rebuilt, while
        // registration lasts until onDestroy; the isRegistered check avoids EventBus's error on a
        // second register.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        progress = LoadingHelper.create(getActContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(contentLayout(), container, false);
        ButterKnife.bind(this, mView);

        mPresenter = initPresenter();//仅仅实现接口回调
        smartRefresh = initSmartRefresh();
        adapter = initAdapter();
        rv = initRv();

        custId = CacheManager.getCustId();
        //必须初始化
        if (mPresenter == null || smartRefresh == null || rv == null || adapter == null) {
            ToastUtil.showMessage("参数不足，页面创建失败");
            return null;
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

        // Created before initialize so initialize, events and doNetWork can already call
        // bindToLife.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        initialize();
        events();
        doNetWork();
        return mView;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes the loading dialog when the fragment stops, so it is not left showing.
        hintDialog();//关闭对话框
    }

    @Override
    public void onDestroy() {
        // Uses the same useEventBus test as onCreateView, so an override must return the same
        // value both times.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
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

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }


    //=========================================rv刷新、加载更多逻辑===============================
    public boolean isRefresh() {
        return isRefresh;
    }

    protected void load(boolean isRefresh) {
        // Returns before touching isRefresh when the view parts are missing. Otherwise page
        // follows the refresh and load-more rules; for example, page 1 with a next page becomes 2.
        if (smartRefresh == null || adapter == null) {
            return;
        }
        this.isRefresh = isRefresh;
        if (isRefresh) {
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
        smartRefresh.finishRefresh(success);
        smartRefresh.finishLoadMore(success);
    }

    @Override
    public void onPagerLoadResult(PagerBean pagerBean) {
        // Ends the animation as successful before merging: refresh clears list first and load-more
        // appends; a null bean or list clears list only on refresh.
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
        // Rolls back load's increment; for example, a failing page 4 returns page to 3, so the
        // retry asks for page 4 again.
        if (!isRefresh && page > 1) {
            page--;
        }
        finishSmartRefresh(false);
        setupEmptyView();
    }

    /**
     * The empty view is set only once, and the starting true makes the first doNetWork from
     * onCreateView a refresh.
     */
    protected boolean isEmptyViewSet = false;
    private boolean isRefresh = true;

    @Override
    public void setupEmptyView() {
        if (!isEmptyViewSet) {
            isEmptyViewSet = true;
            initEmptyView();//可重写
        }
    }

    protected void initEmptyView() {
        // Overridable; the default attaches the empty view using the RecyclerView's parent group.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent());
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * Return true to register with EventBus in onCreateView and unregister in onDestroy.
     */
    public boolean useEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * The sticky variant also receives the last sticky EventMessage posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage event) {
    }

    /**
     * onHiddenChanged fires only for show and hide transactions, not on the first add or on
     * resume, so onPageVisible is not called for the initial display; exceptions from the
     * callbacks are caught and dropped.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (hidden) {
                this.onPageInvisible();
            } else {
                this.onPageVisible();
            }
        } catch (Exception e) {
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
}
