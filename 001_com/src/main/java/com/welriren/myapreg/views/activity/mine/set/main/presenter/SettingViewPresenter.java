/*
 * Drives two actions on the settings screen: a confirm-before-clearing cache dialog, and an update
 * check that sends the channel, package name and type to a version endpoint and hands the reply on
 * to the download helper. getMaxVersion shows the activity's progress indicator, and each
 * subscriber callback dismisses it before doing anything else. A successful reply goes through
 * disposeResponse, which picks a forced update, an optional update or none, and then calls
 * downloadApk. The only state the methods share is the activity and context given at construction.
 */
package com.welriren.myapreg.views.activity.mine.set.main.presenter;

import android.content.Context;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.Header;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.AppVersionUtil;
import com.welriren.myapreg.utils.CleanDataUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.mine.set.main.SettingActivity;
import com.welriren.myapreg.views.bean.main.DownloadParam;
import com.welriren.myapreg.views.bean.main.VersionBean;
import com.welriren.myapreg.views.bean.main.VersionParam;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;

/**
 * @description 设置视图的presenter
 */
public class SettingViewPresenter {
    /**
     * The screen whose progress indicator, cache label and finish() this presenter drives, so it
     * must still be usable while a request or dialog is pending.
     */
    private SettingActivity activity;
    private Context context;

    public SettingViewPresenter(SettingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    /**
     * @description 弹出清除缓存提醒Dialog
     */
    public void showCacheDialog() {
        String totalCacheSize = null;
        try {
            totalCacheSize = CleanDataUtil.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure while measuring the cache is only printed and leaves the size null, so no
        // dialog appears rather than one with an unknown size.
        if (totalCacheSize == null) return;
        WarnDialog dialog = new WarnDialog(context, "温馨提示", "缓存大小为" + totalCacheSize + ",\n确定要清理吗？", "确定", "取消");
        dialog.setNoOnclickListener(dialog::dismiss);
        // Confirming dismisses the dialog first, then clears the cache, then sets the label
        // straight to "0.00KB" instead of measuring the cache again.
        dialog.setYesOnclickListener(() -> {
            dialog.dismiss();
            CleanDataUtil.clearAllCache(context);
            ToastUtil.showMessage("清理完成");
            activity.setTvCacheClearView("0.00KB");
        });
        dialog.show();
    }


    /**
     * @description 获取是否需要升级的数据
     */
    public void getMaxVersion() {
        activity.progress.show();
        VersionParam param = new VersionParam();
        param.setVersionChannel(Header.getAppChannel(context));
        param.setVersionPackage(SystemUtil.getPackageName(context));
        // The type goes to the server as the string "1".
        param.setVersionType(1 + "");
        new RetrofitHelper().getMntApi()
                .getMaxVersion(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BaseSubscriber<VersionBean>() {
                    @Override
                    public void onNextT(VersionBean versionBean) {
                        activity.progress.dismiss();
                        disposeResponse(versionBean);
                    }

                    @Override
                    public void onErrorT(String message) {
                        activity.progress.dismiss();
                        ToastUtil.showMessage(message);
                    }
                });
    }


    /**
     * @description 响应版本更新数据
     * @param versionBean 更新Bean
     */
    private void disposeResponse(VersionBean versionBean) {
        // A null reply is treated as a server fault: a toast is shown and the whole settings
        // screen closes.
        if (versionBean == null) {
            ToastUtil.showMessage("服务器异常");
            activity.finish();
            return;
        }

        // Worked example with an installed code of 10: required flag 1 and minimum 12 gives a
        // forced download; a minimum of 10 or less with latest 11 gives an optional one; latest 10
        // gives the up-to-date toast.
        int versionCode = SystemUtil.getVersionCode(context);
        // When the installed version code reads as 0, the method returns quietly with no toast.
        if (versionCode == 0) return;

        //如果必须升级的最小升级版本大于当前版本
        if (versionBean.getVersionRequired() == 1 && versionBean.getVersionRequiredMinNo() > versionCode) {
            downloadApk(versionBean, true);
        }
        //如果当前版本低于最新版本
        else if (versionBean.getVersionNo() > versionCode) {
            downloadApk(versionBean, false);
        }
        //不需要升级
        else {
            ToastUtil.showMessage("已经是最新版本");
        }
    }


    /**
     * Fills the download parameters from the reply's description and path, and passes force
     * unchanged to AppVersionUtil.download; the listener set here does nothing.
     */
    private void downloadApk(VersionBean versionBean, boolean force) {
        DownloadParam param = new DownloadParam();
        param.setContext(context);
        param.setTitle("发现新版本");
        param.setContent(versionBean.getVersionDesc());
        param.setDownloadUrl(versionBean.getVersionPath());
        param.setListener(() -> {

        });
        AppVersionUtil.download(force, param);
    }
}
