/*
 * Lists treatment records for one doctor in a RecyclerView under a SmartRefreshLayout, filtered by
 * search text. doNetWork sends doctorId and searchContent on each page load. onPagerLoadResult
 * sets the tvEmpty flag and then passes the data on to the superclass. New search text goes
 * through refresh or setSearchContent; both store it and hand it to the adapter, and refresh also
 * starts a reload.
 */
package com.welriren.myapreg.views.fragment.find.consult.search.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerFragment;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.myapreg.views.fragment.find.consult.more.adapter.ConsultTreatmentAdapter;
import com.welriren.myapreg.views.fragment.find.consult.search.ConsultationServiceSearchPresenter;
import com.welriren.myapreg.views.fragment.find.consult.search.ConsultationServiceSearchView;
import com.welriren.myapreg.views.fragment.find.consult.search.model.ConsultTreatmentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ConsultTreatmentFragment extends MvpPagerFragment<ConsultationServiceSearchPresenter, ConsultTreatmentBean> implements ConsultationServiceSearchView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * While false, initEmptyView installs the placeholder; when true, this class installs none.
     */
    private boolean showRecommendList = false;
    private String searchContent = "";
    private String doctorId ="";

    @Override
    public int contentLayout() {
        return R.layout.fragment_rv;
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Unlike the expert list, refresh and load-more are never disabled here.
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // adapter must be set here before initRv attaches it, and before setSearchContent can pass
        // text to it.
        adapter = new ConsultTreatmentAdapter(list);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getActContext()));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void initEmptyView() {
       if(!showRecommendList){
           RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent(), "这里什么都没有");

       }
    }

    @Override
    public void initialize() {


    }

    @Override
    public void doNetWork() {
        // Every load uses a page size of 10 and null for the third argument, and it combines
        // doctorId with the current searchContent.
        mPresenter.advisorMedicalRecordSearch(getPage(), 10, null, doctorId, searchContent);


    }

    @Override
    public ConsultationServiceSearchPresenter initPresenter() {
        return new ConsultationServiceSearchPresenter(this);
    }

    @Override
    public void onPagerLoadResult(PagerBean dataMulti) {
        // The flag applies only with a non-empty result and a search text. If the first item's
        // isSearch is "0", tvEmpty is shown; any other value hides it. For example, search "b"
        // with a first bean marked "1" leaves tvEmpty gone.
        if(dataMulti!=null &&dataMulti.getList()!=null && dataMulti.getList().size()>0){
            if(!TextUtils.isEmpty(searchContent)){
                if(((ConsultTreatmentBean) dataMulti.getList().get(0)).getIsSearch().equals("0")){
                    tvEmpty.setVisibility(View.VISIBLE);
                }else{
                    tvEmpty.setVisibility(View.GONE);
                }

            }
        }
        // The superclass receives the data after the flag is set, in every case.
        super.onPagerLoadResult(dataMulti);
    }

    // Intentionally empty: this page sets up no default empty view.
    @Override
    public void setupEmptyView() {
    }

    @Override
    public void refresh(String searchContent) {
        // Going through setSearchContent means the adapter also receives the new text before the
        // reload starts.
        setSearchContent(searchContent);
        refresh.autoRefresh();
    }

    public boolean isShowRecommendList() {
        return showRecommendList;
    }

    public void setShowRecommendList(boolean showRecommendList) {
        this.showRecommendList = showRecommendList;

    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    @Override
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        // The instanceof test is false while adapter is null, so text set before initAdapter is
        // only stored in the field.
        if (adapter instanceof ConsultTreatmentAdapter){
            ((ConsultTreatmentAdapter) adapter).setSearchText(searchContent);

        }
    }
}
