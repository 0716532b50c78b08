/*
 * Shows one topic's header, with its name, thumbnail, introduction and participant count, above a
 * paged list of posts for that topic, and lets the user start a post under it. initialize reads
 * the "topicId" extra. Only when that id is non-empty does it ask the presenter for the topic
 * detail and start the first page load. doNetWork then requests posts for that topic and the
 * cached customer. onTopicDetailSuccess fills the header and stores a TopicBean in tb, which
 * participateTopic needs before it can open PublishActivity. The post adapter's click callbacks
 * open other topics, videos and picture previews.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicBean;
import com.welriren.myapreg.views.activity.circle.publish.model.TopicDetailBean;
import com.welriren.myapreg.views.activity.circle.publish.prersenter.TopicDetailPresenter;
import com.welriren.myapreg.views.activity.circle.publish.view.TopicDetailView;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.find.VideoActivity;
import com.welriren.myapreg.views.adapter.circle.posts.ImgAdapter;
import com.welriren.myapreg.views.adapter.circle.posts.PostsAdpater;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.find.health.AllImageBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends MvpPagerActivity<TopicDetailPresenter, PostBeanNew> implements TopicDetailView {
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * This TextView is bound from the id rv_join. Tapping it calls participateTopic.
     */
    @BindView(R.id.rv_join)
    TextView tvJoin;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_topic)
    OvalImageView ivTopic;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Set once from the intent. It is also used to avoid reopening this same topic from a post's
     * topic tag.
     */
    private String topicId;
    /**
     * Stays null until onTopicDetailSuccess runs. Until then participateTopic shows a toast
     * instead of opening the publish screen.
     */
    private TopicBean tb;


    public static void launch(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        topicId = getIntent().getStringExtra("topicId");
        // If the id is empty or missing, neither request is sent and the header and list stay
        // empty. The back and join buttons are still wired below.
        if (!TextUtils.isEmpty(topicId)) {
            mPresenter.getTopicDetail(topicId);
            load(true);
        }
        ivBack.setOnClickListener(v -> finish());
        tvJoin.setOnClickListener(v -> {
            participateTopic();
        });
    }

    @Override
    public void doNetWork() {
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", getPage());
        params.put("pageSize", 10);
        params.put("topicId", topicId);
        // Each page request carries the page number, a fixed size of 10, the topic id and the
        // cached customer id.
        params.put("custId", CacheManager.getCustId());

        mPresenter.listByTopicId(params);
    }


    @Override
    public TopicDetailPresenter initPresenter() {
        return new TopicDetailPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_topic_detail_simple;
    }

    @Override
    public void onTopicDetailSuccess(TopicDetailBean bean) {
        // Adds the suffix "人参与" ("people participating") to the count. For example, 25 is shown as
        // "25人参与".
        tvNum.setText(bean.getCountPerson() + "人参与");
        Glide.with(this).load(bean.getTopicThumb())
                .error(R.drawable.placeholder_logo_image)
                .placeholder(R.drawable.placeholder_logo_image)
                .into(ivTopic);
        tvContent.setText(bean.getTopicIntroduce());
        tvTopic.setText(bean.getTopicName());

        // Kept so that participateTopic can pass it to PublishActivity.launchWithTopic.
        tb = bean.toTopicBean();
    }

    @Override
    public void participateTopic() {
        // The toast says there is no valid topic. This covers both a detail that has not loaded
        // yet and a missing topicId.
        if (tb != null)
            PublishActivity.launchWithTopic(this, tb);
        else
            ToastUtil.showMessage("没有有效的话题");
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        PostsAdpater adpater = new PostsAdpater(this, list);
        // The lambda parameter shadows the field, so the current id is read through
        // TopicDetailActivity.this. For example, on topic "7" a tag for "7" is ignored, while "8"
        // opens a new detail screen. A null id is ignored.
        adpater.setOnTopicCLidkListener(topicId -> {
            if (topicId != null && !topicId.equals(TopicDetailActivity.this.topicId)) {
                TopicDetailActivity.launch(context, topicId);
            }
        });
        adpater.setVideoClickListener(new ImgAdapter.onVideoClickListener() {
            @Override
            public void onVideoClick(String videoId) {
                VideoActivity.launch(context, videoId);
            }
        });
        adpater.setPicClickListener(new ImgAdapter.onPicClickListener() {
            @Override
            public void onPicClick(int idx, List<AllImageBean> list) {
                // Maps each image bean to its real URL in the same order, so idx still points at
                // the tapped picture within paths.
                List<String> paths = new ArrayList<>();
                for (AllImageBean imageBean : list) {
                    paths.add(imageBean.getRealUrl());
                }
                PicPreviewActivity.launch(context, idx, paths);
            }
        });
        return adpater;
    }

    @Override
    public RecyclerView initRv() {
        rvTopic.setLayoutManager(new LinearLayoutManager(this));
        rvTopic.setAdapter(adapter);
        return rvTopic;
    }

}
