/*
 * Shows a two-column grid of health services in the shared section layout. initViews binds the
 * adapter to the list field, and setData refills that list in place and notifies the adapter, so
 * both always see one list object. A null or empty input hides the section. Tapping a service
 * opens its detail page in the web view, passing the session's customer id and phone, but only
 * when the service has an id.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHealthService extends BaseCustomerView {
    private static final int COLUMN_SIZE = 2;
    private BaseQuickAdapter adapter;
    private RecyclerView rv;
    /**
     * The adapter holds this exact instance. The list must not be reassigned.
     */
    private List<com.welriren.myapreg.views.bean.home.home.response.ServiceListBean> list = new ArrayList<>();

    public HomeHealthService(Context context) {
        super(context);
    }

    public HomeHealthService(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHealthService(Context context, AttributeSet attrs, int defStyleAttr) {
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
        ((TextView) findViewById(R.id.tv_title)).setText("健康服务");
        TextView tv_more = findViewById(R.id.tv_more);
        ImageView im_right = findViewById(R.id.im_right);
        rv = mView.findViewById(R.id.rv);
        // Each service row gets its cover, subject, current price and a struck-through list price.
        adapter = new BaseQuickAdapter<ServiceListBean, BaseViewHolder>(R.layout.item_home_health_service, list) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceListBean item) {
                ImageView ivRes = helper.itemView.findViewById(R.id.ivRes);
                Glide.with(mContext).load(item.getGsrCover()).apply(GlideUtil.getSimpleCircleOptions(5)).into(ivRes);
                helper.setText(R.id.tvTitle, item.getGsrSubject());
                MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tvPrice), item.getGsrPrice());
                TextView originalPrice = helper.itemView.findViewById(R.id.tvOriginalPrice);
                // The strike-through is applied first, and the list price is then set with the
                // extra true argument, as in the course section.
                MoneyChecker.decorateTextThroughLine(originalPrice);
                MoneyChecker.priceSetter(originalPrice, item.getGsrMarkprice(), true);
                helper.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps are dropped before the service id is checked.
                        if (PreventClicksUtil.check(v.getId())) return;
                        // The detail page is opened only for a non-empty service id. It takes the
                        // session's customer id, the service id, a fixed type code of 5 and the
                        // phone number converted to a string.
                        if (!TextUtils.isEmpty(item.getGsrId())) {
                            WebViewActivity.actionStart(mContext, "服务详情", "https://app.example/service/goods", GreenDaoManager.getInstance().getSession().getCustId(), item.getGsrId(), "5", GreenDaoManager.getInstance().getSession().getCustPhone() + "", "");
                        } else {
                            // With an empty id the page is not opened. The error is logged and a
                            // short message is shown instead.
                            Log.e("Hyd", "跳转H5服务详情：服务ID为空");
                            ToastUtil.showMessage("服务ID为空");
                        }
                    }
                });
            }
        };
        // Lays the services out in COLUMN_SIZE columns, so 3 services fill two rows with the last
        // one half full.
        rv.setLayoutManager(new GridLayoutManager(context, COLUMN_SIZE));
        rv.setAdapter(adapter);
    }


    public void setData(List<ServiceListBean> bean) {
        // Only a non-empty list replaces the items. An empty or null list hides the section and
        // keeps the previous contents.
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
