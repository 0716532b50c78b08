/*
 * Shows an order's service status inside the chat. initViews looks up the clock icon, status
 * badge, two counters, notice, background and reason views, and setInfo then fills them for one of
 * three status codes. Codes "7" and "5" show an end clock and a labelled handling time and hide
 * the video counter, notice and background, with "7" also showing the handling result as a reason.
 * Code "4" shows the remaining-time texts, notice and background. Any other code leaves every view
 * as it was.
 */
package com.welriren.myapreg.quote.hx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.bean.OrderDetailAndMsgBean;
import com.welriren.myapreg.views.activity.mine.consultation.util.MntCalculator;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

public class OrderInfoView extends HomeBaseView {

    private TextView tvStatus, serviceCounter, videoCounter, tvReason;
    private View viewNotice, viewBg, viewReason;
    private ImageView ivClock;
    /**
     * Suffix appended after the formatted finish time in status "4".
     */
    String temp = "后自动结束服务";

    public OrderInfoView(Context context) {
        super(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // These fields are used by setInfo, so initViews must have run first.
        ivClock = mView.findViewById(R.id.iv_clock);
        tvStatus = mView.findViewById(R.id.tv_status);
        serviceCounter = mView.findViewById(R.id.tv_service_counter);
        videoCounter = mView.findViewById(R.id.tv_video_counter);
        viewNotice = mView.findViewById(R.id.view_notice);
        viewBg = mView.findViewById(R.id.view_bg);
        viewReason = mView.findViewById(R.id.ll_reason);
        tvReason = mView.findViewById(R.id.tv_reason);
    }

    public void setInfo(OrderDetailAndMsgBean orderDetailAndMsgBean) {
        String oderState = orderDetailAndMsgBean.getOderState();
        // The state must be non-null for the String switch.
        switch (oderState) {
            case "7": //已退单
                ivClock.setImageResource(R.mipmap.ic_chat_clock_end);
                tvStatus.setBackgroundResource(R.drawable.bg_chat_order_service_complete);
                tvStatus.setText("已退单");
                serviceCounter.setText("退单时间：" + orderDetailAndMsgBean.getOrderHandlingTime());
                serviceCounter.setTextColor(ContextCompat.getColor(context, R.color.color_C9CACA));
                videoCounter.setVisibility(GONE);
                viewNotice.setVisibility(GONE);
                viewBg.setVisibility(GONE);
                viewReason.setVisibility(VISIBLE);
                tvReason.setText(orderDetailAndMsgBean.getOrderHandlingResult());
                break;
            case "5": //已完成
                ivClock.setImageResource(R.mipmap.ic_chat_clock_end);
                tvStatus.setBackgroundResource(R.drawable.bg_chat_order_service_complete);
                tvStatus.setText("已完成");
                serviceCounter.setText("完成时间：" + orderDetailAndMsgBean.getOrderHandlingTime());
                serviceCounter.setTextColor(ContextCompat.getColor(context, R.color.color_C9CACA));
                videoCounter.setVisibility(GONE);
                viewNotice.setVisibility(GONE);
                viewBg.setVisibility(GONE);
                viewReason.setVisibility(GONE);
                break;
            case "4": //服务中
                tvStatus.setText("服务中");
                ivClock.setImageResource(R.mipmap.ic_chat_clock);
                tvStatus.setBackgroundResource(R.drawable.bg_chat_order_servicing);
                // This branch only hides the counter, and otherwise leaves its visibility as it
                // is.
                if (TextUtils.isEmpty(orderDetailAndMsgBean.getOrderOverTime())) {
                    serviceCounter.setVisibility(GONE);
                } else {
                    serviceCounter.setText(MntCalculator.formChatFinishTime(orderDetailAndMsgBean.getOrderOverTime()) + temp);
                }
                // The literal string "null" counts as absent too, alongside null and "".
                if (TextUtils.isEmpty(orderDetailAndMsgBean.getAdvisoryVideoResidueDuration()) || TextUtils.equals(orderDetailAndMsgBean.getAdvisoryVideoResidueDuration(), "null")) {
                    videoCounter.setVisibility(GONE);
                } else {
                    videoCounter.setText("视频时长剩余：" + MntCalculator.formChatFinishTime(orderDetailAndMsgBean.getAdvisoryVideoResidueDuration()));
                }
                // Notice, background and reason are set explicitly, so moving from an end state
                // back to "4" restores notice and background and hides the reason.
                viewNotice.setVisibility(VISIBLE);
                viewBg.setVisibility(VISIBLE);
                viewReason.setVisibility(GONE);
                break;
        }
    }

    @Override
    public int getViewId() {
        // Layout that holds every id looked up in initViews.
        return R.layout.view_chat_order_info;
    }

}
