/*
 * Shows a circle's header: logo, name, member and post counts, introduction, leader card, topic
 * tags and function entries, plus a red dot on the group-chat entry when its chats have unread
 * messages. Data arrives through two refresh overloads. The lighter one fills only the basic
 * fields. The detail one also stores the CircleDetail, which the leader click and the unread check
 * read later. Clicks go out through four optional listeners, each checked for null at click time,
 * so a listener may be set before or after data is shown.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.circle.publish.TopicDetailActivity;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;
import com.welriren.myapreg.views.fragment.circle.model.ClusterListEntity;

/**
 * 圈子信息：logo、名称、成员数和帖子数、简介、圈主、话题、功能入口（问答、病友故事、直播讲座、群聊）
 */
public class CircleInfoView extends CircleBaseView {
    private ImageView ivLogo;
    private TextView tvName;
    private TextView tvCount;
    private TextView tvIntroduce;
    private View llLeader;
    private ImageView ivLeaderHead;
    private TextView tvLeaderName;
    private TextView tvLeaderInfo;
    private View llTopic;
    private LinearLayout llTopics;
    private TextView tvMoreTopic;
    private View vGroupDot;

    /**
     * Set only by refresh(CircleDetail), and stays null after refresh(PostListResponse). Until
     * details arrive, the leader click does nothing and the unread dot stays hidden.
     */
    private CircleDetail circleDetail;
    private onCircleInfoClickListener circleInfoClickListener;
    private onUserInfoClickListener userInfoClickListener;
    private OnMoreTopicClickListener moreTopicClickListener;
    private OnFunctionClickListener functionClickListener;

    public CircleInfoView(Context context) {
        super(context);
    }

    public CircleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getViewId() {
        return R.layout.view_circle_info;
    }

    @Override
    void initViews() {
        ivLogo = findViewById(R.id.ivCircleLogo);
        tvName = findViewById(R.id.tvCircleName);
        tvCount = findViewById(R.id.tvCircleCount);
        tvIntroduce = findViewById(R.id.tvCircleIntroduce);
        llLeader = findViewById(R.id.llLeader);
        ivLeaderHead = findViewById(R.id.ivLeaderHead);
        tvLeaderName = findViewById(R.id.tvLeaderName);
        tvLeaderInfo = findViewById(R.id.tvLeaderInfo);
        llTopic = findViewById(R.id.llTopic);
        llTopics = findViewById(R.id.llTopics);
        tvMoreTopic = findViewById(R.id.tvMoreTopic);
        vGroupDot = findViewById(R.id.vGroupDot);
    }

    @Override
    protected void onEveent() {
        tvIntroduce.setOnClickListener(v -> {
            if (circleInfoClickListener != null) circleInfoClickListener.onCircleInfoClick();
        });
        llLeader.setOnClickListener(v -> {
            // The leader is read at click time rather than when the listener is set, so it
            // reflects the latest detail refresh.
            CircleDetail.CommunityLeaderBean leader = circleDetail == null ? null : circleDetail.getCommunityLeader();
            if (leader != null && userInfoClickListener != null) {
                userInfoClickListener.onUserInfoClick(leader.getUserName(), leader.getUserId());
            }
        });
        tvMoreTopic.setOnClickListener(v -> {
            if (moreTopicClickListener != null) moreTopicClickListener.onMoreTopicClick();
        });
        // Array order gives the index passed to onFunctionClick, as documented on
        // OnFunctionClickListener. Reordering these ids changes which entry reports which index.
        int[] functions = {R.id.tvFunctionQa, R.id.tvFunctionStory, R.id.tvFunctionLive, R.id.llFunctionGroup};
        for (int i = 0; i < functions.length; i++) {
            // Copied to a final local so each lambda keeps its own index instead of the loop
            // counter.
            final int index = i;
            findViewById(functions[i]).setOnClickListener(v -> {
                if (functionClickListener != null) functionClickListener.onFunctionClick(index);
            });
        }
    }

    /**
     * 进入页面时带来的圈子数据（还没有圈主、话题、群组）
     */
    public void refresh(PostListResponse bean) {
        if (bean == null) return;
        // Stores nothing, so the leader card, topic row and unread dot keep whatever a previous
        // detail refresh set.
        showCircle(bean.getCommunityLogo(), bean.getCommunityName(), bean.getMemberCount(), bean.getCarCount(), bean.getCommunityIntroduce());
    }

