/*
 * Hosts an in-app browser that loads web pages, exposes native screens to the page through a
 * JavaScript bridge, and completes web payment flows. Static starters pack a title, URL, up to
 * seven positional params and optional promotion data into the Intent, and initData unpacks them
 * into the ActivityBean shared with the presenters. Non-pure URLs go to WebViewPresenter, while
 * pure links load unchanged. During a pay redirect the WebViewClient stores the return URL in
 * tempWxPay. onResume then turns that into an order sync whose result decides where the user
 * lands. Back handling, full-screen video and title buttons all read the same activity fields.
 */
package com.welriren.myapreg.views.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.quote.hx.ChatActivity;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.quote.ushare.ShareBottomDialog;
import com.welriren.myapreg.quote.ushare.ShareBottomWithReportDialog;
import com.welriren.myapreg.receiver.net.NetChangeObserver;
import com.welriren.myapreg.receiver.net.NetUtils;
import com.welriren.myapreg.utils.Constants;
import com.welriren.myapreg.utils.EnvironmentUtil;
import com.welriren.myapreg.utils.MntAes;
import com.welriren.myapreg.utils.MntKeplerManager;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.StringUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.accusation.AccusationActivity;
import com.welriren.myapreg.views.activity.circle.CircleDetailsActivity;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.courseshare.ShareCourseActivity;
import com.welriren.myapreg.views.activity.diet.research.UploadSelectedDietActivity;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.main.MainActivity;
import com.welriren.myapreg.views.activity.mine.consultation.MyConsultationActivity;
import com.welriren.myapreg.views.activity.mine.consultation.detail.ConsultWaitAcceptActivity;
import com.welriren.myapreg.views.activity.mine.course.detail.CourseDetailActivity;
import com.welriren.myapreg.views.activity.web.callback.CustomWebChromeClient;
import com.welriren.myapreg.views.activity.web.presenter.WebViewJsPresenter;
import com.welriren.myapreg.views.activity.web.presenter.WebViewPresenter;
import com.welriren.myapreg.views.activity.web.presenter.WebWelcomePresenter;
import com.welriren.myapreg.views.activity.wiki.search.WikiSearchActivity;
import com.welriren.myapreg.views.bean.pay.SyncOrderDto;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.welriren.myapreg.views.bean.ushare.ShareScienceBean;
import com.welriren.myapreg.views.custom.ProgressWebView;
import com.welriren.myapreg.views.custom.dialog.CommentDialog;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultTreatmentActivity;
import com.welriren.myapreg.views.fragment.find.recommend.MallActivity;
import com.welriren.myapreg.views.fragment.find.testing.report.TestingReportActivity;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.user.Customer;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity {

    /**
     * Marker the injected image script puts after each image URL; IMG_DIVIDER2 is its
     * regex-escaped form, needed because String.split takes a regex and a bare "|" would mean
     * alternation.
     */
    private static final String IMG_DIVIDER = "|||";
    private static final String IMG_DIVIDER2 = "\\|\\|\\|";
    /**
     * URL from the Intent, used as a key to choose per-page behaviour; it never changes after
     * initData.
     */
    private String webUrl;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_title_wiki_search)
    ImageView ivWikiSearch;
    @BindView(R.id.title_iv_right)
    ImageView ivTitleRight;
    @BindView(R.id.web_button)
    TextView webButton;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.clWebContainer)
    ConstraintLayout clWebContainer;

    /**
     * Observer that reports connect and disconnect events to the page through isWifiConnected.
     */
    protected NetChangeObserver mNetChangeObserver = null;
    /**
     * Value of bean param3 that, on the post-detail page, triggers the publish-success popup in
     * onWindowFocusChanged.
     */
    private String isComplete = "1";
    private String webHtmlUrl = null;
    /**
     * Toggled by the full-screen video methods; while true, onKeyDown consumes every key.
     */
    private boolean isFull = false;
    private boolean isPageFinished = false;
    /**
     * Decoded redirect_url captured from a pay URL; onResume reads order fields from it, and a
     * successful sync reloads it and then sets it back to null.
     */
    private String tempWxPay = null;
    private String orderId = null;
    /**
     * Set to 1 after a successful course payment, so backAction finishes the activity instead of
     * stepping back through the pay pages.
     */
    private int tag = 0;
    /**
     * Positive values make tvOther visible after each page load and enable the wiki search icon.
     */
    private int wikiSearchType = 0;
    /**
     * Overwritten with param6 for the ask page; onErrorT reopens the consult description page only
     * when this is not "1".
     */
    private String orderType = "1";
    private String doctorId = "";
    /**
     * Raw promotion JSON from the Intent; setWebView encrypts it and appends it as the promote
     * query parameter.
     */
    private String promotionalJSONString = null;

    private IPLVSceneLoginManager loginManager = new PLVSceneLoginManager();

    /**
     * Starts with only a URL and the welcome flag. No params are passed, so bean params stay null
     * and backAction on the last page goes through WebWelcomePresenter when isWelcome is true.
     */
    public static void actionStart(Context context, String url, boolean isWelcome) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("isWelcome", isWelcome);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context,
                                   String title, String url,
                                   String param1,
                                   String param2,
                                   String param3,
                                   String param4,
                                   String param5) {
        // Nine strings after the context resolve to the overload without promotion data, with
        // param6 and param7 null.
        actionStart(context, title, url, param1, param2, param3, param4, param5, null, null);
    }

    public static void actionStart(Context context,
                                   String title, String url,
                                   String param1,
                                   String param2,
                                   String param3,
                                   String param4,
                                   String param5,
                                   String param6) {
        // Ten strings resolve to the full overload, so the value named param6 here is delivered as
        // promotionalJSONString, not as the "param6" extra.
        actionStart(context, title, url, param1, param2, param3, param4, param5, null, null, param6);
    }

    public static void actionShowDoctorDetail(Context context, String title, String doctorUrl, String topCarShow) {
        Customer customer = CacheManager.getCustomer();
        // Slots are param1 = customer id, param2 = topCarShow, param3 = name, falling back to the
        // nickname when the name is null, and param4 = phone.
        actionStart(context,
                title, doctorUrl, customer.getCustId(), topCarShow, customer.getCustName() == null ? customer.getCustNickname() : customer.getCustName(), customer.getCustPhone(), null, null, null);
    }

    public static void actionShowLink(Context context, String title, String link) {
        actionShowLink(context, title, link, null);
    }

    /**
     * 以标题和url展示某个链接（链接不拼接任何参数），该方法务必传入title和完整有效的url
     *
     * @param title      如果不知道传入什么title可以给个空字符串
     * @param link        带跳转协议的完整url
     * @param promotional 分享的推广数据
     */
    public static void actionShowLink(Context context, String title, String link, String promotional) {
        // The isPureUrl flag makes initData load the link as is and skip the presenter and all
        // params.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("isPureUrl", true);
        intent.putExtra("pureTitle", title);
        intent.putExtra("url", link);
        intent.putExtra("promotionalJSONString", promotional);
        context.startActivity(intent);
    }

    /**
     * 查看健康百科
     */
    public static void actionHealthWiki(Context context, Integer type) {
        String title;
        String url;
        // Types outside 1..5 start nothing. The default label shares case 5, so it can never
        // change which page opens.
        if (type >= 1 && type <= 5) {
            String custId = CacheManager.getCustId();
            switch (type) {
                default:
                case 5:
                    title = "查药物";
                    url = "https://host.webapp.example/medicine/list";
                    break;
                case 1:
                    title = "查疾病";
                    url = "https://host.webapp.example/disease/list";
                    break;
                case 2:
                    title = "查症状";
                    url = "https://host.webapp.example/symptom/list";
                    break;
                case 3:
                    title = "查指标";
                    url = "https://host.webapp.example/norm/list";
                    break;
                case 4:
                    title = "查手术";
                    url = "https://host.webapp.example/operation/list";
                    break;
            }
            // Only param1 (customer id) is filled for the list pages.
            actionStart(context,
                    title, url, custId, null, null, null, null, null, null);
        }
    }

    /**
     * 分别展示相应的健康百科详情
     */
    public static void actionHealthWikiDetail(Context context,
                                              String key,
                                              String title,
                                              String keyword,
                                              int id) {
        String custId = CacheManager.getCustId();
        int detailType;
        // A switch on a String throws NullPointerException for a null key; unknown keys map to -1
        // and then to the inspect page.
        switch (key) {
            default:
                detailType = -1;
                break;
            case "disease":
                detailType = 0;
                break;
            case "symptom":
                detailType = 1;
                break;
            case "item":
                detailType = 2;
                break;
            case "operation":
                detailType = 3;
                break;
            case "medicine":
                detailType = 4;
                break;
        }
        String url;
        switch (detailType) {
            default:
                url = "https://host.webapp.example/inspect";
                break;
            case 0:
                url = "https://host.webapp.example/disease";
                break;
            case 1:
                url = "https://host.webapp.example/symptom";
                break;
            case 2:
                url = "https://host.webapp.example/norm";
                break;
            case 3:
                url = "https://host.webapp.example/operation";
                break;
            case 4:
                url = "https://host.webapp.example/wiki/medicine";
                break;
        }
        // Param slots: param1 = customer id, param2 = key, param3 = keyword, param4 = id as text,
        // param5 = title. For example, key "symptom" with id 12 sends param4 "12" to the symptom
        // URL.
        actionStart(context,
                title, url, custId, key, keyword, "" + id, title, null, null);
    }

    public static void actionCommodityCourse(Context context,
                                             String title,
                                             String courseId, String promotional) {
        actionCommodityCourse(context, title, courseId, promotional, null);
    }

    public static void actionCommodityCourse(Context context,
                                             String title,
                                             String courseId, String promotional, String shareFilterImgUrl) {
        String url = "https://host.webapp.example/newcourse";
        String custId = CacheManager.getCustId();
        // Eight strings after the context resolve to the overload whose last argument becomes
        // promotionalJSONString. So courseId, promotional and custId fill param1 to param3, and
        // shareFilterImgUrl travels as the promotion data.
        actionStart(context,
                title, url, courseId, promotional, custId,
                null, null, shareFilterImgUrl
        );
    }

    /**
     * 统一加载跳转
     */
    public static void actionStart(Context context,
                                   String title, String url,
                                   String param1,
                                   String param2,
                                   String param3,
                                   String param4,
                                   String param5,
                                   String param6,
                                   String param7) {
        actionStart(context, title, url, param1, param2, param3, param4, param5, param6, param7, null);
    }

    public static void actionStart(Context context,
                                   String title, String url,
                                   String param1,
                                   String param2,
                                   String param3,
                                   String param4,
                                   String param5,
                                   String param6,
                                   String param7,
                                   String promotionalJSONString) {
        // Every slot is written even when null, and initData reads each back with getStringExtra,
        // which returns null for those.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("param1", param1);
        intent.putExtra("param2", param2);
        intent.putExtra("param3", param3);
        intent.putExtra("param4", param4);
        intent.putExtra("param5", param5);
        intent.putExtra("param6", param6);
        intent.putExtra("param7", param7);
        intent.putExtra("promotionalJSONString", promotionalJSONString);
        context.startActivity(intent);
    }

    /**
     * State shared with the presenters and the chrome client through getBean. It holds the seven
     * params, posts, welcome flag, selected image key and chrome client.
     */
    private ActivityBean bean;

    /**
     * The communities list is put as a Serializable extra and read back in initData; params 1 to 3
     * carry the video URL, video image and course id.
     */
    public static void actionStart(Context context, String title, String url, List<PostListResponse> communities, String videoUrl, String videoImg, String courseId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("communities", ((Serializable) communities));
        intent.putExtra("param1", videoUrl);
        intent.putExtra("param2", videoImg);
        intent.putExtra("param3", courseId);
        context.startActivity(intent);
    }

    private String carId;
    private String topCar;

    /**
     * Stores the share identifiers used by both title buttons, hides tvOther and shows the right
     * icon. subTitle and canDirectDelivery are not used here.
     */
    public void setupShareData(String carId, String topCar, String subTitle, int canDirectDelivery) {
        this.carId = carId;
        this.topCar = topCar;
        isSetGone(true);
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Hides tvOther now, although onPageFinished shows it again on each load while wikiSearchType
     * is positive.
     */
    public void setupWikiSearchData(int type) {
        tvOther.setVisibility(View.GONE);
        ivWikiSearch.setVisibility(View.VISIBLE);
        this.wikiSearchType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Views must be bound before initView, which touches the web view and title views straight
        // away.
        ButterKnife.bind(this);

        initView();

        initData();
    }

    public void showSuccessNoComunityId() {
        // The layout has no parent yet, so null is passed as the root.
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_publish_success_no_communityid, null);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_publish_complete);

        // A full-screen, focusable popup; the translucent background drawable lets outside touches
        // dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        ColorDrawable colorDrawable = new ColorDrawable(0x32000000);
        popupWindow.setBackgroundDrawable(colorDrawable);

        // Clearing param3 stops onWindowFocusChanged from showing the popup again when focus
        // returns.
        tvComplete.setOnClickListener(v -> {
            bean.setParam3(null);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, for example after the popup closes, so the param3 check is
            // what keeps the popup from reopening.
            if (TextUtils.equals(isComplete, bean.getParam3()) && TextUtils.equals(webUrl, "https://host.webapp.example/article/postDetail")) {
                showSuccessNoComunityId();
            }
        }
    }

    /**
     * @return 返回友盟服务器页面路径
     */
    private String formMobUrl() {
        try {
            if (!TextUtils.isEmpty(webUrl)) {
                // Without a '?', the end index is length - 1.
                int maxLength = webUrl.length() - 1;
                int endIndex = webUrl.indexOf("?");

                int index = endIndex > 0 ? endIndex : maxLength;
                int startIndex = 0;
                // handle mob url, subtract url
                String host = "https://host.webapp.example/";
                // Only URLs on this host lose their scheme-and-host prefix; other URLs keep it
                // from index 0.
                if (webUrl.contains(host)) {
                    startIndex = host.length();
                }
                return webUrl.substring(startIndex, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();

        // 页面统计 mob url
        String mobUrl = formMobUrl();
        if (!TextUtils.isEmpty(mobUrl)) {
            MobclickAgent.onPageStart(mobUrl);
        }

        // tempWxPay is set only by a pay redirect, so this branch runs when the user returns from
        // the pay app.
        if (!TextUtils.isEmpty(tempWxPay)) {
            orderId = StringUtil.getValueByName(tempWxPay, "orderId");
            Log.e("devlog", "orderId = " + orderId);
            String payOrderType = StringUtil.getValueByName(tempWxPay, "orderType");
            doctorId = StringUtil.getValueByName(tempWxPay, "doctorId");
            // Without an orderType in the return URL no sync is made, and tempWxPay stays set for
            // the next resume.
            if (!TextUtils.isEmpty(payOrderType)) {
                SyncOrderDto syncOrderDto = new SyncOrderDto();
                syncOrderDto.setOrderId(orderId);
                syncOrderDto.setOrderType(payOrderType);
                syncPayState(syncOrderDto);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 页面统计 mob url
        String mobUrl = formMobUrl();
        if (!TextUtils.isEmpty(mobUrl)) {
            MobclickAgent.onPageEnd(mobUrl);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanking the page and clearing cache and history before teardown stops scripts and
            // media from running on.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearCache(true);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            // The web view is removed from its parent before destroy, as WebView requires it to be
            // detached first. It is then nulled so later back handling skips it.
            webView.destroy();
            webView = null;
        }

        super.onDestroy();

        // Share SDK and live login manager resources are released after the base teardown.
        UMShareAPI.get(this).release();
        loginManager.destroy();
    }

    private String title = "";

    private void initView() {
        bean = new ActivityBean();

        // font comes from BaseActivity; the back "icon" is a glyph string drawn in that typeface.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));

        mNetChangeObserver = new NetChangeObserver() {

            //网络连接连接时调用
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                // Reports the current network type to the page; a disconnect reports 0.
                isWifiConnected(NetUtils.getNetType(context));
            }

            //网络连接断开时调用
            @Override
            public void onNetDisConnect() {
                isWifiConnected(0);
            }

        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources on API 21 and
            // later.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setDomStorageEnabled(true);//开启DOM storage API 功能
        webView.getSettings().setJavaScriptEnabled(true);// 是否允许执行 JS，默认为 false
        webView.getSettings().setUseWideViewPort(true);// 支持 viewport 宽度
        webView.getSettings().setLoadWithOverviewMode(true);// 自适应屏幕
        // A fixed 100 percent text zoom keeps page text size independent of the system font scale.
        webView.getSettings().setTextZoom(100);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load rather than
                // continue.
                handler.cancel();// 证书校验失败时中止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("redirect_url=")) {
                    // Everything after the first "redirect_url=" is URL-decoded and kept, so
                    // onResume can read orderId, orderType and doctorId from it.
                    String[] parts = url.split("redirect_url=");
                    tempWxPay = StringUtil.toURLDecoded(parts[1]);
                    Log.e("devlog", "wxpay = " + tempWxPay);
                    if (TextUtils.isEmpty(tempWxPay)) {
                        doctorId = StringUtil.getValueByName(tempWxPay, "doctorId");
                    }
                }

                // Pay-scheme URLs are handed to the system. If no app can handle them,
                // startActivity throws and a dialog asks the user to install the client.
                if (url.startsWith("weixin://wap/pay?")
                        || url.startsWith("http://weixin/wap/pay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        // Stepping back removes the pay hand-off page, so the web view is not left
                        // on it.
                        if (view.canGoBack()) {
                            view.goBack();
                        }
                        return false;
                    } catch (Exception e) {
                        new CommentDialog(WebViewActivity.this,
                                "提示",
                                "未检测到微信客户端，请安装后重试"
                                , "关闭"
                                , null
                        ).show();
                        if (view.canGoBack()) {
                            view.goBack();
                        }
                        return true;
                    }
                }

                Map<String, String> extraHeaders = new HashMap<>();
                // Referer header sent only with the tenpay load below.
                extraHeaders.put("Referer", "https://host.webapp.example/");

                //处理特定的 URL 地址
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {

                    // Alipay schemes are loaded by the web view itself; the final return is true
                    // because these URLs do not start with http.
                    view.loadUrl(url);

                } else if (url.startsWith("https://wx.tenpay.com")) {
                    // The tenpay URL is loaded with its redirect target replaced by the app return
                    // URL and with the Referer header.
                    view.loadUrl(changePayRedirectUrl(url), extraHeaders);
                } else if ((url.contains("jd.com") || url.contains("jdmobile")) && MallActivity.isJDInstalled()) {
                    // JD links open in the JD app only when it is installed; otherwise they fall
                    // through to the scheme check.
                    new MntKeplerManager().jumpToJd(WebViewActivity.this, url);
                    return true;
                }
                // Returning false lets the web view load http and https URLs; any other scheme is
                // blocked.
                return (url.startsWith("http") || url.startsWith("https")) ? false : true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // webHtmlUrl and isPageFinished record the last finished load.
                webHtmlUrl = url;
                isPageFinished = true;
                // Pages with a wiki search type keep tvOther visible; all others hide it after
                // each load.
                if (wikiSearchType > 0) {
                    isSetGone(false);
                } else {
                    isSetGone(true);
                }
            }
        });

        // The chrome client is kept in bean so onActivityResult can forward results to it.
        bean.setWebChromeClient(new CustomWebChromeClient(this, webView.getmProgressBar()));
        webView.setWebChromeClient(bean.getWebChromeClient());

        // The page calls the JSInterface methods through window.web_js.
        webView.addJavascriptInterface(new JSInterface(), "web_js");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in-app; the URL goes to an external browsable handler.
                downloadByBrowser(url);
            }
        });
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private String changePayRedirectUrl(String sourceUrl) {
        if (sourceUrl.contains("redirect_url=")) {
            String endSplit = "redirect_url=";
            String current = sourceUrl.substring(0, sourceUrl.indexOf(endSplit)) + endSplit;
            return current + "payreturn.app.example://";
        }
        return sourceUrl;
    }

    private void addImageClickListener(WebView webView) {
        //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var objs = document.getElementsByTagName(\"img\");" +
                "var imgScr = \"\";" +
                "for(var i=0;i<objs.length;i++){" +
                "imgScr = imgScr + objs[i].src + \"" + IMG_DIVIDER + "\";" +
                "};" +
                "for(var i=0;i<objs.length;i++)  " +
                "{    " +
                "objs[i].onclick=function()      " +
                "{          " +
                "window.web_js.openImageLocal(imgScr,this.src);      " +
                "}  " +
                "}" +
                "})()");
    }

    private void initData() {
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // A null title becomes empty so setH5Title can fall back to pureTitle.
        if (title == null) title = "";

        isPureUrl = intent.getBooleanExtra("isPureUrl", false);
        pureTitle = intent.getStringExtra("pureTitle");

        if (isPureUrl) {
            // 这是直接获取链接地址的跳转，不加参数
            showLink(webUrl);
            // Pure links return before the bean params are filled, so those stay null for the life
            // of the page.
            return;
        }

        String param1 = intent.getStringExtra("param1");
        String param2 = intent.getStringExtra("param2");
        String param3 = intent.getStringExtra("param3");
        String param4 = intent.getStringExtra("param4");
        String param5 = intent.getStringExtra("param5");
        String param6 = intent.getStringExtra("param6");
        String param7 = intent.getStringExtra("param7");
        promotionalJSONString = intent.getStringExtra("promotionalJSONString");
        // This is non-null only when the communities starter was used; otherwise it is null.
        List<PostListResponse> communities = (List<PostListResponse>) intent.getSerializableExtra("communities");

        WebViewPresenter presenter = new WebViewPresenter(this);
        if (webUrl != null) {
            // These checks run before parseUrl so the page-specific state is set before loading
            // starts.
            if (webUrl.equals("https://host.webapp.example/ask")) {
                orderType = param6;
            } else if (webUrl.equals("https://host.webapp.example/newcourse")) {
                tvOther.setVisibility(View.GONE);
            } else if (webUrl.equals("https://host.webapp.example/wiki/article")) {
                tvOther.setVisibility(View.GONE);
            }
            presenter.parseUrl(webUrl, param1, param2, param3, param4, param5, param6, param7);
        }

        // Params are copied into bean after parseUrl, so anything that reads bean params during
        // parseUrl sees null.
        bean.setParam1(param1);
        bean.setParam2(param2);
        bean.setParam3(param3);
        bean.setParam4(param4);
        bean.setParam5(param5);
        bean.setParam6(param6);
        bean.setParam7(param7);
        bean.setPosts(communities);

        bean.setWelcome(intent.getBooleanExtra("isWelcome", false));
    }

    /**
     * A page title that already contains the config title keeps the current title; otherwise the
     * config title wins. For example, web "Course A - Detail" with config "Course A" keeps title,
     * and config "Notes" replaces it.
     */
    public void setH5Title(String webTitle, String configTitle) {
        if (!TextUtils.isEmpty(configTitle)) {
            title = webTitle.contains(configTitle) ? title : configTitle;
        }
        // pureTitle fills in only when no other title is set.
        if (!TextUtils.isEmpty(pureTitle) && TextUtils.isEmpty(this.title)) {
            this.title = pureTitle;
        }
        tvTitle.setText(this.title);
    }

    private void isSetGone(boolean isGone) {
        if (isGone) {
            tvOther.setVisibility(View.GONE);
        } else {
            tvOther.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true hides the button and false shows it.
     */
    public void setWebButtonGoneView(boolean isAppear) {
        if (isAppear) {
            webButton.setVisibility(View.GONE);
        } else {
            webButton.setVisibility(View.VISIBLE);
        }
    }

    public void setBtnOtherWithColor(String str, int color) {
        tvOther.setTextColor(color);
        tvOther.setText(str);
    }

    /**
     * 直接显示链接（链接已完整）
     */
    private void showLink(String url) {
        Log.e("WebViewActivity link: ", url);
        webView.loadUrl(url);
    }

    public void setWebView(String url) {
        // 特定环境下将域名替换为 sa 前缀的域名
        if (Constants.shouldCheckSa() && EnvironmentUtil.getEnvironment() == 2) {
            String oldHost = "//host";
            String newHost = "//sahost";
            if (url.contains("https://host.webapp.example/")) {
                url = url.replace(oldHost, newHost);
            }
        }
        Log.e("WebViewActivity H5: ", url);
        if (promotionalJSONString != null) {
            // The stored string itself becomes the encrypted form before it is added as the
            // promote parameter.
            promotionalJSONString = MntAes.Encrypt(promotionalJSONString);
            // The parameter is joined with '&' when a query already exists, otherwise with '?'.
            if (url.contains("?")) {
                url += "&promote=" + promotionalJSONString;
            } else {
                url += "?promote=" + promotionalJSONString;
            }
        }
        webView.loadUrl(url);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    public void showFullVideoView(View view) {
        // A second view is ignored while one is already shown, so isFull toggles only once per
        // full-screen entry.
        if (flVideo.getChildCount() == 0) {
            isFull = !isFull;
            webView.setVisibility(View.GONE);
            clTitle.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);
            flVideo.addView(view);
        }
    }

    /**
     * Restores the page and title and empties the container, so showFullVideoView will accept a
     * view again.
     */
    public void cancelFullVideoView() {
        isFull = !isFull;
        webView.setVisibility(View.VISIBLE);
        clTitle.setVisibility(View.VISIBLE);
        flVideo.setVisibility(View.GONE);
        flVideo.removeAllViews();
    }

    @OnClick({
            R.id.iv_back,
            R.id.web_button,
            R.id.title_iv_right,
            R.id.tv_other,
            R.id.iv_title_wiki_search
    })
    public void onViewClicked(View v) {
        // When check returns true the click is dropped.
        if (PreventClicksUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                backAction();
                break;
            case R.id.iv_title_wiki_search:
                if (wikiSearchType > 0) {
                    WikiSearchActivity.actionStart(this, wikiSearchType);
                }
                break;
            case R.id.title_iv_right:
                // The share icon does nothing on the course and wiki article pages.
                if (webUrl.equals("https://host.webapp.example/newcourse")) return;
                if (webUrl.equals("https://host.webapp.example/wiki/article")) return;

                // Sharing needs the ids from setupShareData; without them the tap does nothing.
                if (carId != null && topCar != null) {
                    new WebViewPresenter(this).clickOther2Share(webUrl, webView, carId, topCar);
                }
                break;
            case R.id.tv_other:
                WebViewPresenter webViewPresenter = new WebViewPresenter(this);
                // Without share ids, tvOther runs the page-specific action; with them, it shares
                // like the right icon.
                if (carId == null || topCar == null) {
                    webViewPresenter.clickOtherButton(webUrl, webView);
                } else {
                    webViewPresenter.clickOther2Share(webUrl, webView, carId, topCar);
                }
                break;
            case R.id.web_button:
                // For the publish button, the params carry task id (param2), a community list as
                // JSON (param3), type (param4), content (param6) and a flag (param7), where only
                // "1" counts as true.
                String taskId = bean.getParam2();
                String json = bean.getParam3();
                List<PostListResponse> communities = null;
                if (json != null) {
                    // json 参数
                    communities = new Gson().fromJson(json, new TypeToken<List<PostListResponse>>() {
                    }.getType());
                }
                String type = bean.getParam4();
                String content = bean.getParam6();
                String valueOf = bean.getParam7();
                Log.e("WebViewAction", "taskId:" + taskId + ",type:" + type + ",time" + content + ",json" + json);
                PublishActivity.launch(this, communities, type, taskId, content, TextUtils.equals(valueOf, "1"));
                // The web page is closed once the publish screen opens.
                finish();
                break;
        }
    }

    private void backAction() {
        // The page can lock back navigation through shouldDisableBackButton; both the title arrow
        // and the back key stop here.
        if (isDisableBackButton) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            // After a course payment (tag 1) the activity closes even when history exists.
            if (tag == 1) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            // With no history left, a welcome entry moves on to the next page instead of
            // finishing.
            if (bean.isWelcome()) {
                new WebWelcomePresenter(this, this).goNextPage();
            } else {
                finish();
            }

        }
    }

    private void jumpToShare(final String resourceId, final String type) {
        // JS bridge calls arrive off the main thread, so starting screens and showing toasts is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(type)) {     //1:跳转到课程分享页面
                    ShareCourseActivity.launch(WebViewActivity.this, resourceId);
                } else if ("2".equals(type)) {  //2:分享当前资源页面
                    if (!TextUtils.isEmpty(resourceId)) {
                        // Type "2" shares through the presenter only with a non-empty id; other
                        // types do nothing.
                        new WebViewPresenter(WebViewActivity.this).sharePage(resourceId);
                    } else {
                        ToastUtil.showMessage("资源ID为空");
                    }
                }
            }
        });
    }

    /**
     * Writes the course id into param3, the same slot the publish button and device dialog read.
     */
    public void setCourseShareParam(String courseId) {
        bean.setParam3(courseId);
    }

    public void onShareClickResult(ShareScienceBean shareScienceBean) {
        if (shareScienceBean != null) {
            // The plain share dialog is used for shares that come from a ShareScienceBean; null
            // results show nothing.
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            ShareBean shareBean = shareScienceBean.toShareBean();
            shareBottomDialog.setShareBean(shareBean);
            shareBottomDialog.setCarId(shareBean.getCarId());
            shareBottomDialog.show(getSupportFragmentManager());
        }
    }

    private boolean isDisableBackButton = false;

    private void changeBackAction(boolean isDisable) {
        if (isDisable) {
            ivBack.setVisibility(View.INVISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isFull) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bean.getWebChromeClient().onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void onShareClicked(ShareBean shareBean) {
        if (shareBean != null) {
            // Customer type "0" is set before the dialog is built, and the top-car flag is true
            // only when topCar is "1".
            shareBean.setCustType("0");
            ShareBottomWithReportDialog shareBottomDialog = new ShareBottomWithReportDialog();
            shareBottomDialog.setShareBean(shareBean);
            shareBottomDialog.setCarId(shareBean.getCarId());
            shareBottomDialog.setTopCar(this.topCar != null && this.topCar.equals("1"));
            shareBottomDialog.show(getSupportFragmentManager());
        }
    }

    public void getQnImgHashCode(String hashCode) {
        // Calls the page function GetQnImgHashCode with the hash as a quoted argument; the result
        // is ignored.
        String str = "GetQnImgHashCode('" + hashCode + "')";
        webView.evaluateJavascript(str, it -> {
        });
    }

    /**
     * Pushes a network type to the page's GetNetState. It can be called from the network observer
     * or the JS bridge thread, so evaluateJavascript is posted to the UI thread.
     */
    public void isWifiConnected(int type) {
        final String str = "GetNetState('" + type + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(str, it -> {
                });
            }
        });
    }

    public ActivityBean getBean() {
        return bean;
    }

    public void setBean(ActivityBean bean) {
        this.bean = bean;
    }

    private void syncPayState(SyncOrderDto syncOrderDto) {
        // showLoading is matched by dismissLoading in both the success and error callbacks.
        showLoading();
        new RetrofitHelper().getMntApi().syncPayState(syncOrderDto)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean data) {
                        dismissLoading();
                        // For a consult payment, true opens the waiting-for-accept screen, false
                        // opens the consultation list, and the web page closes either way.
                        if ("consultPay".equals(syncOrderDto.getOrderType())) {
                            tempWxPay = null;
                            if (data) {
                                ConsultWaitAcceptActivity.launch(WebViewActivity.this, syncOrderDto.getOrderId());
                            } else {
                                MyConsultationActivity.actionStart(WebViewActivity.this);
                            }
                            finish();
                        } else if ("coursePay".equals(syncOrderDto.getOrderType())) {
                            // For a course payment, success reloads the saved return URL and sets
                            // tag so back closes the activity; failure leaves tempWxPay set for
                            // the next resume.
                            if (data) {
                                webView.loadUrl(tempWxPay);
                                tempWxPay = null;
                                tag = 1;
                            }
                        } else {
                            if (data) {
                                webView.loadUrl(tempWxPay);
                                tempWxPay = null;
                            }
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {
                        dismissLoading();
                        showToastMsg(msg);
                        // A failed consult sync reopens the consult description page with the
                        // customer and doctor ids, unless orderType is "1".
                        if ("consultPay".equals(syncOrderDto.getOrderType()) && !"1".equals(orderType)) {
                            WebViewActivity.actionStart(context, "视频咨询", "https://host.webapp.example/ask/desc", CacheManager.getCustId(), doctorId, null, null, null);
                            finish();
                        }
                    }
                });
    }

    private boolean isPureUrl = false;
    private String pureTitle = "";

    /**
     * Methods here run on the WebView's bridge thread, not the main thread, and take only strings
     * and primitives from the page.
     */
    private final class JSInterface {
        @JavascriptInterface
        public void goChatActivity(String comeFrom) {

        }

        @JavascriptInterface
        public void didSelectChat(String friendCustId, String friendCustName, String type, String pageName) {
            // Only type "2" opens a chat; other types are ignored.
            if (type.equals("2")) {
                // type 为 2 时跳转到聊天界面
                ChatActivity.launch(context, friendCustId, friendCustName);
            }

        }

        @JavascriptInterface
        public void didReportComment(String subjectId, String
                pageName, String type) {
            AccusationActivity.launch(context, subjectId, type);
        }

        @JavascriptInterface
        public void didSelectAdvise(String flowerId, String targetId, String targetType, String targetUrl) {
            ToldMsgRecordActivity.launch(context, targetUrl);
        }

        @JavascriptInterface
        public void didSelectMedicalRecords(String doctorId) {
            ConsultTreatmentActivity.launch(context, doctorId);
        }

        @JavascriptInterface
        public void didSelectMedicalRecordDetail(String recordId) {
            DocChatActivity.launchTreatmentDetail(context, recordId);
        }

        @JavascriptInterface
        public void didSelectDoctorList(String keyword) {
            ConsultDoctorActivity.launchConsultation(context, keyword);
        }

        @JavascriptInterface
        public void didSelectEvaluationReport(String bhId, String reportId, String title) {
            TestingReportActivity.launch(context, bhId, title, reportId);
        }

        @JavascriptInterface
        public void didClickShare(String resourceCode, String type) {
            jumpToShare(resourceCode, type);
        }

        @JavascriptInterface
        public void didSelectAvatar(String param1, String topCust) {
            // parseInt normalises the flag, for example "01" to "1", and throws
            // NumberFormatException for text that is not a number.
            HomepageActivity.actionStart(context, param1, String.valueOf(Integer.parseInt(topCust)));
        }

        @JavascriptInterface
        public void shouldDisableBackButton(boolean disable) {
            // Both the flag and the arrow's visibility change, so the button disappears and the
            // back key is ignored until the page enables it again.
            isDisableBackButton = disable;
            changeBackAction(disable);
        }

        // 选中课程章节
        @JavascriptInterface
        public void didSelectCourseChapter(String courseId, String chapterId, String sectionId) {
            CourseDetailActivity.launch(WebViewActivity.this, courseId, chapterId, sectionId, true);
        }

        // 选中社区
        @JavascriptInterface
        public void didSelectCommunity(String communityId) {
            CircleDetailsActivity.launch(WebViewActivity.this, communityId, null);
        }

        @JavascriptInterface
        public void taskCompleted() {
            // Broadcasts the task-completed event to EventBus subscribers; the page stays open.
            EventBus.getDefault().post(new EventMessage<>(10019, null));
        }

        // 选择图片
        @JavascriptInterface
        public void selectImg(String keyId) {
            // The key is stored in bean before the picker opens, so the chosen image can be
            // matched to the page field that asked for it.
            bean.setKeyId(keyId);
            new WebViewJsPresenter(WebViewActivity.this, context).selectImgView();
        }

        @JavascriptInterface
        public void didBindDeviceByType(String urlPath, String type) {
            // Device binding also receives param3 from bean.
            new WebViewJsPresenter(WebViewActivity.this, context).deviceDialog(urlPath, type, bean.getParam3());
        }

        @JavascriptInterface
        public void didSaveQRCode(String qrCode) {
            new WebViewJsPresenter(WebViewActivity.this, context).didSaveQRCode(qrCode);
        }

        // 向 H5 回传当前网络状态
        @JavascriptInterface
        public void ReachabilityStatus() {
            isWifiConnected(NetUtils.getNetType(context));
        }

        @JavascriptInterface
        public void updatePostsStatus(String postId, int position, boolean status) {
            new WebViewJsPresenter(WebViewActivity.this, context).updatePostsStatus(postId, status, position);
        }

        @JavascriptInterface
        public void openImageLocal(String arrayImgUrl, String ImgUrl) {
            // Splits the page's joined image list on the escaped divider; trailing empty strings
            // are dropped by split.
            String[] imgUrls = arrayImgUrl.split(IMG_DIVIDER2);
            List<String> previewList = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < imgUrls.length; i++) {
                // Empty entries are skipped, and the tapped URL's index in the split array becomes
                // the start position.
                if (!TextUtils.isEmpty(imgUrls[i])) {
                    previewList.add(imgUrls[i]);
                    if (imgUrls[i].equals(ImgUrl)) {
                        position = i;
                    }
                }
            }
            PicPreviewActivity.launch(WebViewActivity.this, position, previewList);
        }

        @JavascriptInterface
        public void didEndWebViewGoBack() {
            // The service-modify page also broadcasts a local completion action before closing.
            if (webUrl.equals("https://host.webapp.example/service/modify")) {
                Log.e("WEBAct", "Action com.welriren.myapreg.webCommunityPerfectComplete");
                LocalBroadcastManager.getInstance(WebViewActivity.this).sendBroadcast(new Intent("com.welriren.myapreg.webCommunityPerfectComplete"));
            }
            finish();
        }

        @JavascriptInterface
        public void didEndWebViewGoRootBack() {
            // Opens the main screen at tab index 4; this page is not finished here.
            MainActivity.launchMain(WebViewActivity.this, 4);
        }

        @JavascriptInterface
        public void didSearchDoctor(String keyword) {
            // The keyword is not used; the consultation service entry opens as is.
            MntUrlJumper.jumpToConsultationService(context);
        }

        @JavascriptInterface
        public void didSearchDiseases() {
            WikiSearchActivity.actionStart(context, 1);
        }

        @JavascriptInterface
        public void didSignUpLive() {
            new WebViewJsPresenter(WebViewActivity.this, context).didSignUpLive();
        }

        @JavascriptInterface
        public void didEnterLive(String liveId, String playBack) {
            new WebViewJsPresenter(WebViewActivity.this, context).didEnterLive(liveId, playBack);
        }

        @JavascriptInterface
        public void didEnterEcommerce(String liveId, String playBack) {
            // Same live entry as didEnterLive, but in the e-commerce scene.
            new WebViewJsPresenter(WebViewActivity.this, context).didEnterLive(liveId, playBack, PLVLiveScene.ECOMMERCE);
        }

        @JavascriptInterface
        public void freePaySuccessful(String orderCode, String doctorId) {
            Log.e(TAG, "orderCode = " + orderCode + " ; doctorId = " + doctorId);
            // Free orders skip the sync and go straight to the waiting screen; doctorId is only
            // logged.
            ConsultWaitAcceptActivity.launch(WebViewActivity.this, orderCode);
            finish();
        }

        @JavascriptInterface
        public void gotoTeleOrderList() {
            Log.e(TAG, "gotoTeleOrderList");
            MyConsultationActivity.actionStart(WebViewActivity.this);
            finish();
        }

        @JavascriptInterface
        public void didCompleteRecord(String taskRecordType) {
            Log.e("devlog", "taskRecordType = " + taskRecordType);
            // Posts the record type with the event, then closes the page.
            EventBus.getDefault().post(new EventMessage<>(10018, taskRecordType));
            finish();
        }

        @JavascriptInterface
        public void uploadDietImages() {
            UploadSelectedDietActivity.launch(WebViewActivity.this);
        }

    }

    /**
     * Exposes the live login manager that onDestroy releases, so callers should not use it after
     * the activity is destroyed.
     */
    public IPLVSceneLoginManager getLoginManager() {
        return loginManager;
    }

}
