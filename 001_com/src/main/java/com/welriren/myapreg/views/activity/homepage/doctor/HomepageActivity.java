/*
 * Profile page for a doctor-type user, built on an MVP base. actionStart puts the page user's ID
 * and type into the intent, and initialize reads them back, shows or hides the top-right menu and
 * starts the presenter. The presenter fills the page through the HomepageView callbacks: title,
 * refresh layout, top view and a two-column staggered list. A local broadcast receiver, registered
 * in initialize and unregistered in onDestroy, forwards like changes to the presenter.
 * pullblackType holds the block relation (1 after a successful block, 0 after a successful
 * unblock) and is shared by the bottom menu, the presenter callbacks and the top view.
 */
package com.welriren.myapreg.views.activity.homepage.doctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.app.base.view.IEmptyView;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.doctor.presenter.HomepagePresenter;
import com.welriren.myapreg.views.activity.homepage.doctor.view.HomepageView;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.myapreg.views.custom.dialog.AccusationBottomDialog;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomepageActivity extends MvpActivity<HomepagePresenter> implements HomepageView, IEmptyView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.htv)
    HomepageTopView htv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.title_iv_right)
    ImageView ivTitleRight;
    private BroadcastReceiver receiver;
    private BaseQuickAdapter adapter;
    /**
     * Set from intent extras in initialize; pageUserType carries the numeric auth type as text,
     * for example "3".
     */
    private String pageUserID;
    private String pageUserType;
    /**
     * Starts at 0, so the menu offers "block" until the presenter reports the real relation
     * through onPullblackType.
     */
    private Integer pullblackType = 0;   //当前拉黑关系

    /**
     * The extra keys here must match the ones read in initialize, or both fields will be null.
     */
    public static void actionStart(Context context, String pageUserID, String pageUserType) {
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("pageUserID", pageUserID);
        intent.putExtra("pageUserType", pageUserType);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_homepage_doctor;
    }

    @Override
    public void initialize() {
        pageUserID = getIntent().getStringExtra("pageUserID");
        pageUserType = getIntent().getStringExtra("pageUserType");
        ivTitleRight.setVisibility(View.VISIBLE);
        // The menu is hidden when the page's user ID equals the current custId. The null check
        // prevents a NullPointerException when the extra is missing.
        if (pageUserID != null && pageUserID.equals(custId)) {
            ivTitleRight.setVisibility(View.GONE);
        }
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
        // Setup continues from here: the view-building methods below are HomepageView callbacks,
        // so none of them run until the presenter calls them.
        mPresenter.initialize();
        // Registered here and unregistered in onDestroy, so like updates only reach the page while
        // it exists.
        initBroadCast();
    }

    @Override
    public HomepagePresenter initPresenter() {
        return new HomepagePresenter(this, this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void setIvBackView() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
    }

    @Override
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setVLineView() {
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshView(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        refresh.setRefreshHeader(new ClassicsHeader(getActContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getActContext()));
        refresh.setOnRefreshListener(refreshListener);
        refresh.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void setHtvView(HomepageTopView.OnBtnClickListener onBtnFollowClickListener,
                           HomepageTopView.OnBtnClickListener onBtnUnfollowClickListener,
                           HomepageTopView.OnBtnClickListener onBtnMessageClickListener,
                           HomepageTopView.OnBtnClickListener onPhotoClickListener) {
        // A left-tab click forwards the produced flag to the presenter, which decides what the
        // list shows.
        htv.setOnLeftTabClick(new HomepageTopView.onLeftTabClick() {
            @Override
            public void leftTabClick(boolean produced) {
                mPresenter.setProducted(produced);
            }
        });
        htv.setOnBtnClickListener(onBtnFollowClickListener, onBtnUnfollowClickListener, onBtnMessageClickListener, onPhotoClickListener);
    }

    @Override
    public void setHtvViewData(TopViewParam topViewParam) {
        htv.setDoctorData(topViewParam);
    }

    @Override
    public void changeHtvFocusView(boolean selected) {
        htv.changeButton(selected, true);
    }

    @Override
    public void setRecyclerView(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter) {
        this.adapter = adapter;
        // Two columns stacked vertically; the staggered layout lets items of different heights
        // pack together.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void finishRefreshView(boolean isRefresh) {
        // Passing false to finishRefresh ends the header animation as a failed refresh instead of
        // a successful one.
        if (isRefresh) {
            refresh.finishRefresh();
        } else {
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadView(boolean isLoad) {
        // Same as for refresh: false ends the footer animation as a failed load.
        if (isLoad) {
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMore(false);
        }
    }

    @Override
    public void hideFocus() {
        htv.hideFocus();
    }

    @Override
    public void setSelf(boolean isSelf) {
        htv.setSelf(isSelf);
    }

    @Override
    public void updatePostsStatus(String id, boolean hasPraises, int praiseNum) {
        // Reached from the broadcast receiver; the presenter applies the new like state to the
        // matching list item.
        mPresenter.updatePostsStatus(id, hasPraises, praiseNum);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    //动态点赞
    private void initBroadCast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context content, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.welriren.myapreg.postsChange":
                        try {
                            String id = intent.getStringExtra("id");
                            // Missing extras fall back to 0 likes and "not liked", so a partial
                            // broadcast still updates the item.
                            int praiseNum = intent.getIntExtra("praiseNum", 0);
                            boolean hasPraises = intent.getBooleanExtra("praise", false);
                            // Any exception from the update is caught and logged, so a bad
                            // broadcast cannot crash the page.
                            updatePostsStatus(id, hasPraises, praiseNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Hyd", "点赞数据异常" + e.getMessage());
                        }
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welriren.myapreg.postsChange");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
    }

    private void showConfirmDialog() {
        // Only the "yes" path sends the block request. The local state changes later, in
        // onPullblackResult, once the presenter reports success.
        WarnDialog dialog = new WarnDialog(context, "确定把TA拉黑？",
                "拉黑后将无法关注、评论、点赞", "确定", "不了");
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.setYesOnclickListener(() -> {
            PullBackRequest pullBackRequest = new PullBackRequest();
            pullBackRequest.setCustId(custId);
            pullBackRequest.setPullblackType(pageUserType);
            pullBackRequest.setPullblackUserId(pageUserID);
            mPresenter.cusPullblackRecordAdd(pullBackRequest);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showBottomDialog() {
        // The current relation is passed in so the dialog can offer either block or unblock.
        AccusationBottomDialog accusationBottomDialog = new AccusationBottomDialog(pullblackType);
        accusationBottomDialog.setListener(new AccusationBottomDialog.Listener() {
            @Override
            public void onBlackList() {
                /**
                 * 如果为“取消拉黑”，则不需要显示确认弹窗，只有“拉黑”才需要确认弹窗
                 */
                if (pullblackType == 1) {
                    // Unblocking skips the confirmation and sends the cancel request straight
                    // away; the result arrives in onPullblackCancelResult.
                    PullBackRequest pullBackRequest = new PullBackRequest();
                    pullBackRequest.setCustId(custId);
                    pullBackRequest.setPullblackType(pageUserType);
                    pullBackRequest.setPullblackUserId(pageUserID);
                    mPresenter.cusPullblackRecordCancel(pullBackRequest);
                } else {
                    showConfirmDialog();
                }
            }

            @Override
            public void onAccusation() {
                // Opens the report screen for this page's user with the fixed type code "5".
                AccusationActivity.launch(getActContext(), pageUserID, "5");
            }
        });
        accusationBottomDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onPullblackType(Integer pullblackType) {
        // The relation reported by the presenter is kept for the next menu and also pushed to the
        // top view, keeping the two in step.
        this.pullblackType = pullblackType;
        htv.setPullblackType(pullblackType);//传递拉黑关系
    }

    @Override
    public void onPullblackCancelResult(Boolean result) {
        // Only an explicit true changes state; false or null leaves pullblackType and the top view
        // as they were.
        if (result != null && result) {
            ToastUtil.showMessage("取消拉黑成功");
            this.pullblackType = 0;
            htv.setPullblackType(this.pullblackType);
        }
    }


    @Override
    public void onPullblackResult(Boolean result) {
        if (result != null && result) {
            ToastUtil.showMessage("拉黑成功");
            this.pullblackType = 1;
            htv.setPullblackType(this.pullblackType);
        }
    }

    @Override
    public void setupEmptyView() {
        // The empty view is installed at most once, and only after setRecyclerView has supplied
        // the adapter; the RecyclerView's parent is passed as the container.
        if (adapter != null && !isEmptyViewSet) {
            isEmptyViewSet = true;
            RvHelper.setEmptyView1140(adapter, (ViewGroup) recycler.getParent());
        }
    }

    /**
     * Guard flag for setupEmptyView; it stays false until the first call that finds an adapter.
     */
    private boolean isEmptyViewSet = false;
}
