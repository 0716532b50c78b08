package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;

/**
 * Each method opens WebViewActivity with a fixed base address and up to four values, passed by
 * position. Slots a page does not use are passed as null.
 */
public class WebViewController {

    /**
     * 文章详情
     *
     * @param context context
     * @param title   标题
     * @param carId   ID
     */
    public static void actionTopPostDetail(Context context, String title, String carId) {
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/article/topPostDetail", CacheManager.getCustId(), carId, null, null, null);
    }

    /**
     * 文章详情
     *
     * @param context context
     * @param title   标题
     * @param carId   ID
     */
    public static void actionPostDetail(Context context, String title, String carId) {
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/article/postDetail", CacheManager.getCustId(), carId, null, null, null);
    }

    /**
     * 文章详情
     *
     * @param context context
     * @param title   标题
     * @param carId   ID
     * @param taskId  任务的ID
     */
    public static void actionPostDetail(Context context, String title, String carId, String taskId) {
        // taskId fills the slot that the two-argument overload passes as null. The other arguments
        // are the same.
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/article/postDetail", CacheManager.getCustId(), carId, taskId, null, null);
    }


    /**
     * 健康日记详情
     *
     * @param context context
     * @param title   标题
     * @param date    日期
     */
    public static void actionHealthDiary(Context context, String title, String date) {
        // The health diary and the medical-record page pass GreenDaoManager.findMemberId() as the
        // id. The article and report pages use CacheManager.getCustId() instead.
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/diary", GreenDaoManager.findMemberId(), date, null, null, null);
    }


    /**
     * 就医记录详情
     *
     * @param context context
     * @param title   标题
     * @param date    日期
     */
    public static void actionUnderWeather(Context context, String title, String date) {
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/phy", GreenDaoManager.findMemberId(), date, null, null, null);
    }


    /**
     * 服务报告详情
     *
     * @param context context
     * @param title   标题
     */
    public static void actionServiceReport(Context context, String title) {
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/report/list", CacheManager.getCustId(), null, null, null, null);
    }

    /**
     * 课程付款
     *
     * @param context context
     * @param title   标题
     * @param custId  token
     * @param idTag   标记
     */
    public static void actionCoursePayment(Context context, String title, String custId, String idTag) {
        // Here the caller supplies custId instead of it being read from CacheManager, and idTag
        // takes the second value slot.
        WebViewActivity.actionStart(context, title, "https://web.sample-app.example/course/confirm", custId, idTag, null, null, null);
    }
}
