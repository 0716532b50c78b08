/*
 * Shows one community screen: a header with the circle's name, counts, admin avatars and join
 * state, a short list of pinned posts, and three tabbed post fragments sharing one container. The
 * community id comes from the launch Intent and is passed to each fragment and to both network
 * requests. onResume sends two GET requests through DataRequest with this activity as the
 * OKCallback, and onDataChanged tells the replies apart by the tag string each request was built
 * with. Pull-to-refresh and load-more fetch nothing here: they post EventBus messages carrying the
 * community id and close their spinners at once. allListBeanList holds the parsed pinned posts,
 * and isShowMore decides whether the adapter gets all of them or only the first mCount.
 */
package com.welriren.myapreg.views.activity.action.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.action.clock.main.TodayTaskActivity;
import com.welriren.myapreg.views.activity.home.doctor.seek.SeekDoctorActivity;
import com.welriren.myapreg.views.adapter.action.pay.CircleActivityMoreAdapter;
import com.welriren.myapreg.views.bean.action.pay.AdminCircleBean;
import com.welriren.myapreg.views.bean.action.pay.AllListBean;
import com.welriren.myapreg.views.custom.HeadFlowLayout;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.welriren.myapreg.views.fragment.action.pay.all.TipsAllFragment;
import com.welriren.myapreg.views.fragment.action.pay.choice.TipsGoodFragment;
import com.welriren.myapreg.views.fragment.action.pay.recommend.TipsRecommendFragment;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子界面
 **/
