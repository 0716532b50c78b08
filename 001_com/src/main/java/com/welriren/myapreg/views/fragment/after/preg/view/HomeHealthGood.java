/*
 * Shows a two-column grid of recommended goods in the shared section layout. The adapter is bound
 * to the list field, and setData refills that list in place before notifying the adapter, so they
 * share one list object. A null or empty input hides the whole section. Each item shows an
 * optional channel icon and a price, and a tap opens the item's own URL in the web view.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.CommodityListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHealthGood extends BaseCustomerView {
    private static final int COLUMN_SIZE = 2;
    private BaseQuickAdapter adapter;
    private RecyclerView rv;
    /**
     * The adapter keeps this same instance, so it must only be changed in place.
     */
    private List<CommodityListBean> list = new ArrayList<>();
    /**
     * A commodity whose channel code equals this value gets the channel badge icon.
     */
    private static final String GOOD_CHANNEL_TAOBAO = "1";

    public HomeHealthGood(Context context) {
        super(context);
    }

    public HomeHealthGood(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHealthGood(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides the header title, subtitle and "more" area, and leaves only the grid.
     */
    public void hideTitle() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_subtitle = findViewById(R.id.tv_subtitle);
        ConstraintLayout view_more = findViewById(R.id.view_more);
        tv_title.setVisibility(GONE);
        tv_subtitle.setVisibility(GONE);
        view_more.setVisibility(GONE);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("健康甄选");
        TextView tv_more = findViewById(R.id.tv_more);
        ImageView im_right = findViewById(R.id.im_right);
        rv = mView.findViewById(R.id.rv);
        adapter = new BaseQuickAdapter<CommodityListBean, BaseViewHolder>(R.layout.item_home_health_good, list) {
            @Override
            protected void convert(BaseViewHolder helper, CommodityListBean item) {
                ImageView ivRes = helper.itemView.findViewById(R.id.ivRes);
                Glide.with(mContext).load(item.getCommodityPicUrl()).apply(GlideUtil.getSimpleCircleOptions(5)).into(ivRes);
                // In this adapter library, setGone's flag means visible, so true shows the badge.
                // The else branch is needed because rows are recycled, and a badge left over from
                // a previous item would otherwise stay visible.
                if (GOOD_CHANNEL_TAOBAO.equals(item.getCommodityChannel())) {
                    helper.setGone(R.id.ivChannelIcon, true);
                    helper.setImageResource(R.id.ivChannelIcon, R.mipmap.icon_1110_recommend_taobao);
                } else {
                    helper.setGone(R.id.ivChannelIcon, false);
                }
                helper.setText(R.id.tvTitle, item.getCommodityTitle());
                // Only the current price is shown for goods, with no struck-through original
                // price.
                MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tvPrice), item.getCommodityPrice());
                helper.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps are dropped, and the web view opens the commodity URL with
                        // the flag false.
                        if (PreventClicksUtil.check(v.getId())) return;
                        WebViewActivity.actionStart(mContext, item.getCommodityUrl(), false);
                    }
                });
            }
        };
        // Lays the goods out in COLUMN_SIZE columns, so 4 goods fill two full rows.
        rv.setLayoutManager(new GridLayoutManager(context, COLUMN_SIZE));
        rv.setAdapter(adapter);
    }

    public void setData(List<CommodityListBean> bean) {
        // Only a non-empty list replaces the items. An empty or null list just hides the section.
        if (bean != null && bean.size() > 0) {
            setVisibility(VISIBLE);
            this.list.clear();
            this.list.addAll(bean);
            adapter.notifyDataSetChanged();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        findViewById(R.id.view_more).setOnClickListener(v -> {
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_treasure;
    }

}
