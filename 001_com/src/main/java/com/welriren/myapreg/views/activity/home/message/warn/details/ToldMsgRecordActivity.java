/*
 * Lists a doctor's instruction records for the doctorId passed at launch, built on
 * MvpPagerActivity with a ToldMsgRecordPresenter. A pull-to-refresh calls load(false), doNetWork
 * asks the presenter for the current page, and onPagerLoadResult puts the returned items at the
 * top. Each row shows the sender, a type icon and, when it has message JSON, a link, an image grid
 * and a task list. Tapping a task asks the server whether it is done; if not, the task screen
 * opens and three fields remember the row. When the screen resumes, onResume fetches that single
 * record again and updates the matching date group.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.home.message.warn.details.adapter.AdapterLv0;
import com.welriren.myapreg.views.activity.home.message.warn.details.adapter.AdapterLv1;
import com.welriren.myapreg.views.activity.home.message.warn.details.adapter.AllAdapter;
import com.welriren.myapreg.views.activity.home.message.warn.details.adapter.AttchAdapter;
import com.welriren.myapreg.views.activity.home.message.warn.details.impl.ToldMsgRecordPresenter;
import com.welriren.myapreg.views.activity.home.message.warn.details.impl.ToldMsgRecordView;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.CheckTaskRequest;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.DataArrBean;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.SingleExhort;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.ToldDetailBean;
import com.welriren.myapreg.views.activity.homepage.HealthTaskHelper;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.message.warn.details.ToldInfoListBean;
import com.welriren.myapreg.views.custom.MyItemDecoration;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToldMsgRecordActivity extends MvpPagerActivity<ToldMsgRecordPresenter, ToldInfoListBean> implements ToldMsgRecordView {
    /**
     * Starts the screen from an existing activity context; doctorId travels as the "doctorId"
     * extra, which initialize reads back.
     */
    public static void launch(Context context, String doctorId) {
        Intent intent = new Intent();
        intent.putExtra("doctorId", doctorId);
        intent.setClass(context, ToldMsgRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance in that task.
     */
    public static void launchWithNewTask(Context context, String doctorId) {
        Intent intent = new Intent();
        intent.putExtra("doctorId", doctorId);
        intent.setClass(context, ToldMsgRecordActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_told_record)
    RecyclerView rvToldRecord;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.v_top)
    TextView vTop;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;


    /**
     * Sent with every page request; it stays null if the intent lacked the extra, and is then
     * passed on as null.
     */
    private String doctorId;

    @Override
    public ToldMsgRecordPresenter initPresenter() {
        return new ToldMsgRecordPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_told_msg_record;
    }

    @Override
    public void initialize() {
        doctorId = getIntent().getStringExtra("doctorId");

        // Loads the icon font from assets so that the back TextView shows the icon_back string as
        // a glyph.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("查看叮嘱记录");

        // Only pull-down is enabled. With load-more off, every page arrives through a refresh, and
        // onPagerLoadResult inserts each such page at the top.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(false);
            }
        });
    }

    @Override
    public void doNetWork() {
        // The page number comes from the base class's getPage, so the paging state lives there.
        mPresenter.getToldList(doctorId, getPage());
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public RecyclerView initRv() {
        // Sets a linear list with a white-line divider between rows. The adapter assigned here
        // must already exist from initAdapter.
        RvHelper.initLinear(getApplicationContext(), rvToldRecord);
        MyItemDecoration myItemDecoration = new MyItemDecoration(this, 1);
        myItemDecoration.setDrawable(getResources().getDrawable(R.drawable.border_white_line_11));
        rvToldRecord.addItemDecoration(myItemDecoration);
        rvToldRecord.setAdapter(adapter);
        return rvToldRecord;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<ToldInfoListBean, BaseViewHolder>(R.layout.item_told_record_time_new, list) {
            @Override
            protected void convert(BaseViewHolder helper, ToldInfoListBean item) {
                // Binding runs inside one try, so an exception stops the row partway and is only
                // printed. Views not yet reached keep whatever the recycled holder showed before.
                try {
                    helper.setText(R.id.tv_record_time, item.getCreateTime());
                    ImageView mIvAvatar = helper.itemView.findViewById(R.id.iv_left);
                    // Glide shows the default avatar while the image loads and again if loading
                    // fails.
                    Glide.with(context).load(item.getUserHeadImg()).placeholder(R.drawable.ease_default_avatar).error(R.drawable.ease_default_avatar).into(mIvAvatar);
                    helper.setText(R.id.tvDoctorName, item.getUserName());
                    helper.setText(R.id.tvPosition, item.getUserPosition());
                    helper.setText(R.id.tvDocHospital, item.getUserHospital());
                    helper.setText(R.id.tvToldContent, item.getMessageContent());
                    // Without a relation name, only the target user's name follows the label;
                    // otherwise TextAdder.relationFormer combines the name and the relation.
                    if (TextUtils.isEmpty(item.getRelationName())) {
                        helper.setText(R.id.tvServiceMan, "服务人：" + item.getTargetUserName());
                    } else {
                        helper.setText(R.id.tvServiceMan, "服务人："+TextAdder.relationFormer(item.getTargetUserName(), item.getRelationName()));
                    }
                    // A null message type counts as type 1. Types 2 and 3 show the return-visit or
                    // daily-check icon, and types 1 and 4 hide it. Any other value leaves the icon
                    // as the recycled view had it.
                    int type = item.getMessageType() == null ? 1 : item.getMessageType();
                    switch (type) {
                        case 1:
                            helper.setGone(R.id.ivTypeIcon, false);
                            break;
                        case 2:
                            helper.setGone(R.id.ivTypeIcon, true);
                            helper.setImageResource(R.id.ivTypeIcon, R.mipmap.icon_return_visit);
                            break;
                        case 3:
                            helper.setGone(R.id.ivTypeIcon, true);
                            helper.setImageResource(R.id.ivTypeIcon, R.mipmap.icon_daily_check);
                            break;
                        case 4:
                            helper.setGone(R.id.ivTypeIcon, false);
                            break;
                    }
                    // With no message JSON the row is plain text, so the link, the image grid and
                    // the task list are hidden and binding ends here.
                    if (TextUtils.isEmpty(item.getMessageJson())) {
                        // 普通文本类型
                        helper.setGone(R.id.tvToldLink, false);
                        helper.setGone(R.id.rvImages, false);
                        helper.setGone(R.id.rvList, false);
                        return;
                    }
                    // This is the parsed detail object kept on the item. onPagerLoadResult passes
                    // each item's JSON back through setMessageJson before the item is listed.
                    ToldDetailBean toldDetailBean = item.getLocalMessageObj();
                    // 焦点加文本类型
                    if (!TextUtils.isEmpty(toldDetailBean.getPlanText())) {
                        helper.setGone(R.id.tvToldLink, true);
                        helper.setText(R.id.tvToldLink, toldDetailBean.getPlanText());
                        // A new listener is set on every bind, so a recycled row opens the plan
                        // URL of the record it now shows.
                        helper.itemView.findViewById(R.id.tvToldLink).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.actionShowLink(context, "详情", toldDetailBean.getPlanUrl());
                            }
                        });
                    } else {
                        helper.setGone(R.id.tvToldLink, false);
                    }
                    // 图片类型
                    RecyclerView rvImages = helper.itemView.findViewById(R.id.rvImages);
                    // Four-column grid. A new layout manager and adapter are set on each bind, and
                    // a null or empty picture list hides the grid.
                    rvImages.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                    final List picArrBeanList = toldDetailBean.getPicArr();
                    if (picArrBeanList != null && picArrBeanList.size() > 0) {
                        rvImages.setVisibility(View.VISIBLE);
                        AttchAdapter attchAdapter = new AttchAdapter(picArrBeanList);
                        attchAdapter.setListener(new AttchAdapter.onAttchAdapterListener() {
                            @Override
                            public void onPicPreView(int position) {
                                // The preview opens at the tapped position within the whole
                                // picture list of this record.
                                PicPreviewActivity.launch(mContext, position, picArrBeanList);
                            }
                        });
                        rvImages.setAdapter(attchAdapter);
                    } else {
                        rvImages.setVisibility(View.GONE);
                    }
                    // 列表类型
                    RecyclerView rvList = helper.itemView.findViewById(R.id.rvList);
                    RvHelper.initLinear(getApplicationContext(), rvList);
                    List<DataArrBean> dataArr = toldDetailBean.getDataArr();
                    // Picks the task list by type. Types 2 and 3 use AdapterLv0, whose flag is
                    // true only for type 3. Type 1 uses AllAdapter, whose rows open their URL
                    // through MntUrlJumper. Type 4 always hides the list. Any other value leaves
                    // rvList as it was. A null or empty dataArr also hides it.
                    switch (type) {
                        case 2:
                        case 3:
                            if (dataArr != null && dataArr.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                AdapterLv0 adapterLv0 = new AdapterLv0(dataArr, type == 3);
                                // A task tap passes the row's record, the tapped date group, the
                                // task and this AdapterLv0 to checkTaskIsFinish, so the result can
                                // redraw exactly this list.
                                adapterLv0.setListener(new AdapterLv1.Listener() {
                                    @Override
                                    public void onItemClicked(AdapterLv0 currentAdapterLv0, HealthTaskBean healthTaskBean, DataArrBean dataArr) {
                                        // 如果当前按钮已经完成，那么刷新询问后台，否则跳转
                                        checkTaskIsFinish(item, dataArr, healthTaskBean, currentAdapterLv0);
                                    }
                                });
                                rvList.setAdapter(adapterLv0);
                            } else {
                                rvList.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            rvList.setVisibility(View.GONE);
                            break;
                        case 1:
                            if (dataArr != null && dataArr.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                AllAdapter allAdapter = new AllAdapter(dataArr);
                                allAdapter.setItemClickListener(new AllAdapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(DataArrBean dataArr) {
                                        MntUrlJumper.jumpBySchemeUrl(ToldMsgRecordActivity.this, dataArr.getUrl());
                                    }
                                });
                                rvList.setAdapter(allAdapter);
                            } else {
                                rvList.setVisibility(View.GONE);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // 如果当前按钮已经完成，那么刷新询问后台，否则跳转
    private void checkTaskIsFinish(ToldInfoListBean refreshTold, DataArrBean dataArr,
                                   HealthTaskBean healthTaskBean, AdapterLv0 currentAdapterLv0) {
        // The request names the session's default member, the date of the tapped group, and the
        // task's record type and task type.
        CheckTaskRequest checkTaskRequest = new CheckTaskRequest();
        checkTaskRequest.setCustId(GreenDaoManager.getInstance().getSession().getDefaultMemberId());
        checkTaskRequest.setDate(dataArr.getDate());
        checkTaskRequest.setTaskRecordType(healthTaskBean.getTaskRecordType());
        checkTaskRequest.setTaskType(healthTaskBean.getTaskType());
        new RetrofitHelper().getMntApi().checkTaskIsFinish(checkTaskRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onErrorT(String errMsg) {
                        // On error only a toast is shown, and nothing is remembered for onResume.
                        ToastUtil.showMessage(errMsg);
                    }

                    @Override
                    public void onNextT(Integer result) {
                        // A result of 1 means finished: the task is marked state 1 locally and its
                        // list is redrawn, with no navigation. Any other value, null included,
                        // opens the task for that group's date.
                        if (result != null && result == 1) {
                            healthTaskBean.setTaskState(1);
                            currentAdapterLv0.notifyDataSetChanged();
                        } else {
                            HealthTaskHelper.launchTask(ToldMsgRecordActivity.this, healthTaskBean, dataArr.getDate(),
                                    true);
                            // Remembering these three lets onResume, after the user comes back
                            // from the task, fetch this record again and update only this date
                            // group.
                            ToldMsgRecordActivity.this.refreshTold = refreshTold;
                            ToldMsgRecordActivity.this.refreshDataArr = dataArr;
                            ToldMsgRecordActivity.this.currentAdapterLv0 = currentAdapterLv0;
                        }
                    }
                });
    }

    /**
     * These fields are set only when a task was opened from a row, and cleared after getSingleTold
     * gets a response; a non-null refreshTold is what makes onResume fetch.
     */
    private ToldInfoListBean refreshTold;
    private DataArrBean refreshDataArr;
    private AdapterLv0 currentAdapterLv0;

    private void getSingleTold(String exhortId) {
        // Double-brace initialization builds an anonymous HashMap subclass that holds the single
        // exhortId parameter.
        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("exhortId", exhortId);
        }};
        new RetrofitHelper().getMntApi().getExhortById(map)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(this.bindToLife())
                .subscribe(new BaseSubscriber<SingleExhort>() {
                    @Override
                    public void onErrorT(String errMsg) {
                        ToastUtil.showMessage(errMsg);
                    }

                    @Override
                    public void onNextT(SingleExhort result) {
                        if (result != null) {
                            try {
                                // The fetched JSON goes back through its own setter before the
                                // parsed object is read, the same way list items are handled.
                                result.setMessageJson(result.getMessageJson());
                                ToldDetailBean toldDetailBean = result.getMessageJsonObj();
                                // Copies fresh data from the fetched group whose date equals the
                                // remembered one into the remembered DataArrBean, then redraws the
                                // list. Groups with null dates are skipped. For example, a
                                // remembered date d with fetched groups d and e updates only d.
                                if (toldDetailBean != null && toldDetailBean.getDataArr() != null) {
                                    for (DataArrBean dataArrBean : toldDetailBean.getDataArr()) {
                                        if (dataArrBean.getDate() != null) {
                                            if (dataArrBean.getDate().equals(refreshDataArr.getDate())) {
                                                refreshDataArr.setData(dataArrBean.getData());
                                                currentAdapterLv0.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The fields are cleared after any response, even a null one, so a later
                        // resume does not fetch again. onErrorT leaves them set, so the next
                        // resume retries.
                        refreshTold = null;
                        refreshDataArr = null;
                        currentAdapterLv0 = null;
                    }
                });
    }

    @Override
    public void onPagerLoadResult(PagerBean mPagerBean) {
        try {
            // The refresh is ended first, so the header stops even when the page is empty or the
            // processing below throws.
            finishSmartRefresh(true);
            this.pagerBean = mPagerBean;
            if (mPagerBean != null && mPagerBean.getList() != null && mPagerBean.getList().size() > 0) {
                List<ToldInfoListBean> infoListBeans = new ArrayList<>();
                for (ToldInfoListBean temp : (List<ToldInfoListBean>) mPagerBean.getList()) {
                    temp.setMessageJson(temp.getMessageJson());
                    infoListBeans.add(temp);
                }
                if (infoListBeans.size() > 0) {
                    // Both branches insert at the front; on an empty list, appending is the same
                    // position. For example, with 10 rows shown and 5 arriving, the new rows take
                    // positions 0 to 4 and the old ones 5 to 14. The list then scrolls to position
                    // 4, the last new row.
                    if (list.size() == 0) {
                        this.list.addAll(infoListBeans);
                    } else {
                        this.list.addAll(0, infoListBeans);
                    }
                    adapter.notifyItemRangeInserted(0, infoListBeans.size());
                    rvToldRecord.scrollToPosition(infoListBeans.size() - 1);
                }
            }
            // This runs on every result, so an empty first page can still show the empty view.
            setupEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshTold is non-null only after a task was opened from a row and not yet refreshed,
        // so ordinary resumes make no server call.
        if (refreshTold != null) {
            getSingleTold(refreshTold.getId());
        }
    }
}
