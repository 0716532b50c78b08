/*
 * Shared signal names: string actions, most prefixed with this code's package name, and int codes
 * in the 0x2716 to 0x2723 range that screens use to announce data changes to one another. A sender
 * and a receiver only line up when both use the same constant's value.
 */
package com.welriren.myapreg.app.constant;

/**
 * Every member is a compile-time constant, so Java copies each value into the code that uses it;
 * changing one means recompiling every user.
 */
public class Actions {

    /**
     * Bare name without the package prefix, like CLOSE_COURSE_DOCUMENT_DETAIL, ADD_NEW_MEMBER and
     * MODIFY_FAMILY_MEMBER.
     */
    public static final String REFRESH_HOME_NEW = "REFRESH_HOME_NEW";

    /**
     * 帖子変更接收
     */
    public static final String POSTSCHANGE = "com.welriren.myapreg.postsChange";

    /**
     * 掛け帖子変更接收
     */
    public static final String GLOBALPOSTSCHANGE = "com.welriren.myapreg.postsGlobalChange";

    /**
     * 個人情報変更接收
     */
    public static final String PESONALITY_CHANGE = "com.welriren.myapreg.personalityChange";

    /**
     * 主治医変更接收
     */
    public static final String DOCTORCHANGE = "com.welriren.myapreg.doctorChange";

    /**
     * 圈子有新的帖子发表
     */
    public static final String CIRCLEHAVENEWPOST = "com.welriren.myapreg.circleHaveNewPost";

    /**
     *  圈子变更接收
     */
    public static final String CIRCLECHANGE = "com.welriren.myapreg.circleChange";

    /**
     * 医师接收新回复消息
     */
    public static final String NEWDOCMESSAGE = "com.welriren.myapreg.newDocMessage";

    /**
     * 用户接收新回复消息
     */
    public static final String NEWMESSAGE = "com.welriren.myapreg.newMessage";

    /**
     * 退出
     */
    public static final String LOGOUT = "com.welriren.myapreg.logout";

    /**
     * 拉入黑名单
     */
    public static final String SERVERLOGOUT = "com.welriren.myapreg.serverLogout";

    /**
     * 完善信息完成
     */
    public static final String WEB_COMMUNITY_PERFECT_COMPLETE = "com.welriren.myapreg.webCommunityPerfectComplete";

    /**
     *  加入圈子完成
     */
    public static final String COMMUNITY_JOIN_COMPLETE = "com.welriren.myapreg.communityJoinComplete";

    /**
     * 课程资料详情页关闭
     */
    public static final String CLOSE_COURSE_DOCUMENT_DETAIL = "CLOSE_COURSE_DOCUMENT_DETAIL";

    /**
     * 好友接收
     */
    public static final String ADD_NEW_MEMBER = "ADD_NEW_MEMBER";

    /**
     * 好友编辑接收
     */
    public static final String MODIFY_FAMILY_MEMBER = "MODIFY_FAMILY_MEMBER";

    /**
     * 首页只负责刷新血糖数据
     *
     */
    public static final int REFRESH_BS_DATA = 0x2716;
    /**
     * 更新血压的食物测量
     */

    public static final int REFRESH_PRESS = 0x2717;

    /**
     * Code 0x2721 is 10017, between SEND_HASH at 0x2720 and WEB_RECORD_COMPLETE at 0x2722; every
     * int code here is distinct, so a new one must skip the values already used.
     */
    public static final int REFRESH_WEIGHT_DATA = 0x2721;

    /**
     * 血压数据同步标识
     */
    public static final int REFRESH_PUBLISH_PRESS_H = 0x271B;
    /**
     * 血压数据同步标识
     */
    public static final int REFRESH_PUBLISH_PRESS_L = 0x271C;

    /**
     * 问答结束时间刷新
     */

    public static final String REFRESH_FINISH_ORDER = "REFRESH_PITENT_INFO";
    /**
     * Code 0x271E is 10014; the string constant just above holds REFRESH_PITENT_INFO rather than
     * its own name, so refer to it only through the constant.
     */
    public static final int REFRESH_PUBLISH = 0x271E;

    /**
     * Bare string whose value equals its constant name.
     */
    public static final String REFRESH_DIET_VIEW = "REFRESH_DIET_VIEW";

    /**
     * 血压修改性别刷新
     */
    public static final int SEND_HASH = 0x2720;

    /**
     * 从href编辑信息
     */
    public static final int WEB_RECORD_COMPLETE = 0x2722;


    /**
     * 课程购买完成，点击详情课程menu处理
     */
    public static final int FORM_AND_COURSE_COMPLETE = 0x2723;

    /**
     * 关闭音视频
     */
    public static final String LIVE_CHAIR = "com.welriren.myapreg.views.activity.home.tools.live.chair";

}
