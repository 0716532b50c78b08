/*
 * Central navigation helper. Consult pages open their own activities. Test detail, test result and
 * plain web links all open WebViewActivity with the cached customer id. The wrappers differ only
 * in how many trailing arguments they pass to WebViewActivity.actionStart, and that count decides
 * which overload runs.
 */
package com.welriren.myapreg.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.consult.ConsultationServiceActivity;
import com.welriren.myapreg.views.fragment.find.consult.search.fragments.ConsultDoctorActivity;
import com.welriren.mylib.cache.CacheManager;

/**
 * 统一跳转：咨询服务、科室医生、测评详情/结果（H5），以及banner等给出的链接
 */
public class MntUrlJumper {

    private static final String TESTING_DETAIL = "https://h5.example/eva/new";
    private static final String TESTING_RESULT = "https://h5.example/eva/res";

    public static void jumpToConsultationService(Context context) {
        ConsultationServiceActivity.launch(context);
    }

    /**
     * 某科室的专家咨询医生列表
     */
    public static void jumpToConsultSection(Context context, String subjectId) {
        ConsultDoctorActivity.launchConsultation(context, subjectId);
    }

    public static void jumpToTestingDetail(Context context, String id) {
        jumpToTestingDetail(context, id, null);
    }

    /**
     * 测评详情；emallianceData为聊天消息带来的推广参数
     */
    public static void jumpToTestingDetail(Context context, String id, String emallianceData) {
        // The id is in the fifth slot and the chat parameter is last of eleven. The nulls keep the
        // positions aligned and must move with them if the signature changes.
        WebViewActivity.actionStart(context, "", TESTING_DETAIL, CacheManager.getCustId(), id,
                null, null, null, null, null, emallianceData);
    }

    public static void jumpToTestingResult(Context context, String scaleId, String resultId) {
        // scaleId and resultId fill the two slots right after the customer id.
        WebViewActivity.actionStart(context, "", TESTING_RESULT, CacheManager.getCustId(), scaleId, resultId, null, null);
    }

    public static void jumpBySchemeUrl(Context context, String url) {
        jumpBySchemeUrl(context, url, "");
    }

    /**
     * 网页链接用H5页面打开，其他链接不处理
     */
    public static void jumpBySchemeUrl(Context context, String url, String title) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        WebViewActivity.actionStart(context, title, url, CacheManager.getCustId(), null, null, null, null);
    }
}
