/*
 * Shows post entries in a two-column grid inside the RecyclerView of the view_recyclerview layout.
 * initViews hands the fragment's one data list to a new AllCircleAdpater, and initData refills
 * that same list with seven new PostListResponse objects. The data field is never reassigned, so
 * the adapter and initData always work on one list object.
 */
package com.welriren.myapreg.views.fragment.circle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.adapter.circle.AllCircleAdpater;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.circle.presenter.CirclePresenter;
import com.welriren.myapreg.views.fragment.circle.view.CircleView;

import java.util.ArrayList;
import java.util.List;

public class AllCircleFragment extends MvpFragment<CirclePresenter> implements CircleView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<PostListResponse> data = new ArrayList<>();
    private AllCircleAdpater adapter;

    private String id;

    /**
     * Factory that returns a new instance whose id field holds the given value.
     */
    public static AllCircleFragment getInstance(String id) {
        AllCircleFragment allCircleFragment = new AllCircleFragment();
        allCircleFragment.id = id;
        return allCircleFragment;
    }

    @Override
    public void initViews() {
        // Two spans per row, so the seven entries fill four rows, and the last row holds one
        // entry.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new AllCircleAdpater(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public CirclePresenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.view_recyclerview;
    }

    @Override
    public void initData() {
        // Clearing first stops repeated calls from stacking entries: a second call still leaves
        // exactly seven.
        if (data.size() > 0) {
            data.clear();
        }
        data.add(new PostListResponse());
        data.add(new PostListResponse());
        data.add(new PostListResponse());
        data.add(new PostListResponse());
        data.add(new PostListResponse());
        data.add(new PostListResponse());
        data.add(new PostListResponse());

    }

    @Override
    public void doNetWork() {

    }

    @Override
    public void onSuccess(PagerBean<PostBeanNew> bean) {

    }
}
