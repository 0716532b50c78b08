/*
 * Fixed web page addresses grouped by feature: services, circles and posts, records, diet,
 * doctors, courses, baby care, remote consults and a health wiki. Every full address begins with
 * the same host as URLs.IP_ROOT_H5, but each is written out as a literal rather than built from
 * it, so a host change has to touch every constant here. Several pages exist in two forms, an
 * older one under mnt/ and a NEW_ one without that segment, and two relative paths pair with full
 * addresses.
 */
package com.welriren.myapreg.app.constant;

/**
 * @Des web链接地址
 */
public class WebURLs {

    /**
     * 服务主页面
     */
    public static final String WEB_SERVICE = "https://web.app.example/mnt/service/goods";
    /**
     * 服务等待页面
     */
    public static final String WEB_HOME_SERVICE = "https://web.app.example/service/wait";
    /**
     * 72小时
     */
    public static final String WEB_WAIT = "https://web.app.example/mnt/service/wait";

    /**
     * 服务访问页
     */
    public static final String WEB_SERVICE_DETAIL = "https://web.app.example/service/goods";

    /**
     * 服务报告
     */
    public static final String WEB_SERVICE_REPORT = "https://web.app.example/report/list";

    /**
     * 专家咨询
     */
    public static final String WEB_EXPERT_CONSULTATION = "https://web.app.example/expert";

    /**
     * 圈子详情
     */
    public static final String WEB_CIRCLE = "https://web.app.example/mnt/circle/udesc";
    /**
     * NEW_ form of WEB_CIRCLE: the same path with the mnt/ segment removed, so mnt/circle/udesc
     * becomes circle/udesc.
     */
    public static final String NEW_WEB_CIRCLE = "https://web.app.example/circle/udesc";

    /**
     * 圈子介绍
     */
    public static final String WEB_CIRCLE_DESC = "https://web.app.example/mnt/circle/desc";
    /**
     * Holds exactly the same string as NEW_WEB_CIRCLE, so code that tells pages apart by comparing
     * URLs cannot separate these two.
     */
    public static final String NEW_WEB_CIRCLE_DESC = "https://web.app.example/circle/udesc";
    /**
     * 圈子帖子详情
     */
    public static final String WEB_POST_DETAIL = "https://web.app.example/article/postDetail";
    /**
     * Relative path with no leading slash; URLs.IP_ROOT_H5 ends with a slash, so joining the two
     * gives exactly the value of WEB_POST_DETAIL. Edit both together or the joined and full forms
     * drift apart.
     */
    public static final String BASE_POST_DETAIL = "article/postDetail";
    /**
     * 圈子精华详情
     */
    public static final String WEB_TOP_POST_DETAIL = "https://web.app.example/article/topPostDetail";
    /**
     * Same pairing as above: IP_ROOT_H5 plus article/topPostDetail equals WEB_TOP_POST_DETAIL, so
     * keep both in step.
     */
    public static final String BASE_TOP_POST_DETAIL = "article/topPostDetail";

    /**
     * 圈子介绍
     */
    public static final String WEB_CIRCLE_INFO = "https://web.app.example/article/circledesc";

    /**
     * 个人信息
     */
    public static final String WEB_PERFECT_INFO = "https://web.app.example/service/modify";

    /**
     * 基本信息
     */
    public static final String WEB_BASE_INFO = "https://web.app.example/service/baseinfo";

    /**
     * 服务详情
     */
    public static final String WEB_FORMDETAIL = "https://web.app.example/service/formdetail";

    /**
     * 血糖报告
     */
    public static final String WEB_GLU_REPORT = "https://web.app.example/report/bloodsugar";

    /**
     * 血压标准
     */
    public static final String WEB_BLOOD_PRESSURE_STANDARD = "https://web.app.example/article/bloodpress";

    /**
     * 血压应对
     */
    public static final String WEB_BLOOD_PRESSURE_DESC = "https://web.app.example/blood/pressuredesc";
    /**
     * 血糖标准
     */
    public static final String WEB_SUGAR_STANDARD = "https://web.app.example/article/bloodsugar";

    /**
     * 血糖应对
     */
    public static final String WEB_SUGAR_DES = "https://web.app.example/blood/sugardesc";

    /**
     * 草稿箱-食物
     */
    public static final String WEB_FOOD = "https://web.app.example/food/index";

