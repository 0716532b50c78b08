/*
 * Loads an existing service comment, submits a new one for the estimate screen, and styles that
 * screen's five rating buttons. Both network methods build a request and call the API through a
 * new RetrofitHelper. They subscribe and then show the activity's loading indicator; each callback
 * dismisses it, and any error message is shown as a toast. A loaded comment is pushed back into
 * the activity through setTable and setEstimate. A successful submit shows a toast and finishes
 * the activity. The two style methods look up drawables and colors through the held Context.
 */
package com.welriren.myapreg.views.activity.mine.service.estimate.presenter;

import android.content.Context;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.service.estimate.HealthServiceEstimateActivity;
import com.welriren.myapreg.views.activity.mine.service.estimate.ServiceCommentRequest;
import com.welriren.myapreg.views.bean.mine.service.estimate.CusCommentBean;

import java.util.HashMap;

public class HealthServiceEstimatePresenter {

    /**
     * The activity receives every result and loading call, while mContext is used only to look up
     * drawables and colors in the style methods.
     */
    private HealthServiceEstimateActivity activity;
    private Context mContext;

    public HealthServiceEstimatePresenter(HealthServiceEstimateActivity activity, Context mContext) {
        this.activity = activity;
        this.mContext = mContext;
    }

    /**
     * 根据评论id获取评论信息
     */
    public void getComments(String commentId) {
        // The map carries a single key, commentId, and a null id is still put and sent as is,
        // since HashMap accepts null values.
        HashMap<String, Object> hashMap = new HashMap<String, Object>() {{
            put("commentId", commentId);
        }};
        RetrofitHelper helper = new RetrofitHelper();
        helper.getMntApi()
                .getcommentsbyid(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<CusCommentBean>() {
                    @Override
                    public void onNextT(CusCommentBean data) {
                        // Loading is dismissed before the null and empty checks, so the indicator
                        // closes even when nothing is applied to the screen.
                        activity.dismissLoading();
                        if (data != null) {
                            // The grade arrives as a numeric string and is parsed to an int, e.g.
                            // "4" becomes setTable(4); a null or empty grade leaves the rating as
                            // it was.
                            if (data.getCommentGrade() != null && data.getCommentGrade().length() > 0) {
                                activity.setTable(Integer.parseInt(data.getCommentGrade()));
                            }
                            // Empty or null content is skipped, so any text already in the
                            // activity's field stays.
                            if (data.getCommentContent() != null && data.getCommentContent().length() > 0) {
                                activity.setEstimate(data.getCommentContent());
                            }
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                });
        // The indicator is shown after the subscription is made, and both callbacks below dismiss
        // it.
        activity.showLoading();
    }

    /**
     * 提交评价
     */
    public void submitComments(String commentContent, String commentGoodsId, String commentGoodsType,
                               String commentGrade, String commentOrderId, String commentUser) {

        // All six values are copied into the request as given, with no check for null or empty
        // strings.
        ServiceCommentRequest request = new ServiceCommentRequest();
        request.setCommentContent(commentContent);
        request.setCommentGoodsId(commentGoodsId);
        request.setCommentGoodsType(commentGoodsType);
        request.setCommentGrade(commentGrade);
        request.setCommentOrderId(commentOrderId);
        request.setCommentUser(commentUser);

        RetrofitHelper helper = new RetrofitHelper();
        helper.getMntApi()
                .add(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onNextT(Object dataBean) {
                        activity.dismissLoading();
                        // Finishing returns to the previous screen; PurchasedServiceActivity
                        // reloads its list on every onResume after its first, so a list shown
                        // underneath picks up the new comment state.
                        activity.showToastMsg("评价成功");
                        activity.finish();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                });

        activity.showLoading();
    }

    /**
     * 选中按钮时的样式改变
     */
    public void changeButtonStyle(TextView button, boolean type) {
        // True applies the selected drawable with color_ok text, and false applies the same
        // unselected look that initButtonStyle gives all five buttons.
        if (type) {
            //选中状态的样式
            button.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));
            button.setTextColor(mContext.getResources().getColor(R.color.color_ok));
        } else {
            //未选中状态的样式
            button.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_15));
            button.setTextColor(mContext.getResources().getColor(R.color.colorText10));
        }
    }

    /**
     * 按钮初始化状态 五个按钮都设为未选中样式
     */
    public void initButtonStyle(TextView button1, TextView button2, TextView button3, TextView button4, TextView button5) {
        // Each button gets the same result as changeButtonStyle(button, false), which clears any
        // earlier selection.
        button1.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_15));
        button2.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_15));
        button3.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_15));
        button4.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_15));
        button5.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_shape_15));

        button1.setTextColor(mContext.getResources().getColor(R.color.colorText10));
        button2.setTextColor(mContext.getResources().getColor(R.color.colorText10));
        button3.setTextColor(mContext.getResources().getColor(R.color.colorText10));
        button4.setTextColor(mContext.getResources().getColor(R.color.colorText10));
        button5.setTextColor(mContext.getResources().getColor(R.color.colorText10));
    }

}
