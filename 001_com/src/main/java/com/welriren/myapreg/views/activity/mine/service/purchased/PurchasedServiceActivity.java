/*
 * Shows the purchased services for the customer id cached by CacheManager as a paged list with
 * pull-to-refresh, and routes each row's actions. The base pager activity owns the list, the
 * adapter and the page number. This class supplies the refresh layout, the recycler view and the
 * row adapter, and it answers doNetWork by asking the presenter for the current page. Each row
 * shows cover, time, name and description, and shows its comment, buy-again and health-plan
 * buttons only when the matching flag equals "1". The comment button opens the estimate screen,
 * and the other two open web pages. The list reloads on every onResume except the first.
 */
package com.welriren.myapreg.views.activity.mine.service.purchased;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.service.estimate.HealthServiceEstimateActivity;
import com.welriren.myapreg.views.activity.mine.service.purchased.presenter.PurchasedServicePresenter;
import com.welriren.myapreg.views.activity.mine.service.purchased.presenter.PurchasedServiceView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.mine.service.purchased.PurchasedServiceBean;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 我的已购买服务列表
 */
public class PurchasedServiceActivity extends MvpPagerActivity<PurchasedServicePresenter, PurchasedServiceBean> implements PurchasedServiceView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_data)
    RecyclerView listData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read once in initialize and reused for every page request.
     */
    private String userID;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PurchasedServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // The back button is a TextView drawn with an icon font from assets, so the icon_back
        // string renders as a glyph instead of plain text.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我的服务");
        userID = CacheManager.getCustId();
    }

    @Override
    public PurchasedServicePresenter initPresenter() {
        return new PurchasedServicePresenter(this);
    }

    /**
     * 在onResume时刷新数据 第一次onResume时跳过
     */
    int resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume, right after creation, is skipped. Each later one reloads so that
        // changes made on other screens appear, e.g. after the estimate screen finishes on a
        // successful submit.
        if (resumeCount != 0) {
            // 刷新数据
            load(true);
        }
        // The counter keeps rising on every resume, so only the very first one is ever skipped.
        resumeCount++;
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        // Requests the page number tracked by the base pager activity.
        getPurchasedService(getPage());
    }

    public void gotoComment(String serviceID, String orderId, String commentId) {
        HealthServiceEstimateActivity.actionStart(context, serviceID, orderId, commentId);
    }


    public void showToastMsg(String message) {
        ToastUtil.showMessage(message);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 查询患者已购买的服务
     */
    public void getPurchasedService(int page) {
        // The arguments "0", "5" and 10 are passed as they stand for every request, and only the
        // page number changes between calls.
        mPresenter.getPurchasedService(userID, page, "0", "5", 10);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        return refreshLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Rows bind from the base class's list, which is also the list used below to find the last
        // row.
        return new BaseQuickAdapter<PurchasedServiceBean, BaseViewHolder>(R.layout.item_list_purchased_service, list) {

            @Override
            protected void convert(BaseViewHolder helper, final PurchasedServiceBean item) {
                if (item != null) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)
                            .error(R.drawable.placeholder_logo_image)
                            .fitCenter()
                            .skipMemoryCache(true);
                    // Glide skips its memory cache for covers and shows the placeholder logo both
                    // while loading and on failure.
                    Glide.with(context).load(item.getServiceCover()).apply(options).into((ImageView) helper.getView(R.id.img_resource));

                    helper.setText(R.id.tv_time, item.getBuyTime());
                    helper.setText(R.id.tv_purchased_service_title, item.getServiceName());
                    helper.setText(R.id.tv_purchased_service_content_text, item.getServiceDesc());

                    /**
                     * 判断是否可评价 可评价时显示评价功能 并按是否已评价设置文字
                     */
                    if (item.getIsCanComment() != null && item.getIsCanComment().equals("1")) {
                        // The comment button shows only when isCanComment is "1". isCommented "0"
                        // gives the active 评价 label, and any other value, including null, gives
                        // the greyed 已评价 label.
                        helper.setVisible(R.id.tv_estimate_type, true);

                        if (item.getIsCommented() != null && item.getIsCommented().equals("0")) {

                            helper.setText(R.id.tv_estimate_type, "评价");
                            helper.setTextColor(R.id.tv_estimate_type, PurchasedServiceActivity.this.context.getResources().getColor(R.color.colorText));

                        } else {

                            helper.setText(R.id.tv_estimate_type, "已评价");
                            helper.setTextColor(R.id.tv_estimate_type, PurchasedServiceActivity.this.context.getResources().getColor(R.color.hintColor));

                        }

                    } else {
                        // Passing false to setGone hides the view completely, so the row closes up
                        // instead of leaving a blank gap.
                        helper.setGone(R.id.tv_estimate_type, false);
                    }

                    /**
                     * 判断是否可再次购买 可以就显示功能 否则不显示
                     */
                    if (item.getIsCanBuyAgain() != null && item.getIsCanBuyAgain().equals("1")) {
                        // The buy-again and health-plan buttons follow the same rule: visible only
                        // for "1" and gone for anything else, including null.
                        helper.setVisible(R.id.tv_btn_buy_again, true);
                    } else {
                        helper.setGone(R.id.tv_btn_buy_again, false);
                    }

                    /**
                     * 判断是否有健康方案 有就显示功能 否则不显示
                     */
                    if (item.getHasDoctorMethod() != null && item.getHasDoctorMethod().equals("1")) {
                        helper.setVisible(R.id.tv_btn_tag, true);
                    } else {
                        helper.setGone(R.id.tv_btn_tag, false);
                    }

                    // 全部数据的最后一条显示底部提示视图 否则隐藏
                    if (helper.getLayoutPosition() < list.size() - 1) {
                        helper.setGone(R.id.cl_bottom_hint, false);
                    } else {
                        helper.setVisible(R.id.cl_bottom_hint, true);
                    }

                    /**
                     * 跳转到评价页面
                     */
                    helper.itemView.findViewById(R.id.tv_estimate_type).setOnClickListener(new View.OnClickListener() {
                        // The listeners are set again on every bind, so each one captures the item
                        // now shown in this recycled row.
                        @Override
                        public void onClick(View v) {
                            // A click that PreventClicksUtil.check flags for this view id is
                            // dropped.
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            String serviceID = item.getServiceId();
                            String orderid = item.getOrderid();
                            String commentId = item.getCommentId();

                            // The commentId goes along too, so a row that already has a comment
                            // hands its id to the estimate screen, where
                            // HealthServiceEstimatePresenter.getComments can load that comment by
                            // id.
                            if (TextUtils.equals("1", item.getIsCanComment())) {//是否可以评论 1：可评论
                                gotoComment(serviceID, orderid, commentId);
                            }
                        }
                    });

                    helper.itemView.findViewById(R.id.tv_btn_tag).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            String url = "https://app.example/health/plan";
                            // The health-plan page opens with a fixed address and the current
                            // customer id from CacheManager, and its last four arguments are null.
                            WebViewActivity.actionStart(context, "健康方案", url, CacheManager.getCustId(), null, null, null, null);
                        }
                    });

                    /**
                     * 跳转到服务详情页面
                     */
                    helper.itemView.findViewById(R.id.tv_btn_buy_again).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventClicksUtil.check(v.getId())) {
                                return;
                            }
                            String serviceId = item.getServiceId();
                            // The customer id is read from CacheManager at click time, not taken
                            // from the userID field.
                            String userId = CacheManager.getCustId();
                            String doctorId = item.getDoctorId();

                            // The detail page opens only when the service, customer and doctor ids
                            // are all non-null; otherwise nothing opens and a line is printed to
                            // standard output. Appending "" to the phone value yields a String,
                            // which is "null" when the value is null.
                            if (serviceId != null && userId != null && doctorId != null) {
                                String url = "https://app.example/service/goods";
                                WebViewActivity.actionStart(context, "服务详情", url, userId, serviceId, "5", GreenDaoManager.getInstance().getSession().getCustPhone() + "", doctorId);
                            } else {
                                System.out.println("===========================数据错误");
                            }

                        }
                    });
                }

            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Rows are laid out in a vertical list, using the adapter field held by the base class.
        listData.setLayoutManager(new LinearLayoutManager(this));
        listData.setAdapter(adapter);
        return listData;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_purchased_service;
    }
}