    /**
     * 草稿箱-食物
     */
    public static final String WEB_FOOD_CLOCK = "https://web.app.example/mnt/food/add";

    /**
     * 草稿箱-问题
     */
    public static final String WEB_PHY = "https://web.app.example/phy/index";

    /**
     * 我的预约
     */
    public static final String WEB_ACTION_DETAIL = "https://web.app.example/action";

    /**
     * 我的问题
     */
    public static final String WEB_UNDER_THE_WEATHER = "https://web.app.example/phy";

    /**
     * 医学资讯
     */
    public static final String WEB_ARTICLE = "https://web.app.example/wiki/article";

    /**
     * 指南
     */
    public static final String WEB_GUIDE_MY = "https://web.app.example/guide";

    /**
     * 心跳说明
     */
    public static final String WEB_HEART_BEAT = "https://web.app.example/heart/desc";

    /**
     * 血糖趋势
     */
    public static final String WEB_DIET_RESEARCH = "https://web.app.example/dietary";

    /**
     * 血糖影响因素
     */
    public static final String WEB_ESTIMATE_WEIGHT = "https://web.app.example/food/case";

    /**
     * 创建食单
     */
    public static final String WEB_CREATE_COOCKBOOK = "https://web.app.example/food/book";

    /**
     * 食单图文介绍
     */
    public static final String WEB_COOKBOOK_DETAIL = "https://web.app.example/food/desc";

    /**
     * 管理者详情
     */
    public static final String NEW_WEB_HEALTH_MANAGER_DETAILS = "https://web.app.example/healthmanager";

    /**
     * 食物分析
     */
    public static final String WEB_ANALYSIS_DEIT = "https://web.app.example/food/report";

    /**
     * 生活日志
     */
    public static final String WEB_HEALTH_DIARY = "https://web.app.example/diary";

    /**
     * 体质测试
     */
    public static final String WEB_TESTING_DETAIL = "https://web.app.example/eva/new";

    /**
     * 检查阅读页
     */
    public static final String WEB_CHECK_TESTING_RESULT = "https://web.app.example/eva/res";

    /**
     * org page
     */
    public static final String WEB_INTRODUCE = "https://web.app.example/introduce";

    /**
     * 我的医生列表
     */
    public static final String WEB_DOCTOR_LIST = "https://web.app.example/mnt/doc/list";

    /**
     * 新 我的医生列表
     */
    public static final String NEW_WEB_DOCTOR_LIST = "https://web.app.example/doc/list";


    /**
     * 我的医生详情
     */
    public static final String WEB_DOCTOR_DETAILS = "https://web.app.example/mnt/doc/user";
    /**
     * NEW_ form of WEB_DOCTOR_DETAILS without mnt/, mirroring how NEW_WEB_DOCTOR_LIST relates to
     * WEB_DOCTOR_LIST.
     */
    public static final String NEW_WEB_DOCTOR_DETAILS = "https://web.app.example/doc/user";

    /**
     * 主题课程
     */
    public static final String WEB_COMMODITY_COURSE = "https://web.app.example/newcourse";

    /**
     * 我的订单
     */
    public static final String WEB_MY_ORDER = "https://web.app.example/order/list";

    /**
     * 确认付款
     */
    public static final String WEB_COURSE_CONFIRM_PAY = "https://web.app.example/course/confirm";

    /**
     * 宝宝状态 生长发育
     */
    public static final String WEB_RECORD_BABY_GROW = "https://web.app.example/grow";
    /**
     * 宝宝状态 便便情况
     */
    public static final String WEB_RECORD_BABY_STINK = "https://web.app.example/stink";
    /**
     * 宝宝状态 体温记录
     */
    public static final String WEB_RECORD_BABY_TEMPERATURE = "https://web.app.example/temp";
    /**
     * 宝宝状态 预览
     */
    public static final String WEB_RECORD_BABY_MEDICINE = "https://web.app.example/task/medicine";

    /**
     * 宝宝状态 吃奶记录
     */
    public static final String WEB_RECORD_BABY_FEED = "https://web.app.example/task/feed";

    /**
     * 宝宝状态 睡眠记录
     */
    public static final String WEB_RECORD_BABY_SLEEP = "https://web.app.example/task/sleep";

    /**
     * 视频通话-选择通话时长收费-页面
     */
    public static final String WEB_REMOTE_CONSULT_SELECT_VIDEO_TIME = "https://web.app.example/ask/desc";

