/*
 * Hosts the circle's main post list with two filter tabs. initViews creates a PostsAdpater over an
 * empty list and sends its video, picture and topic taps to the matching screens. It also
 * registers this view for like taps, which onLikeClick passes on to the onPostsClickListener set
 * from outside. The two tabs restyle themselves when tapped and report the choice through the
 * inherited circleClickListener. The caller pushes data back in through refresh and the notify
 * methods.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.circle.publish.TopicDetailActivity;
import com.welriren.myapreg.views.activity.find.PicPreviewActivity;
import com.welriren.myapreg.views.activity.find.VideoActivity;
import com.welriren.myapreg.views.adapter.circle.posts.ImgAdapter;
import com.welriren.myapreg.views.adapter.circle.posts.PostsAdpater;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.bean.find.health.AllImageBean;

import java.util.ArrayList;
import java.util.List;

public class PostsView extends CircleBaseView implements PostsAdpater.onPostsClickListener {
    RecyclerView recyclerView = null;
    TextView tvNew = null;
    TextView tvElite = null;

    /**
     * Outer receiver for like taps; until setPostsClickListener is called it is null and likes go
     * nowhere.
     */
    private onPostsClickListener listener;

    private PostsAdpater adapter;
    private List<PostBeanNew> data = new ArrayList<>();

    public PostsView(Context context) {
        super(context);
    }

    public PostsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostsAdpater getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    void initViews() {
        tvNew = findViewById(R.id.tvNew);
        tvElite = findViewById(R.id.tvElite);
        recyclerView = findViewById(R.id.postsRecyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //adapter初始化
        adapter = new PostsAdpater(getContext(), data);
        adapter.setVideoClickListener(new ImgAdapter.onVideoClickListener() {
            @Override
            public void onVideoClick(String videoUrl) {
                VideoActivity.launch(mContext, videoUrl);
            }
        });
        adapter.setPicClickListener(new ImgAdapter.onPicClickListener() {
            @Override
            public void onPicClick(int position, List<AllImageBean> allImageBeans) {
                // URLs are copied in the same order as the beans, so position still points at the
                // tapped picture in the preview list.
                List<String> pics = new ArrayList<>();
                for (AllImageBean bean : allImageBeans) {
                    pics.add(bean.getRealUrl());
                }
                PicPreviewActivity.launch(mContext, position, pics);
            }
        });
        // The empty layout is attached to the list's parent and shows while the adapter has no
        // data; setEmptyView can swap it later.
        adapter.setEmptyView(R.layout.view_recyclerview_empty1, (ViewGroup) recyclerView.getParent());
        adapter.setPostsClickListener(this);
        adapter.setOnTopicCLidkListener(face -> TopicDetailActivity.launch(mContext, face));
        recyclerView.setAdapter(adapter);
    }

    public void setOnClick(boolean isEnable) {
        adapter.setOnClick(isEnable);
    }

    public void refresh(List<PostBeanNew> list) {
        adapter.setNewData(list);
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyItemChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * height is boxed and passed as the change payload, so the adapter can rebind only part of
     * that row instead of all of it.
     */
    public void notifyItemChanged(int position, int height) {
        adapter.notifyItemChanged(position, height);
    }

    /**
     * A value of 1 picks the first empty layout, the same one set in initViews; any other value,
     * such as 0 or 2, picks the second.
     */
    public void setEmptyView(int like) {
        if (like == 1) {
            adapter.setEmptyView(R.layout.view_recyclerview_empty1, (ViewGroup) recyclerView.getParent());
        } else {
            adapter.setEmptyView(R.layout.view_recyclerview_empty2, (ViewGroup) recyclerView.getParent());
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The selected tab gets white text on the green solid background, and the other gets gray text
     * and no background. Calling it for both tabs keeps exactly one highlighted.
     */
    private void changeTextBtnStyle(TextView tv, boolean isSelected) {
        if (isSelected) {
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackground(getResources().getDrawable(R.drawable.button_home_dortor_bg_green_solid));
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_1110_text_gray));
            tv.setBackground(null);
        }
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // Styles update before the callback, so the tab looks selected even when no
        // circleClickListener is set.
        findViewById(R.id.tvNew).setOnClickListener(v -> {
            changeTextBtnStyle(tvNew, true);
            changeTextBtnStyle(tvElite, false);
            if (circleClickListener != null) {
                circleClickListener.onNewClick();
            }

        });
        findViewById(R.id.tvElite).setOnClickListener(v -> {
            changeTextBtnStyle(tvNew, false);
            changeTextBtnStyle(tvElite, true);
            if (circleClickListener != null) {
                circleClickListener.onEliteClick();
            }
        });
    }

    @Override
    public void onLikeClick(int position) {
        if (listener != null) listener.onLikeClick(position);
    }

    public void setPostsClickListener(onPostsClickListener listener) {
        this.listener = listener;
    }

    @Override
    int getViewId() {
        return R.layout.view_circle_posts;
    }

    public interface  onPostsClickListener {
        void onLikeClick(int position);
    }
}
