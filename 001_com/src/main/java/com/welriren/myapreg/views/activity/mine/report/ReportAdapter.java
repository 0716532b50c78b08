/*
 * Renders each ReportBean as an item_report_new row showing date, category, service name and
 * category fields plus an unread marker, and makes the row open a web view report chosen by its
 * exam code. It draws the list the activity passes in, so changes there appear after the adapter
 * is notified.
 */
package com.welriren.myapreg.views.activity.mine.report;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.mine.report.ReportBean;
import com.welriren.mylib.user.CustManager;

import java.util.List;

class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportAdapter(List<ReportBean> data) {
        super(R.layout.item_report_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean bean) {
        holder.setText(R.id.tvTime, bean.getExamDateStr())
                .setText(R.id.tvTitle, bean.getExamCategoryName())
                .setText(R.id.tvName, "服务名称：" + bean.getExamServiceName())
                .setText(R.id.tvServerTime, "服务日期：" + bean.getExamCategory());
        // The new marker shows only when isRead is 0; any other value makes it invisible while
        // keeping its space.
        holder.setVisible(R.id.im_new, bean.getIsRead() == 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first because a switch on a null string would throw
                // NullPointerException.
                if (!TextUtils.isEmpty(bean.getExamCode())) {
                    switch (bean.getExamCode()) {
                        // Each known code opens WebViewActivity with its own title, page address
                        // and argument order; the current customer id is read from CustManager at
                        // click time.
                        case "exam_stage_analysis_report":
                            WebViewActivity.actionStart(mContext, bean.getExamCategoryName(), "https://reports.example/report/stage",
                                    bean.getExamId(), bean.getExamServiceName(), CustManager.getInstance(BaseApplication.getInstance()).getCustomer().getCustId(),
                                    null, null);
                            break;
                        case "DynamicBloodSugarReport":
                            WebViewActivity.actionStart(mContext, "监测报告", "https://reports.example/report/bloodsugar",
                                    bean.getExamId(), CustManager.getInstance(BaseApplication.getInstance()).getCustomer().getCustId(),
                                    null, null, null);
                            break;
                        // Any other code stays on this screen and only shows an unknown-type
                        // message.
                        default:
                            ToastUtil.showMessage("未知报告类型");
                            break;
                    }
                } else {
                    ToastUtil.showMessage("数据异常");
                }
            }
        });
    }
}
