/*
 * Shows a paged, pull-to-refresh list of health stories. It works through the overrides
 * MvpPagerActivity calls. initialize sets up the title bar and starts the first load.
 * initSmartRefresh, initAdapter and initRv supply the refresh layout, an adapter over the
 * inherited list, and the RecyclerView. doNetWork asks HealthStoryPresenter for the page given by
 * getPage(), and the presenter answers through the HealthStoryView pager callbacks.
 */
package com.welriren.myapreg.views.activity.find.circle.healthstory;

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
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.circle.healthstory.parameter.HealthStoryBean;
import com.welriren.myapreg.views.activity.find.circle.healthstory.presenter.HealthStoryPresenter;
import com.welriren.myapreg.views.activity.find.circle.healthstory.view.HealthStoryView;
import com.welriren.myapreg.views.adapter.circle.posts.HealthStoryAdapter;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HealthStoryActivity extends MvpPagerActivity<HealthStoryPresenter, HealthStoryBean> implements HealthStoryView {

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;

    private String communityId;
    private String userId;

    /**
     * Start helper; the community id is stored under the "communityId" extra, which initialize
     * reads back.
     */
    public static void actionStart(Context context, String communityId) {
        Intent intent = new Intent(context, HealthStoryActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // The customer id is taken from CacheManager once, when the screen initializes.
        userId = CacheManager.getCustId();

        communityId = getIntent().getStringExtra("communityId");
        // The back button is a TextView that draws the icon_back glyph with the inherited icon
        // font.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("健康故事");
        tvOther.setText("");
        tvOther.setTextColor(ContextCompat.getColor(this, R.color.app_green));
        vLine.setVisibility(View.GONE);
        // Triggers the load of the first page as soon as the screen is set up.
        doNetWork();
    }

    public void doNetWork() {
        // The base class's own handling runs before the presenter is asked for the page that
        // getPage() returns.
        super.doNetWork();
        mPresenter.getHealthStory(getPage());
    }

    @Override
    public HealthStoryPresenter initPresenter() {
        return new HealthStoryPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_patient_story;
    }

    /**
     * 统一处理View的点击事件,并加入防抖
     */
    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // A single handler serves both title views, and it tells them apart by view id.
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_other) {
            ToastUtil.showMessage("提问");
        }
    }

    /**
     * 初始化SmartRefreshLayout
     */
    @Override
    public SmartRefreshLayout initSmartRefresh() {

        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    /**
     * 初始化Adapter
     */
    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps the inherited list field, so the rows it shows come from that list.
        return new HealthStoryAdapter(this, list);
    }

    /**
     * 初始化RecyclerView的LayoutManager
     */
    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Relies on the adapter field already being assigned when this runs; otherwise the
        // RecyclerView would get no adapter.
        recycler.setAdapter(adapter);
        return recycler;
    }
}
