/*
 * Runs a batch image upload through a Handler protocol. getUploadToken posts what=101 with the
 * token, or "" on failure. The caller then uses that token for one uploadAllImg per file, and each
 * success is stored under its name. The batch maps are static, and every callback keeps the maps
 * of its own batch, so calling start() discards late results from the old batch. start() must run
 * before each batch after the first, or earlier entries count toward the new total.
 */
package com.welriren.myapreg.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qiniu.android.storage.UploadManager;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 七牛上传：取上传token（消息101），逐个上传文件，全部成功后发103（resultImagePath为按序的key），
 * 任一失败发104
 */
public class QiNiuUtils {

    private static final UploadManager uploadManager = new UploadManager();
    /**
     * A TreeMap orders names as strings, so "10" sorts before "2". The delivered lists follow that
     * order, not the order in which uploads finish.
     */
    private static TreeMap<String, String> keys = new TreeMap<>();
    private static TreeMap<String, String> hashes = new TreeMap<>();
    /**
     * Once set, later callbacks of the same batch are dropped so that 104 is sent only once. Only
     * start() clears it.
     */
    private static boolean failed;

    /**
     * 开始一批上传前清空结果
     */
    public static void start() {
        keys = new TreeMap<>();
        hashes = new TreeMap<>();
        failed = false;
    }

    public static void getUploadToken(Activity activity, Handler handler) {
        new RetrofitHelper().getMntApi().getQnToken()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onNextT(String token) {
                        sendToken(handler, token);
                    }

                    @Override
                    public void onErrorT(String message) {
                        ToastUtil.showMessage(message);
                        // The caller still gets 101 on failure, with an empty token, and has to
                        // check for it.
                        sendToken(handler, "");
                    }
                });
    }

    private static void sendToken(Handler handler, String token) {
        Message msg = handler.obtainMessage(101);
        Bundle bundle = new Bundle();
        bundle.putString("Message_GetUploadToken", token);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 上传一个文件，name为该文件在本批中的序号标识
     */
    public static void uploadAllImg(String path, String name, int count, Handler handler, String token) {
        final TreeMap<String, String> batchKeys = keys;
        final TreeMap<String, String> batchHashes = hashes;
        // Keeps the extension with its dot: "/x/p.jpg" gives ".jpg", so the key becomes
        // millis_name.jpg.
        String ext = path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.')) : "";
        String key = System.currentTimeMillis() + "_" + name + ext;
        uploadManager.put(path, key, token, (resultKey, info, response) -> {
            // Compares map identity, not contents: a callback from before the last start() still
            // holds the old map and is ignored.
            if (batchKeys != keys || failed) {
                return;
            }
            if (!info.isOK()) {
                failed = true;
                handler.sendEmptyMessage(104);
                return;
            }
            // A repeated name overwrites its entry, so that batch never reaches count and 103 is
            // never sent.
            batchKeys.put(name, resultKey);
            // A null response stores "", which keeps the hash list aligned with the key list.
            batchHashes.put(name, response == null ? "" : response.optString("hash"));
            // Completion is judged by map size, so exactly count distinct names must succeed.
            if (batchKeys.size() == count) {
                Message msg = handler.obtainMessage(103);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("resultImagePath", new ArrayList<>(batchKeys.values()));
                bundle.putStringArrayList("resultHashImg", new ArrayList<>(batchHashes.values()));
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }, null);
    }
}
