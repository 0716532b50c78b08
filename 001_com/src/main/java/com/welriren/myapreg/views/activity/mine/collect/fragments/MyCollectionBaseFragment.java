/*
 * Base fragment for collection lists that inflates fragment_collection_list, creates a
 * MyCollectionPresenter tied to itself and offers helpers to show or hide the no-data panel over
 * the list. The four @BindView fields are assigned by MyCollectionBaseFragment_ViewBinding, so the
 * helpers need that binding to have run first.
 */
package com.welriren.myapreg.views.activity.mine.collect.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyCourseResponse;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyScienceResponse;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyServiceResponse;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionPresenter;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionBaseFragment extends MvpFragment<MyCollectionPresenter>implements MyCollectionView {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.cl_no_data)
    ConstraintLayout noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.list_activity)
    ListView listView;
    @Override
    public MyCollectionPresenter initPresenter() {
        return new MyCollectionPresenter(this);
    }
    /**
     * This variant uses the stock "nothing collected yet" message.
     */
    public void showNoData(){
        showNoData("你还没有收藏哦~");
    }

    /**
     * A null or empty noDataStr keeps whatever text tvNoData already shows, but the panel is still
     * made visible.
     */
    public void showNoData(String noDataStr){
        noData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(noDataStr)){
            tvNoData.setText(noDataStr);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the panel takes no layout space.
     */
    public void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_collection_list;
    }

    @Override
    public void doNetWork() {

    }

    @Override
    public void onCourseSuccess(PagerBean<MyCourseResponse> data) {

    }

    @Override
    public void onScienceSuccess(PagerBean<MyScienceResponse> data) {

    }

    @Override
    public void onServiceSuccess(PagerBean<MyServiceResponse> data) {

    }
}
