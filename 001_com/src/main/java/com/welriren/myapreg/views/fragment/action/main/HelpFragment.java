/*
 * Shows a list of activity records with a horizontal menu above it, paging through a server list
 * ten records at a time with pull-to-refresh and load-more. On startup, onCreateView binds the
 * views; then onActivityCreated builds the adapters and refresh listeners before initData reads
 * the customer id and asks for the menu. The current page lives in the String field page, which
 * refresh, load-more, initListView and rollbackPage all share. Each request builds a new
 * HelpFragmentPresenter that is handed this fragment, and results come back through the OKCallback
 * methods, which skip their view work once the views are unbound.
 */
package com.welriren.myapreg.views.fragment.action.main;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.adapter.action.ActionHomeListAdapter;
import com.welriren.myapreg.views.adapter.action.ActionHomeTopMenuAdapter;
import com.welriren.myapreg.views.bean.action.ActionHomeListBean;
import com.welriren.myapreg.views.bean.action.ActionHomeTopBean;
import com.welriren.myapreg.views.custom.HorizontalListView;
import com.welriren.myapreg.views.fragment.action.main.presenter.HelpFragmentPresenter;
import com.welriren.mylib.base.BaseFragment;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.view.LoadingHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment implements OKCallback {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hlv_action_table)
    HorizontalListView hlvActionTable;
    @BindView(R.id.lv_action)
    ListView lvAction;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;

    /**
     * Records whether the latest request was a load-more; rollbackPage reads it to decide whether
     * a failed page should be undone.
     */
    private boolean isLoad = false;                 //是否进行上拉加载操作
    /**
     * Reset to false whenever page "1" is requested, set through setLastPage, and passed to the
     * adapter with every list update.
     */
    private boolean isLastPage = false;             //数据是否加载完全
    private Typeface font;                          //字体配置
    private String userID;
    /**
     * Rows gathered from every page loaded so far; created in initData, so initListView must not
     * run before that.
     */
    private List<ActionHomeListBean.ListBean> list;
    private ActionHomeListAdapter adapter;
    private ActionHomeTopMenuAdapter menuAdapter;

    private Dialog dialog;          //进度条
    /**
     * Current page held as decimal text such as "1" or "2"; every use parses it with
     * Integer.parseInt, so it must stay numeric.
     */
    private String page;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_help, container, false);
        // The returned Unbinder is kept so that onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first so the adapters, dialog and refresh layout exist before any request
        // started by initData or onResume.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, refreshLayout and the other bound fields are null, which the callbacks
        // test for so they can ignore late responses.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //进行网络请求获所有得活动纪录
        page = "1";
        // Each return to the screen restarts at page 1, so the list is replaced rather than
        // appended to.
        getAllActionRecordList(page, false);
    }

    private void initView() {
        // Icon font loaded from the app assets and shared with the list adapter.
        font = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvTitle.setText("找寻生活的乐趣");
        dialog = LoadingHelper.create(getContext());

        menuAdapter = new ActionHomeTopMenuAdapter(getContext());
        hlvActionTable.setAdapter(menuAdapter);

        adapter = new ActionHomeListAdapter(getContext(), font);
        lvAction.setAdapter(adapter);

        //初始化刷新框架

        refreshLayout.setRefreshHeader(new ClassicsHeader(BaseApplication.getInstance().getApplicationContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(BaseApplication.getInstance().getApplicationContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = "1";
                getAllActionRecordList(page, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once the data is exhausted no request is sent, and the footer is closed as
                // successful right away.
                if (isLastPage) {
                    showToastMsg("已加载全部数据");
                    finishLoadMore(true);
                } else {
                    // For example, page "2" becomes "3" before the request; if that request fails,
                    // rollbackPage turns it back into "2".
                    int nextPage = Integer.parseInt(page);
                    page = "" + (++nextPage);
                    //加载下页的数据
                    getAllActionRecordList(page, true);
                }

            }
        });
    }


    /**
     * 加载后台传来的推荐列表
     */
    private void initData() {
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");

        // Read once here and reused by every later request; getCustomer() must not return null at
        // this point.
        userID = CustManager.getInstance(getContext()).getCustomer().getCustId();
        page = "1";
        list = new ArrayList<>();
        //初始化menu数据
        getRecommendActionList();
    }


    //设置 逛逛界面查看homeFragment 的tab是否显示
    public void isShowTag(boolean isShow) {
        // Controls the tag bar only and leaves the list and the empty view alone.
        if (isShow) {
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }
    }

    //显示没有数据界面
    public void setNoneDataView(boolean isShow) {
        // llHot and llNone are always set opposite each other, so exactly one of the two is
        // visible after this call.
        if (isShow) {
            llHot.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
        } else {
            llHot.setVisibility(View.VISIBLE);
            llNone.setVisibility(View.GONE);
        }
    }

    public boolean isLoad() {
        return isLoad;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * dialog is created in initView, so this must not be called before onActivityCreated.
     */
    public void isShowDialog(boolean isShow) {
        if (isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    public void finishRefresh(boolean isSuccess) {
        // The false variant ends the header animation in its failed state.
        if (isSuccess)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishRefresh(false);
    }

    public void finishLoadMore(boolean isSuccess) {
        if (isSuccess)
            refreshLayout.finishLoadMore();
        else
            refreshLayout.finishLoadMore(false);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    public void initTopListView(List<ActionHomeTopBean> topList) {
        menuAdapter.updateList(topList);
        // Passes the literal "1" without changing the page field, so initListView still replaces
        // or appends according to whatever page holds.
        getAllActionRecordList("1", false);

    }

    public void initListView(List<ActionHomeListBean.ListBean> listBeans) {
        setNoneDataView(false);
        // On page "1" the old rows are dropped first, so a refresh shows only the new page; any
        // other page appends its rows.
        if (page.equals("1")) {
            list.clear();
            list.addAll(listBeans);
            adapter.updateLastList(list, isLastPage);
        } else {
            list.addAll(listBeans);
            adapter.updateLastList(list, isLastPage);
        }
    }

    //---------------------------------------网络请求相关------------------------------------------------

    private void getRecommendActionList() {
        // A new presenter is built for each request, and the fragment passes itself both as the
        // view and as the OKCallback that receives results.
        new HelpFragmentPresenter(this, getContext(), this).getRecommendActionList(userID);
    }


    public void getAllActionRecordList(String page, boolean isLoad) {
        // Stored before the request so rollbackPage later knows whether this call moved the page
        // forward.
        this.isLoad = isLoad;
        // Starting again from the first page clears the end-of-data mark so that load-more works
        // again.
        if (page.equals("1"))
            isLastPage = false;
        // The parameter page shadows the field, so only the argument is sent, along with a fixed
        // page size of "10".
        new HelpFragmentPresenter(this, getContext(), this).getAllActionRecordList(userID, page, "10");
    }


    @Override
    public void onDataChanged(String s, Object o) {
        // A response that arrives after onDestroyView finds refreshLayout null and is discarded.
        if (refreshLayout == null)
            return;
        new HelpFragmentPresenter(this, getContext(), this).processingData(s, o);
    }

    @Override
    public void onError(String s, String s1) {
        // The page is rolled back before the null check, so the field stays correct even if the
        // view is already gone.
        rollbackPage();
        if (refreshLayout == null)
            return;
        isShowDialog(false);
        finishRefresh(false);
        finishLoadMore(false);
    }

    private void rollbackPage() {
        // Only a failed load-more past page 1 is undone, e.g. "3" back to "2"; a failed refresh
        // keeps "1".
        if (isLoad && page != null && !page.equals("1"))
            page = "" + (Integer.parseInt(page) - 1);
    }

    @Override
    public void onNoData(String s, String s1) {
        // Handled like an error: the page is rolled back, and the dialog and both refresh
        // animations are ended as failed.
        rollbackPage();
        if (refreshLayout == null)
            return;
        isShowDialog(false);
        finishRefresh(false);
        finishLoadMore(false);
    }

}
