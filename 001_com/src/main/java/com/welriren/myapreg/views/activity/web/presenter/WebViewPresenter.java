/*
 * Turns a page address plus up to seven positional parameters into the URL that the
 * WebViewActivity loads. It also handles the page's extra actions: a guide call into the food
 * page's script, fetching share data for posts and articles, and switching screen orientation.
 * Every method works through the one activity given to the constructor. That activity shows the
 * loading indicator, web view, button, share setup and wiki-search setup, and it also receives the
 * network results. The two share methods fetch through RetrofitHelper's MntApi with RxUtil's
 * scheduler transformer, then hand the result back to the activity.
 */
package com.welriren.myapreg.views.activity.web.presenter;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.welriren.myapreg.app.http.WebH5HttpRequest;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.ushare.ShareBean;
import com.welriren.myapreg.views.bean.ushare.ShareScienceBean;

public class WebViewPresenter {

  /**
   * Tag used by the Log.e calls in clickOther2Share's callbacks.
   */
  private static final String TAG = WebViewPresenter.class.getSimpleName();
  /**
   * Set once in the constructor and used by every method; the presenter keeps no other state, so
   * each call has an effect only through this activity.
   */
  private WebViewActivity activity;

  public WebViewPresenter(WebViewActivity activity) {
    this.activity = activity;
  }

