/*
 * Backs a list of purchased services with a BaseAdapter and turns each bean into a recycled row.
 * The activity hands in a fresh list through updateList, which also triggers a redraw. getView
 * reuses the holder stored in the row's tag, loads the cover image and texts, and switches the
 * comment, buy-again and tag buttons on or off from "1"/"0" string flags. The comment button calls
 * back into the owning activity. The buy-again and tag buttons open a web page for the current
 * customer.
 */
package com.welriren.myapreg.views.adapter.mine.service.purchased;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.service.purchased.PurchasedServiceActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.mine.service.purchased.PurchasedServiceBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.List;

/**
 * Describe: 已购买服务适配器
 */
public class PurchasedServiceAdapter extends BaseAdapter {

    /**
     * Stays null until updateList runs. getCount reports 0 until then, so the list holds no rows
     * yet.
     */
    private List<PurchasedServiceBean> list;
    private Context context;
    private PurchasedServiceActivity activity;

    public PurchasedServiceAdapter(Context context, PurchasedServiceActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then notifies the list view so it asks
     * for rows again.
     */
    public void updateList(List<PurchasedServiceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null){
            return list.size();
        }else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // The list view asks only for positions below getCount, so list is non-null and the index
        // is in range whenever this runs.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is cached in the tag. Recycled rows reuse that holder, so the views are not
        // looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_purchased_service, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final PurchasedServiceBean bean = list.get(position);

        // Because rows are recycled, a null bean leaves this row showing whatever a previous
        // position set on it.
        if (bean != null) {

            // The same placeholder covers both loading and failure. skipMemoryCache makes Glide
            // bypass its memory cache for these covers.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);

            Glide.with(context).load(bean.getServiceCover()).apply(options).into(viewHolder.imgResource);
            viewHolder.tvTime.setText(bean.getBuyTime());
            viewHolder.tvPurchasedServiceTitle.setText(bean.getServiceName());
            viewHolder.tvPurchasedServiceContentText.setText(bean.getServiceDesc());


            // Only isCanComment equal to "1" shows the comment label. Within that, isCommented "0"
            // gives the active label in the normal text colour; any other value, null included,
            // gives the done label in the hint colour.
            if (bean.getIsCanComment() != null && bean.getIsCanComment().equals("1")) {
                viewHolder.tvEstimateType.setVisibility(View.VISIBLE);
                if (bean.getIsCommented() != null && bean.getIsCommented().equals("0")) {
                    viewHolder.tvEstimateType.setText("评价");
                    viewHolder.tvEstimateType.setTextColor(context.getResources().getColor(R.color.colorText));
                } else {
                    viewHolder.tvEstimateType.setText("已评价");
                    viewHolder.tvEstimateType.setTextColor(context.getResources().getColor(R.color.hintColor));
                }
            } else {
                viewHolder.tvEstimateType.setVisibility(View.GONE);
            }

            if (bean.getIsCanBuyAgain() != null && bean.getIsCanBuyAgain().equals("1")) {
                viewHolder.tvBtnBuyAgain.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvBtnBuyAgain.setVisibility(View.GONE);
            }
            if (bean.getHasDoctorMethod() != null && bean.getHasDoctorMethod().equals("1")) {
                viewHolder.tvBtnTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvBtnTag.setVisibility(View.GONE);
            }

            // Only the last row shows the bottom hint. For example, with 3 items, positions 0 and
            // 1 hide it and position 2 shows it.
            if (position < list.size() - 1) {
                viewHolder.clBottomHint.setVisibility(View.GONE);
            } else {
                viewHolder.clBottomHint.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind, so a recycled row's click always refers to
            // the bean captured for its current position.
            viewHolder.tvEstimateType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PreventClicksUtil.check is keyed by the clicked view's id; when it returns
                    // true the click is dropped.
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    String serviceid = bean.getServiceId();
                    String orderid = bean.getOrderid();
                    String commentId = bean.getCommentId();
                    // The flag is checked again at click time against the same bean. Only "1"
                    // leads to the activity's comment screen.
                    if (TextUtils.equals("1", bean.getIsCanComment())) {
                        activity.gotoComment(serviceid, orderid, commentId);
                    }
                }
            });

            // Opens the web page with only the current customer id; the remaining four arguments
            // are null.
            viewHolder.tvBtnTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }

                    WebViewActivity.actionStart(
                            context, "健康方案", "https://app.example/health/plan",
                            CustManager.getInstance(context).getCustomer().getCustId(),
                            null, null, null, null);
                }
            });

            viewHolder.tvBtnBuyAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    String serviceId = bean.getServiceId();
                    String custId = CustManager.getInstance(context).getCustomer().getCustId();
                    String doctorId = bean.getDoctorId();
                    // The page opens only when service, customer and doctor ids are all present.
                    // Otherwise it just prints a line to standard output.
                    if (serviceId != null && custId != null && doctorId != null) {

                        WebViewActivity.actionStart(context, "服务详情", "https://app.example/service/goods",
                                custId, serviceId, "5", "" + GreenDaoManager.getInstance().getSession().getCustPhone(), doctorId);
                    } else {
                        System.out.println("===========================数据错误");
                    }

                }
            });
        }

        return convertView;
    }

    /**
     * The BindView ids must match the row layout, because the binding class resolves each field
     * from them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.img_resource)
        OvalImageView imgResource;
        @BindView(R.id.tv_purchased_service_title)
        TextView tvPurchasedServiceTitle;
        @BindView(R.id.tv_purchased_service_content_text)
        TextView tvPurchasedServiceContentText;
        @BindView(R.id.tv_btn_buy_again)
        TextView tvBtnBuyAgain;
        @BindView(R.id.tv_estimate_type)
        TextView tvEstimateType;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;
        @BindView(R.id.ll_look)
        LinearLayout llLook;
        @BindView(R.id.tv_btn_tag)
        TextView tvBtnTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
