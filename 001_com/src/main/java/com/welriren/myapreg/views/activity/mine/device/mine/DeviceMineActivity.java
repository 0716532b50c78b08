/*
 * Paged list of the user's bound devices, ten per page, with pull-to-refresh and load-more. Each
 * row can read the latest value from a Contour meter or delete the device. Presenters are created
 * anew for every call, so the activity keeps all the state: the current page, whether a request is
 * a load-more, whether the last page was reached, the row being deleted, and the shared
 * ActivityBean. Responses come back through initListView, setDeviceNone, finishRefresh and
 * finishLoadMore, and the presenter sets the last-page flag. The list is reloaded on every
 * onResume.
 */
package com.welriren.myapreg.views.activity.mine.device.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.activity.mine.device.mine.presenter.DeviceMineDataPresenter;
import com.welriren.myapreg.views.activity.mine.device.mine.presenter.DeviceMinePresenter;
import com.welriren.myapreg.views.adapter.device.MyDeviceListAdapter;
import com.welriren.myapreg.views.bean.device.DeviceListBean;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备：已绑定设备的分页列表；Contour 血糖仪可重新读取最新血糖（转到添加血糖），设备可删除
 */
public class DeviceMineActivity extends BaseActivity {

    private TextView tvDeviceNone;
    private SmartRefreshLayout refreshLayout;
    private MyDeviceListAdapter adapter;
    /**
     * One instance for the whole life of the activity, shared with every presenter through
     * getBean.
     */
    private ActivityBean bean = new ActivityBean();
    private List<DeviceListBean> list = new ArrayList<>();
    private String userID;
    /**
     * Set before each request, so the page a response belongs to is always the one last asked for;
     * page 1 means replace, any other page means append.
     */
    private int page = 1;
    private int position;
    /**
     * Lets the response handler tell a load-more apart from a refresh, read through isLoad().
     */
    private boolean isLoad = false;
    /**
     * Set by the response side through setLastPage; it stops further load-more requests.
     */
    private boolean isLastPage = false;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, DeviceMineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_mine);
        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的设备");
        // 添加设备：设备种类列表，选中后绑定
        findViewById(R.id.tv_right).setOnClickListener(v -> new DevicePresenter(context).goDeviceList());
        tvDeviceNone = findViewById(R.id.tv_device_none);
        adapter = new MyDeviceListAdapter(context, this);
        ((ListView) findViewById(R.id.list_device)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // A refresh always starts again from page 1 and resets the load-more mode.
        refreshLayout.setOnRefreshListener(layout -> getMyDevice(1, false));
        // Once the last page has been reached, no request is sent and the footer is closed as
        // successful.
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (isLastPage) {
                showToastMsg("已加载全部设备");
                finishLoadMore(true);
                return;
            }
            getMyDevice(page + 1, true);
        });

        userID = CacheManager.getCustId();
        // Bluetooth is set up once here and released in onDestroy with another presenter instance.
        new DeviceMinePresenter(this, context).initBlueTooth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新加载，刚绑定的设备随即显示
        getMyDevice(1, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        new DeviceMinePresenter(this, context).disposeDestroy();
    }

    private void getMyDevice(int num, boolean isLoad) {
        // page and isLoad are updated before the request is sent, so initListView acts on the page
        // that was asked for.
        this.page = num;
        this.isLoad = isLoad;
        new DeviceMineDataPresenter(this, context).getMyDevice(userID, num, 10);
    }

    /** 读取 Contour 血糖仪：按绑定的蓝牙名称扫描、连接并取最新记录 */
    public void readDevice(DeviceListBean device) {
        if (PreventClicksUtil.check(R.id.tv_read)) return;
        bean.setDeviceBluetooth(device.getDeviceBluetooth());
        // Clears any earlier device so the scan searches for the name just set.
        bean.setBleDevice(null);
        // The loading dialog stays up until the presenter closes it.
        showLoading();
        new DeviceMinePresenter(this, context).scan(false);
    }

    /** 确认后删除该行的设备 */
    public void deleteDevice(int position) {
        if (PreventClicksUtil.check(R.id.tv_delete)) return;
        DeviceListBean device = list.get(position);
        WarnDialog dialog = new WarnDialog(context, "提示", "确定删除设备" + device.getDeviceName() + "吗?", "确定", "取消");
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.setYesOnclickListener(() -> {
            dialog.dismiss();
            // The row index and device id are stored only after the user confirms, so cancelling
            // leaves both unchanged for whatever reads them next.
            this.position = position;
            bean.setDeviceID(device.getDeviceId());
            new DeviceMineDataPresenter(this, context).deleteCusDevice(userID, device.getDeviceId());
        });
        dialog.show();
    }

    public void goToPage(String bloodSugar, String date) {
        new DeviceMinePresenter(this, context).goToPage(bloodSugar, date);
    }

    /** 第 1 页替换列表，之后的页追加 */
    public void initListView(List<DeviceListBean> data) {
        // For example, after page 1 returns 10 rows and page 2 returns 3, the list holds 13; a
        // later refresh clears it back to page 1's rows.
        if (page == 1) {
            list.clear();
        }
        list.addAll(data);
        adapter.updateLastList(list, isLastPage);
    }

    public void setDeviceNone(boolean none) {
        // The empty hint shows only when the response is empty and the list is on page 1 or holds
        // nothing. An empty page 3 after rows are already loaded keeps the hint hidden.
        tvDeviceNone.setVisibility(none && (page == 1 || list.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    public void finishRefresh(boolean status) {
        refreshLayout.finishRefresh(status);
    }

    public void finishLoadMore(boolean status) {
        refreshLayout.finishLoadMore(status);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    public ActivityBean getBean() {
        return bean;
    }

    public MyDeviceListAdapter getAdapter() {
        return adapter;
    }

    public List<DeviceListBean> getList() {
        return list;
    }

    public void setList(List<DeviceListBean> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
