/*
 * A bottom dialog with a row for group chat, one each for WEIXIN, WEIXIN_CIRCLE and SINA, and a
 * cancel button. bindView creates a MntShareManager for the host activity and attaches this dialog
 * as every row's click listener. onClick relies on a ShareBean given through setShareBean
 * beforehand. Without it, taps on the share rows do nothing and the dialog stays open. Platform
 * taps use the immediate MntShareManager.shareBean overload, so no share board is shown.
 */
package com.welriren.myapreg.quote.ushare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.share.ShareChatActivity;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ShareBottomDialog extends BaseBottomDialog implements View.OnClickListener {
    TextView tvDialogCancel;

    private LinearLayout layoutGroup, layoutWechat, layoutCircle, layoutSina;

    private MntShareManager manager;

    private ShareBean shareBean;

    private String carId;

    @Override
    public void bindView(View v) {
        // Created here rather than at construction because getActivity is needed; manager stays
        // null until the view is bound.
        manager = new MntShareManager(getActivity());

        layoutGroup = v.findViewById(R.id.id_lo_group);
        layoutWechat = v.findViewById(R.id.id_lo_wechat);
        layoutCircle = v.findViewById(R.id.id_lo_circle);
        layoutSina = v.findViewById(R.id.id_lo_sina);
        tvDialogCancel = v.findViewById(R.id.tvDialogCancel);

        layoutGroup.setOnClickListener(this);
        layoutWechat.setOnClickListener(this);
        layoutCircle.setOnClickListener(this);
        layoutSina.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // When PreventClicksUtil.check returns true for this view id, the click is dropped before
        // any action runs.
        if (PreventClicksUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_lo_group:
                if (shareBean != null) {
                    // Hands the whole bean to ShareChatActivity instead of the share SDK.
                    ShareChatActivity.launch(getActivity(), shareBean);
                    finishAction();
                }
                break;
            case R.id.id_lo_wechat:
                if (shareBean != null) {
                    // Link, image, car title and car content map to url, headImageUrl, title and
                    // desc; a null image gives the logo thumbnail, and an empty content becomes a
                    // single space.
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
            case R.id.tvDialogCancel:
                // Cancel dismisses whether or not a bean was set.
                finishAction();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain all five ids looked up in bindView; a missing one makes
        // findViewById return null and the later setOnClickListener throw.
        return R.layout.lo_dialog_share_bottom;
    }
}
