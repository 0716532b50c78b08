/*
 * Lists the circles the current customer has joined, and a tap on a row moves that circle to the
 * top. The adapter is built on the beanNews list, so each callback changes that list in place and
 * then notifies the adapter. A tap stores the row in currentBean and asks the presenter to
 * reorder; onOrderCommunutySuccess reads currentBean to move the row and then broadcasts a
 * circle-change action. A local broadcast receiver, registered in initialize and unregistered in
 * onDestroy, reloads the list when a join completes elsewhere.
 */
package com.welriren.myapreg.views.fragment.circle.square;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.fragment.circle.square.presenter.JoinedPresenter;
import com.welriren.myapreg.views.fragment.circle.square.view.JoinedView;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinedFragment extends MvpFragment<JoinedPresenter> implements JoinedView {

    @BindView(R.id.rv_joined)
    RecyclerView rvJoined;
    private BaseQuickAdapter<PostListResponse, BaseViewHolder> adapter;

    /**
     * The adapter holds this same instance, so it is cleared and refilled rather than replaced.
     */
    private List<PostListResponse> beanNews = new ArrayList<>();
    private BroadcastReceiver receiver;
    /**
     * Row chosen by the last tap, read back when the reorder request succeeds.
     */
    private PostListResponse currentBean;

    @Override
    public int contentLayout() {
        return R.layout.fragment_join;
    }

    @Override
    public JoinedPresenter initPresenter() {
        return new JoinedPresenter(this);
    }

    @Override
    public void initialize() {
        rvJoined.setLayoutManager(new LinearLayoutManager(getActContext()));
        adapter = new BaseQuickAdapter<PostListResponse, BaseViewHolder>(R.layout.item_post_join,beanNews) {
            @Override
            protected void convert(BaseViewHolder helper, PostListResponse item) {
                ImageView ivHeader = helper.itemView.findViewById(R.id.ivHeader);
                Glide.with(getActContext())
                        .load(item.getCommunityLogo())
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image)
                        .into(ivHeader);
                helper.setText(R.id.tvName,item.getCommunityName());
                helper.setText(R.id.tvNum1,item.getMemberCount());
                helper.setText(R.id.tvNum2,item.getCarCount());
                helper.setText(R.id.tvDescription,item.getCommunityIntroduce());

                helper.itemView.findViewById(R.id.rlJoined).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the tapped item before sending the request; the success
                        // handler moves whichever row was tapped last.
                        currentBean = item;
                        Map<String,Object> map = new HashMap<>();
                        map.put("communityId",item.getCommunityId());
                        map.put("custId", CacheManager.getCustId());
                        mPresenter.myCommunityOrder(map);
                    }
                });

            }
        };
        rvJoined.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and stands in while beanNews has
        // no rows.
        adapter.setEmptyView(R.layout.view_recyclerview_empty,((ViewGroup)rvJoined.getParent()));
        // The first load happens here, because doNetWork is empty.
        mPresenter.getMyCircle(CacheManager.getCustId());
        registReceiver();
    }

    @Override
    public void onMyCircleSuccess(List<PostListResponse> list) {
        beanNews.clear();
        beanNews.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMyCircleError(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void onOrderCommunutySuccess() {
        // Moves the tapped circle to the front by removing it and then inserting it at index 0, so
        // [A, B, C] with C tapped becomes [C, A, B].
        PostListResponse bean = currentBean;
        beanNews.remove(bean);
        beanNews.add(0,bean);
        adapter.notifyDataSetChanged();

        // Tells local listeners that the order of circles has changed.
        LocalBroadcastManager.getInstance(getActContext()).sendBroadcast(new Intent("com.welriren.myapreg.circleChange"));
    }

    /**
     * Handles only the join-complete action, reloading the joined circles so that a circle joined
     * on another screen appears here.
     */
    private void registReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "com.welriren.myapreg.communityJoinComplete":
                        mPresenter.getMyCircle(CacheManager.getCustId());
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welriren.myapreg.communityJoinComplete");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from registReceiver, so it no longer calls the presenter once
        // the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    /**
     * Left empty; loading happens in initialize and when the join-complete broadcast arrives.
     */
    @Override
    public void doNetWork() {
    }
}
