/*
 * Lists a circle's posts through an MVP presenter. doNetWork asks CirclePostsPresenter for the
 * current page using the customer's id, and the result comes back through onSuccess or onError.
 * Pull-to-refresh is off, so only the load-more footer moves to later pages, while the "new" click
 * reloads from page 1. Page 1 replaces the collected posts and later pages add to them, and
 * PostsView is redrawn from the whole list each time. The head view and list view report clicks
 * back here as OnCircleClickListener.
 */
package com.welriren.myapreg.views.fragment.circle;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.more.top.TopPostActivity;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.presenter.CirclePostsPresenter;
import com.welriren.myapreg.views.fragment.circle.view.CirclePostsView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsHeadView;
import com.welriren.myapreg.views.fragment.circle.widget.PostsView;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class CirclePostsFragment extends MvpFragment<CirclePostsPresenter> implements CirclePostsView, OnCircleClickListener {


    @BindView(R.id.postsHeadView)
    PostsHeadView postsHeadView;
    @BindView(R.id.postsView)
    PostsView postsView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private String id;
    /**
     * Posts collected across all loaded pages; the whole list is passed to postsView.refresh each
     * time.
     */
    private List<PostBeanNew> data=new ArrayList<>();
    private int page = 1;
    /**
     * Set from each reply's nextPage, where 0 means there is no further page.
     */
    private boolean isLastPage = false;

    public CirclePostsFragment() {
    }

    //实例化Fragment
    public static CirclePostsFragment getInstance(String id) {
        CirclePostsFragment fragment = new CirclePostsFragment();
        // In this class the id is read only by onTopMoreClick, which passes it to TopPostActivity.
        fragment.id = id;
        return fragment;
    }


    @Override
    public int contentLayout() {
        return R.layout.fragment_circle_posts;
    }

    @Override
    public CirclePostsPresenter initPresenter() {
        return new CirclePostsPresenter(this);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initViews() {
        postsHeadView.setCircleClickListener(this);
        postsView.setCircleClickListener(this);
        //上拉加载更多组件设置
        smartRefresh.setEnableRefresh(false);//禁止刷新
        smartRefresh.setRefreshFooter(new ClassicsFooter(BaseApplication.getInstance().getApplicationContext()));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // On the last page, the footer stops with a toast and no request is sent. Otherwise
            // the page is raised first so that doNetWork sends the new number.
            if (isLastPage) {
                ToastUtil.showMessage("已加载全部数据");
                smartRefresh.finishLoadMore();
            } else {
                page++;
                doNetWork();
            }
        });
        showDialog();//展示加载数据弹框
    }

    @Override
    public void doNetWork() {
        mPresenter.getData(CustManager.getInstance(getActivity()).getCustomer().getCustId(), page);
    }

    @Override
    public void onSuccess(PagerBean<PostBeanNew> bean) {
        // Stopped first so the footer ends even when the bean is null or the list is empty.
        smartRefresh.finishLoadMore();
        if (bean != null) {
            if (bean.getNextPage() == 0) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }

            List<PostBeanNew> list = bean.getList();
            // An empty or missing list keeps the posts already shown.
            if (list != null && list.size() > 0) {
                if (1 == page) {
                    data.clear();
                    data.addAll(list);
                    postsView.refresh(data);
                } else {
                    data.addAll(list);
                    postsView.refresh(data);
                }
            } else {
                System.out.println("======================value为空");
            }
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        // Stops the footer and steps back the page so a failed load can be retried.
        if (page > 1) {
            page--;
        }
        smartRefresh.finishLoadMore();
    }

    @Override
    public void onTopMoreClick() {
        TopPostActivity.launch(getActivity(),id);
    }

    @Override
    public void onNewClick() {
        // Restarts paging so onSuccess replaces the posts instead of adding to them.
        page = 1;
        doNetWork();
        ToastUtil.showMessage("最新");
    }

    @Override
    public void onEliteClick() {
        ToastUtil.showMessage("精华");
    }



}
