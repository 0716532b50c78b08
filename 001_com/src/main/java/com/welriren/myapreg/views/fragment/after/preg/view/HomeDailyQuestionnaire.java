/*
 * Shows a titled "daily questionnaire" section as a vertical list of HealthTaskBean rows, each
 * with a name, a filled or unfilled status and a completion badge. initViews builds the adapter
 * over the list field, and setList refills that same list, so initViews must run before data
 * arrives. canCompleteTask and the listener shape the badges at bind time. Through canOpenTask,
 * they also decide whether a tapped row reaches the listener.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日问卷
 *
 */
public class HomeDailyQuestionnaire extends HomeBaseView  {
    private RecyclerView rv;
    private BaseQuickAdapter<HealthTaskBean, BaseViewHolder> adapter;
    /**
     * Backing list owned by the adapter; setList clears and refills it rather than replacing it.
     */
    private List<HealthTaskBean> list = new ArrayList<>();

    public HomeDailyQuestionnaire(Context context) {
        super(context);
    }

    public HomeDailyQuestionnaire(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero blocks task completion. It is read at bind time for the badges and at tap time when
     * deciding whether a row opens.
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
     * Null or empty input hides the section and keeps the old rows; otherwise the rows are copied
     * in and redrawn.
     */
    public void setList(List<HealthTaskBean> list) {
        if (list == null || list.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("每日问卷");
        //更多
        TextView tv_more = findViewById(R.id.tv_more);
        ImageView im_right = findViewById(R.id.im_right);
        // Reuses the rv_knowledge id from the shared recommend layout that getViewId inflates.
        rv = findViewById(R.id.rv_knowledge);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_daily_questionnaire, list) {
            @Override
            protected void convert(BaseViewHolder helper, HealthTaskBean item) {
                helper.setText(R.id.tv_title, item.getTaskName());

                // A filled item shows the complete badge, a green dot and the filled label. An
                // unfilled one always gets the red dot and the unfilled label, plus the passed
                // badge only when canCompleteTask is 0.
                if (item.getTaskState() == 1) {
                    helper.setImageResource(R.id.im_complete, R.mipmap.ic_home_task_complete);
                    helper.setVisible(R.id.im_complete, true);
                    helper.setBackgroundRes(R.id.tvPoint, R.drawable.work_tab_green_point);
                    helper.setText(R.id.tvStatus, "已填写");
                } else {
                    if (canCompleteTask == 0) {
                        helper.setImageResource(R.id.im_complete, R.mipmap.ic_home_task_passed);
                        helper.setVisible(R.id.im_complete, true);
                    } else {
                        helper.setVisible(R.id.im_complete, false);
                    }
                    helper.setBackgroundRes(R.id.tvPoint, R.drawable.work_tab_red_point);
                    helper.setText(R.id.tvStatus, "未填写");
                }
                helper.itemView.setOnClickListener(v -> {
                    if (listener != null && canOpenTask(item)) {
                        listener.onTaskItemClick(item);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        findViewById(R.id.view_more).setOnClickListener(v -> {
        });
    }

    /**
     * Type "1" tasks, and type "3" tasks with record type "26", open when finished or completable.
     * All others open only when completable and unfinished. With canCompleteTask 1, an unfinished
     * type "2" task opens and a finished one does not.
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
