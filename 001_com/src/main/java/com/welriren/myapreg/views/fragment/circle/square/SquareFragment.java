/*
 * Shows a paged, pull-to-refresh list of all circles and handles joining them, free or paid. The
 * pager base class drives the requests through doNetWork and getPage, and this class supplies the
 * refresh layout, adapter and RecyclerView through its init methods. Joining sends a member bean
 * through the presenter; on success the list reloads and two local broadcasts tell other screens,
 * including JoinedFragment, to refresh. A paid join first fetches the circle's services and then
 * opens a payment dialog.
 */
package com.welriren.myapreg.views.fragment.circle.square;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerFragment;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.circle.CirclePayDialog;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.adapter.circle.AllCircleAdpater;
import com.welriren.myapreg.views.bean.circle.CircleMemberBean;
import com.welriren.myapreg.views.bean.circle.ServiceBean;
import com.welriren.myapreg.views.fragment.circle.square.presenter.SquarePresenter;
import com.welriren.myapreg.views.fragment.circle.square.view.SquareView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class SquareFragment extends MvpPagerFragment<SquarePresenter, PostListResponse> implements SquareView, AllCircleAdpater.onCircleClickListener {
    @BindView(R.id.rv_square)
    RecyclerView rvSquare;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set in initAdapter and used to show the payment dialog, so initAdapter must run before any
     * service result arrives.
     */
    private FragmentManager manager;

    @Override
    public int contentLayout() {
        return R.layout.fragment_square;
    }

    @Override
    public void doNetWork() {
        // Requests the base class's current page for the session customer.
        mPresenter.getAllCircle(GreenDaoManager.getInstance().getSession().getCustId(),getPage());
    }

    @Override
    public void initialize() {

    }

    @Override
    public SquarePresenter initPresenter() {
        return new SquarePresenter(this);
    }

    @Override
    public void initEmptyView() {
        adapter.setEmptyView(R.layout.view_recyclerview_empty,((ViewGroup)rvSquare.getParent()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the base class's load(true) on every resume, so the list is requested again each
        // time the fragment comes back.
        load(true);
    }

    @Override
    public void onItemClick(PostListResponse bean) {
        CircleDetailsActivity.launch(getActContext(),bean.getCommunityId(),bean);
    }


    @Override
    public void onJoinClick(PostListResponse bean) {
        CircleMemberBean memberBean = new CircleMemberBean();
        memberBean.setCommunityId(bean.getCommunityId());
        memberBean.setMemberId(GreenDaoManager.getInstance().getSession().getCustId());
        // Joins as member type "1", with the session customer as the member id.
        memberBean.setMemberType("1");
        mPresenter.joinCircle(memberBean);
    }

    @Override
    public void onJoinSuccess(CircleMemberBean bean) {
        ToastUtil.showMessage("圈子加入成功");
        load(true);
        LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.welriren.myapreg.circleChange"));
        // This second action is the one JoinedFragment's receiver answers by reloading its joined
        // list.
        LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.welriren.myapreg.communityJoinComplete"));
    }

    @Override
    public void onJoinPayClick(PostListResponse beanNew) {
        mPresenter.getCircleService(beanNew.getCommunityId());
    }

    @Override
    public void onCircleServiceSuccess(List<ServiceBean> list) {
        CirclePayDialog dialog = new CirclePayDialog();
        dialog.show(manager,"PayDialogAdpater");
        // The dialog is shown even for a null or empty list; only a non-empty list is passed to
        // refresh.
        if (list != null && list.size() > 0) {
            dialog.refresh(list);
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        AllCircleAdpater adpater = new AllCircleAdpater(list);
        adpater.setCircleClickListener(this);
        // Stores the fragment manager both in the adapter and in manager, which
        // onCircleServiceSuccess uses.
        adpater.setManager(manager = getFragmentManager());
        return adpater;
    }

    @Override
    public RecyclerView initRv() {
        rvSquare.setLayoutManager(new LinearLayoutManager(getActContext()));
        // Attaches the base class's adapter field, which must already hold the adapter from
        // initAdapter when this runs.
        rvSquare.setAdapter(adapter);
        return rvSquare;
    }
}
