/*
 * Paged list screen for live sessions, built on MvpPagerActivity. A refresh asks the presenter for
 * the home data, and each further page asks for one page of the list. setTopView shows featured
 * sessions in a header view and stores them in topList, where the header's two click handlers read
 * the first two entries; it also chooses between the content and the empty layout. A local
 * broadcast carrying this package's action string triggers a pull-to-refresh; the receiver is
 * registered in initialize and unregistered in onDestroy.
 */
package com.welriren.myapreg.views.activity.home.tools.live.chair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.home.tools.live.chair.presenter.LiveChairPresenter;
import com.welriren.myapreg.views.activity.home.tools.live.chair.view.LiveChairView;
import com.welriren.myapreg.views.activity.home.tools.live.chair.view.UnitTopViewGroup;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.adapter.live.LiveStreamingAdapter;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveHomeVoBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: LiveChairActivity
 * Description:   LIVE讲座  --  直播平台
 */
public class LiveChairActivity extends MvpPagerActivity<LiveChairPresenter, LiveStreamingBean> implements LiveChairView {

    /**
     * Filled in by LiveChairActivity_ViewBinding, which throws if any of these ids is missing from
     * the layout.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.top_view)
    UnitTopViewGroup topView;

    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Copy of the latest non-empty featured list; only entries 0 and 1 are read, by the header's
     * two clicks.
     */
    private List<LiveStreamingBean> topList = new ArrayList<>();

    /**
     * Created with the activity so that onDestroy unregisters the same instance that initialize
     * registered.
     */
    private Receiver receiver = new Receiver();

    /**
     * Activity启动器
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LiveChairActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initEmptyView() {
    }

    @Override
    public void initialize() {

        // ivBack is a TextView, so the back icon is the icon_back string drawn in the inherited
        // typeface.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));

        tvTitle.setText("LIVE讲座");

        topView.setListener(new UnitTopViewGroup.OnClickListener() {
            @Override
            public void OnOneClick(View view) {

                // Clicks rejected by PreventClicksUtil, or made before any featured data has
                // arrived, do nothing; the first card needs at least one entry.
                if (PreventClicksUtil.check(view.getId())) return;

                if (topList == null || topList.size() < 1) return;

                // Opens the web page for the first featured session, passing its channel id and
                // the id from CacheManager.getCustId().
                WebViewActivity.actionStart(context, "直播",
                        "https://live.example/webcast",
                        topList.get(0).getChannelId(), CacheManager.getCustId(),
                        null, null, null);

            }

            @Override
            public void OnTwoClick(View view) {

                if (PreventClicksUtil.check(view.getId())) return;

                // The second card needs at least two entries, so with a list of one this click
                // does nothing.
                if (topList == null || topList.size() < 2) return;

                WebViewActivity.actionStart(context, "直播",
                        "https://live.example/webcast",
                        topList.get(1).getChannelId(), CacheManager.getCustId(),
                        null, null, null);

            }
        });


        // This action must match the one checked in Receiver.onReceive, or broadcasts will not
        // refresh the screen.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welriren.myapreg.views.activity.home.tools.live.chair");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

    }

    @Override
    public void doNetWork() {

        // A refresh reloads the home data through getLiveHomeVo; later pages go through
        // getLiveHomeVoList, using the page number from the base class.
        if (isRefresh()) {

            mPresenter.getLiveHomeVo();

        } else {

            mPresenter.getLiveHomeVoList(getPage());

        }

    }

    @Override
    public LiveChairPresenter initPresenter() {
        return new LiveChairPresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setTopView(LiveHomeVoBean data) {

        List<LiveStreamingBean> applyLiveCurriculumVoList = data.getApplyLiveCurriculumVo();
        PagerBean<LiveStreamingBean> platformLiveCurriculumVo = data.getPlatformLiveCurriculumVo();

        // The header shows only when there is at least one featured session. For example, an empty
        // featured list with a platform page of 3 items hides the header but keeps the content
        // visible.
        boolean isTopData = applyLiveCurriculumVoList != null && applyLiveCurriculumVoList.size() > 0;

        topView.setVisibility(isTopData ? View.VISIBLE : View.GONE);

        if (isTopData) {

            // topList is replaced only here, so when no featured data comes back it still holds
            // the previous entries while the header is hidden.
            topList.clear();
            topList.addAll(data.getApplyLiveCurriculumVo());

            topView.setNewData(data);
            setNoDataView(false);

        } else {

            // The empty layout shows only when both the featured list and the platform list are
            // missing or empty.
            setNoDataView(platformLiveCurriculumVo == null || platformLiveCurriculumVo.getList() == null || platformLiveCurriculumVo.getList().size() == 0);

        }

    }

    @Override
    public void setNoDataView(boolean show) {
        // The content view and the empty view are always set opposite to each other.
        nsvContent.setVisibility(show ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initialize, so refresh broadcasts stop once the
        // activity is gone.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are ignored. A matching action starts the refresh
            // animation and reload, as if the user had pulled down.
            if (intent.getAction() == null) return;
            if ("com.welriren.myapreg.views.activity.home.tools.live.chair".equals(intent.getAction())) {
                refresh.autoRefresh();
            }
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Sets the classic header and footer before the layout is handed to the base class.
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps the inherited list field rather than a copy.
        return new LiveStreamingAdapter(1, context, list);
    }

    @Override
    public RecyclerView initRv() {
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_live_chair;
    }


}
