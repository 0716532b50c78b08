/*
 * Serves requests from the web page shown in WebViewActivity: it confirms device binding, picks
 * one image, saves a QR code to the gallery, sends local broadcasts about post likes and lecture
 * sign-ups, and opens live or playback rooms. QR saving splits on API level. Below 29 it writes
 * straight into DCIM/Camera and asks the media scanner to index the file. From 29 on it writes
 * into the app's external Pictures/qrcode folder, copies the bytes through a new MediaStore row,
 * then deletes the sandbox file. Opening a room shows loading, logs in through the activity's
 * login manager, then on the UI thread dismisses loading and launches the chosen scene if the
 * channel type supports it.
 */
package com.welriren.myapreg.views.activity.web.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.easefun.polyv.livescenes.feature.login.PolyvPlaybackLoginResult;
import com.huantansheng.easyphotos.EasyPhotos;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.ImageUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.Glide4Engine;
import com.welriren.myapreg.views.activity.mine.device.main.DevicePresenter;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.dialog.WarnDialog;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class WebViewJsPresenter {
    /**
     * Host page; every UI step (toasts, loading, finish, content resolver, runOnUiThread) goes
     * through it.
     */
    private WebViewActivity activity;
    /**
     * Used for dialogs, DevicePresenter and LocalBroadcastManager; only the two-argument
     * constructor sets it.
     */
    private Context context;

    /**
     * Leaves context null, so deviceDialog, updatePostsStatus and didSignUpLive need the
     * two-argument constructor to have a context to work with.
     */
    public WebViewJsPresenter(WebViewActivity activity) {
        this.activity = activity;
    }

    public WebViewJsPresenter(WebViewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }


    /**
     * 二次弹框提示（已有绑定设备时先确认是否重新绑定）
     */
    public void deviceDialog(String url, String address, String isExsist) {
        //解绑后重新绑定
        if (isExsist != null && isExsist.length() != 0) {
            // Any non-null, non-empty isExsist counts as an existing binding, whatever its text;
            // confirming dismisses this dialog and then runs the same hint flow as the unbound
            // branch, while cancelling only dismisses.
            WarnDialog exsistDialog = new WarnDialog(context, "提示",
                    "您已有绑定设备，\n是否解绑后重新绑定设备？", "重新绑定", "取消");
            exsistDialog.setNoOnclickListener(exsistDialog::dismiss);
            exsistDialog.setYesOnclickListener(() -> {
                exsistDialog.dismiss();
                deviceDialogHint(url, address);
            });
            exsistDialog.show();
        } else {
            //没有绑定，直接进行操作
            deviceDialogHint(url, address);
        }
    }

    /**
     * Both url and address must be non-null, otherwise only a parameter-error toast is shown. A
     * url of exactly "2" starts binding at once; any other value first shows the Bluetooth wait
     * warning and binds only on confirm.
     */
    private void deviceDialogHint(String url, String address) {
        if (url != null && address != null) {
            if (url.equals("2")) {
                new DevicePresenter(context).goBindingDevice(url, address);
                // The web page is closed right after binding is handed to DevicePresenter, so
                // nothing here waits for the binding result.
                activity.finish();
            } else {
                WarnDialog dialog = new WarnDialog(context, "提示",
                        "绑定前请先确保采集设备已经启动！\n绑定过程中视蓝牙信号强弱,可能会有些漫长,请耐心等待.", "确定", "取消");
                dialog.setNoOnclickListener(dialog::dismiss);
                dialog.setYesOnclickListener(() -> {
                    dialog.dismiss();
                    new DevicePresenter(context).goBindingDevice(url, address);
                    activity.finish();
                });
                dialog.show();
            }
        } else {
            activity.showToastMsg("参数错误");
        }
    }

    /**
     * 选择图片
     */
    public void selectImgView() {
        // Opens the album with camera enabled and a single selection; the result comes back to the
        // activity under the request code held by its bean, so that code must match what the
        // activity checks in its result handler.
        EasyPhotos.createAlbum(activity, true, Glide4Engine.getInstance())
                .setFileProviderAuthority(activity.getPackageName() + ".utils.provider.MyFileProvider")
                .setPuzzleMenu(false)
                .setCount(1)//单选只传1，多选传入需求数量
                .setCameraLocation(0)
                .setCleanMenu(false)
                .start(activity.getBean().getRequestCodeChoose());
    }


    /**
     * 保存二维码
     */
    public void didSaveQRCode(String value) {
        // The name is the second-level timestamp plus ".jpg", e.g. "<seconds>.jpg"; two saves
        // within the same second get the same name.
        String qrname = DateUtil.getSecondTimestamp(new Date()) + ".jpg";
        // API 29 is Android 10, where direct writes to shared storage are restricted, hence the
        // sandbox-then-MediaStore path on the else branch.
        if (Build.VERSION.SDK_INT < 29) {
            if (isUrl(value)) {
                saveImage(qrname, value);
            } else {
                saveBase64Image(qrname, value);
            }

        } else {
            if (isUrl(value)) {
                saveImageForAndroidQ(qrname, value);
            } else {
                saveBase64PicForAndroidQ(qrname, value);
            }

        }

    }


    private boolean isUrl(String base64) {
        // Any value starting with "http" (so "https" too) is treated as a URL to download;
        // everything else, including null or empty, goes to the base64 savers.
        return !TextUtils.isEmpty(base64) && base64.startsWith("http");
    }

    /**
     * QR base64 保存二维码 android API 29 以下
     */
    private void saveBase64Image(String qrName, String value) {
        // Writes straight into the shared camera folder, which only works below API 29 with
        // storage permission granted.
        String qrPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "Camera";
        // 将生成的二维码保存到相册中
        boolean save = ImageUtil.saveBase64ToGallery(value, qrPath, qrName);
        if (save) {
            // Must name the same folder and file as qrPath/qrName above, or the scanner is pointed
            // at a file that does not exist.
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + qrName);
            // 通知媒体库扫描新图片
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(file);
            System.out.println(uri.toString());
            intent.setData(uri);
            activity.sendBroadcast(intent);
            activity.showToastMsg("保存成功");
        } else {
            activity.showToastMsg("保存失败");
        }
    }

    /**
     * QR URL 保存二维码 android API 29 以下
     */
    private void saveImage(String qrName, String url) {
        // Same flow as the base64 saver, except ImageUtil fetches the image from the URL instead
        // of decoding a string.
        String qrPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "Camera";
        // 将生成的二维码保存到相册中
        boolean save = ImageUtil.saveImageUrlToGallery(url, qrPath, qrName);
        if (save) {
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + qrName);
            // 通知媒体库扫描新图片
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(file);
            System.out.println(uri.toString());
            intent.setData(uri);
            activity.sendBroadcast(intent);
            activity.showToastMsg("保存成功");
        } else {
            //保存失败处理
            activity.showToastMsg("保存失败");
        }
    }


    /**
     * QR base64 保存二维码 android API 29 及以上
     */
    private void saveBase64PicForAndroidQ(String qrName, String value) {
        // App-specific external Pictures folder; writing here needs no storage permission on API
        // 29+.
        File createFolder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator);
        if (!createFolder.exists()) {
            createFolder.mkdir();
        }
        // Ends with a separator, so ImageUtil gets a directory to which the name is appended;
        // saveImageFile below must resolve to qrPath + qrName.
        String qrPath = activity.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES)
                + File.separator + "qrcode" + File.separator;

        File qrCodeF = new File(activity.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES)
                + File.separator + "qrcode" + File.separator);

        // mkdir creates only one level, so it relies on the Pictures folder already existing,
        // which the check above ensures.
        if (!qrCodeF.exists()) {
            qrCodeF.mkdir();
        }
        // 图片的最终类路径 path
        File saveImageFile = new File(
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        + File.separator + "qrcode" + File.separator
                        + qrName);

        // 将生成的二维码保存到沙盒目录
        boolean save = ImageUtil.saveBase64ToGallery(value, qrPath, qrName);

        // The toast reports the copy into the shared gallery, not the sandbox write, since the
        // sandbox file is deleted afterwards.
        if (save) {
            // 将沙盒图片拷贝到系统相册中
            boolean copy = copyImageToGallery(qrName, saveImageFile);
            if (copy) {
                activity.showToastMsg("保存成功");
            } else {
                activity.showToastMsg("保存失败");
            }
        }
    }

    /**
     * QR URL 先保存二维码到沙盒目录，然后拷贝到系统相册目录 android API 29 及以上
     */
    private void saveImageForAndroidQ(String qrName, String url) {
        // Same sandbox layout as the base64 variant; both build the qrcode folder and the final
        // file path the same way.
        File createFolder = new File(activity
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                + File.separator
        );
        if (!createFolder.exists()) {
            createFolder.mkdir();
        }
        String qrPath = activity.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES)
                + File.separator + "qrcode" + File.separator;

        File qrCodeF = new File(activity.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES)
                + File.separator + "qrcode" + File.separator);

        if (!qrCodeF.exists()) {
            qrCodeF.mkdir();
        }

        // 图片的最终类路径 path
        File saveImageFile = new File(
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        + File.separator + "qrcode" + File.separator
                        + qrName);


        // 将生成的二维码保存到沙盒目录
        boolean save = ImageUtil.saveImageUrlToGallery(url, qrPath, qrName);
        // Only a successful download leads to the MediaStore copy.
        if (save) {

            // 将沙盒图片拷贝到系统相册中
            boolean copy = copyImageToGallery(qrName, saveImageFile);
            if (copy) {
                activity.showToastMsg("保存成功");
            } else {
                activity.showToastMsg("保存失败");
            }
        }
    }


    /**
     * 将图片保存到系统相册 android API 29 及以上
     *
     * @param outFile 图片待保存到的沙盒路径
     */
    private boolean copyImageToGallery(String target, File outFile) {
        BufferedInputStream inputStream = null;
        OutputStream outputStream = null;

        // The row is inserted before reading the file, so the target URI exists before any bytes
        // are copied.
        Uri uri = insertImageData(target);

        try {
            // 将沙盒指定路径的图片拷贝到系统相册中
            inputStream = new BufferedInputStream(new FileInputStream(outFile));
            if (uri != null) {
                outputStream = activity.getContentResolver().openOutputStream(uri);
            }
            if (outputStream != null) {
                // 1024 << 2 is 4096, so the copy moves 4 KB per read.
                byte[] buffer = new byte[1024 << 2];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
                return true;
            }
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // Runs in every outcome, so the sandbox copy is deleted whether the gallery copy
                // succeeded or not.
                if (outFile.exists()) {
                    // 保存完成，删除沙盒目录下的图片
                    outFile.delete();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 创建图片地址uri  android API 29 及以上
     */
    private Uri insertImageData(String displayName) {
        // Creates a pending image entry in shared storage and returns its URI, or null if the
        // resolver refuses the insert.
        ContentValues values = new ContentValues();
        values.put("description", "This is an qr image");
        // The display name carries the timestamped file name, while TITLE below is the same fixed
        // text for each image.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.TITLE, "Image.jpg");
        // RELATIVE_PATH exists only from API 29, which is why this runs only on the API 29+
        // branch; it puts the image under the shared Pictures folder.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return activity.getContentResolver().insert(external, values);
    }

    //帖子点赞状态变化后回传
    public void updatePostsStatus(String id, boolean praise, int num) {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // see it; the keys id, praise and praiseNum must match what those receivers read.
        Intent intent = new Intent("com.welriren.myapreg.postsChange");
        intent.putExtra("id", id);
        intent.putExtra("praise", praise);
        intent.putExtra("praiseNum", num);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    //调用webView预约讲座后回传
    public void didSignUpLive() {
        // Carries no extras; receivers react to the action alone, e.g. to refresh a lecture list.
        Intent intent = new Intent("com.welriren.myapreg.views.activity.home.tools.live.chair");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    public static boolean isTest() {
        return TextUtils.equals("Production", "Tst");
    }

    public void didEnterLive(String vid, String channelId) {
        // Without a scene argument the cloud-class scene is used.
        didEnterLive(vid, channelId, PLVLiveScene.CLOUDCLASS);//默认传云课堂
    }

    /**
     * 传入目标场景参数进入直播或回放
     */
    public void didEnterLive(String vid, String channelId, PLVLiveScene curScene) {
        // Logged at error level under the tag "didSignUpLive"; null ids print as the text "null".
        Log.e("didSignUpLive", vid == null ? "null" : vid);
        Log.e("didSignUpLive", channelId == null ? "null" : channelId);
        // Returns before showLoading, so there is no loading state to dismiss on this exit.
        if (TextUtils.isEmpty(channelId)) {
            ToastUtil.showMessage("无法查看直播或回放");
            return;
        }
        // 填入你的appId、appSecret、userId、channelId进行登录
        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        String userId = "YOUR_USER_ID";

        // Loading is posted to the UI thread so this works from whatever thread calls it; every
        // callback below dismisses it again.
        activity.runOnUiThread(() -> activity.showLoading());
        // An empty vid means the live stream; a non-empty vid means playback of that video on the
        // same channel.
        if (TextUtils.isEmpty(vid)) {
            activity.getLoginManager().loginLive(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {
                @Override
                public void onLoginSuccess(PolyvLiveLoginResult data) {
                    // Callbacks hop to the UI thread before touching views or launching
                    // activities.
                    activity.runOnUiThread(() -> {
                        activity.dismissLoading();
                        // 进入直播间前配置账号
                        PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);
                        // 根据直播类型判断生效使用哪种直播场景
                        PolyvLiveChannelType liveType = data.getChannelType();
                        // Only CLOUDCLASS and ECOMMERCE are handled; any other scene just
                        // dismisses loading and launches nothing.
                        switch (curScene) {
                            case CLOUDCLASS:
                                if (PLVLiveScene.isCloudClassSceneSupportType(liveType)) {
                                    // The cloud-class launcher also takes the channel type, while
                                    // the e-commerce launcher below does not; both get viewer data
                                    // from the current session.
                                    PLVLaunchResult result = PLVLCCloudClassActivity.launchLive(activity, channelId, liveType, getViewerId(), getViewerName(), getViewerAvatar());
                                    if (!result.isSuccess()) {
                                        ToastUtils.showShort(result.getErrorMessage());
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                }
                                break;
                            case ECOMMERCE:
                                if (PLVLiveScene.isLiveEcommerceSceneSupportType(liveType)) {
                                    PLVLaunchResult result = PLVECLiveEcommerceActivity.launchLive(activity, channelId, getViewerId(), getViewerName(), getViewerAvatar());
                                    if (!result.isSuccess()) {
                                        ToastUtils.showShort(result.getErrorMessage());
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                                }
                                break;
                        }
                    });
                }

                @Override
                public void onLoginFailed(String errorMessage, Throwable error) {
                    // Login failure only dismisses loading and shows the SDK's message; no scene
                    // is launched.
                    activity.runOnUiThread(() -> {
                        activity.dismissLoading();
                        ToastUtils.showShort(errorMessage);
                    });
                }
            });
        } else {
            // Playback login passes vid so the SDK resolves that recording for the channel.
            activity.getLoginManager().loginPlayback(appId, appSecret, userId, channelId, vid, new IPLVSceneLoginManager.OnLoginListener<PolyvPlaybackLoginResult>() {
                @Override
                public void onLoginSuccess(PolyvPlaybackLoginResult data) {
                    activity.runOnUiThread(() -> {
                        activity.dismissLoading();
                        // 进入直播间前配置账号
                        PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);

                        // 根据直播类型判断生效使用哪种直播场景
                        boolean enableBackgroundPlayService = false;
                        PolyvLiveChannelType liveType = data.getChannelType();
                        switch (curScene) {
                            case CLOUDCLASS:
                                if (PLVLiveScene.isCloudClassSceneSupportType(liveType)) {
                                    // Playback launch takes the same arguments as live launch plus
                                    // vid and the background-play flag.
                                    PLVLaunchResult result = PLVLCCloudClassActivity.launchPlayback(activity, channelId, liveType, vid,
                                            getViewerId(), getViewerName(), getViewerAvatar(), enableBackgroundPlayService ? 1 : 0);
                                    if (!result.isSuccess()) {
                                        ToastUtils.showShort(result.getErrorMessage());
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                }
                                break;
                            case ECOMMERCE:
                                if (PLVLiveScene.isLiveEcommerceSceneSupportType(liveType)) {
                                    PLVLaunchResult result = PLVECLiveEcommerceActivity.launchPlayback(activity, channelId, vid,
                                            getViewerId(), getViewerName(), getViewerAvatar(), enableBackgroundPlayService ? 1 : 0);
                                    if (!result.isSuccess()) {
                                        ToastUtils.showShort(result.getErrorMessage());
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                                }
                                break;
                        }
                    });
                }

                @Override
                public void onLoginFailed(String errorMessage, Throwable error) {
                    activity.runOnUiThread(() -> {
                        activity.dismissLoading();
                        ToastUtils.showShort(errorMessage);
                    });
                }
            });
        }

    }



    /**
     * Works like didEnterLive with the e-commerce scene fixed, without the id logging, and hides
     * loading through hideLoadingDialog instead of dismissLoading.
     */
    public void didEnterEcommerce(String vid, String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            ToastUtil.showMessage("无法查看直播或回放");
            return;
        }
        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        String userId = "YOUR_USER_ID";
        // As in didEnterLive, the empty-channel check runs before loading is shown, so the early
        // return leaves no loading state behind.
        activity.runOnUiThread(() -> activity.showLoading());
        // 填入你的appId、appSecret、userId、channelId进行登录

        if (TextUtils.isEmpty(vid)) {
            activity.getLoginManager().loginLive(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {
                @Override
                public void onLoginSuccess(PolyvLiveLoginResult data) {

                    activity.runOnUiThread(() -> {
                        // Loading is hidden before the type check, so it clears whether or not the
                        // channel supports e-commerce.
                        activity.hideLoadingDialog();

                        // 进入直播间前配置账号
                        PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);

                        // 根据直播类型判断生效使用哪种直播场景
                        PolyvLiveChannelType liveType = data.getChannelType();
                        // Channel types the e-commerce scene does not support get a toast instead
                        // of a launch.
                        if (PLVLiveScene.isLiveEcommerceSceneSupportType(liveType)) {
                            PLVLaunchResult result = PLVECLiveEcommerceActivity.launchLive(activity, channelId, getViewerId(), getViewerName(), getViewerAvatar());
                            if (!result.isSuccess()) {
                                ToastUtils.showShort(result.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                        }
                    });
                }

                @Override
                public void onLoginFailed(String errorMessage, Throwable error) {
                    activity.runOnUiThread(() -> {
                        activity.hideLoadingDialog();
                        ToastUtils.showShort(errorMessage);
                    });
                }
            });
        } else {
            activity.getLoginManager().loginPlayback(appId, appSecret, userId, channelId, vid, new IPLVSceneLoginManager.OnLoginListener<PolyvPlaybackLoginResult>() {
                @Override
                public void onLoginSuccess(PolyvPlaybackLoginResult data) {
                    activity.runOnUiThread(() -> {
                        activity.hideLoadingDialog();

                        // 进入直播间前配置账号
                        PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);

                        // 根据直播类型判断生效使用哪种直播场景
                        boolean enableBackgroundPlayService = false;
                        PolyvLiveChannelType liveType = data.getChannelType();
                        if (PLVLiveScene.isLiveEcommerceSceneSupportType(liveType)) {
                            // Same playback launch as in didEnterLive's e-commerce case, with the
                            // background-play flag fixed at 0.
                            PLVLaunchResult result = PLVECLiveEcommerceActivity.launchPlayback(activity, channelId, vid,
                                    getViewerId(), getViewerName(), getViewerAvatar(), enableBackgroundPlayService ? 1 : 0);
                            if (!result.isSuccess()) {
                                ToastUtils.showShort(result.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                        }
                    });
                }

                @Override
                public void onLoginFailed(String errorMessage, Throwable error) {
                    activity.runOnUiThread(() -> {
                        activity.hideLoadingDialog();
                        ToastUtils.showShort(errorMessage);
                    });
                }
            });
        }
    }

    /**
     * 这里传入真实值
     */
    private String getViewerId() {
        // Reads the customer id from the stored GreenDao session; a null session would throw here,
        // inside the login callback.
        return GreenDaoManager.getInstance().getSession().getCustId();
    }

    /**
     * 这里传入真实值
     */
    private String getViewerName() {
        // Nickname shown for the viewer in the room, from the same session as the id.
        return GreenDaoManager.getInstance().getSession().getCustNickname();
    }

    /**
     * 这里传入真实值
     */
    private String getViewerAvatar() {
        // Avatar value passed to the room as stored in the session, without changes.
        return GreenDaoManager.getInstance().getSession().getCustHeadSculpture();
    }

}
