/*
 * Binds each consultation order to one row of a list. Order type 2 is shown as a video
 * consultation and any other value as a text consultation, with matching label, colour and border.
 * The numeric order state chooses the status text from stateTextMap, its colour, and which
 * patient, time and action fields are visible. The doctor avatar is loaded with Glide, with a
 * fallback image chosen from the patient's sex. Row taps and the delete, cancel and pay buttons
 * are forwarded to an optional Listener given through setListener. Until a listener is set, those
 * clicks do nothing.
 */
package com.welriren.myapreg.views.activity.mine.consultation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.consultation.parameter.AdvisoryOrderListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConsultationAdapter extends BaseQuickAdapter<AdvisoryOrderListResponse, BaseViewHolder> {

    private Context context;
    private Listener listener;
    public static final int TYPE_TEXT  = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Maps order state codes to status labels. Codes -1 and 5 share the completed label. For a
     * code not in the map, get returns null and the TextView shows empty text.
     */
    private Map<Integer, String> stateTextMap = new HashMap<Integer, String>() {
        {
            put(1, "待支付");
            put(2, "已取消");
            put(3, "待接单");
            put(4, "服务中");
            put(-1, "已完成");
            put(5, "已完成");
            put(6, "已拒绝");
            put(7, "已退单");
            put(8, "预约失败");
        }
    };

    /**
     * The context is kept only for the Glide.with calls in convert.
     */
    public MyConsultationAdapter(Context context, List<AdvisoryOrderListResponse> data) {
        super(R.layout.item_my_consultation, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdvisoryOrderListResponse item) {
        helper.setText(R.id.tvOrderType, item.getAdvisoryOrderType() == 2? "视频咨询": "图文咨询");
        helper.setTextColor(R.id.tvOrderType,
                item.getAdvisoryOrderType() == 2? Color.parseColor("#44a4ff"): Color.parseColor("#6EB950"));
        helper.setBackgroundRes(R.id.tvOrderType,
                item.getAdvisoryOrderType() == 2? R.drawable.bg_radius_empty_blue: R.drawable.bg_radius_empty_green);

        TextView tvState = (TextView) helper.itemView.findViewById(R.id.tvState);
        tvState.setText(stateTextMap.get(item.getOderState()));
        // Only the listed states set a colour. States -1 and 8 match no branch, so the status
        // keeps whatever colour the recycled view already had.
        if(item.getOderState() ==1 || item.getOderState() ==3) {
            tvState.setTextColor(Color.parseColor("#FF3700"));
        } else if(item.getOderState() == 4) {
            tvState.setTextColor(Color.parseColor("#6EB950"));
        } else if (item.getOderState() == 5 || item.getOderState() == 6 || item.getOderState() == 7 || item.getOderState() == 2) {
            tvState.setTextColor(Color.parseColor("#949495"));
        }

        helper.setText(R.id.tvOrderTime, "下单时间：" + item.getOrderTime());

        // The fallback avatar resource depends on the patient's sex, turned into a string. It is
        // loaded only when the doctor head image cannot be shown.
        int headResource = GlideUtil.getHeadResource(item.getPatientSex() + "", "3");

        ImageView ivPic = (ImageView) helper.itemView.findViewById(R.id.ivPatientImg);

        // Memory and disk caching are both turned off, so the doctor head is fetched again on
        // every bind.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Glide runs this error request when the main load fails, including when the doctor head
        // model is null.
        RequestBuilder<Drawable> defaultDrawableRequest = Glide.with(context)
                .asDrawable()
                .load(headResource);

        Glide.with(context)
                .load(item.getDoctorHead())
                .error(defaultDrawableRequest)
                .apply(requestOptions)
                .into(ivPic);

        helper.setText(R.id.tvName, item.getDoctorName());
        helper.setText(R.id.tvDepartment, item.getDoctorDepart());
        MoneyChecker.priceSetter((TextView) helper.itemView.findViewById(R.id.tvPrice), item.getOrderMoney());

        helper.setText(R.id.tvDescriptionContent, item.getAdvisoryDiseaseDescription());
        helper.setText(R.id.tvOrderIdContent, item.getOrderCode());

        // 待付款，已取消，待接单，服务中显示患者信息
        boolean isPatientInfoVisible = item.getOderState() == 1 || item.getOderState() == 3 || item.getOderState() == 4 || item.getOderState() == 2;
        helper.setGone(R.id.tvPatientNameTitle, isPatientInfoVisible);
        helper.setGone(R.id.tvPatientName, isPatientInfoVisible);
        // A sex value of 1 gives the male label and any other value the female label. The text is
        // set even when the patient fields are hidden.
        helper.setText(R.id.tvPatientName, item.getPatientName() + "　" + item.getPatientAge()+"岁　" + (item.getPatientSex() == 1? "男": "女"));

        // The appointment time shows only for video orders in states 1, 2 or 3, so text
        // consultations never show it.
        boolean isAppointTime = item.getAdvisoryOrderType() == 2 && (item.getOderState() == 3 || item.getOderState() == 1 || item.getOderState() == 2);
        helper.setGone(R.id.tvAppointmentTitle, isAppointTime);
        helper.setGone(R.id.tvAppointmentTime, isAppointTime);
        helper.setText(R.id.tvAppointmentTime, item.getAdvisoryVideoAppointmentTime());

        // 服务中，已完成，已退单，显示开始时间
        boolean isStartTimeVisible = item.getOderState() == 4 || item.getOderState() == 5 || item.getOderState() == 7;
        helper.setGone(R.id.tvOrderStartTime, isStartTimeVisible);
        helper.setGone(R.id.tvOrderStartTimeTitle, isStartTimeVisible);
        helper.setText(R.id.tvOrderStartTime, item.getOrderReceptionTime());

        // 已完成，已拒绝，已退单，显示结束时间
        boolean isEndTimeVisible = item.getOderState() == 5 || item.getOderState() == 6 || item.getOderState() == 7;
        helper.setGone(R.id.tvOrderEndTimeTitle, isEndTimeVisible);
        helper.setGone(R.id.tvOrderEndTime, isEndTimeVisible);
        // 设置标题和时间
        if (item.getOderState() == 5) {
            helper.setText(R.id.tvOrderEndTimeTitle, "完成时间：");
            helper.setText(R.id.tvOrderEndTime, item.getOrderHandlingTime());
        } else if (item.getOderState() == 6) {
            helper.setText(R.id.tvOrderEndTimeTitle, "拒绝时间：");
            helper.setText(R.id.tvOrderEndTime, item.getOrderHandlingTime());
        } else if (item.getOderState() == 7) {
            helper.setText(R.id.tvOrderEndTimeTitle, "退单时间：");
            helper.setText(R.id.tvOrderEndTime, item.getOrderHandlingTime());
        }

        // 已取消，已完成，已拒绝，已退单，显示删除
        helper.setGone(R.id.tvDeleteOrder, item.getOderState() == 2 || item.getOderState() == 5 || item.getOderState() == 6 || item.getOderState() == 7);

        // 待接单，服务中，已完成，已拒绝，已退单显示查看详情
        helper.setGone(R.id.tvCheckDetail,  item.getOderState() == 3 || item.getOderState() == 4 || item.getOderState() == 5 || item.getOderState() == 6 || item.getOderState() == 7);

        // 待支付，显示取消订单和支付
        boolean isPayVisible = item.getOderState() == 1;
        // Cancel and pay appear together and only for state 1.
        helper.setGone(R.id.tvCancelOrder,  isPayVisible);
        helper.setGone(R.id.tvPayOrder,  isPayVisible);

        // Click handlers are attached again on every bind, so each click reports the order
        // currently bound to this recycled row. The listener field is read at click time, so a
        // listener set after binding still receives the clicks.
        helper.itemView.findViewById(R.id.tvDeleteOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteOrder(item);
                }
            }
        });

        helper.itemView.findViewById(R.id.tvCancelOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelOrder(item);
                }
            }
        });

        helper.itemView.findViewById(R.id.tvPayOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayOrder(item);
                }
            }
        });

        // A tap anywhere on the row reports onCheckDetail in every state, even though the
        // check-detail text is visible only for some states.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckDetail(item);
                }
            }
        });

    }

    public Listener getListener() {
        return listener;
    }

    /**
     * The listener can be set or replaced at any time, and null turns off every callback.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the order bound to the row that was tapped.
     */
    public interface Listener {

        /**
         * 查看详情
         */
        void onCheckDetail(AdvisoryOrderListResponse item);

        /**
         * 取消订单
         */
        void onCancelOrder(AdvisoryOrderListResponse item);

        /**
         * 支付订单
         */
        void onPayOrder(AdvisoryOrderListResponse item);

        /**
         * 删除订单
         */
        void onDeleteOrder(AdvisoryOrderListResponse item);
    }
}
