/*
 * Shows experts in a RecyclerView under a SmartRefreshLayout and picks one of three requests by
 * btnType. The search mode sends deptCode and searchContent, the consultation mode sends a paged
 * request built around subjectId, and the explain mode looks up commodityAssessId. The host sets
 * btnType and the ids through setters before the fragment is attached. The init methods and
 * doNetWork override hooks of MvpPagerFragment, and results come back through onPagerLoadResult,
 * which passes them on to the superclass. In explain mode, refresh and load-more are both switched
 * off.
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
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.myapreg.views.fragment.find.consult.more.adapter.ConsultDoctorAdapter;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorBean;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorRequest;
import com.welriren.myapreg.views.fragment.find.consult.search.ConsultationServiceSearchPresenter;
import com.welriren.myapreg.views.fragment.find.consult.search.ConsultationServiceSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ConsultDoctorFragment extends MvpPagerFragment<ConsultationServiceSearchPresenter, ConsultDoctorBean> implements ConsultationServiceSearchView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * While false, initEmptyView installs the placeholder; when true, this class installs no empty
     * view.
     */
    private boolean showRecommendList = false;
    private String searchContent = "";
    /**
     * The default equals the search-mode text, so a fragment never given setBtnType runs
     * advisorExpertsSearch.
     */
    private String btnType="搜索模块";
    private String subjectId ="";
    private String deptCode = "";
    private String commodityAssessId="";


    @Override
    public int contentLayout() {
        return R.layout.fragment_rv;
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(context));
        refresh.setRefreshFooter(new ClassicsFooter(context));
        // This text is the same as ConsultDoctorActivity.PRO_EXPLAIN. Putting the literal first
        // makes a null btnType compare false instead of throwing.
        if( "专家解读".equals(btnType)){
            refresh.setEnableRefresh(false);
            refresh.setEnableLoadMore(false);

        }
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter gets btnType when it is built, so a later setBtnType does not reach an
        // adapter that already exists.
        adapter = new ConsultDoctorAdapter(list,btnType);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // setAdapter uses the adapter field, so initAdapter must have assigned it before this
        // runs.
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
        // The two paged modes use a fixed page size of 10 with getPage as the page number. The
        // explain mode sends no paging at all, which fits its refresh and load-more being
        // disabled.
        if("搜索模块".equals(btnType)){
            mPresenter.advisorExpertsSearch(getPage(), 10, deptCode, searchContent);

        }else if("专家咨询".equals(btnType)){
            BasePageRequest<ConsultDoctorRequest>request =new BasePageRequest<>();
            request.setPageNum(getPage());
            request.setPageSize(10);
            ConsultDoctorRequest consultDoctorRequest =new ConsultDoctorRequest();

            // A null or empty subjectId leaves the request's subject unset rather than sending an
            // empty value.
            if(!TextUtils.isEmpty(subjectId)){
                consultDoctorRequest.setSubjectId(subjectId);

            }

            request.setValue(consultDoctorRequest);

            mPresenter.getSubjectExpertsPage(request);
        }else if("专家解读".equals(btnType)){
            mPresenter.getExpertsByAssessId(commodityAssessId);
        }

    }

    @Override
    public ConsultationServiceSearchPresenter initPresenter() {
        return new ConsultationServiceSearchPresenter(this);
    }

    @Override
    public void onPagerLoadResult(PagerBean dataMulti) {
        // The tvEmpty flag is set only in consultation mode, with a search text and a non-empty
        // list. The first item's isSearch decides it: for example, with search "a", a first bean
        // with isSearch "0" shows tvEmpty, and any other value hides it. Other modes leave tvEmpty
        // as it is.
        if("专家咨询".equals(btnType)){
            if(dataMulti!=null &&dataMulti.getList()!=null && dataMulti.getList().size()>0){
                if(!TextUtils.isEmpty(searchContent)){
                    if(((ConsultDoctorBean) dataMulti.getList().get(0)).getIsSearch().equals("0")){
                        tvEmpty.setVisibility(View.VISIBLE);
                    }else{
                        tvEmpty.setVisibility(View.GONE);
                    }

                }
            }
        }
        // The superclass runs after the flag is set, whatever mode or list came back.
        super.onPagerLoadResult(dataMulti);
    }





    @Override
    public void refresh(String searchContent) {
        // The text is stored first so that any load started by autoRefresh reads the new search.
        this.searchContent = searchContent;
        refresh.autoRefresh();
    }

    public boolean isShowRecommendList() {
        return showRecommendList;
    }

    public void setShowRecommendList(boolean showRecommendList) {
        this.showRecommendList = showRecommendList;

    }

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }



    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Unlike refresh, this only stores the text and starts no load.
     */
    @Override
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getCommodityAssessId() {
        return commodityAssessId;
    }

    public void setCommodityAssessId(String commodityAssessId) {
        this.commodityAssessId = commodityAssessId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
}
