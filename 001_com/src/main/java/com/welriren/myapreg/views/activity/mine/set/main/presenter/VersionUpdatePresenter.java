/*
 * Checks for a newer app version through VersionHttpRequest and updates SettingActivity from the
 * reply. Requests use the OKCallback given at construction, so results come back through that
 * callback, and its owner routes them into processingData with their tag. Only the tag "版本更新" is
 * handled: parseData turns the JSON text into a VersionUpdateBean, and processingData compares its
 * versionNo with the installed version code. From that it fills the version labels, shows the
 * update dialog or shows a toast that the app is current. downloadNumber sends a phone mark
 * through the same request class, and nothing here handles its reply.
 */
package com.welriren.myapreg.views.activity.mine.set.main.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.http.VersionHttpRequest;
import com.welriren.myapreg.utils.AppUtil;
import com.welriren.myapreg.views.activity.mine.set.main.SettingActivity;
import com.welriren.myapreg.views.bean.mine.set.main.VersionUpdateBean;
import com.welriren.mylib.net.OKCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdatePresenter {
    private SettingActivity activity;
    private Context context;
    /**
     * Receives the HTTP results; each call builds a fresh VersionHttpRequest around it.
     */
    private OKCallback okCallback;

    public VersionUpdatePresenter(SettingActivity activity, Context context, OKCallback okCallback) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 检查版本更新
     */
    public void versionUpdate() {
        // The progress indicator is shown once the request is sent, and only the "版本更新" branch of
        // processingData dismisses it.
        new VersionHttpRequest(context,okCallback).versionUpdate();
        ((SettingActivity) activity).progress.show();
    }

    /**
     * 上传APP统计
     * @param phoneMark 手机标识
     */
    public void downloadNumber(String phoneMark){
        new VersionHttpRequest(context,okCallback).downloadNumber(phoneMark);
    }


    /**
     * 处理返回数据
     * @param tag
     * @param data
     */
    public void processingData(String tag, Object data) {
        System.out.println("=================================================版本更新："+data);
        //获取最新版本信息
        if ("版本更新".equals(tag)){
            ((SettingActivity) activity).progress.dismiss();
            // A null result, from a non-zero code, a missing value or bad JSON, leaves the labels
            // untouched apart from the dismissed progress indicator and any error toast from
            // parseData.
            VersionUpdateBean versionUpdateBean = parseData(data);
            if (versionUpdateBean != null) {
                if (versionUpdateBean.getVersionDesc() != null) {
                    activity.setVersionDescView(versionUpdateBean.getVersionDesc());
                }else {
                    //版本描述为空时就将当前版本显示
                    activity.setVersionDescView("当前版本"+ AppUtil.getVersionName(context));
                    System.out.println("==========================versionDesc为空");
                }
                // A versionNo of 0 counts as absent: no comparison is made and no toast is shown.
                if (versionUpdateBean.getVersionNo() != 0) {//检查版本是否为空
                    // Example: a server versionNo of 15 against an installed code of 14 takes the
                    // update path; 14 or lower shows that the app is current.
                    if (versionUpdateBean.getVersionNo() > AppUtil.getVersionCode(context)) {//有新版本
                        if (versionUpdateBean.getVersionName() != null) {
                            activity.setVersionNameView(versionUpdateBean.getVersionName());
                        }
                        if (versionUpdateBean.getVersionPath() != null) {
                            activity.showUpdateDialog(versionUpdateBean.getVersionPath(),versionUpdateBean.getVersionId());
                        }
                        if (versionUpdateBean.getVersionDesc() != null) {
                            // When a newer version exists, the description label is set a second
                            // time, now prefixed by the current version name and a newline.
                            activity.setVersionDescView("当前版本"+ AppUtil.getVersionName(context)+"\n"+versionUpdateBean.getVersionDesc());
                        }
                    }else {
                        activity.showToastMsg("已经是最新版本");
                    }
                }else {
                    System.out.println("==========================versionNo为空");
                }

            }

        }
    }



    /**
     * 解析数据
     * @param data 数据
     */
    private VersionUpdateBean parseData(Object data) {
        System.out.println("==============================="+data);
        Gson gson = new Gson();
        try {
            // data must be a String holding an object with "code", "message" and "value"; only
            // JSONException is caught here.
            JSONObject jsonObject = new JSONObject((String) data);
            // Only a code of exactly "0" with an object under "value" is mapped by Gson onto
            // VersionUpdateBean. A missing or different code takes the error branch and shows
            // message as a toast.
            if (jsonObject.optString("code").equals("0")) {

                JSONObject jsonValue = jsonObject.optJSONObject("value");
                if (jsonValue != null) {
                    VersionUpdateBean versionUpdateBean = gson.fromJson(jsonValue.toString(), VersionUpdateBean.class);
                    return versionUpdateBean;

                }
            }else {//当code不为0时，即为错误信息
                String  message= jsonObject.optString("message");
                activity.showToastMsg(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
