/*
 * Asks the server for the newest app version and decides whether to prompt an update.
 * getMaxVersion sends the channel, the package name and type "1". A successful reply goes to
 * disposeResponse, which compares it with the installed version code and calls downloadApk with a
 * force flag. An error message is shown as a toast instead. The activity passed in is used both
 * for the lookup and for the download dialog.
 */
package com.welriren.myapreg.utils;

import android.app.Activity;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.Header;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.system.SystemUtil;
import com.welriren.myapreg.views.bean.main.DownloadParam;
import com.welriren.myapreg.views.bean.main.VersionBean;
import com.welriren.myapreg.views.bean.main.VersionParam;

/**
 * 描    述： app版本更新 工具类
 */
public class VersionUpdateUtil {
    private Activity context;

    public VersionUpdateUtil(Activity activity) {
        this.context = activity;
    }

    public void getMaxVersion(){
        VersionParam param=new VersionParam();
        param.setVersionChannel(Header.getAppChannel(context));
        param.setVersionPackage(SystemUtil.getPackageName(context));
        param.setVersionType("1");
        new RetrofitHelper().getMntApi().getMaxVersion(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BaseSubscriber<VersionBean>() {
                    @Override
                    public void onNextT(VersionBean versionBean) {
                        disposeResponse(versionBean);
                    }

                    @Override
                    public void onErrorT(String errorMessage) {
                        ToastUtil.showMessage(errorMessage);
                    }
                });
    }


    //处理返回数据
    private void disposeResponse(VersionBean response) {
        if (response==null){
            return;
        }
        //获取当前版本
        int versionCode=SystemUtil.getVersionCode(context);
        // A version code of 0 stops all checks, so no prompt appears.
        if (versionCode==0) return;
        //判断是不是必更新的
        if (response.getVersionRequired()==1&&response.getVersionRequiredMinNo()>versionCode){
            downloadApk(response,true);
            return;
        }
        //如果服务器的版本比当前版本高就弹框更新
        if(response.getVersionNo()>versionCode){
            downloadApk(response,false);
        }
    }

    //下载更新
    private void downloadApk (VersionBean response, boolean isForce){
        DownloadParam param = new DownloadParam();
        param.setContext(context);
        param.setTitle("发现新版本");
        param.setContent(response.getVersionDesc());
        param.setDownloadUrl(response.getVersionPath());
        param.setListener(null);
        AppVersionUtil.download(isForce,param);
    }

}
