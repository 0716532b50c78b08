/*
 * Shows a titled "daily knowledge" section as a vertical list of HealthTaskBean cards, each with a
 * thumbnail, name, description, media badge and completion badge. initViews builds the adapter
 * over the resourcesBeans list, and setResourcesBeans later refills that same list, so initViews
 * must have run before any data arrives. The canCompleteTask flag and the listener are read both
 * while binding rows and when a row is tapped. canOpenTask combines the flag with the item's state
 * and type to decide whether a tap reaches the listener.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐 -每日知识
 *
 */
public class HomeDailyKnowledge extends HomeBaseView  {
    private RecyclerView knowledgeRv;
    private BaseQuickAdapter<HealthTaskBean, BaseViewHolder> knowledgeAdapter;
    /**
     * Backing list handed to the adapter; it is refilled in place and never replaced, so the
     * adapter keeps seeing it.
     */
    private List<HealthTaskBean> resourcesBeans = new ArrayList<>();

    public HomeDailyKnowledge(Context context) {
        super(context);
    }

    public HomeDailyKnowledge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero means tasks cannot be completed now, and any other value allows it. Badges read it at
     * bind time, so a later change shows only after the rows are rebound, while taps read it live.
     */
    private int canCompleteTask;
    private HomeTaskUnionView.Listener listener;

    public int getCanCompleteTask() {
        return canCompleteTask;
    }

    public void setCanCompleteTask(int canCompleteTask) {
        this.canCompleteTask = canCompleteTask;
    }

    public HomeTaskUnionView.Listener getListener() {
        return listener;
    }

    public void setListener(HomeTaskUnionView.Listener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input hides the whole section and returns early, leaving the previous rows in
     * the list. Otherwise the items are copied into the adapter's own list and the adapter is told
     * to redraw.
     */
    public void setResourcesBeans(List<HealthTaskBean> resourcesBeans) {
        if (resourcesBeans == null || resourcesBeans.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        this.resourcesBeans.clear();
        this.resourcesBeans.addAll(resourcesBeans);
        knowledgeAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("每日知识");
        //更多
        TextView tv_more = findViewById(R.id.tv_more);
        ImageView im_right = findViewById(R.id.im_right);
        knowledgeRv = findViewById(R.id.rv_knowledge);
        knowledgeRv.setLayoutManager(new LinearLayoutManager(context));
        knowledgeAdapter = new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_daily_knowledge, resourcesBeans) {
            @Override
            protected void convert(BaseViewHolder helper, HealthTaskBean item) {
                ImageView imKnowledge = helper.itemView.findViewById(R.id.im_knowledge);
                ImageView im_style = helper.itemView.findViewById(R.id.im_style);
                // Maps the record type to a badge: "3" gives no badge, "2" an audio icon and "4" a
                // video icon; any other value reaches the default and hides the badge.
                int type = -1;
                switch (item.getTaskRecordType()) {
                    case "3":
                        type = 0;
                        break;
                    case "2":
                        type = 1;
                        break;
                    case "4":
                        type = 2;
                        break;
                }
                // Every case sets visibility explicitly because a recycled holder may still show
                // the badge from an earlier item.
                switch (type) {
                    case 0:
                        im_style.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        im_style.setImageResource(R.mipmap.ic_audio);
                        im_style.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        im_style.setImageResource(R.mipmap.ic_video);
                        im_style.setVisibility(View.VISIBLE);
                        break;
                    default:
                        im_style.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_title, item.getTaskName());
                helper.setText(R.id.tv_subtitle, item.getTaskDesc());

                // The same placeholder image is shown while loading and when the load fails.
                Glide.with(mContext).load(item.getTaskThumb())
                        .error(R.mipmap.ic_knowlefge_placeholder)
                        .placeholder(R.mipmap.ic_knowlefge_placeholder)
                        .into(imKnowledge);
                // Finished items get the complete badge, and unfinished ones get the passed badge
                // when canCompleteTask is 0. For example, state 0 with canCompleteTask 1 hides the
                // badge.
                if (item.getTaskState() == 1) {
                    helper.setImageResource(R.id.im_complete, R.mipmap.ic_home_task_complete);
                    helper.setVisible(R.id.im_complete, true);
                } else if (canCompleteTask == 0) {
                    helper.setImageResource(R.id.im_complete, R.mipmap.ic_home_task_passed);
                    helper.setVisible(R.id.im_complete, true);
                } else {
                    helper.setVisible(R.id.im_complete, false);
                }
                // The listener field is read at tap time, so a listener set after binding still
                // takes effect.
                helper.itemView.setOnClickListener(v -> {
                    if (listener != null && canOpenTask(item)) {
                        listener.onTaskItemClick(item);
                    }
                });
            }
        };
        knowledgeRv.setAdapter(knowledgeAdapter);
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        findViewById(R.id.view_more).setOnClickListener(v -> {
        });
    }

    /**
     * Normal tasks (type "1") and tips tasks (type "3" with record type "26") open when finished
     * or when completion is allowed. All other tasks open only when completion is allowed and they
     * are not yet finished. Example: canCompleteTask 0, type "1" and state 1 give true, while the
     * same values with type "2" give false.
     */
    private boolean canOpenTask(HealthTaskBean item) {
        boolean isFinished = item.getTaskState() == 1;
        boolean canNotCompleteTask = (canCompleteTask == 0);
        boolean isNormalTask = TextUtils.equals(item.getTaskType(), "1");
        boolean isTipsTask = TextUtils.equals(item.getTaskType(), "3") && TextUtils.equals(item.getTaskRecordType(), "26");
        if (isNormalTask || isTipsTask) {
            return (isFinished || !canNotCompleteTask);
        } else {
            if (canNotCompleteTask) {
                return false;
            } else {
                return !isFinished;
            }
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_recommend_new;
    }
}
