/*
 * Builds the home page's daily task section from three parts found in initViews: a horizontal
 * RecyclerView of action tasks, a knowledge resource view and a daily questionnaire view. setData
 * splits one HomeResponse across those three parts. setListener and setCanCompleteTask pass the
 * same callback and expiry flag down to both child views. The adapter reads canCompleteTask when a
 * row is bound, and setCanCompleteTask does not refresh rows, so call it before setData for shown
 * tasks to reflect it.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @description 首页任务列表，包含日期、健康宣教、每日问卷
 */
public class HomeTaskUnionView extends BaseCustomerView {

    public interface Listener {
        void onTaskItemClick(HealthTaskBean taskBean);
        void onTaskDateClick();
    }

    private Listener listener;
    private TextView tvTitleTask;
    private RecyclerView taskRv;
    private BaseQuickAdapter<HealthTaskBean, BaseViewHolder> taskAdapter;
    private List<HealthTaskBean> taskBeans = new ArrayList<>();
    private HomeDailyKnowledge knowledgeNewView;
    private HomeDailyQuestionnaire dailyQuestionnaire;

    private TextView tvDate;
    private ConstraintLayout clDate;

    public HomeTaskUnionView(Context context) {
        super(context);
    }

    public HomeTaskUnionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Forwards to the child views that initViews looks up, so it must be called after initViews
     * has run.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
        knowledgeNewView.setListener(listener);
        dailyQuestionnaire.setListener(listener);
    }

    // 为0时未完成的任务显示为已过期，不可再完成
    private int canCompleteTask;

    public int getCanCompleteTask() {
        return canCompleteTask;
    }

    public void setCanCompleteTask(int canCompleteTask) {
        this.canCompleteTask = canCompleteTask;
        knowledgeNewView.setCanCompleteTask(canCompleteTask);
        dailyQuestionnaire.setCanCompleteTask(canCompleteTask);
    }

    /**
     * A null response hides the whole section. Otherwise each of the three task lists is handed to
     * its own part, with no emptiness check here.
     */
    public void setData(HomeResponse bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setTaskBeans(bean.getActionTasks());
        knowledgeNewView.setResourcesBeans(bean.getResourceTasks());
        dailyQuestionnaire.setList(bean.getFormTasks());
    }

    private void setTaskBeans(List<HealthTaskBean> actionTasks) {
        // The list is always cleared and the adapter notified, so null or empty input removes old
        // tasks. It hides only the "每日行动" title, not the section.
        taskBeans.clear();
        if (actionTasks != null && actionTasks.size() > 0) {
            taskBeans.addAll(actionTasks);
            tvTitleTask.setVisibility(VISIBLE);
        }else{
            tvTitleTask.setVisibility(GONE);
        }
        taskAdapter.notifyDataSetChanged();
    }

    public void setDate(String date){
        tvDate.setText(date);
    }

    @Override
    public void initViews() {
        clDate = findViewById(R.id.clDate);
        tvDate=findViewById(R.id.tvDate);
        clDate.setOnClickListener(view -> {
            if (listener!=null) {
                listener.onTaskDateClick();
            }
        });
        knowledgeNewView=findViewById(R.id.knowledgeNewView);
        dailyQuestionnaire=findViewById(R.id.dailyQuestionnaire);
        tvTitleTask=findViewById(R.id.tvTitleTask);
        tvTitleTask.setText("每日行动");
        taskRv = findViewById(R.id.rv_task);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        taskRv.setLayoutManager(linearLayoutManager);
        taskAdapter = new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_taskview,taskBeans) {
            @Override
            protected void convert(BaseViewHolder helper, HealthTaskBean item) {
                // Adds a shrink-on-press effect to each row.
                ClickUtils.applyPressedViewScale(helper.itemView);
                TextView tv=helper.itemView.findViewById(R.id.tv_taskdesc);
                // Task type "3" with record type "26" is the same case canOpenTask treats as daily
                // food. It hides the record line and lets the name use two lines; all other tasks
                // show the record line and keep the name to one line.
                if (TextUtils.equals(item.getTaskType(), "3")
                        && TextUtils.equals(item.getTaskRecordType(), "26")){
                    helper.setGone(R.id.tv_record,false);
                    tv.setMaxLines(2);
                }else{
                    helper.setGone(R.id.tv_record,true);
                    tv.setMaxLines(1);
                }
                tv.setEllipsize(TextUtils.TruncateAt.END);
                helper.setText(R.id.tv_taskdesc,item.getTaskName());
                // For these three types the record line adds a count: record name "Water" with 2
                // of 5 done gives "Water 2/5". An empty record name still keeps the leading space,
                // giving " 2/5".
                if (TextUtils.equals("RecordDiet",item.getTaskType())
                        || TextUtils.equals("ActionDiet",item.getTaskType())
                        || TextUtils.equals("RecordSugar", item.getTaskType())){
                    helper.setText(R.id.tv_record,(TextUtils.isEmpty(item.getTaskRecordName()) ? "" : item.getTaskRecordName()) +" " + item.getTaskCompleteNum() + "/" + item.getTaskTotalNum());
                }else{
                    helper.setText(R.id.tv_record,TextUtils.isEmpty(item.getTaskRecordName()) ? "":item.getTaskRecordName());
                }
                ImageView imageView = helper.itemView.findViewById(R.id.im_task);
                RequestOptions placeHolderOptions = new RequestOptions().placeholder(R.drawable.placeholder_logo_image).error(R.drawable.placeholder_logo_image);
                // The thumbnail is center-cropped, then fitted, then given 5dp rounded top
                // corners. The placeholder image shows while loading and on error.
                MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.TOP));
                Glide.with(mContext)
                        .load(item.getTaskThumb())
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .apply(placeHolderOptions)
                        .into(imageView);
                // A finished task (state 1) shows the complete badge. An unfinished one shows the
                // passed badge only when canCompleteTask is 0; otherwise the badge is hidden.
                if (item.getTaskState()==1){
                    helper.setImageResource(R.id.im_complete,R.mipmap.ic_home_task_complete);
                    helper.setVisible(R.id.im_complete,true);
                }else{
                    if (canCompleteTask==0){
                        helper.setImageResource(R.id.im_complete,R.mipmap.ic_home_task_passed);
                        helper.setVisible(R.id.im_complete,true);
                    }else{
                        helper.setVisible(R.id.im_complete,false);
                    }
                }
                helper.itemView.setOnClickListener(view -> {
                    // Taps do nothing when no listener is set or when canOpenTask refuses the
                    // task.
                    if (listener!=null&&canOpenTask(item)){
                        listener.onTaskItemClick(item);
                    }
                });
            }
        };
        taskRv.setAdapter(taskAdapter);
    }

    /**
     * 判断任务是否可进入
     */
    private boolean canOpenTask(HealthTaskBean taskBean){
        // Diet tasks (type "1") and daily food tasks open when they are completed or not expired;
        // every other task opens only while it is neither completed nor expired. For example, a
        // completed task with canCompleteTask 0 opens if it is a diet task and is refused
        // otherwise.
        boolean isComplete = (taskBean.getTaskState() == 1);
        boolean isPassed=(canCompleteTask==0);
        boolean isDiet = TextUtils.equals(taskBean.getTaskType(), "1");
        boolean isDailyFood = TextUtils.equals(taskBean.getTaskType(), "3")
                && TextUtils.equals(taskBean.getTaskRecordType(), "26");
        if (isDiet||isDailyFood){
            //已完成或未过期时可以进入
            return isComplete||!isPassed;
        }else{
            return !isPassed&&!isComplete;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_task_union;
    }
}
