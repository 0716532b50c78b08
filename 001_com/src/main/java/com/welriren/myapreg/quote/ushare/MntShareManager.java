/*
 * Prepares share content with the social share SDK and opens a share board listing WEIXIN,
 * WEIXIN_CIRCLE and SINA. Each share* method only builds a ShareAction and stores it in
 * shareContent. The board's click callback, set up once in init, later sets the tapped platform on
 * that stored action and sends it. So a share* method has to be called before the user taps a
 * platform on the board, or a toast appears and nothing is sent. The shareBean overload that takes
 * a SHARE_MEDIA skips the board and sends at once; results from all sends are reported by
 * CustomShareListener as toasts.
 */
package com.welriren.myapreg.quote.ushare;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

public class MntShareManager {
    private static final String TAG = MntShareManager.class.getSimpleName();
    /**
     * Activity passed to every ShareAction and UMImage built here.
     */
    private Activity context;
    /**
     * Most recently prepared content; each share* call replaces it, and the board callback reads
     * it when a platform is tapped.
     */
    private ShareAction shareContent;
    private UMShareListener mShareListener;
    private EnumShareBoardStyle style = EnumShareBoardStyle.BOTTOM_A;
    /**
     * Built once in init and used only to open the board; the content that is actually sent comes
     * from shareContent.
     */
    private ShareAction mShareAction;

    public enum EnumShareBoardStyle {
        BOTTOM_A,
        BOTTOM_B,
        CENTER_A,
        CENTER_B
    }

