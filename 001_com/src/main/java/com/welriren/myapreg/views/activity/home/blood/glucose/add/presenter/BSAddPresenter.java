/*
 * Turns one notification payload into a DeviceContourBean, stores it on the activity's bean, and
 * offers the reading to the user in a dialog. Accepting copies the value, date and time into the
 * activity's form.
 */
package com.welriren.myapreg.views.activity.home.blood.glucose.add.presenter;

import android.content.Context;

import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.views.activity.home.blood.glucose.add.BSAddActivity;
import com.welriren.myapreg.views.activity.mine.device.main.contour.ContourDeviceParser;
import com.welriren.myapreg.views.bean.device.DeviceContourBean;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;

import java.util.Date;

class BSAddPresenter {

    private BSAddActivity activity;
    private Context context;

    BSAddPresenter(BSAddActivity activity,Context context) {
        this.activity = activity;
        this.context = context;
    }

    void contourParser(byte[] data){

        DeviceContourBean contourDeviceBean = ContourDeviceParser.getContourDeviceBean(data);

        // Only a parsed record whose type is -15 is used. A null result or any other type is
        // ignored without feedback.
        if (contourDeviceBean != null && contourDeviceBean.getType() == -15) {
            activity.getBean().setContourBean(contourDeviceBean);

            String blood = String.valueOf(activity.getBean().getContourBean().getBloodGlucoseLevel());
            String contourTime = activity.getBean().getContourBean().getDate();

            // A record is dropped only when the value string is "0" and there is no date. If
            // either one is present, the flow continues.
            if (blood.equals("0") && contourTime == null){
                return;
            }

            Date date = DateUtil.stringToDate(contourTime);
            final String dateYmd = DateUtil.dateToStringYMD(date);
            final String timeHm = DateUtil.dateToStringHm(date);
            final String contourTips = "最新值:" + blood + activity.getBean().getContourBean().getUnit()
                    + ",\n检测时间:" + contourDeviceBean.getDate() + ",\n是否使用?";


            // Dialog work moves to the UI thread. The runnable checks again whether the activity
            // is finishing or destroyed by the time it runs, so no dialog opens for a closed
            // screen.
            activity.runOnUiThread(() -> {

                if (activity == null || activity.isFinishing() || activity.isDestroyed()){
                    return;
                }

                final WarnDialog warnDialog = new WarnDialog(context,"发现血糖值",contourTips,"确定","取消");
                warnDialog.setNoOnclickListener(warnDialog::dismiss);
                // Confirming fills the value, date and time fields from the strings captured
                // above. Cancelling only dismisses the dialog.
                warnDialog.setYesOnclickListener(() -> {
                    warnDialog.dismiss();
                    activity.setEtValueView(blood);
                    activity.setTvDateView(dateYmd);
                    activity.setTvTimeView(timeHm);
                });
                warnDialog.show();
            });

        }
    }


}
