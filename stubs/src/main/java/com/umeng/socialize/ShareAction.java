// Stand-in for UMeng share: no platform can be reached, so share() records what was shared
// (lastShared) and tells the listener onStart then onResult; open() shows the platforms in a list dialog.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    public static ShareAction lastShared;

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    /**
     * The config is ignored in this stub, while UMeng's share board takes its position and item
     * background shape from it.
     */
    public void open(ShareBoardConfig config) {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(displayList[i]);
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(labels, (dialog, which) -> {
            SHARE_MEDIA picked = displayList[which];
            if (boardListener != null) {
                boardListener.onclick(new SnsPlatform(picked.name()), picked);
            } else {
                setPlatform(picked).share();
            }
        }).show();
    }

    public void share() {
        lastShared = this;
        // Only onStart and onResult are ever called, both at once; onError and onCancel never
        // come, unlike UMeng, where the outcome arrives once the platform answers.
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case SINA:
                return "新浪微博";
            default:
                return media.name();
        }
    }
}
