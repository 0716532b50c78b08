/*
 * Shows a profile page for user type "1", "2" or "3", with a HomepageTopView header above a
 * two-column staggered list of posts that the base activity refreshes and pages. initPresenter
 * reads the target id and type from the intent. initialize then wires the header, registers a
 * local broadcast receiver for like changes and asks the presenter for page info, and the
 * presenter answers through the HomepageView callbacks here. The header's tab choice is kept in
 * isLeft, which doNetWork reads to fetch either the production list or the praise list.
 * pullblackType is shared by the report sheet, the block confirm dialog and the header, and the
 * presenter's block results update all three.
 */
package com.welriren.myapreg.views.activity.homepage.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.homepage.HomepageAdapterParam;
import com.welriren.myapreg.views.activity.homepage.HomepageTopView;
import com.welriren.myapreg.views.activity.homepage.TopViewParam;
import com.welriren.myapreg.views.activity.homepage.page.model.PullBackRequest;
import com.welriren.myapreg.views.activity.homepage.page.presenter.HomepagePresenter;
import com.welriren.myapreg.views.activity.homepage.page.view.HomepageView;
import com.welriren.myapreg.views.custom.dialog.AccusationBottomDialog;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * description: 个人中心，三种身份的主页
 */
public class HomepageActivity extends MvpPagerActivity<HomepagePresenter, HomepageAdapterParam> implements HomepageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.htv)
    HomepageTopView htv;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.title_iv_right)
    ImageView ivTitleRight;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private BroadcastReceiver receiver;

    /**
     * Id and type of the profile being shown, copied from the intent extras in initPresenter.
     */
    private String pageUserID, pageUserType;
    //获取到的拉黑状态 pullblackType =1 是拉黑中   pullblackType =0 不是拉黑中
    private Integer pullblackType = 0;

    /**
     * Starts the page only for types "1", "2" or "3"; a null or other type, such as "4", returns
     * without starting anything. The id is passed on without checks.
     */
    public static void actionStart(Context context, String pageUserID, String pageUserType) {
        if (pageUserType == null) return;

        boolean patient = pageUserType.equals("1");
        boolean manager = pageUserType.equals("2");
        boolean doctor = pageUserType.equals("3");

        if (!patient && !manager && !doctor) return;

        Intent i = new Intent(context, HomepageActivity.class);
        i.putExtra("pageUserID", pageUserID);
        i.putExtra("pageUserType", pageUserType);
        context.startActivity(i);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_homepage;
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        // Fetches the page given by getPage for whichever tab isLeft marks as selected.
        if (isLeft) {
            mPresenter.getProductionList(getPage());
        } else {
            mPresenter.getPraiseList(getPage());
        }
    }

    /**
     * True while the left header tab is selected. The tab listener set in setHtvView changes it.
     */
    private boolean isLeft = true;

    /**
     * Any type other than the three known codes gets an empty title.
     */
    private String getPageTitle() {
        switch (pageUserType) {
            case "1":
                return "用户主页";
            case "2":
                return "健康管理师主页";
            case "3":
                return "医生主页";
        }
        return "";
    }

    @Override
    public HomepagePresenter initPresenter() {
        // initialize, getPageTitle and setHtvViewData all read these fields, so they depend on
        // this method having run first.
        pageUserID = getIntent().getStringExtra("pageUserID");
        pageUserType = getIntent().getStringExtra("pageUserType");
        return new HomepagePresenter(this, pageUserID, pageUserType);
    }

    @Override
    public void initialize() {

        // The title-bar button that opens the report and block sheet is hidden when the page id
        // matches custId from the base activity.
        ivTitleRight.setVisibility(View.VISIBLE);
        if(pageUserID!=null&&pageUserID.equals(custId)){
            ivTitleRight.setVisibility(View.GONE);
        }

        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog();
            }
        });

        // A null ID extra is treated as another user's page.
        if (pageUserID != null && pageUserID.equals(CacheManager.getCustId())) selfAction();

        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText(getPageTitle());
        vLine.setVisibility(View.GONE);

        // A follow tap goes to followFriend, and only doctor pages ("3") get a department tap
        // handler. Both tab callbacks are null, so tapping a tab only switches it.
        setHtvView(mPresenter::followFriend, pageUserType.equals("3") ? mPresenter::checkDetail : null, null, null);

        initBroadCast();

        mPresenter.getCusHomePageInfo();//获取页面信息

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setHtvView(HomepageTopView.OnBtnClickListener clickFocus, HomepageTopView.OnBtnClickListener clickDepartment, HomepageTopView.OnBtnClickListener clickLeft, HomepageTopView.OnBtnClickListener clickRight) {
        htv.setOnLeftTabClick(new HomepageTopView.onLeftTabClick() {
            @Override
            public void leftTabClick(boolean left) {
                // Records the tab before load(true), so doNetWork fetches the list that matches
                // it.
                isLeft = left;
                load(true);
            }
        });
        htv.setOnBtnClickListener(clickFocus, clickDepartment, clickLeft, clickRight);
    }

    @Override
    public void setHtvViewData(TopViewParam topViewParam) {
        // Picks the header setter that matches the page type; an unknown type leaves the header
        // unfilled.
        switch (pageUserType) {
            case "1":
                htv.setPatientData(topViewParam);
                break;
            case "2":
                htv.setManagerData(topViewParam);
                break;
            case "3":
                htv.setDoctorData(topViewParam);
                break;
        }
    }

    @Override
    public void changeHtvFocusView(boolean isFocus) {
        // Passing true makes the header move its fan count by one along with the button style.
        htv.changeButton(isFocus, true);
    }

    @Override
    public void selfAction() {
        // Marking the header as self keeps a later block state of 0 from bringing the follow
        // button back.
        htv.hideFocus();
        htv.setSelf(true);
    }

    @Override
    public void updatePostsStatus(String id, boolean praise, int praiseNum) {
        // Updates only the first post whose id matches, then redraws the whole list even when
        // nothing matched.
        List<HomepageAdapterParam> list = adapter.getData();
        for (HomepageAdapterParam fa : list) {
            if (fa.getCarId().equals(id)) {
                fa.setIsPraise(praise);
                fa.setLike(praiseNum);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData() {
        load(true);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initBroadCast, so the local broadcast manager stops
        // delivering to this destroyed activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 初始化广播
     */
    private void initBroadCast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the postsChange action is handled. Missing extras fall back to zero likes
                // and not praised, and any exception while applying them is logged instead of
                // being thrown from the receiver.
                switch (intent.getAction()) {
                    case "com.welriren.myapreg.postsChange":
                        try {
                            String id = intent.getStringExtra("id");
                            int praiseNum = intent.getIntExtra("praiseNum", 0);
                            boolean isPraise = intent.getBooleanExtra("praise", false);

                            updatePostsStatus(id, isPraise, praiseNum);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Hyd", "点赞数据异常" + e.getMessage());
                        }
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welriren.myapreg.postsChange");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    /**
     * @Description:  拉黑对话框
     **/
    private void showConfirmDialog() {
        WarnDialog dialog = new WarnDialog(context, "确定把TA拉黑？", "拉黑后将无法关注、评论、点赞", "确定", "不了");
        dialog.setNoOnclickListener(dialog::dismiss);
        // Confirming sends an add-block request with the viewer's id plus the page user's type and
        // id; the outcome arrives in onPullblackResult.
        dialog.setYesOnclickListener(() -> {
            //点击确定后，执行的方法
            PullBackRequest addBean = new PullBackRequest();
            addBean.setCustId(custId);
            addBean.setPullblackType(pageUserType);
            addBean.setPullblackUserId(pageUserID);
            mPresenter.cusPullblackRecordAdd(addBean);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * @Description: 底部弹出，举报
     **/
    private void showBottomDialog() {
        AccusationBottomDialog bottomDialog = new AccusationBottomDialog(pullblackType);

        bottomDialog.setListener(new AccusationBottomDialog.Listener() {

            @Override
            public void onBlackList() {
                // With a state of 1, the block entry cancels the block at once without
                // confirmation; any other state goes through showConfirmDialog first.
                if (pullblackType == 1) {
                    PullBackRequest addBean = new PullBackRequest();
                    addBean.setCustId(custId);
                    addBean.setPullblackType(pageUserType);
                    addBean.setPullblackUserId(pageUserID);
                    mPresenter.cusPullblackRecordCancel(addBean);
                } else showConfirmDialog();
            }

            @Override
            public void onAccusation() {
                // Opens the report screen for the page user.
                AccusationActivity.launch(getActContext(), pageUserID, "5");
            }
        });
        bottomDialog.show(getSupportFragmentManager());
    }


    /**
     * 拉黑取消   用户是否拉黑过
     *
     * @param pullblackType
     */
    @Override
    public void onPullblackType(Integer pullblackType) {
        // Keeps the activity's copy and the header in step, so the report sheet and the follow
        // button agree.
        this.pullblackType = pullblackType;
        htv.setPullblackType(pullblackType);
    }

    /**
     * 取消拉黑
     *
     * @param data
     */
    @Override
    public void onPullblackCancelResult(Boolean data) {
        // Only a non-null true result clears the block; false or null leaves the state and views
        // unchanged and shows no message.
        if (data != null) {
            if (data) {
                ToastUtil.showMessage("取消拉黑成功");
                pullblackType = 0;
                htv.setPullblackType(pullblackType);
            }
        }
    }

    @Override
    public void onPullblackResult(Boolean data) {
        // Follows the same rule as cancelling: only true sets the state to 1 and swaps the follow
        // button for the blocked label.
        if (data != null) {
            if (data) {
                ToastUtil.showMessage("拉黑成功");
                pullblackType = 1;
                htv.setPullblackType(pullblackType);
            }
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Gives the refresh layout its pull header and load-more footer before returning it to the
        // base activity.
        refresh.setRefreshHeader(new ClassicsHeader(getActContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getActContext()));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        BaseQuickAdapter adapter = new BaseQuickAdapter<HomepageAdapterParam, BaseViewHolder>(R.layout.item_find_recommend, list) {
            @Override
            protected void convert(BaseViewHolder helper, HomepageAdapterParam item) {
                ImageView ivRes = (ImageView) helper.itemView.findViewById(R.id.iv_res);
                ImageView iv_like = (ImageView) helper.itemView.findViewById(R.id.iv_like);
                //点赞状态
                if (item.isIsPraise()) {
                    iv_like.setImageResource(R.mipmap.ic_posts_like);
                } else {
                    iv_like.setImageResource(R.mipmap.ic_posts_dislike);
                }

                // Posts without a background image collapse the image view instead of loading an
                // empty source.
                if (TextUtils.isEmpty(item.getBackground())) {
                    ivRes.setVisibility(View.GONE);
                } else {
                    ivRes.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(item.getBackground()).apply(GlideUtil.getCircleOptions(5)).into(ivRes);
                }
                boolean isVideo = item.isVideo();
                // The duration badge is shown only for videos, and a null duration shows as empty
                // text.
                helper.setGone(R.id.cl_res_date, isVideo);
                if (isVideo) {
                    helper.setText(R.id.tv_res_date, item.getVideoTime() == null ? "" : item.getVideoTime());
                }
                helper.setText(R.id.tv_title, item.getTitle());


                ImageView civHead = (ImageView) helper.itemView.findViewById(R.id.civ_head);
                Glide.with(mContext).load(item.getHead()).apply(GlideUtil.getHeadOptions()).into(civHead);
                helper.setText(R.id.tv_name, item.getName());

                helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a post opens its detail page using the post's car id.
                HomepageAdapterParam findAdapterParam = (HomepageAdapterParam) adapter.getItem(position);
                String id = findAdapterParam.getCarId();
                WebViewController.actionPostDetail(context, "帖子详情", id, null);
            }
        });

        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // Lays the posts out in two vertical columns whose items can differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        return recycler;
    }

}
