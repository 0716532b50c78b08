/*
 * Shows the homepage of the user whose id and type arrive as intent extras, and leaves loading to
 * HomepagePresenter. The presenter calls back through the HomepageView methods to set up the
 * title, the refresh layout, the top view and a two-column staggered list. The title's right icon
 * opens a bottom dialog for blocking, unblocking or reporting the user. A block goes through a
 * confirm dialog first, and the presenter's results update pullblackType and the top view. A local
 * broadcast receiver registered in initialize forwards post praise changes to the presenter until
 * onDestroy unregisters it.
 */
package com.welriren.myapreg.views.activity.homepage.patient;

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
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.activity.homepage.patient.presenter.HomepagePresenter;
import com.welriren.myapreg.views.activity.homepage.patient.view.HomepageView;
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

    /**
     * Read from the intent in initialize, and either may be null if the activity was started
     * without actionStart.
     */
    private String pageUserID;
    private String pageUserType;
    private BroadcastReceiver receiver;
    private BaseQuickAdapter adapter;
    @BindView(R.id.title_iv_right)
    ImageView ivTitleRight;

    /* 默认未拉黑 */ //拉黑类型 0未拉黑 1已拉黑
    private Integer pullblackType = 0;

    /**
     * The extra keys here must match the keys initialize reads back.
     */
    public static void actionStart(Context context, String pageUserId, String pageUserType) {
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("pageUserID", pageUserId);
        intent.putExtra("pageUserType", pageUserType);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_homepage_patient;
    }

    @Override
    public void initialize() {

        // Both extras are read before the presenter is initialised or the receiver is registered.
        pageUserID = getIntent().getStringExtra("pageUserID");
        pageUserType = getIntent().getStringExtra("pageUserType");

        //显示举报按钮
        ivTitleRight.setVisibility(View.VISIBLE);
        //本人不显示
        if (pageUserID != null && pageUserID.equals( custId)){
            // The icon is hidden only when pageUserID is non-null and equal to custId, so a null
            // pageUserID leaves it visible.
            ivTitleRight.setVisibility(View.GONE);
        }
        //打开拉黑弹窗
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });

        mPresenter.initialize();
        initBroadCast();
    }

    @Override
    public HomepagePresenter initPresenter() {
        // This activity is passed for both constructor arguments.
        return new HomepagePresenter(this,this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, and the check keeps it limited to that view.
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    public void setIvBackView() {
        // The back arrow is a glyph from the icon_back string, drawn with the inherited font
        // typeface.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context,R.color.colorText10));
    }

    @Override
    public void setTvTitleView(String str) {
        tvTitle.setText(str);
    }

    @Override
    public void setVLineView() {
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshView(OnRefreshListener onRefreshListener, OnLoadMoreListener onLoadMoreListener) {
        // A new classic header and footer are built on each call, and the refresh and load-more
        // listeners come from the presenter.
        refresh.setRefreshHeader(new ClassicsHeader(getActContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getActContext()));
        refresh.setOnRefreshListener(onRefreshListener);
        refresh.setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    public void setHtvView(HomepageTopView.OnBtnClickListener onBtnClickListener, HomepageTopView.OnBtnClickListener onBtnClickListener1, HomepageTopView.OnBtnClickListener onBtnClickListener2) {
        htv.setOnLeftTabClick(new HomepageTopView.onLeftTabClick() {
            @Override
            public void leftTabClick(boolean isLeft) {
                // A tab switch in the top view is passed on to the presenter as
                // setProducted(isLeft).
                mPresenter.setProducted(isLeft);
            }
        });
        // Null fills the second listener slot, so the three given listeners go to the first, third
        // and fourth slots.
        htv.setOnBtnClickListener(onBtnClickListener,null,onBtnClickListener1,onBtnClickListener2);
    }

    @Override
    public void setHtvViewData(TopViewParam param) {
        htv.setPatientData(param);
    }

    @Override
    public void changeHtvFocusView(boolean isFocus) {
        // The second argument is always true here.
        htv.changeButton(isFocus,true);
    }

    @Override
    public void setRecyclerView(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter) {
        // The adapter is kept so setupEmptyView can attach its empty view later.
        this.adapter = adapter;
        // Two columns laid out vertically, so items of different heights stack unevenly.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void finishRefreshView(boolean isSuccess) {
        if (isSuccess) {
            refresh.finishRefresh();
        } else {
            // finishRefresh(false) tells SmartRefreshLayout that the refresh failed, and
            // finishRefresh() reports success.
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadView(boolean isSuccess) {
        if (isSuccess) {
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
    public void updatePostsStatus(String id, boolean pariseFlag, int pariseCount) {
        // Praise updates from the broadcast go to the presenter, which holds the list data.
        mPresenter.updatePostsStatus(id, pariseFlag,pariseCount);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in initBroadCast, so the receiver stops getting broadcasts
        // once the screen is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initBroadCast(){
        //3.动态注册：
        //3.1创建广播对象
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                // The filter admits one action only, so one case handles every delivered
                // broadcast.
                switch (action){
                    case "com.welriren.myapreg.postsChange":
                        try {
                            String id = intent.getStringExtra("id");
                            // Missing extras fall back to 0 praises and not praised.
                            int praiseNum = intent.getIntExtra("praiseNum", 0);
                            boolean pariseFlag = intent.getBooleanExtra("praise", false);
                            //更新帖子点赞状态
                            updatePostsStatus(id, pariseFlag,praiseNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure is only logged, and the list keeps its old praise state.
                            Log.e("Hyd", "点赞数据异常" + e.getMessage());
                        }
                        break;

                }

            }
        };

        //3.2创建过滤器
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.welriren.myapreg.postsChange");
        //3.3用LocalBroadcastManager的方式注册广播接收者，只接收本应用发出的广播
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
    }


    private void showConfirmDialog(){
        // Choosing "不了" only closes the dialog and sends nothing.
        WarnDialog dialog = new WarnDialog(context,"确定把TA拉黑？","拉黑后将无法关注、评论、点赞","确定","不了");
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.setYesOnclickListener(() -> {
            // The request carries custId as the requester, pageUserType as its pullblack type and
            // pageUserID as the user to block.
            PullBackRequest pullBackRequest = new PullBackRequest();
            pullBackRequest.setCustId(custId);
            pullBackRequest.setPullblackType(pageUserType);
            pullBackRequest.setPullblackUserId(pageUserID);
            mPresenter.cusPullblackRecordAdd(pullBackRequest);
            // The dialog closes as soon as the request is sent, and the outcome arrives later in
            // onPullblackResult.
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * 打开底部弹窗
     */
    private void showBottomDialog(){
        // The dialog gets the current pullblackType when it is built, so it shows the state known
        // at that moment.
        AccusationBottomDialog dialog = new AccusationBottomDialog(pullblackType);
        dialog.setListener(new AccusationBottomDialog.Listener() {
            @Override
            public void onBlackList() {
                // A value of 1 means already blocked, so the block is cancelled at once with no
                // confirmation. Any other value, such as 0, goes through showConfirmDialog.
                if (pullblackType == 1){
                    PullBackRequest pullBackRequest = new PullBackRequest();
                    pullBackRequest.setCustId(custId);
                    pullBackRequest.setPullblackType(pageUserType);
                    pullBackRequest.setPullblackUserId(pageUserID);
                    mPresenter.cusPullblackRecordCancel(pullBackRequest);
                }else {
                    showConfirmDialog();
                }
            }

            @Override
            public void onAccusation() {
                // Opens the report screen for pageUserID with the fixed type argument "5".
                AccusationActivity.launch(getActContext(), pageUserID,
                        "5");
            }
        });

        dialog.show(getSupportFragmentManager());

    }

    @Override
    public void onPullblackType(Integer pullbackInteger) {
        // Keeps the block state the presenter reports, so the next bottom dialog and the
        // onBlackList branch use it, and mirrors it on the top view.
        this.pullblackType = pullbackInteger;
        htv.setPullblackType(pullbackInteger);
    }

    @Override
    public void onPullblackCancelResult(Boolean success) {
        // Null or false leaves the state unchanged and shows no toast, and the same holds in
        // onPullblackResult.
        if (success != null && success) {
            ToastUtil.showMessage("取消拉黑成功");
            pullblackType = 0;
            htv.setPullblackType(0);
        }
    }

    @Override
    public void onPullblackResult(Boolean success) {
        if (success != null && success) {
            ToastUtil.showMessage("拉黑成功");
            pullblackType = 1;
            htv.setPullblackType(1);
        }
    }

    /**
     * Guards against attaching the empty view more than once.
     */
    private boolean isEmptyViewSet = false;

    @Override
    public void setupEmptyView() {
        // If setRecyclerView has not run yet, adapter is null and nothing happens. The flag stays
        // false, so a later call can still attach the view.
        if (adapter != null && !isEmptyViewSet) {
            isEmptyViewSet = true;
            // The empty view is attached using the recycler's parent as its container.
            RvHelper.setEmptyView1140(adapter, (ViewGroup) recycler.getParent());
        }
    }
}
