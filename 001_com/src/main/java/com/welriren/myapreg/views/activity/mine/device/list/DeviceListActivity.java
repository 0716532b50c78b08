/*
 * Shows a paged list of the user's devices with pull-to-refresh and load-more. initData reads the
 * customer id and asks for page 1, and the refresh and load-more listeners go through
 * getDeviceList. getDeviceList records whether the request is a load-more and hands it to a new
 * DeviceListPresenter with a page size of 10. The presenter calls back into setLastPage,
 * finishRefresh, finishLoadMore and initListView, so page, isLoad, isLastPage and list are state
 * shared between the two classes. page moves forward only after a load-more result arrives, not
 * when it is requested.
 */
package com.welriren.myapreg.views.activity.mine.device.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.device.list.presenter.DeviceListPresenter;
import com.welriren.myapreg.views.adapter.device.DeviceListAdapter;
import com.welriren.myapreg.views.bean.device.DeviceListBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：DeviceListActivity
 * 类描述：设备列表
 */
public class DeviceListActivity extends BaseActivity {
    /**
     * Last page that has been shown; a load-more asks for page + 1, and initListView advances this
     * only when that result comes back.
     */
    private int page = 1;
    private DeviceListAdapter adapter;
    private Context context;
    private int position;
    private List<DeviceListBean> list;
    /**
     * Whether the most recent request was a load-more; the presenter and initListView read it to
     * choose between appending and replacing.
     */
    private boolean isLoad = false;
    private boolean isLastPage = false;
    private String userID;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_activity)
    ListView listActivity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        ButterKnife.bind(this);

        initView();
        initData();
    }


    private void initView() {

        context = this;

        // The back button is a TextView that draws a glyph from an icon font asset; the string
        // resource supplies that glyph.
        Typeface fromAsset = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(fromAsset);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("设备列表");

        adapter = new DeviceListAdapter(context, this);
        listActivity.setAdapter(adapter);

        //header
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        //footer
        ClassicsFooter mClassicsFooter = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        //刷新数据
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting page before the request makes initListView clear and replace the list when
            // page 1 comes back.
            page = 1;
            getDeviceList(1, false);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Once the presenter has marked the last page, no request is sent and the footer is
            // closed as a success.
            if (isLastPage) {
                showToastMsg("已加载全部设备");
                finishLoadMore(true);
                return;
            }

            // Example: with page 2 shown, page 3 is requested; page stays 2 until initListView
            // runs, so a failed load asks for page 3 again next time.
            getDeviceList(page + 1, true);
        });
    }

    private void initData() {

        userID = CacheManager.getCustId();
        page = 1;
        list = new ArrayList<>();

        getDeviceList(page, false);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<DeviceListBean> getList() {
        return list;
    }

    public void setList(List<DeviceListBean> list) {
        this.list = list;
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

    public void finishRefresh(boolean status) {
        if (status) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);//刷新失败
        }
    }

    public void finishLoadMore(boolean status) {

        if (status) {
            refreshLayout.finishLoadMore();//加载成功
        } else {
            refreshLayout.finishLoadMore(false);//加载失败
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {

        // Clicks that the utility flags as repeats are ignored; only the back icon has a branch,
        // so a tv_other click does nothing further.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void initListView(List<DeviceListBean> data) {

        // Example: when a load-more of page 3 returns, page goes from 2 to 3 and the rows are
        // appended; after a refresh, page is 1 and the list is cleared first, so the old rows are
        // dropped.
        if (isLoad) {
            page += 1;
        }
        if (page == 1) {
            list.clear();
            list.addAll(data);
            // The presenter sets isLastPage just before calling this, so the adapter gets the flag
            // for the page that just arrived.
            adapter.updateLastList(list, isLastPage);
        } else {
            list.addAll(data);
            adapter.updateLastList(list, isLastPage);
        }
    }

    // 获取设备列表
    public void getDeviceList(int num, boolean isLoad) {

        this.isLoad = isLoad;
        // Any page-1 request clears the last-page mark, so load-more works again after a refresh.
        if (num == 1) {
            isLastPage = false;
        }

        // A new presenter is created for every request, and each one reports back to this
        // activity.
        new DeviceListPresenter(this, context).getDeviceList(userID, num, 10);
    }
}