public class CircleActivity extends BaseActivity implements OKCallback {
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.btn_publish)
    ImageView btnPublish;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_my_head)
    TextView ivMyHead;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.id_flowlayout)
    HeadFlowLayout idFlowlayout;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.lv_tips)
    ScrollListView lvTips;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.tv_circle_title)
    TextView tvCircleTitle;
    @BindView(R.id.rl_lock)
    RelativeLayout rlLock;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.rl_load_more)
    RelativeLayout rlLoadMore;
    @BindView(R.id.rl_load_more_all)
    RelativeLayout rlLoadMoreAll;

    /**
     * False means the pinned list is collapsed to at most mCount rows; the rl_load_more click
     * flips it after updating the adapter.
     */
    private boolean isShowMore = false;

    private TipsAllFragment tipsAllFragment;
    private TipsGoodFragment tipsGoodFragment;
    private TipsRecommendFragment tipsRecommendFragment;

    private String communityId; //圈子id

    /**
     * Number of pinned posts shown while collapsed; with 5 parsed posts, only indexes 0 to 2 reach
     * the adapter.
     */
    private int mCount = 3;
    private CircleActivityMoreAdapter moreAdapter;

    String docId; //医生id
    String taskId;//任务id

    /**
     * Avatar URLs taken from the info reply's admins array and handed to idFlowlayout; replaced
     * only when that array has entries.
     */
    List<String> circleBeanList = new ArrayList<>();
    /**
     * Pinned posts in reply order, lessList entries first and then moreList entries; both the
     * collapsed and the expanded views read from it.
     */
    private List<AllListBean> allListBeanList = new ArrayList<>();
   String serviceId1;
    /**
     * Copied from the info reply; 0 shows the lock row and hides the publish button, any other
     * value does the reverse.
     */
    int isJoin;

    /**
     * Puts only communityId in the Intent, so serviceId and docId read in initView are null when
     * the screen is opened this way.
     */
    public static void actionStart(Context context, String communityId) {
        Intent intent = new Intent(context, CircleActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both requests run on every resume, not just on create, so the header and pinned list reload
     * whenever the user comes back from a screen started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBasicInfo();
        getTopLists(communityId);

    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views and uses framelayout's
     * id for the fragment transaction.
     */
    private void initView() {
        communityId = getIntent().getStringExtra("communityId");
        serviceId1 = getIntent().getStringExtra("serviceId");
        docId = getIntent().getStringExtra("docId");
        // The icon strings set below render as glyphs only with this asset typeface; with the
        // default font they show as plain characters.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(getResources().getColor(R.color.white));
        tvMore.setTypeface(typeface);
        tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
        ivMyHead.setTypeface(typeface);
        ivMyHead.setText(getResources().getString(R.string.icon_circle_pic));

        // Each fragment gets the community id before it is added, so the id is already set when
        // the fragment's own lifecycle starts.
        tipsAllFragment = new TipsAllFragment();
        tipsAllFragment.setCommunityId(communityId);
        tipsGoodFragment = new TipsGoodFragment();
        tipsGoodFragment.setCommunityId(communityId);
        tipsRecommendFragment = new TipsRecommendFragment();
        tipsRecommendFragment.setCommunityId(communityId);
        // All three fragments are added to the same container at once and then switched by
        // show/hide, so each keeps its state between tab changes instead of being recreated.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(framelayout.getId(), tipsAllFragment);
        transaction.add(framelayout.getId(), tipsGoodFragment);
        transaction.add(framelayout.getId(), tipsRecommendFragment);
        transaction.show(tipsAllFragment);
        transaction.hide(tipsGoodFragment);
        transaction.hide(tipsRecommendFragment);
        transaction.commit();

        // Each tab listener applies the same three steps for its own index: show the matching
        // underline, turn its label black and the other two grey, then show its fragment and hide
        // the other two.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goneLine(1);
                tvAll.setTextColor(getResources().getColor(R.color.black));
                tvGood.setTextColor(getResources().getColor(R.color.colorText99));
                tvRecommend.setTextColor(getResources().getColor(R.color.colorText99));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(tipsAllFragment);
                transaction.hide(tipsGoodFragment);
                transaction.hide(tipsRecommendFragment);
                transaction.commit();
            }
        });

        llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goneLine(2);
                tvAll.setTextColor(getResources().getColor(R.color.colorText99));
                tvGood.setTextColor(getResources().getColor(R.color.black));
                tvRecommend.setTextColor(getResources().getColor(R.color.colorText99));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(tipsGoodFragment);
                transaction.hide(tipsAllFragment);
                transaction.hide(tipsRecommendFragment);
                transaction.commit();
            }
        });

        llRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goneLine(3);
                tvAll.setTextColor(getResources().getColor(R.color.colorText99));
                tvGood.setTextColor(getResources().getColor(R.color.colorText99));
                tvRecommend.setTextColor(getResources().getColor(R.color.black));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(tipsRecommendFragment);
                transaction.hide(tipsAllFragment);
                transaction.hide(tipsGoodFragment);
                transaction.commit();
            }
        });

        //设置刷新
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        // The refresh spinner is closed right after the 10008 event is posted, so it does not wait
        // for any subscriber to finish loading.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefresh.setEnableRefresh(true);
                EventBus.getDefault().post(new EventMessage<String>(10008, communityId));
                smartRefresh.finishRefresh();
            }
        });
        // Same pattern as refresh with code 10009; load-more stays enabled here and is also
        // switched back on by events 10018 to 10020 in onReceiveEvent.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefresh.setEnableLoadMore(true);
                EventBus.getDefault().post(new EventMessage<String>(10009, communityId));
                smartRefresh.finishLoadMore();
            }
        });
        moreAdapter = new CircleActivityMoreAdapter(this);
        lvTips.setAdapter(moreAdapter);
    }

    /**
     * Keeps exactly one underline visible for indexes 1, 2 or 3; any other value changes nothing.
     */
    private void goneLine(int num) {
        switch (num) {
            case 1:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                break;
            case 2:
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                break;
            case 3:
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens TodayTaskActivity with the community id and the fixed circleTag "pay".
     */
    @OnClick(R.id.btn_publish)
    public void onViewClicked() {
        Intent intent = new Intent(this, TodayTaskActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("circleTag", "pay");
        startActivity(intent);
    }

    //加入按钮
    @OnClick(R.id.iv_lock)
    public void onLockClicked() {
            // Starts SeekDoctorActivity without checking isJoin; the lock row that leads here is
            // visible only while isJoin is 0.
            SeekDoctorActivity.actionStart(this);
    }

    //获得基础信息
    private void getBasicInfo() {
        // The tag passed here is the exact string onDataChanged compares against, so changing one
        // without the other sends the reply to no branch.
        DataRequest request = new DataRequest(this, "圈子基础信息");
        request.setOKListener(this);
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("communityId", communityId);
                // Reads the customer from CustManager at the moment the map is built, so the reply
                // reflects the current user's join state.
                put("custId", CustManager.getInstance(CircleActivity.this).getCustomer().getCustId());
            }
        };
        // Both requests in onResume show the progress dialog, and each of onDataChanged, onError
        // and onNoData dismisses it.
        progress.show();
        request.sendGETRequest("https://api.example/apiPregOld/community/information", params);
    }

    //获取置顶帖子列表
    private void getTopLists(String communityId) {
        DataRequest request = new DataRequest(this, "置顶帖子列表");
        request.setOKListener(this);
        // Only the top-list request turns caching on; the basic-info request does not.
        request.setCache(true);
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("communityId", communityId);
            }
        };
        progress.show();
        request.sendGETRequest("https://api.example/apiPregOld/communityactionrecord/toplist", params);
    }

    @Override
    public void onDataChanged(String tag, Object object) {
        progress.dismiss();
        Gson gson = new Gson();
        try {
            // The string tag picks the branch; a tag matching neither branch only dismisses the
            // progress dialog.
            if (tag.equals("置顶帖子列表")) {
                // Cleared for each top-list reply, so it rebuilds the list instead of appending to
                // entries from an earlier onResume (the info reply leaves the shown list alone).
                if (allListBeanList.size() != 0) {
                    allListBeanList.clear();
                }
                String data = (String) object;
                JSONObject jsonobject = new JSONObject(data);
                JSONObject jsonObject = jsonobject.optJSONObject("value");
                // A reply without a "value" object returns before any view or adapter is touched.
                if (jsonObject == null) {
                    return;
                }
                // Sets rlLoadMoreAll from the server flag, but the UI-thread block below sets it
                // again from the list size, so that second setting is the one left showing.
                int isHaveMore = jsonObject.optInt("isHaveMore");
                if (isHaveMore == 1) {
                    rlLoadMoreAll.setVisibility(View.VISIBLE);
                } else {
                    rlLoadMoreAll.setVisibility(View.GONE);
                }
                // getJSONArray throws JSONException when the key is absent; the catch at the end
                // of the method only prints the stack trace, so parsing stops there.
                JSONArray lessList = jsonObject.getJSONArray("lessList");
                JSONArray moreList = jsonObject.getJSONArray("moreList");
                if (lessList.length() == 0) {
                } else {
                    for (int i = 0; i < lessList.length(); i++) {
                        AllListBean allListBean = gson.fromJson(lessList.get(i).toString(), AllListBean.class);
                        allListBeanList.add(allListBean);
                    }
                }
                if (moreList.length() == 0) {
                } else {
                    for (int i = 0; i < moreList.length(); i++) {
                        AllListBean allListBean = gson.fromJson(moreList.get(i).toString(), AllListBean.class);
                        allListBeanList.add(allListBean);
                    }
                }
                // View updates are posted to the main thread; if the callback is already on it,
                // Activity.runOnUiThread runs them at once.
                runOnUiThread(() -> {
                    // Example: 2 lessList plus 4 moreList entries make 6 posts; 6 > 3, so the
                    // first 3 are shown and the "more" row appears. With 3 or fewer, the whole
                    // list is shown and the row hidden.
                    if (allListBeanList.size() > mCount) {
                        moreAdapter.updateList(allListBeanList.subList(0, mCount));
                        rlLoadMoreAll.setVisibility(View.VISIBLE);
                    } else {
                        moreAdapter.updateList(allListBeanList);
                        rlLoadMoreAll.setVisibility(View.GONE);
                    }
                    if (allListBeanList.size() > 0) {
                        lvTips.setVisibility(View.VISIBLE);
                    } else {
                        lvTips.setVisibility(View.GONE);
                    }
                });

            } else if (tag.equals("圈子基础信息")) {
                String data = (String) object;
                JSONObject jsonobject = new JSONObject(data);
                JSONObject jsonObject = jsonobject.optJSONObject("value");
                if (jsonObject == null) {
                    return;
                } else {
                    if (jsonObject.optString("communityBackground") != null) {
                        // Loads the background URL as a Bitmap and sets it as the title bar
                        // background when it arrives, not while this method is running.
                        Glide.with(this).asBitmap().load(jsonObject.optString("communityBackground")).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                llTitle.setBackground(drawable);
                            }
                        });
                    }
                    String communityOrigin = jsonObject.optString("communityOrigin");// 1 为公益圈子，其余为付费圈子
                    // The typeface is set again before switching the header icon between the free
                    // and paid glyphs, both of which need the icon font.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                    ivMyHead.setTypeface(typeface);
                    if (communityOrigin.equals("1")) {
                        ivMyHead.setText(getResources().getString(R.string.icon_free_community));
                    } else {
                        ivMyHead.setText(getResources().getString(R.string.icon_toll_community));
                    }
                    tvCircleTitle.setText(jsonObject.optString("communityName"));
                    // Counts are read with optString, so a missing key shows an empty string
                    // rather than failing.
                    tvJoin.setText("" + jsonObject.optString("personNum"));
                    tvPublish.setText("" + jsonObject.optString("carNum"));
                    tvBrowse.setText("" + jsonObject.optString("visitNum"));
                    JSONArray admins = jsonObject.getJSONArray("admins");
                    if (admins == null || admins.length() == 0) {
                    } else {
                        // A new list replaces the old one only when admins has entries; an empty
                        // array leaves the earlier avatars in circleBeanList, and they are passed
                        // to setUrls again below.
                        circleBeanList = new ArrayList<>();
                        for (int i = 0; i < admins.length(); i++) {
                            AdminCircleBean circleBean = gson.fromJson(admins.get(i).toString(), AdminCircleBean.class);
                            circleBeanList.add(circleBean.getCustHeadSculpture());
                        }
                    }
                    idFlowlayout.setUrls(circleBeanList);

                    isJoin = jsonObject.optInt("isJoin");///// 0 没有加入 1已加入

                    if (isJoin == 0) {
                        rlLock.setVisibility(View.VISIBLE);
                        btnPublish.setVisibility(View.GONE);
                    } else {
                        rlLock.setVisibility(View.GONE);
                        btnPublish.setVisibility(View.VISIBLE);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String tag, String error) {
        // Errors are logged and the progress dialog is closed; the UI keeps whatever it last showed.
        progress.dismiss();
        Log.e("error", tag + "---------" + error);
    }

    @Override
    public void onNoData(String tag, String msg) {
        // No-data replies only close the progress dialog; the header and list keep their previous
        // content.
        progress.dismiss();
    }

    /**
     * This overload takes the clicked View and handles back and the expand row; the no-argument
     * onViewClicked serves btn_publish.
     */
    @OnClick({R.id.iv_back, R.id.rl_load_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_load_more:
                // When expanded, this collapses back to at most mCount posts, using the same size
                // check as the top-list reply; otherwise it hands the adapter the full list and
                // changes the label and arrow glyph.
                if (isShowMore) {
                    tvLoadMore.setText("更多");
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                    tvMore.setTypeface(typeface);
                    tvMore.setText(getResources().getString(R.string.icon_calendar_bottom));
                    if (allListBeanList.size() > mCount) {
                        moreAdapter.updateList(allListBeanList.subList(0, mCount));
                    } else {
                        moreAdapter.updateList(allListBeanList);
                    }
                } else {
                    tvLoadMore.setText("收起");
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
                    tvMore.setTypeface(typeface);
                    tvMore.setText(getResources().getString(R.string.icon_bp_list_go));
                    moreAdapter.updateList(allListBeanList);
                }
                // Toggled after the adapter update, so the branch above always acts on the state
                // shown before the click.
                isShowMore = !isShowMore;
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Codes 10018, 10019 and 10020 all just turn load-more back on; any other code gets only
        // the base class handling.
        if (event.getCode() == 10018) {
            smartRefresh.setEnableLoadMore(true);
        } else if (event.getCode() == 10019) {
            smartRefresh.setEnableLoadMore(true);
        } else if (event.getCode() == 10020) {
            smartRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Passes the text straight to ToastUtil.showMessage.
     */
    public void showToastMsg(String toast) {
        ToastUtil.showMessage(toast);
    }

}