    /**
     * 视频通话-》支付
     */
    public static final String WEB_REMOTE_CONSULTATION_TO_PAY = "https://web.app.example/ask";

    /**
     * 通告
     */
    public static final String WEB_POLICY = "https://web.app.example/policy";

    /**
     * 产检报告详情
     */
    public static final String WEB_REPORT_DETAIL = "https://web.app.example/report/stage";

    /**
     * 记录血糖页
     */
    public static final String SUGAR_RECORD = "https://web.app.example/sugar";

    /**
     * 记录体重页
     */
    public static final String WEIGHT_RECORD = "https://web.app.example/weight";

    /**
     * 记录血压页
     */
    public static final String PRESS_RECORD = "https://web.app.example/press";

    /**
     * 记录饮食页
     */
    public static final String DIET_RECORD = "https://web.app.example/nfood/add";

    /**
     * 蓝牙设备链接
     */

    public static final String WEB_BLUETOOTH = "https://web.app.example/bluetooth";

    /**
     * 活动页面
     */
    public static final String WEB_LIVE = "https://web.app.example/webcast";

    /**
     * 试吃页面
     */
    public static final String WEB_TREASURE_DETAIL = "https://web.app.example/project/sub";

    /**
     * 礼包页面
     */
    public static final String WEB_MEDICAL_CARE_DETAIL = "https://web.app.example/project";

    /**
     * 患者记录饮用水的页面
     */
    public static final String WEB_WATER = "https://web.app.example/water";

    /**
     * 配置环境变量
     */
    public static final String WEB_ARG = "https://web.app.example/arg";
    /**
     * Undocumented record page one segment below the host, in the same shape as SUGAR_RECORD,
     * WEIGHT_RECORD and PRESS_RECORD.
     */
    public static final String KETONE_RECORD = "https://web.app.example/ketone";

    /**
     * Health wiki pages come as list and detail pairs; for diseases the list is disease/list and
     * the detail is the same address with /list removed.
     */
    public static final String WEB_HEALTH_WIKI_DISEASES = "https://web.app.example/disease/list";
    /**
     * No full address here ends in a slash, so any further path segment added to this one needs
     * its own leading slash.
     */
    public static final String WEB_HEALTH_WIKI_DISEASES_DETAIL = "https://web.app.example/disease";

    /**
     * Medicine breaks the pairing pattern: the list sits at medicine/list but the detail at
     * wiki/medicine, so the detail cannot be derived by stripping /list.
     */
    public static final String WEB_HEALTH_WIKI_MEDICINE = "https://web.app.example/medicine/list";
    public static final String WEB_HEALTH_WIKI_MEDICINE_DETAIL = "https://web.app.example/wiki/medicine";

    /**
     * Check items have only a detail page here, with no list constant beside it.
     */
    public static final String WEB_HEALTH_WIKI_CHECK_ITEM_DETAIL = "https://web.app.example/inspect";

    /**
     * Operation, metrics and symptom pairs follow the diseases pattern, where the detail equals
     * the list address minus /list.
     */
    public static final String WEB_HEALTH_WIKI_OPERATION = "https://web.app.example/operation/list";
    public static final String WEB_HEALTH_WIKI_OPERATION_DETAIL = "https://web.app.example/operation";

    public static final String WEB_HEALTH_WIKI_METRICS = "https://web.app.example/norm/list";
    /**
     * norm/list becomes norm for the detail.
     */
    public static final String WEB_HEALTH_WIKI_METRICS_DETAIL = "https://web.app.example/norm";

    /**
     * Symptom pair: symptom/list for the list, symptom for the detail.
     */
    public static final String WEB_HEALTH_WIKI_SYMPTOMS = "https://web.app.example/symptom/list";
    public static final String WEB_HEALTH_WIKI_SYMPTOMS_DETAIL = "https://web.app.example/symptom";

    /**
     * Both health pages sit under health/, one for a plan and one for an assessment.
     */
    public static final String WEB_HEALTH_DESC = "https://web.app.example/health/plan";
    public static final String WEB_HEALTH_ESTIMATION = "https://web.app.example/health/assessment";

    /**
     * Uses the doc/ prefix of the NEW_ doctor pages, not the mnt/doc/ prefix of the older pair.
     */
    public static final String WEB_DOC_MSG = "https://web.app.example/doc/msg";
}
