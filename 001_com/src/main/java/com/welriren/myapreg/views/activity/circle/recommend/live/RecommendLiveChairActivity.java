/*
 * Shows a paged, refreshable list of live lectures for one community. actionStart puts the
 * community id into the intent, and initialize reads it back and sets up the title bar. doNetWork
 * asks LivePresenter for the current page with that id. LivePresenter answers through
 * onPagerLoadResult and onPagerLoadError, which this class does not override. The refresh layout,
 * adapter and RecyclerView that the MvpPagerActivity base asks for are built here over the
 * inherited list.
 */
package com.welriren.myapreg.views.activity.circle.recommend.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.circle.recommend.live.presenter.LivePresenter;
import com.welriren.myapreg.views.activity.circle.recommend.live.view.LiveView;
import com.welriren.myapreg.views.adapter.live.LiveStreamingAdapter;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 描述:Live讲座
 */
public class RecommendLiveChairActivity extends MvpPagerActivity<LivePresenter, LiveStreamingBean> implements LiveView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Set only in initialize from the "communityId" extra. It is null if the activity was started
     * without that extra, and it is then sent as is with the lecture request.
     */
    private String communityId;

    public static void actionStart(Context context, String communityId) {
        Intent intent = new Intent(context, RecommendLiveChairActivity.class);
        // The key has to match the one read in initialize; if they differ, communityId ends up
        // null.
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_recommend_course_live_chair;
    }

    @Override
    public void initialize() {
        communityId = getIntent().getStringExtra("communityId");
        // The back control is a TextView drawn in the inherited icon font, so its arrow comes from
        // the icon_back string, not from an image.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("LIVE讲座");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public LivePresenter initPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void doNetWork() {
        // getPage() comes from the pager base, so every page uses this same call and only the page
        // number changes.
        mPresenter.getLiveHomeVoList(communityId, getPage());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps the inherited list, so its rows are whatever entries the pager base
        // keeps in that list.
        return new LiveStreamingAdapter(1, context, list);
    }

    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // adapter is the inherited field; if it is still null here, the RecyclerView is left
        // without an adapter.
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    protected void initEmptyView() {
        super.initEmptyView();
    }
}
