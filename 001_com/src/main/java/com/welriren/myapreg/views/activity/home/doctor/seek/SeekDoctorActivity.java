/*
 * Finds doctors by department, region and service filters plus a search text, in a paged list of
 * ten per page. onCreate wires the views and asks SeekDoctorPresenter for the three filter lists
 * and the first page. The presenter then calls back into bindingListData, finishRefresh,
 * finishLoadMore and the filter label setters. Paging state lives in param: getDoctorList sets the
 * page before each request, and bindingListData reads it to decide whether to replace or append.
 */
package com.welriren.myapreg.views.activity.home.doctor.seek;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.home.doctor.seek.param.ActivityParam;
import com.welriren.myapreg.views.activity.home.doctor.seek.presenter.SeekDoctorPresenter;
import com.welriren.myapreg.views.adapter.home.dortor.seek.SeekDoctorAdapter;
import com.welriren.myapreg.views.bean.home.doctor.seek.DoctorListBean;
import com.welriren.mylib.base.BaseActivity;

import java.util.List;

/**
 * 寻找医生：按科室、地区、服务筛选并搜索医生，列表分页，下拉从第一页重新加载
 */
public class SeekDoctorActivity extends BaseActivity {

    private static final int PAGE_SIZE = 10;

    /**
     * Holds the chosen filter ids, the page, the last-page flag, the loaded doctors and the
     * adapter; the presenter reaches it through getParam.
     */
    private ActivityParam param = new ActivityParam();
    private SeekDoctorPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private EditText etSearch;
    private TextView tvOffice, tvOfficeIcon, tvRegion, tvRegionIcon, tvService, tvServiceIcon;
    private View llOffice, llRegion, llService;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SeekDoctorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_doctor);
        presenter = new SeekDoctorPresenter(this, context);

        TextView ivBack = findViewById(R.id.iv_back);
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("寻找医生");
        etSearch = findViewById(R.id.et_search);
        // The keyboard's search action restarts from page 1 with the current text; other actions
        // are left to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getDoctorList(0);
                return true;
            }
            return false;
        });
        tvOffice = findViewById(R.id.tv_office);
        tvOfficeIcon = findViewById(R.id.tv_office_icon);
        tvRegion = findViewById(R.id.tv_region);
        tvRegionIcon = findViewById(R.id.tv_region_icon);
        tvService = findViewById(R.id.tv_service);
        tvServiceIcon = findViewById(R.id.tv_service_icon);
        llOffice = findViewById(R.id.ll_office);
        llRegion = findViewById(R.id.ll_region);
        llService = findViewById(R.id.ll_service);
        // Flags 1, 2 and 3 select the department, region and service filters.
        llOffice.setOnClickListener(v -> onFilterClicked(1, v));
        llRegion.setOnClickListener(v -> onFilterClicked(2, v));
        llService.setOnClickListener(v -> onFilterClicked(3, v));
        // Flag 0 with no view resets the button colours without opening a filter popup.
        clickButtonView(0, null);

        RecyclerView rvDoctor = findViewById(R.id.rv_doctor);
        rvDoctor.setLayoutManager(new LinearLayoutManager(context));
        param.setAdapter(new SeekDoctorAdapter(context));
        rvDoctor.setAdapter(param.getAdapter());
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> getDoctorList(0));
        refreshLayout.setOnLoadMoreListener(layout -> getDoctorList(1));

        // The filter lists and the first page are requested together, so the first doctor query
        // uses whatever filter ids param holds at start.
        presenter.getOfficeList();
        presenter.getRegionList();
        presenter.getServiceList();
        getDoctorList(0);
    }

    private void onFilterClicked(int flag, View view) {
        // The click is dropped when PreventClicksUtil.check returns true for this view's id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        clickButtonView(flag, view);
    }

    public ActivityParam getParam() {
        return param;
    }

    /**
     * 查询医生列表：0 从第一页重新加载，其他为加载下一页
     */
    public void getDoctorList(int type) {
        // When the last page is already loaded, no request is sent and load-more ends at once in
        // the no-more-data state.
        if (type != 0 && param.isLastPage()) {
            refreshLayout.finishLoadMore(0, true, true);
            return;
        }
        // The page is set before the request: type 0 gives page 1, while loading more from page 2
        // requests page 3.
        param.setPage(type == 0 ? 1 : param.getPage() + 1);
        // The search text is trimmed of surrounding spaces before it is sent.
        presenter.getDoctorList(param.getDeptId(), param.getAddressId(), param.getServiceId(),
                etSearch.getText().toString().trim(), param.getPage(), PAGE_SIZE);
    }

    /** 第一页替换列表，后续页追加 */
    public void bindingListData(List<DoctorListBean.ListBean> list) {
        // Page 1 replaces the list; for example, a pull-down after three pages clears the items of
        // all three before adding the new ones.
        if (param.getPage() == 1) {
            param.getList().clear();
        }
        param.getList().addAll(list);
        param.getAdapter().updateList(param.getList());
        // The footer shows no more data exactly when param's lastPage flag is set at this moment.
        refreshLayout.setNoMoreData(param.isLastPage());
    }

    public void finishRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
    }

    public void finishLoadMore(boolean success) {
        refreshLayout.finishLoadMore(success);
    }

    public void setTvOfficeView(String text) {
        tvOffice.setText(text);
    }

    public void setTvRegionView(String text) {
        tvRegion.setText(text);
    }

    public void setTvServiceView(String text) {
        tvService.setText(text);
    }

    /**
     * 改变筛选按钮颜色；view 不为空时在它下方弹出对应的筛选框（1 科室、2 地区、3 服务）
     */
    public void clickButtonView(int flag, View view) {
        // Colours are updated on every call, flag 0 included, before any popup opens.
        presenter.changeButtonView(flag, tvOffice, tvOfficeIcon, tvRegion, tvRegionIcon, tvService, tvServiceIcon);
        if (view != null) {
            presenter.showScreeningView(view, flag);
        }
    }
}
