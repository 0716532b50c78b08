/*
 * Presenter for the settings screen, driven by calls from SettingView. Cache clearing asks for
 * confirmation in a dialog before deleting. The version check compares the server's version
 * numbers with the installed version code to choose a forced update, an optional update or no
 * update. The network calls share one pattern: show the loading dialog, build a request, apply
 * RxUtil's scheduler helper and the view's bindToLife transformer, and then hide the dialog on
 * success and on error alike. Errors are shown as a toast, and successful results go back through
 * SettingView callbacks.
 */
package com.welriren.myapreg.views.activity.mine.set.main.presenter;

import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.Header;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Session;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.AppVersionUtil;
import com.welriren.myapreg.utils.CleanDataUtil;
import com.welriren.myapreg.utils.DeviceUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.activity.mine.info.UserInfoRequest;
import com.welriren.myapreg.views.activity.mine.set.main.view.SettingView;
import com.welriren.myapreg.views.bean.main.DownloadParam;
import com.welriren.myapreg.views.bean.main.VersionBean;
import com.welriren.myapreg.views.bean.main.VersionParam;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;

public class SettingPresenter extends BasePresenter<SettingView> {

    public SettingPresenter(SettingView view) {
        // mView is the BasePresenter field; every method dereferences it, so a non-null view is
        // required.
        this.mView = view;
    }

    /**
     * 清理缓存【先获取缓存大小】-》弹出dialog-》确定，清理
     */
    public void showCacheDialog() {
        String totalcache = null;
        try {
            totalcache = CleanDataUtil.getTotalCacheSize(mView.getActContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If reading the cache size throws, totalcache stays null and no dialog is shown at all.
        if (totalcache == null) return;

        WarnDialog dialog = new WarnDialog(
                mView.getActContext(),
                "温馨提示",
                "缓存大小为" + totalcache + ",\n确定要清理吗？",
                "确定", "取消"
        );
        dialog.setNoOnclickListener(dialog::dismiss);
        dialog.setYesOnclickListener(() -> {
            dialog.dismiss();
            CleanDataUtil.clearAllCache(mView.getActContext());
            ToastUtil.showMessage("清理完成");
            // Reports "0.00KB" as the new size without measuring the cache again after clearing.
            mView.onClearCacheSuccess("0.00KB");
        });
        dialog.show();
    }

    /**
     * 获取最新版本信息
     */
    public void getMaxVersion() {
        mView.showDialog();
        VersionParam params = new VersionParam();
        params.setVersionChannel(Header.getAppChannel(mView.getActContext()));
        params.setVersionPackage(SystemUtil.getPackageName(mView.getActContext()));
        params.setVersionType("1");

        new RetrofitHelper().getMntApi().getMaxVersion(params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<VersionBean>() {
                    @Override
                    public void onNextT(VersionBean versionBean) {
                        mView.hintDialog();
                        disposeResponse(versionBean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });
    }

    private void disposeResponse(VersionBean bean) {
        // A null body is treated as no update being available.
        if (bean == null) {
            ToastUtil.showMessage("没有发现新版本");
            return;
        }

        int localVersion = SystemUtil.getVersionCode(mView.getActContext());
        // A version code of 0 returns silently, with no toast.
        if (localVersion == 0) return;

        //VersionRequired否，1是   versionRequiredMinNo强制更新最小版本号
        if (bean.getVersionRequired() == 1 && bean.getVersionRequiredMinNo() > localVersion){
            downloadApk(bean, true);
        }else if(bean.getVersionNo() > localVersion) {
            downloadApk(bean, false);
        }else {
            ToastUtil.showMessage("已经是最新版本");
        }

    }

    private void downloadApk(VersionBean bean, boolean forceUpdate){
        DownloadParam param = new DownloadParam();
        param.setContext(mView.getActContext());
        param.setTitle("发现新版本");
        param.setContent(bean.getVersionDesc());
        param.setDownloadUrl(bean.getVersionPath());
        // An empty listener, so nothing runs when the download step reports back.
        param.setListener(() -> {});
        AppVersionUtil.download(forceUpdate, param);
    }


    /**
     * 修改个人配置信息-个性化推荐
     * @param changeToStatus 配置状态：true：1，false：0
     */
    public void updateCusConfig(boolean changeToStatus){
        CusConfigRequest request = new CusConfigRequest();
        request.setConfigCode("personalise_config");
        request.setConfigState(changeToStatus ? "1" : "0");
        request.setMasterId(GreenDaoManager.getInstance().getSession().getCustId());

        mView.showDialog();
        getApi().updateCusConfig(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean result) {
                        mView.hintDialog();
                        // Passes the server's result together with the requested state, so the
                        // view can compare what it asked for with what was accepted.
                        mView.onUploadPersonalizationStatus(result, changeToStatus);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });

        mView.showDialog();
    }

    /**
     * 获取个人信息-设置界面个性化推荐
     */
    public void getMyInfo(String masterId){
        UserInfoRequest request = new UserInfoRequest();
        request.setConfigCode("personalise_config");
        request.setDeviceUser(masterId);
        request.setDeviceMacAddr(DeviceUtil.getMac(BaseApplication.getInstance().getApplicationContext()));
        request.setDeviceName(SystemUtil.getDeviceBrand());

        mView.showDialog();

        getApi().getUserInfo(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Session>() {
                    @Override
                    public void onNextT(Session bean) {
                        mView.hintDialog();
                        mView.getMyInfoSuccess(bean);
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hintDialog();
                        ToastUtil.showMessage(msg);
                    }
                });

        mView.showDialog();
    }
}
