/*
 * Lists a community's top posts with a tag string, creation date and title. It turns the post's
 * comma-separated type codes into hashtag labels. A row tap opens the post detail page through
 * WebViewController when the post id is present, and otherwise shows a toast and logs an error.
 */
package com.welriren.myapreg.views.adapter.circle;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

import java.util.List;

public class MoreTopPostAdapter extends BaseQuickAdapter<CircleDetail.TopListBean, BaseViewHolder> {

    public MoreTopPostAdapter(List<CircleDetail.TopListBean> datas) {
        super(R.layout.item_more_top_post, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleDetail.TopListBean bean) {

        String date = bean.getCreateTime();
        String carTitle = bean.getCarTitle();

        if (!TextUtils.isEmpty(bean.getCarType())) {

            // For example "1,3" gives " #置顶# #活动#". Each known code adds one label in input order,
            // and codes other than 1, 2 and 3 add nothing.
            String[] temp = bean.getCarType().split(",");
            String tags = "";

            for (String carTypeId : temp) {
                if (TextUtils.equals("1", carTypeId)) {
                    tags += " #置顶#";
                } else if (TextUtils.equals("2", carTypeId)) {
                    tags += " #公告#";
                } else if (TextUtils.equals("3", carTypeId)) {
                    tags += " #活动#";
                }
            }
            helper.setText(R.id.tvTag, tags);
        } else {
            // An empty type clears the tag, so a recycled row keeps no old labels.
            helper.setText(R.id.tvTag, "");
        }
        // Null date and title become empty text, so recycled rows do not show stale values.
        helper.setText(R.id.tvDate, bean.getCreateTime() == null ? "" : date);
        helper.setText(R.id.tvContent, carTitle == null ? "" : carTitle);
        helper.itemView.setOnClickListener(
                (view) -> {
                    // Repeated taps on the same view id are dropped.
                    if (PreventClicksUtil.check(view.getId())) {
                        return;
                    }
                    //跳转活动页面详情h5
                    if (bean.getTopCarId() != null) {
                        WebViewController.actionTopPostDetail(mContext, "详情", bean.getTopCarId());
                    } else {
                        ToastUtil.showMessage("跳转h5页面必要参数为空");
                        Log.e("Hyd", "跳转h5页面必要参数为空");
                    }
                }
        );
    }
}
