/*
 * Paged two-column grid of circles with pull-to-refresh, load-more, and join or paid-join actions.
 * Every load goes through getData, which sends the current page and the session's customer id to
 * the presenter; the view callbacks below then close the spinners. The fields page, isLastPage and
 * isLoadingMore link these paths: refresh and onResume reset to page 1, load-more moves ahead one
 * page, and a failed load-more steps back. A successful join reloads from page 1 and sends a local
 * broadcast.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.presenter.AllCirclePresenter;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.circle.view.AllCircleView;
import com.welriren.myapreg.views.adapter.circle.AllCircleAdpater;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * description：全部圈子
 */
public class AllCircleActivityNew extends MvpActivity<AllCirclePresenter> implements AllCircleView, AllCircleAdpater.onCircleClickListener {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The adapter holds the same list instance as data, so the grid shows whatever is in data
     * after notifyDataSetChanged.
     */
    private AllCircleAdpater adapter;
    private FragmentManager manager;
    //圈子列表
    private List<PostListResponse> data = new ArrayList<>();
    //分页
    private int page = 1;
    //是否是末页面
    private boolean isLastPage = false;
    //是否正在加载更多
    private boolean isLoadingMore = false;

    /**
     * 开启页面
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AllCircleActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("全部圈子");
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        manager = getSupportFragmentManager();
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AllCircleAdpater(data);
        adapter.setEmptyView(R.layout.view_recyclerview_empty, (ViewGroup) recyclerView.getParent());
        adapter.setCircleClickListener(this);
        adapter.setManager(manager);
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // A refresh resets paging but not the list; the old items stay until onSuccess gets page 1
        // with a non-empty list and clears them.
        smartRefresh.setOnRefreshListener(refreshlayout -> {
            page = 1;
            isLastPage = false;
            getData();
        });
        smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            // Once a response has reported no next page, load-more only shows a toast and closes
            // the footer without sending a request.
            if (isLastPage) {
                ToastUtil.showMessage("已加载全部数据");
                smartRefresh.finishLoadMore();
            } else {
                // The page moves ahead before the request, and onError undoes this while
                // isLoadingMore is set. Example: loading page 2 fails, page returns to 1, and the
                // next pull asks for page 2 again.
                page++;
                isLoadingMore = true;
                getData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a detail screen fetches page 1 again.
        initData();
    }

    /**
     * 初始化查询圈子
     */
    private void initData() {
        page = 1;
        isLastPage = false;
        showDialog();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Reads the session customer id on each call; the results come back through the view
        // callbacks below.
        mPresenter.getAllCircle(GreenDaoManager.getInstance().getSession().getCustId(), page);
    }

    @Override
    public void onSuccess(PagerBean<PostListResponse> data) {
        // Both spinners are closed, so the header and the footer both stop, whichever gesture
        // started this load.
        isLoadingMore = false;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (null != data) {
            // A nextPage of 0 marks the last page; any other value keeps load-more active.
            isLastPage = 0 == data.getNextPage();
            List<PostListResponse> list = data.getList();
            // A null or empty list leaves data untouched even on page 1, so a refresh that returns
            // nothing keeps the earlier items on screen.
            if (null != list && 0 < list.size()) {
                // Page 1 replaces the list and later pages append to it. Example: page 1 with 10
                // items and then page 2 with 10 items give 20 items.
                if (1 == page) {
                    this.data.clear();
                }
                this.data.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                Log.e("Hyd", "value为空");
            }
        }
    }

    @Override
    public void onItemClick(PostListResponse response) {
        // Passes both the circle id and the whole row object to the detail screen.
        CircleDetailsActivity.launch(context, response.getCommunityId(), response);
    }

    @Override
    public void onJoinClick(PostListResponse response) {
        // Builds the join request from the tapped circle's id and the session customer id, with
        // memberType set to the fixed string "1".
        CircleMemberBean bean = new CircleMemberBean();
        bean.setCommunityId(response.getCommunityId());
        bean.setMemberId(GreenDaoManager.getInstance().getSession().getCustId());
        bean.setMemberType("1");
        mPresenter.joinCircle(bean);
    }

    @Override
    public void onJoinSuccess(CircleMemberBean data) {
        // After a join the list reloads from page 1, and a local broadcast with action
        // com.welriren.myapreg.circleChange lets receivers in this process registered for that
        // action react.
        ToastUtil.showMessage("圈子加入成功");
        //重新加载圈子
        initData();
        //广播通知圈子变化
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.welriren.myapreg.circleChange"));
    }

    @Override
    public void onJoinPayClick(PostListResponse response) {
        // Fetches the circle's services first; the pay dialog opens only when
        // onCircleServiceSuccess arrives.
        mPresenter.getCircleService(response.getCommunityId());
    }

    @Override
    public void onCircleServiceSuccess(List<ServiceBean> data) {
        // The dialog is shown even for a null or empty list, but refresh is called only when there
        // is at least one item.
        CirclePayDialog circlePayDialog = new CirclePayDialog();
        circlePayDialog.show(manager,"PayDialogAdpater");
        if (null != data && 0 < data.size()) {
            circlePayDialog.refresh(data);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        Log.e("Hyd", msg);
        // A failed load-more steps the page back so a retry asks for the same page.
        if (isLoadingMore && page > 1) {
            page--;
        }
        // Cleared after the check above, so page steps back only for a failed load-more, not for a
        // failed refresh or resume load; isLastPage is left as it was.
        isLoadingMore = false;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public AllCirclePresenter initPresenter() {
        return new AllCirclePresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_circle_all_new;
    }
}
