/*
 * Coordinates image uploads through QiNiuUtils and receives their results as Handler messages.
 * uploadFiles stores the listener, paths and identifier, clears earlier results, shows loading,
 * and then either uploads at once with the cached token or has QiNiuUtils.getUploadToken post one
 * back. Message 101 delivers the token and starts the per-file uploads, 103 brings the result
 * lists and calls onUploadSuccess, and 104 calls onUploadFailed. The activity is held weakly, and
 * once it is gone, new requests and incoming messages are ignored.
 */
package com.welriren.myapreg.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welriren.mylib.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 针对七牛上传的Handler
 */
public class MntQiNiuHandler extends Handler {

    /**
     * Empty until message 101 delivers a token; after that it is reused by later uploadFiles calls
     * without asking again.
     */
    private String uploadToken = "";
    private List<String> filePaths;
    /**
     * Cleared at the start of each upload and filled from message 103; the listener receives this
     * same list object.
     */
    private List<String> resultPathResult = new ArrayList<>();
    private List<String> resultHashImg = new ArrayList<>();
    private UploadListener uploadListener;
    private String identifier = "";
    private WeakReference<Activity> weakReference;
    /**
     * When true, showLoading and hideLoading do nothing, so any progress UI is left to the caller.
     */
    private boolean useCustomDialog = false;    // 使用自定义dialog

    public MntQiNiuHandler(Activity activity) {
        this(activity, false);
    }

    public MntQiNiuHandler(Activity activity, boolean useCustomDialog) {
        this.weakReference = new WeakReference<>(activity);
        this.useCustomDialog = useCustomDialog;
    }

    public void uploadFiles(UploadListener uploadListener, String filePath) {
        uploadFiles("", uploadListener, filePath);
    }

    public void uploadFiles(String identifier, UploadListener uploadListener, String filePath) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        uploadFiles(identifier, uploadListener, filePaths);
    }

    public void uploadFiles(UploadListener uploadListener, List<String> filePaths) {
        uploadFiles("", uploadListener, filePaths);
    }

    public void uploadFiles(String identifier, UploadListener uploadListener, List<String> filePaths) {
        this.identifier = identifier;
        this.uploadListener = uploadListener;
        // A new call replaces the listener and paths of an upload that is still running, so later
        // messages report to the new listener.
        this.filePaths = filePaths;

        Activity activity = weakReference.get();
        if (null != activity) {
            resultPathResult.clear();
            resultHashImg.clear();
            showLoading();
            QiNiuUtils.start();
            if (!TextUtils.isEmpty(uploadToken)) {
                uploadAction();
            } else {
                QiNiuUtils.getUploadToken(activity, MntQiNiuHandler.this);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = weakReference.get();
        if (null == activity) {
            return;
        }
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 101:  // 获取七牛Token成功
                if (null != bundle) {
                    String uploadToken = bundle.getString("Message_GetUploadToken");
                    this.uploadToken = uploadToken;
                    // An empty token only hides loading and the listener is not told; the empty
                    // value is stored, so the next call asks for a token again.
                    if (TextUtils.isEmpty(uploadToken)) {
                        hideLoading();
                    } else {
                        uploadAction();
                    }
                } else {
                    hideLoading();
                }
                break;
            case 103:       // 全部文件上传成功
                hideLoading();
                if (null != bundle) {
                    ArrayList<String> resultPathResult = bundle.getStringArrayList("resultImagePath");
                    if (null != resultPathResult) {
                        this.resultPathResult.addAll(resultPathResult);
                    }
                    ArrayList<String> resultHashImg = bundle.getStringArrayList("resultHashImg");
                    if (null != resultHashImg) {
                        this.resultHashImg.addAll(resultHashImg);
                    }
                    if(null!=uploadListener){
                        uploadListener.onUploadSuccess(this.resultPathResult);
                    }
                }
                break;
            case 104:        // 上传失败
                hideLoading();
                if(null!=uploadListener){
                    uploadListener.onUploadFailed();
                }
                break;
        }
    }

    /**
     * 上传
     */
    private void uploadAction() {
        for (int i = 0; i < filePaths.size(); i++) {
            // Each file gets a two-digit index key with an optional suffix: index 7 with
            // identifier abc gives 07_abc. The total file count is sent with every upload.
            String currentIndex = MntQiNiuHandler.simpleFormat("00", i);
            QiNiuUtils.uploadAllImg(filePaths.get(i), currentIndex + (TextUtils.isEmpty(identifier) ? "" : "_" + identifier), filePaths.size(), this, uploadToken);
        }
    }

    private void showLoading() {
        if (useCustomDialog) {
            return;
        }
        Activity activity = weakReference.get();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    private void hideLoading() {
        if (useCustomDialog) {
            return;
        }
        Activity activity = weakReference.get();
        if (null != activity && activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public List<String> getResultHashImg() {
        return resultHashImg;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    /**
     * Pattern 00 pads to at least two integer digits and shows no decimals, so 3 formats as 03 and
     * 123 as 123.
     */
    public static String simpleFormat(String pattern, double value) {
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(value);
    }

    public interface UploadListener {
        void onUploadSuccess(List<String> pathResult);

        void onUploadFailed();
    }

    public interface UploadProgressListener extends UploadListener {
        void onUploadProgress(int index, int count);
    }
}
