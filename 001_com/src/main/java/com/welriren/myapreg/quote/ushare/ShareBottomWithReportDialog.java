/*
 * Same share dialog as ShareBottomDialog with an added report row. Sharing needs a ShareBean given
 * through setShareBean before a tap. The report row uses only carId and isTopCar, both set by the
 * caller, and opens AccusationActivity. Every row that acts dismisses the dialog afterwards. Share
 * rows tapped without a bean do nothing and the dialog stays open.
 */
package com.welriren.myapreg.quote.ushare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.share.ShareChatActivity;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ShareBottomWithReportDialog extends BaseBottomDialog implements View.OnClickListener {  //带举报功能
    TextView tvDialogCancel;

    private LinearLayout layoutGroup, layoutWechat, layoutCircle, layoutSina, layoutReport;

    private MntShareManager manager;

    private ShareBean shareBean;

    /**
     * Passed unchanged to AccusationActivity; it stays null if setCarId was never called.
     */
    private String carId;

    /**
     * Picks the type flag for the report: true sends "1" and false sends "2", so the default is
     * "2".
     */
    private boolean isTopCar = false;

    @Override
    public void bindView(View v) {
        // Needs the host activity, so it is built only once the dialog's view exists.
        manager = new MntShareManager(getActivity());

        layoutGroup = v.findViewById(R.id.id_lo_group);
        layoutWechat = v.findViewById(R.id.id_lo_wechat);
        layoutCircle = v.findViewById(R.id.id_lo_circle);
        layoutSina = v.findViewById(R.id.id_lo_sina);
        layoutReport = v.findViewById(R.id.id_lo_report);
        tvDialogCancel = v.findViewById(R.id.tvDialogCancel);

        layoutGroup.setOnClickListener(this);
        layoutWechat.setOnClickListener(this);
        layoutCircle.setOnClickListener(this);
        layoutSina.setOnClickListener(this);
        layoutReport.setOnClickListener(this);
        tvDialogCancel.setOnClickListener(this);
    }

    private void finishAction() {
        dismiss();
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public boolean isTopCar() {
        return isTopCar;
    }

    public void setTopCar(boolean topCar) {
        isTopCar = topCar;
    }

    @Override
    public void onClick(View v) {
        // Clicks that PreventClicksUtil.check reports for this view id are ignored, so the same
        // row cannot fire twice.
        if (PreventClicksUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_lo_group:
                if (shareBean != null) {
                    ShareChatActivity.launch(getActivity(), shareBean);
                    finishAction();
                }
                break;
            case R.id.id_lo_wechat:
                if (shareBean != null) {
                    // Sends the card to WEIXIN at once; a null image gives the logo thumbnail and
                    // an empty content becomes a single space.
                    manager.shareBean(SHARE_MEDIA.WEIXIN, shareBean.getLink(), shareBean.getImage(), shareBean.getCarTitle(), shareBean.getCarContent());
                    finishAction();
                }
                break;
            case R.id.id_lo_circle:
                if (shareBean != null) {
                    manager.shareBean(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getLink(), shareBean.getImage(), shareBean.getCarTitle(), shareBean.getCarContent());
                    finishAction();
                }
                break;
            case R.id.id_lo_sina:
                if (shareBean != null) {
                    manager.shareBean(SHARE_MEDIA.SINA, shareBean.getLink(), shareBean.getImage(), shareBean.getCarTitle(), shareBean.getCarContent());
                    finishAction();
                }
                break;
            case R.id.id_lo_report:
                // Unlike the share rows, reporting does not check shareBean. Example: with
                // setCarId("42") and setTopCar(true), it launches AccusationActivity with "42" and
                // "1", then dismisses.
                AccusationActivity.launch(getActivity(), carId, isTopCar ? "1" : "2");
                finishAction();
                break;
            case R.id.tvDialogCancel:
                // Cancel only dismisses; no share or report is started.
                finishAction();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        // This layout must provide all six ids looked up in bindView, including id_lo_report; a
        // missing one makes findViewById return null and the later setOnClickListener throw.
        return R.layout.lo_dialog_share_bottom_with_report;
    }
}
