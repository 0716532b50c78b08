/*
 * Shows a user's profile page. It reads the page user's id and type from the launching Intent, and
 * HomepagePresenter drives the title, header and two-column post list through the HomepageView
 * callbacks. Refresh and load-more gestures go back to listeners the presenter supplies. A local
 * broadcast keeps post like data in step while the page is open; it is registered in initialize
 * and unregistered in onDestroy. The title-bar menu icon opens a report/blacklist sheet.
 * pullblackType holds the blacklist state: onPullblackType sets it, and it flips only when the
 * presenter reports a successful add or cancel.
 */
package com.welriren.myapreg.views.activity.homepage.manager;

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
import com.welriren.myapreg.views.activity.homepage.manager.presenter.HomepagePresenter;
import com.welriren.myapreg.views.activity.homepage.manager.view.HomepageView;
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


    private String pageUserID;//本页面用户Id
    private String pageUserType;//本页面用户的类型
    private BroadcastReceiver receiver;
    private Integer pullblackType = 0; //是否已拉黑 0 否 1 是
    /**
     * Kept from setRecyclerView so setupEmptyView can attach the empty view later; stays null
     * until the presenter supplies an adapter.
     */
    private BaseQuickAdapter adapter;
    /**
     * Guards setupEmptyView so the empty view is attached at most once per activity.
     */
    private boolean isEmptyViewSet = false;

    /**
     * @param context
     * @param pageUserID 本页面用户Id
     * @param pageUserType 本页面用户的类型
     */
    public static void actionStart(Context context, String pageUserID, String pageUserType) {
        // These extra keys must match the ones initialize reads back; a null id or type comes back
        // as null there.
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("pageUserID", pageUserID);
        intent.putExtra("pageUserType", pageUserType);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Read first, because the menu-icon check, the blacklist requests and the report screen
        // all use these values.
        pageUserID = getIntent().getStringExtra("pageUserID");
        pageUserType = getIntent().getStringExtra("pageUserType");
        ivTitleRight.setVisibility(View.VISIBLE);
        // When the page user id equals custId, the menu icon is hidden, so no report or blacklist
        // sheet can be opened on that page. A null id keeps the icon visible.
        if(pageUserID != null && pageUserID.equals(custId)) {
            ivTitleRight.setVisibility(View.GONE);
        }
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
        mPresenter.initialize();
        // Pairs with the unregister in onDestroy, so the receiver lives exactly as long as the
        // activity.
        initBroadCast();
    }

    @Override
    public HomepagePresenter initPresenter() {
        // The activity passes itself for both constructor arguments; it implements HomepageView
        // and IEmptyView.
        return new HomepagePresenter(this, this);
    }


    /**
     * Reached through the generated HomepageActivity_ViewBinding, which debounces the click before
     * calling this.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_homepage_manager;
    }

    @Override
    public void setIvBackView() {
        // The back arrow is an icon-font glyph: the inherited typeface renders the icon_back
        // string as the icon.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
    }

    @Override
    public void setTvTitleView(String tulUrl) {
        // The argument is shown as plain title text.
        tvTitle.setText(tulUrl);
    }

    @Override
    public void setVLineView() {
        vLine.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshView(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        // A new header and footer are created on each call, so calling again replaces both along
        // with the listeners.
        refresh.setRefreshHeader(new ClassicsHeader(getActContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getActContext()));
        refresh.setOnRefreshListener(refreshListener);
        refresh.setOnLoadMoreListener(loadMoreListener);
    }

        /**
         * The header's left tab passes its flag straight to the presenter through setProducted.
         * The three supplied listeners fill header slots one, three and four; slot two gets null,
         * so that button has no listener from here.
         */
        @Override
    public void setHtvView(HomepageTopView.OnBtnClickListener btnOneListener, HomepageTopView.OnBtnClickListener btnTwoListener, HomepageTopView.OnBtnClickListener btnThreeListener) {
        htv.setOnLeftTabClick(new HomepageTopView.onLeftTabClick() {
            @Override
            public void leftTabClick(boolean isProducted) {
                    mPresenter.setProducted(isProducted);
            }
        });
        htv.setOnBtnClickListener(btnOneListener, null, btnTwoListener, btnThreeListener);
    }

    @Override
    public void setHtvViewData(TopViewParam topViewParam) {
        htv.setManagerData(topViewParam);
    }

    @Override
    public void changeHtvFocusView(boolean isFocus) {
        // Passes true as the second flag on every call; only isFocus varies.
        htv.changeButton(isFocus, true);
    }

    @Override
    public void setRecyclerView(BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder> adapter) {
        this.adapter = adapter;
        // Two columns with vertical scrolling, so posts of different heights stack in a staggered
        // grid.
        StaggeredGridLayoutManager layoutmanager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutmanager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void finishRefreshView(boolean isNetSuc) {
        // SmartRefreshLayout's finishRefresh(false) ends the refresh marked as failed rather than
        // successful.
        if (isNetSuc)
            refresh.finishRefresh();
        else
            refresh.finishRefresh(false);
    }

    @Override
    public void finishLoadView(boolean isNetSuc) {
        // Same as finishRefreshView, but for the load-more footer.
        if (isNetSuc)
            refresh.finishLoadMore();
        else
            refresh.finishLoadMore(false);
    }

    @Override
    public void hideFocus() {
        htv.hideFocus();
    }

    @Override
    public void setSelf(boolean self) {
        htv.setSelf(self);
    }

    @Override
    public void updatePostsStatus(String postId, boolean isMeToping, int topingNumber) {
        // Called from the presenter side and from the post-change broadcast; the activity keeps no
        // post state and only forwards.
        mPresenter.updatePostsStatus(postId,isMeToping, topingNumber);
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no broadcast is delivered to a destroyed
        // activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initBroadCast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    // Only this action is added to the filter below, so it is the only case
                    // handled.
                    case "com.welriren.myapreg.postsChange":
                        // Any exception raised while updating is logged and swallowed, so one bad
                        // broadcast does not crash the page.
                        try {
                            String id =  intent.getStringExtra("id");
                            // Missing extras fall back to 0 and false. The like count and flag
                            // become topingNumber and isMeToping: an intent with id "p1",
                            // praiseNum 5 and praise true calls updatePostsStatus("p1", true, 5).
                            int praiseNumber =  intent.getIntExtra("praiseNum",0);
                            boolean praiseStatus =  intent.getBooleanExtra("praise",false);
                            updatePostsStatus(id, praiseStatus,praiseNumber);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Hyd","点赞数据异常"+e.getMessage());
                        }

                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welriren.myapreg.postsChange");
        // LocalBroadcastManager only delivers broadcasts sent within this app process.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    private void showConfirmDialog(){
        WarnDialog warnDialog = new WarnDialog(context, "确定把TA拉黑？", "拉黑后将无法关注、评论、点赞", "确定", "不了");
        // The No button only dismisses the dialog, so nothing is sent.
        warnDialog.setNoOnclickListener(warnDialog::dismiss);
        warnDialog.setYesOnclickListener(() -> {
            // The request carries custId plus the page user's type and id. The local state changes
            // only when onPullblackResult later reports success.
            PullBackRequest request = new PullBackRequest();
            request.setCustId(custId);
            request.setPullblackType(pageUserType);
            request.setPullblackUserId(pageUserID);
            mPresenter.cusPullblackRecordAdd(request);
            warnDialog.dismiss();
        });
        warnDialog.show();
    }

    private void showBottomDialog(){
        // The sheet is given the current pullblackType when it is built.
        AccusationBottomDialog bottomDialog = new AccusationBottomDialog(pullblackType);
        bottomDialog.setListener(new AccusationBottomDialog.Listener() {
            @Override
            public void onBlackList() {
                // Value 1 cancels at once, without a confirmation; any other value, including 0,
                // first goes through showConfirmDialog.
                if(pullblackType == 1){ //取消拉黑
                    PullBackRequest request = new PullBackRequest();
                    request.setCustId(custId);
                    request.setPullblackType(pageUserType);
                    request.setPullblackUserId(pageUserID);
                    mPresenter.cusPullblackRecordCancel(request);
                }else{ //进入拉黑流程
                   showConfirmDialog();
                }

            }

            @Override
            public void onAccusation() {
                // Opens the report screen for the page user with the fixed type code "5".
                AccusationActivity.launch(getActContext(), pageUserID,"5");
            }
        });
        bottomDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onPullblackType(Integer type) {
        // The header gets the same value so it stays in step with the field.
        pullblackType = type;
        htv.setPullblackType(pullblackType);
    }

    @Override
    public void onPullblackCancelResult(Boolean result) {
        // A null or false result leaves pullblackType and the header unchanged; only a true result
        // resets the state to 0.
        if(result != null && result){
            ToastUtil.showMessage("取消拉黑成功");
            pullblackType = 0;
            htv.setPullblackType(pullblackType);
        }
    }

    @Override
    public void onPullblackResult(Boolean result) {
        // As in the cancel case, only a true result sets the state to 1.
        if(result != null && result){
            ToastUtil.showMessage("拉黑成功");
            pullblackType = 1;
            htv.setPullblackType(pullblackType);
        }
    }

    @Override
    public void setupEmptyView() {
        // Does nothing until setRecyclerView has stored an adapter, and a second call returns
        // early. The empty view goes into the RecyclerView's parent.
        if (adapter == null || isEmptyViewSet) return;
        isEmptyViewSet = true;
        RvHelper.setEmptyView1140(adapter, (ViewGroup) recycler.getParent());
    }
}