    /**
     * 服务器返回的圈子详情
     */
    public void refresh(CircleDetail detail) {
        if (detail == null) return;
        // Stored first so that reciveNewMessage at the end sees the new cluster list.
        circleDetail = detail;
        showCircle(detail.getCommunityLogo(), detail.getCommunityName(), detail.getMemberCount(), detail.getCarCount(), detail.getCommunityIntroduce());

        CircleDetail.CommunityLeaderBean leader = detail.getCommunityLeader();
        llLeader.setVisibility(leader == null ? GONE : VISIBLE);
        if (leader != null) {
            Glide.with(mContext).load(leader.getUserHeadSculpture()).apply(GlideUtil.getHeadOptions()).into(ivLeaderHead);
            tvLeaderName.setText(leader.getUserName());
            // join drops empty parts. For example, hospital "H", no dept names and position "P"
            // gives "H P".
            tvLeaderInfo.setText(join(leader.getDoctorHospitalName(), leader.getDeptSubNames(), leader.getDoctorPositionName()));
        }

        // Cleared on every refresh so repeated refreshes replace the topic tags instead of
        // appending duplicates.
        llTopics.removeAllViews();
        // A null list and an empty list are treated alike: the whole topic row is hidden.
        boolean hasTopic = detail.getTopicList() != null && detail.getTopicList().size() > 0;
        llTopic.setVisibility(hasTopic ? VISIBLE : GONE);
        if (hasTopic) {
            for (CircleDetail.TopicListBean topic : detail.getTopicList()) {
                TextView tv = new TextView(mContext);
                tv.setText("#" + topic.getTopicName() + "#");
                tv.setTextColor(getResources().getColor(R.color.app_green));
                // The right padding, in pixels, separates consecutive tags in the row.
                tv.setPadding(0, 0, 24, 0);
                // Each lambda captures its own loop variable, so every tag opens its own topic id.
                tv.setOnClickListener(v -> TopicDetailActivity.launch(mContext, topic.getTopicId()));
                llTopics.addView(tv);
            }
        }
        // The more-topics link follows the server flag, whether or not any topics are listed.
        tvMoreTopic.setVisibility(detail.isTopicMore() ? VISIBLE : GONE);
        // Recomputes the group-chat dot for the clusters of the new detail.
        reciveNewMessage();
    }

    private void showCircle(String logo, String name, String memberCount, String carCount, String introduce) {
        Glide.with(mContext).load(logo).apply(GlideUtil.getCircleOptions(5, R.drawable.placeholder_logo_image)).into(ivLogo);
        tvName.setText(name);
        // Null counts show as 0. For example, memberCount null and carCount "12" shows 0 members
        // and 12 posts. Non-null counts are strings and are shown exactly as given.
        tvCount.setText("成员 " + (memberCount == null ? 0 : memberCount) + "  帖子 " + (carCount == null ? 0 : carCount));
        tvIntroduce.setText(introduce);
    }

    /**
     * Joins the non-empty parts with single spaces, skipping null and empty ones. With no
     * non-empty parts it returns an empty string.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            if (!TextUtils.isEmpty(s)) sb.append(sb.length() > 0 ? " " : "").append(s);
        }
        return sb.toString();
    }

    /**
     * 新消息到来：圈子群组有未读消息时在群聊入口显示红点
     */
    public void reciveNewMessage() {
        // Sums unread counts over every cluster's chat conversation; for example, 0 and 3 give 3
        // and show the dot. It is public so callers can rerun it when a message arrives.
        int unread = 0;
        if (circleDetail != null && circleDetail.getClusterList() != null) {
            for (ClusterListEntity cluster : circleDetail.getClusterList()) {
                // Clusters with no conversation object add nothing to the total.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(cluster.getClusterHxCode());
                if (conversation != null) unread += conversation.getUnreadMsgCount();
            }
        }
        // With no detail or no clusters, the total stays 0 and the dot is hidden.
        vGroupDot.setVisibility(unread > 0 ? VISIBLE : GONE);
    }

    public void setCircleInfoClickListener(onCircleInfoClickListener listener) {
        this.circleInfoClickListener = listener;
    }

    public void setUserInfoClickListener(onUserInfoClickListener listener) {
        this.userInfoClickListener = listener;
    }

    public void setOnMoreTopicClickListener(OnMoreTopicClickListener listener) {
        this.moreTopicClickListener = listener;
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        this.functionClickListener = listener;
    }

    public interface onCircleInfoClickListener {
        //圈子简介
        void onCircleInfoClick();
    }

    public interface onUserInfoClickListener {
        //圈主
        void onUserInfoClick(String userName, String userId);
    }

    public interface OnMoreTopicClickListener {
        void onMoreTopicClick();
    }

    /**
     * 0 问答，1 病友故事，2 直播讲座，3 群聊
     */
    public interface OnFunctionClickListener {
        void onFunctionClick(int index);
    }
}
