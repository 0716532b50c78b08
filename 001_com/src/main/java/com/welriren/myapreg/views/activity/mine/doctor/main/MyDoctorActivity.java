/*
 * Lists the doctors the logged-in user follows, ten per page, with pull-to-refresh and load-more
 * from SmartRefreshLayout. Every request goes through getFocusDoctorList, which records the page
 * asked for in requestPage. When a result reaches initListView, that page becomes page, so page
 * names the last page shown. Page one replaces the rows or shows the empty view, and later pages
 * append to the activity-owned list the adapter is refreshed with. addFocusDoctor and
 * cancelFocusDoctor send follow changes, and updateItem redraws one visible row in place.
 */
package com.welriren.myapreg.views.activity.mine.doctor.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.doctor.details.DoctorDetailActivity;
import com.welriren.myapreg.views.activity.mine.doctor.main.presenter.MyDoctorPresenter;
import com.welriren.myapreg.views.adapter.mine.doctor.MyDoctorAdapter;
import com.welriren.myapreg.views.bean.mine.doctor.main.MyDoctorBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorActivity extends BaseActivity implements OKCallback {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_my_doctor)
    ListView lvMyDoctor;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private int position;
    private Context context;
    /**
     * page is the last page number shown, kept as a string because the presenter takes page
     * numbers as strings.
     */
    private String userID, page;
    private List<MyDoctorBean.ListBean> list;
    private MyDoctorAdapter adapter;
    /**
     * Reset to false whenever page one is requested; otherwise changed only through setLastPage.
     */
    private boolean isLastPage = false;
    /**
     * Page of the request in flight; it is copied into page only when its data arrives, so a
     * failed load-more leaves page unchanged and the next pull asks for the same page again.
     */
    private String requestPage;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyDoctorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doctor);
        ButterKnife.bind(this);
        // initView runs first here so context and the adapter exist before initData starts the
        // first request.
        initView();
        initData();
    }

    private void initView() {
        context = this;
        Typeface font = Typeface.createFromAsset(this.getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我的医生");

        adapter = new MyDoctorAdapter(this, font, this);
        lvMyDoctor.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page one, which also clears isLastPage in
            // getFocusDoctorList.
            page = "1";
            getFocusDoctorList(page);
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Once the last page is known, the footer is closed as successful without a request.
            if (isLastPage) {
                showToastMsg("已加载全部数据");
                finishLoadMore(true);

            } else {
                // Example: with page "2" shown, this requests "3".
                getFocusDoctorList(Integer.parseInt(page) + 1 + "");
            }
        });

    }

    private void initData() {
        // Prepares the "userinfo" shared preferences before the customer id is read.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(context).getCustomer().getCustId();

        page = "1";
        list = new ArrayList<>();
        getFocusDoctorList(page);
    }

    public void gotoDetails(String doctorId) {
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        intent.putExtra("doctorId", doctorId);
        startActivity(intent);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public List<MyDoctorBean.ListBean> getList() {
        return list;
    }

    public void setList(List<MyDoctorBean.ListBean> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void finishRefresh(boolean success) {
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    public void finishLoadMore(boolean success) {
        if (success) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {

        // When PreventClicksUtil.check reports true for this view id, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void initListView(List<MyDoctorBean.ListBean> list) {
        // The page that was requested now counts as shown.
        page = requestPage;
        if (page.equals("1")) {
            //设置空数据展示页面
            if (list.size() > 0) {
                clNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // Clearing and refilling this.list replaces the old rows instead of appending to
                // them.
                this.list.clear();
                this.list.addAll(list);
                adapter.updateList(this.list);
            } else {
                clNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            // Later pages append, so with ten per page the second page adds rows 11 to 20.
            this.list.addAll(list);
            adapter.updateList(this.list);
        }
    }

    /*刷新指定位置的Item*/
    public void updateItem(int position) {
        // 获取第一个可见的item的位置
        int firstVisiblePosition = lvMyDoctor.getFirstVisiblePosition();
        //获取最后一个可见的item的位置
        int lastVisiblePosition = lvMyDoctor.getLastVisiblePosition();
        // Rows off screen are skipped; ListView draws them fresh when they scroll into view.
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            //获取目标View
            View view = lvMyDoctor.getChildAt(position - firstVisiblePosition);
            // Passes the existing child as the reusable view, so the adapter can refill that row
            // without a full list refresh.
            adapter.getView(position, view, lvMyDoctor);
        }
    }

    public void getFocusDoctorList(String pageNum) {
        if (pageNum.equals("1")) {
            isLastPage = false;
        }
        requestPage = pageNum;
        MyDoctorPresenter presenter = new MyDoctorPresenter(this, context, this);
        // Page size is fixed at ten.
        presenter.getFocusDoctorList(userID, pageNum, "10");
    }

    public void addFocusDoctor(String doctorId) {
        MyDoctorPresenter presenter = new MyDoctorPresenter(this, context, this);
        presenter.addFocusDoctor(userID, doctorId);
    }

    public void cancelFocusDoctor(String focusId) {
        MyDoctorPresenter presenter = new MyDoctorPresenter(this, context, this);
        presenter.cancelFocusDoctor(focusId);
    }


    //成功回调数据处理
    @Override
    public void onDataChanged(String tag, Object object) {
        // Unlike the other presenters built here, this one also gets the adapter to work with when
        // processing results.
        MyDoctorPresenter presenter = new MyDoctorPresenter(this, context, this, adapter);
        presenter.processingData(tag, object);
    }

    @Override
    public void onError(String tag, String msg) {
        // Both failure paths close the inherited progress dialog and end any refresh or load-more
        // as failed; no message is shown.
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }

    //无数据或项目数据的处理
    @Override
    public void onNoData(String tag, String msg) {
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }
}