    /**
     * init runs here so that mShareAction and mShareListener exist before showBottomShareBoard or
     * any share* method is called.
     */
    public MntShareManager(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        // Created before any ShareAction so that baseShareAction can attach it as the result
        // callback.
        mShareListener = new CustomShareListener(context);

        mShareAction = new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // A tap that carries no SHARE_MEDIA is dispatched on the platform keyword
                        // instead.
                        if (share_media == null) {
                            // custom board buttons have no handling yet
                            switch (snsPlatform.mKeyword) {
                                case "copyURL":

                                    break;
                                case "complain":

                                    break;
                            }
                        } else {

                            // Example: after shareText("hi"), tapping SINA runs
                            // shareContent.setPlatform(SINA).share(), so the text goes to SINA
                            // with mShareListener as its callback.
                            if (shareContent != null) {
                                shareContent.setPlatform(share_media).share();
                            } else {
                                ToastUtil.showMessage("未设置分享信息");
                            }
                        }
                    }
                });
    }


    public void showBottomShareBoard() {
        showBottomShareBoard(EnumShareBoardStyle.BOTTOM_A);
    }

    /**
     * Maps a style to board options: BOTTOM_B keeps the default position with no item background,
     * CENTER_A and CENTER_B centre the board with circular or no item background.
     */
    public void showBottomShareBoard(EnumShareBoardStyle style) {
        ShareBoardConfig config = new ShareBoardConfig();
        switch (style) {
            case BOTTOM_A:
                // Opens without a config, so the config created above is not used for BOTTOM_A.
                mShareAction.open();
                break;
            case BOTTOM_B:
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
            case CENTER_A:
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                mShareAction.open(config);
                break;
            case CENTER_B:
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                mShareAction.open(config);
                break;
        }
    }

    /**
     * Holds the Activity only through a WeakReference, so a pending share result does not keep the
     * screen alive.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by enum name and gets its own message; every other
            // platform falls through to the success check below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.showMessage(platform + " 收藏成功啦");
            } else {
                // The listed platforms get no success toast; onError skips the same list.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showMessage(platform + " 分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showMessage(platform + " 分享失败啦");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusions.
            ToastUtil.showMessage(platform + " 分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    }

    /**
     * Returns a new action on each call, so nothing from an earlier share* call carries over; the
     * platform is left unset until the board callback sets it.
     */
    private ShareAction baseShareAction() {
        ShareAction shareAction = new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA)
                .setCallback(mShareListener);
        return shareAction;
    }

    public void shareText(String shareText) {
        shareContent = baseShareAction().withText(shareText);
    }

    /**
     * Both ints are resource ids; the first image is attached as the thumbnail of the second.
     */
    public void shareImageLocal(int thumbImage, int resID) {
        UMImage image = new UMImage(context, resID);
        UMImage thumb = new UMImage(context, thumbImage);
        image.setThumb(thumb);
        shareContent = baseShareAction().withMedia(image);
    }

    /**
     * The main image comes from the image string, while the thumbnail still comes from a resource
     * id.
     */
    public void shareImageNet(int thumbImage, String image) {
        UMImage imagenet = new UMImage(context, image);
        UMImage thumb = new UMImage(context, thumbImage);
        imagenet.setThumb(thumb);
        shareContent = baseShareAction().withMedia(imagenet);
    }

    /**
     * Builds a link card from url, title and desc, with a resource id as its thumbnail.
     */
    public void shareUrl(int thumbImage, String url, String title, String desc) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage thumb = new UMImage(context, thumbImage);
        web.setThumb(thumb);
        web.setDescription(desc);
        shareContent = baseShareAction().withMedia(web);
    }

    public void shareBean(String url, String headImageUrl, String title, String desc) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // Only null falls back to the logo_new resource; an empty string goes to the other branch
        // and is passed on as the image source.
        if (headImageUrl == null) {
            UMImage thumb = new UMImage(context, R.mipmap.logo_new);
            web.setThumb(thumb);
        } else {
            UMImage thumb = new UMImage(context, headImageUrl);
            web.setThumb(thumb);
        }
        web.setDescription(desc);
        shareContent = baseShareAction().withMedia(web);
    }

    /**
     * Sends straight away without the board. Only WEIXIN, WEIXIN_CIRCLE and SINA build an action;
     * any other platform returns early and leaves shareContent unchanged, and a null platform
     * throws NullPointerException at the switch.
     */
    public void shareBean(SHARE_MEDIA platform, String url, String headImageUrl, String title, String desc) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        if (headImageUrl == null) {
            UMImage thumb = new UMImage(context, R.mipmap.logo_new);
            web.setThumb(thumb);
        } else {
            UMImage thumb = new UMImage(context, headImageUrl);
            web.setThumb(thumb);
        }
        // A null or empty desc becomes a single space, so the card never has an empty description.
        if (TextUtils.isEmpty(desc)) {
            desc = " ";
        }
        web.setDescription(desc);

        ShareAction shareAction = null;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case SINA:
                shareAction = new ShareAction(context).setCallback(mShareListener)
                        .setPlatform(platform);//传入平台
                break;
        }
        if (shareAction == null) {
            return;
        }
        // Also stored in shareContent, so a later tap on the board would send this same card
        // again.
        shareContent = shareAction.withMedia(web);
        shareContent.share();
    }

    /**
     * Puts the image and the text on one action so that both are sent together.
     */
    public void shareTextAndImage(int thumbImage, String image, String text) {
        UMImage imagenet = new UMImage(context, image);
        UMImage thumb = new UMImage(context, thumbImage);
        imagenet.setThumb(thumb);
        shareContent = baseShareAction().withMedia(imagenet).withText(text);
    }

    /**
     * Builds a mini-program card; desc is set both as its description and as the accompanying
     * text.
     */
    public void shareMINApp(int thumbImage, String url, String title, String desc, String path, String userName) {
        UMMin umMin = new UMMin(url);
        umMin.setThumb(new UMImage(context, thumbImage));
        umMin.setTitle(title);
        umMin.setDescription(desc);
        umMin.setPath(path);
        umMin.setUserName(userName);
        shareContent = baseShareAction().withMedia(umMin).withText(desc);
    }

    /**
     * 复制到剪切版
     *
     * @param context Activity
     * @param data    被复制的内容
     */
    private void copyClipboard(Context context, String data) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The trimmed data is written twice, first with setText and then as an unlabelled
        // plain-text ClipData; a null data throws NullPointerException at trim.
        cm.setText(data.trim());
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, data.trim());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

}