  /**
   * Picks the page by the path of url (callers write the host in many ways, and some put /preg
   * before the path), case-sensitive, when url has no query string; a url with one is taken as a
   * complete address. Each key is built into a full address from the positional params, and params
   * a case doesn't use are ignored. A path with a trailing slash falls to default, and a null url
   * throws NullPointerException.
   */
  public void parseUrl(String url, String param1, String param2, String param3, String param4,
      String param5, String param6, String param7) {
    //这里先设置应该不显示
    activity.setWebButtonGoneView(true);
    // A new builder is made on each call; each case asks it for a full address built from that
    // case's parameters.
    WebH5HttpRequest webH5HttpRequest = new WebH5HttpRequest();
    String url2;
    // Only the path and the query of the parsed address are read, so the scheme and host never
    // affect which case is chosen.
    Uri page = Uri.parse(url);
    switch (page.getQuery() == null ? ("https://h5.example" + page.getPath()).replace("https://h5.example/preg/", "https://h5.example/") : url) {
      // Each case loads exactly one address into the activity. Cases differ in the builder method
      // and in how many of param1..param7 it takes, always a leading run except in the wiki-detail
      // group further down.
      case "https://h5.example/dietary":
        url2 = webH5HttpRequest.getWebDietResearch(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/health/assessment":
        url2 = webH5HttpRequest.getWebHealthEstimation(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/wiki/article":
        url2 = webH5HttpRequest.getWebArticleH5(param1, param2, param3, param4, param5);
        activity.setWebView(url2);
        break;
      case "https://h5.example/blood/sugardesc":
        url2 = webH5HttpRequest.getWebSugarDescH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/article/bloodsugar":
        url2 = webH5HttpRequest.getWebSugarStandardH5();
        activity.setWebView(url2);
        break;
      case "https://h5.example/blood/pressuredesc":
        url2 = webH5HttpRequest.getWebPressureDescH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/article/bloodpress":
        url2 = webH5HttpRequest.getWebBloodPressureStandardH5();
        activity.setWebView(url2);
        break;
      case "https://h5.example/food/index":
        url2 = webH5HttpRequest.getWebFoodH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/food/desc":
        url2 = webH5HttpRequest.getWebCookBookDetailH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/mnt/food/add":
        url2 = webH5HttpRequest.getWebFoodCLOCKH5(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/medicine/index":
        url2 = webH5HttpRequest.getWebMedicineH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/water":
        url2 = webH5HttpRequest.getWebWaterH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/phy/index":
        url2 = webH5HttpRequest.getWebPhyH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/mnt/service/goods":
        url2 = webH5HttpRequest.getWebServiceH5(param1, param2, param3, param4);
        activity.setWebView(url2);
        break;
      case "https://h5.example/circle/udesc":
        url2 = webH5HttpRequest.getWebCircleH5(param1, param2, param3, param4);
        activity.setWebView(url2);
        break;
      case "https://h5.example/arg":
        url2 = webH5HttpRequest.getWebArgH5();
        activity.setWebView(url2);
        break;
      case "https://h5.example/policy":
        url2 = webH5HttpRequest.getWebPolicyH5();
        activity.setWebView(url2);
        break;
      case "https://h5.example/bluetooth":
        url2 = webH5HttpRequest.getWebBlueToothH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/service/formdetail":
        url2 = webH5HttpRequest.getWebFormdetallH5(param1, param2, param3, param4, param5, param6, param7);
        activity.setWebView(url2);
        break;
      case "https://h5.example/doc/msg":
        url2 = webH5HttpRequest.getWebDocMsgH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/service/baseinfo":
        url2 = webH5HttpRequest.getWebBaseInfoH5(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/mnt/service/wait":
        url2 = webH5HttpRequest.getWebWaitH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/health/plan":
        url2 = webH5HttpRequest.getWebHealthDescH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/introduce":
        url2 = webH5HttpRequest.getWebIntroduceH5();
        activity.setWebView(url2);
        break;
      // This overrides the hide done on entry. No other case calls setWebButtonGoneView, so on
      // every other page the button stays hidden.
      case "https://h5.example/action":
        url2 = webH5HttpRequest.getWebActionDescH5(param1, param2);
        activity.setWebView(url2);
        //该页面需要显示按钮
        activity.setWebButtonGoneView(false);
        break;
      case "https://h5.example/food/report":
        url2 = webH5HttpRequest.getWebDietH5(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/food/case":
        url2 = webH5HttpRequest.getWebWeightH5();
        activity.setWebView(url2);
        break;
      case "https://h5.example/food/book":
        url2 = webH5HttpRequest.getWebCookBook(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/doc/list":
        url2 = webH5HttpRequest.getWebDocListH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/doc/user":
        url2 = webH5HttpRequest.getWebDocDetailsH5(param1, param2, param3, param4);
        activity.setWebView(url2);
        break;
      case "https://h5.example/healthmanager":
        url2 = webH5HttpRequest.getWebHealthManagerDetailsH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/report/bloodsugar":
        url2 = webH5HttpRequest.getWebGluReportH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/report/stage":
        url2 = webH5HttpRequest.getWebReportDetailH5(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/guide":
        url2 = webH5HttpRequest.getGuidemyH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/service/wait":
        url2 = webH5HttpRequest.getHomeServiceH5(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/service/goods":
        url2 = webH5HttpRequest.getWebServiceDetailH5(param1, param2, param3, param4, param5);
        activity.setWebView(url2);
        break;
      case "https://h5.example/service/modify":
        url2 = webH5HttpRequest.getPerfectInfoeH5(param1, param2, param3, param4);
        activity.setWebView(url2);
        break;
      case "https://h5.example/article/circledesc":
        url2 = webH5HttpRequest.getCircleInfoH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/webcast":
        url2 = webH5HttpRequest.getLiveH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/nfood/add":
        url2 = webH5HttpRequest.getDietRecord(param1, param2, param3, param4, param5, param6, param7);
        activity.setWebView(url2);
        break;
      case "https://h5.example/press":
        url2 = webH5HttpRequest.getBpRecord(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/sugar":
        url2 = webH5HttpRequest.getBsRecord(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/weight":
        url2 = webH5HttpRequest.getWeightRecord(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/ketone":
        url2 = webH5HttpRequest.getKetoneRecord(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/article/topPostDetail":
        url2 = webH5HttpRequest.getTopPostDetailH5(param1, param2);
        activity.setWebView(url2);
        // param2 goes both to the builder and to the share setup. The second share argument is "1"
        // here and "0" in the postDetail case; that is the only difference between the two share
        // setups.
        activity.setupShareData(param2, "1", "分享", Color.parseColor("#50D913"));
        break;
      case "https://h5.example/article/postDetail":
        url2 = webH5HttpRequest.getPostDetailH5(param1, param2);
        activity.setWebView(url2);
        activity.setupShareData(param2, "0", "分享", Color.parseColor("#50D913"));
        break;
      case "https://h5.example/diary"://记录今日健康
        url2 = webH5HttpRequest.getHealthDiaryH5(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/phy"://记录
        url2 = webH5HttpRequest.getUnderTheWeatherH5(param1, param2);
        activity.setWebView(url2);
        break;

      case "https://h5.example/report/list"://报告中心
        url2 = webH5HttpRequest.getServiceReportH5(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/heart/desc":
        url2 = webH5HttpRequest.getHeartBeat(param1);
        activity.setWebView(url2);
        break;
      case "https://h5.example/order/list":
        url2 = webH5HttpRequest.getMyOrder(param1);
        activity.setWebView(url2);
        break;
      //知识百科 - 疾病列表
      case "https://h5.example/disease/list":
        // The number given to getHealthWiki and to setupWikiSearchData is the same within each
        // list case: 1 to 5 in the order disease, symptom, norm, operation, medicine.
        url2 = webH5HttpRequest.getHealthWiki(1, param1);
        activity.setWebView(url2);
        activity.setupWikiSearchData(1);
        break;
      //知识百科 - 症状列表
      case "https://h5.example/symptom/list":
        url2 = webH5HttpRequest.getHealthWiki(2, param1);
        activity.setWebView(url2);
        activity.setupWikiSearchData(2);
        break;
      //知识百科 - 指标列表
      case "https://h5.example/norm/list":
        url2 = webH5HttpRequest.getHealthWiki(3, param1);
        activity.setWebView(url2);
        activity.setupWikiSearchData(3);
        break;
      //知识百科 - 手术列表
      case "https://h5.example/operation/list":
        url2 = webH5HttpRequest.getHealthWiki(4, param1);
        activity.setWebView(url2);
        activity.setupWikiSearchData(4);
        break;
      //知识百科 - 药品列表
      case "https://h5.example/medicine/list":
        url2 = webH5HttpRequest.getHealthWiki(5, param1);
        activity.setWebView(url2);
        activity.setupWikiSearchData(5);
        break;

      case "https://h5.example/newcourse"://产品课程
        url2 = webH5HttpRequest.getCommodityCourse(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/project":
        url2 = webH5HttpRequest.getMedicalCareDetail(param1, param2, param3);
        activity.setWebView(url2);
        break;
      //选择视频通话时间
      case "https://h5.example/ask/desc":
        url2 = webH5HttpRequest.getWebRemoteConsultSelectVideoTime(param1, param2);
        activity.setWebView(url2);
        break;
      //核对方案支付页面
      case "https://h5.example/course/confirm":
        url2 = webH5HttpRequest.getWebCourseConfirmToPay(param1, param2);
        activity.setWebView(url2);
        break;
      //图文咨询核对方案支付页面
      case "https://h5.example/ask":
        url2 = webH5HttpRequest.getWebRemoteConsultationToPay(param1, param2, param3, param4);
        activity.setWebView(url2);
        break;

      case "https://h5.example/disease":
      case "https://h5.example/symptom":
      case "https://h5.example/norm":
      case "https://h5.example/operation":
      case "https://h5.example/wiki/medicine":
      case "https://h5.example/inspect":
        // Unlike every other case, the builder gets the original url, with the caller's host and
        // any /preg prefix, instead of the normalized key. param2 is skipped here. The url
        // reaching this case never has a query, since such urls go to default.
        url2 = webH5HttpRequest.getHealthWikiDetail(url, param1, param3, param4, param5);
        activity.setWebView(url2);
        break;
      case "https://h5.example/project/sub":
        url2 = webH5HttpRequest.getTreasureDetailDetail(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/temp"://宝贝体温
        url2 = webH5HttpRequest.getBabyTemperatureRecord(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/grow"://:宝贝体格 宝贝身高
        url2 = webH5HttpRequest.getBabyGrowRecord(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/task/feed"://:宝贝体格 宝贝喂养量
        url2 = webH5HttpRequest.getBabyFeedURLPath(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/task/sleep"://:宝贝体格 宝贝睡眠
        url2 = webH5HttpRequest.getBabySleepURLPath(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/task/medicine"://:宝贝体格 宝贝用药
        url2 = webH5HttpRequest.getBabyMedicineURLPath(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/stink"://:宝贝体格 宝贝大便
        url2 = webH5HttpRequest.getBabyStinkURLPath(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/expert":
        url2 = webH5HttpRequest.getExpertConsultationPath(param1, param2, param3);
        activity.setWebView(url2);
        break;
      case "https://h5.example/eva/new":
        url2 = webH5HttpRequest.getConsultDetailPath(param1, param2);
        activity.setWebView(url2);
        break;
      case "https://h5.example/eva/res":
        url2 = webH5HttpRequest.getTestingResultPath(param1, param2, param3);
        activity.setWebView(url2);
        break;
      default:
        // Reached for unknown paths, paths with a trailing slash, and every url carrying a query;
        // the address is loaded exactly as passed in.
        activity.setWebView(url);
        break;
    }
  }

  /**
   * Compares the raw url, not a normalized path, so only this exact string runs the page's
   * ShowGuide script. The script's return value is discarded.
   */
  public void clickOtherButton(String url, WebView webView) {
    if ("https://h5.example/food/index".equals(url)) {
      webView.evaluateJavascript("app.food.ShowGuide()", value -> {});
    }
  }

  public void clickOther2Share(String title, WebView webView, String id, String type) {
    try {
      // The loading indicator shown here is dismissed on every exit path: data, no data, stream
      // error, or an exception thrown while the request is being built.
      activity.showLoading();
      RetrofitHelper retrofitHelper = new RetrofitHelper();
      retrofitHelper.getMntApi().getShareCar(id, type).compose(RxUtil.rxSchedulerHelper())
          .subscribeWith(new BaseSubscriber<ShareBean>() {
            @Override
            public void onNextT(ShareBean shareBean) {
              activity.dismissLoading();
              // A null result is reported by toast and never reaches the activity.
              if (shareBean == null) {
                ToastUtil.showMessage("未能获取到分享数据");
                return;
              }
              Log.e(TAG, "onNextT");
              // The type sent in the request is stored on the bean before it goes to
              // onShareClicked, so the activity gets the fetched data together with the kind of
              // share that was asked for.
              shareBean.setIsSticky(type);
              activity.onShareClicked(shareBean);
            }

            @Override
            public void onErrorT(String errorMsg) {
              activity.dismissLoading();
              ToastUtil.showMessage(errorMsg);
              Log.e(TAG, errorMsg);
            }
          });
    } catch (Exception e) {
      // Catches only failures raised synchronously while the call is set up; errors delivered
      // through the stream go to onErrorT instead.
      activity.dismissLoading();
      e.printStackTrace();
    }
  }

  //横竖屏切换
  public void fullScreen() {
    // Any orientation other than portrait, including undefined, requests portrait, so successive
    // calls alternate between the two.
    if (activity.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /**
   * Same fetch-and-return flow as clickOther2Share, this time for an article id, but with
   * activity.bindToLife() also composed in. There is no null check here: the result goes straight
   * to onShareClickResult.
   */
  public void sharePage(String articleId) {
    activity.showLoading();
    RetrofitHelper retrofitHelper = new RetrofitHelper();
    retrofitHelper.getMntApi().sharePage(articleId)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(activity.bindToLife())
        .subscribeWith(new BaseSubscriber<ShareScienceBean>() {
          @Override
          public void onNextT(ShareScienceBean shareScienceBean) {
            activity.dismissLoading();
            activity.onShareClickResult(shareScienceBean);
          }

          @Override
          public void onErrorT(String errorMsg) {
            activity.dismissLoading();
            ToastUtil.showMessage(errorMsg);
          }
        });
  }

}
