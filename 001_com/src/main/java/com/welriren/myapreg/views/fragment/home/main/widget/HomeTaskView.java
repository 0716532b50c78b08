/*
 * Shows a horizontally scrolling row of health task cards, with an empty-state layout, an
 * undone-count subtitle and a clickable date area. initViews overrides the base view's hook: it
 * finds the child views and builds the adapter over the taskBeans list. setTaskBeans must run
 * after initViews because it uses the adapter and those views. Each card's record line, badge and
 * click rule depend on the task's type fields and on the shared canCompleteTask flag, so the flag
 * should be set before data is bound for the badges to match it.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeTaskView extends HomeBaseView {

    private TextView subTitle;
    private LinearLayout llNodata;
    private RecyclerView taskRv;
    BaseQuickAdapter<HealthTaskBean, BaseViewHolder> taskAdapter;

    private List<HealthTaskBean> taskBeans = new ArrayList<>();

    /**
     * Zero marks unfinished tasks as passed: convert then shows the passed badge, and canOpenTask
     * refuses most such tasks. Any other value leaves undone tasks unbadged and openable.
     */
    private int canCompleteTask; //是否可完成任务

    private View dateView;


    public HomeTaskView(Context context) {
        super(context);
    }

    public HomeTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCanCompleteTask() {
        return canCompleteTask;
    }

    public void setCanCompleteTask(int canCompleteTask) {
        Log.e("heping", "canCompleteTask = " + canCompleteTask);
        this.canCompleteTask = canCompleteTask;
    }

    /**
     * Non-empty input is copied into taskBeans and makes this whole view visible. Null or empty
     * input shows only the empty-state layout and leaves this view's own visibility as it was.
     */
    public void setTaskBeans(List<HealthTaskBean> taskBeans) {
        if (taskBeans != null && taskBeans.size() != 0) {
            this.taskBeans.clear();
            this.taskBeans.addAll(taskBeans);
            taskAdapter.notifyDataSetChanged();
            setVisibility(VISIBLE);
            llNodata.setVisibility(GONE);
            taskRv.setVisibility(VISIBLE);
        } else {
            llNodata.setVisibility(VISIBLE);
            taskRv.setVisibility(GONE);
        }

        // This second pass repeats the visibility choice and then replaces the adapter's data with
        // the caller's list through setNewData, so after a non-empty call the adapter shows that
        // list.
        if (taskBeans != null && taskBeans.size() != 0) {
            llNodata.setVisibility(GONE);
            taskRv.setVisibility(VISIBLE);
            taskAdapter.setNewData(taskBeans);
            taskAdapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(VISIBLE);
            taskRv.setVisibility(GONE);
        }
    }

    /**
     * Also makes the subtitle visible; the count string is inserted unchanged inside the
     * parentheses, so an empty string yields the label with nothing after it.
     */
    public void setSubTitle(String undoneSize) {
        this.subTitle.setVisibility(VISIBLE);
        this.subTitle.setText("(未完成" + undoneSize + ")");
    }

    /**
     * Looks up tv_more again on each call and writes the text exactly as given.
     */
    public void setDate(String date) {
        TextView more = findViewById(R.id.tv_more);
        more.setText(date);
    }

    @Override
    public void initViews() {
        subTitle = findViewById(R.id.tv_subtitle);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.home_task_text));
        llNodata = findViewById(R.id.ll_nodata);
        dateView = findViewById(R.id.view_more);
        // Taps on the date area reach the inherited listener only when one has been set.
        dateView.setOnClickListener(v -> {
            if (mainClickListener != null) {
                mainClickListener.onTaskDateClick();
            }
        });
        ImageView imgMonth = findViewById(R.id.im_right);
        imgMonth.setImageResource(R.mipmap.ic_home_calendar);

        taskRv = findViewById(R.id.rv_task);
        // Horizontal and not reversed, so cards scroll left to right in list order.
        taskRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        taskAdapter = new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_taskview, taskBeans) {
            @Override
            protected void convert(BaseViewHolder helper, HealthTaskBean item) {
                TextView tvTaskDesc = helper.itemView.findViewById(R.id.tv_taskdesc);
                // Task type "3" with record type "26" hides the record line and allows two
                // description lines. Every other task shows the record line and keeps one line.
                if (TextUtils.equals(item.getTaskType(), "3") &&
                        TextUtils.equals(item.getTaskRecordType(), "26")) {
                    helper.setGone(R.id.tv_record, false);
                    tvTaskDesc.setMaxLines(2);
                    tvTaskDesc.setEllipsize(TextUtils.TruncateAt.END);

                } else {
                    helper.setGone(R.id.tv_record, true);
                    tvTaskDesc.setMaxLines(1);
                    tvTaskDesc.setEllipsize(TextUtils.TruncateAt.END);
                }

                helper.setText(R.id.tv_taskdesc, item.getTaskName());

                // Only these three task types append completed/total counts. For example, record
                // name "Lunch" with 1 of 3 done shows "Lunch 1/3"; an empty name leaves a leading
                // space before the count.
                if (TextUtils.equals("RecordDiet", item.getTaskType())
                        || TextUtils.equals("ActionDiet", item.getTaskType())
                        || TextUtils.equals("RecordSugar", item.getTaskType())) {
                    helper.setText(R.id.tv_record, (!TextUtils.isEmpty(item.getTaskRecordName()) ? item.getTaskRecordName() : "")
                            + " " + item.getTaskCompleteNum() + "/" + item.getTaskTotalNum());
                } else {
                    helper.setText(R.id.tv_record, (!TextUtils.isEmpty(item.getTaskRecordName()) ? item.getTaskRecordName() : ""));
                }
                ImageView headImage = helper.itemView.findViewById(R.id.im_task);
                // The same drawable covers both loading and failure, including a null thumb
                // address.
                RequestOptions options = new RequestOptions()
                        // 占位图
                        .placeholder(R.drawable.placeholder_logo_image)
                        // 加载的路径为null时就显示这张图片
                        .error(R.drawable.placeholder_logo_image);

                // Crops to fill, fits, then rounds only the top corners by 5 dp converted to
                // pixels.
                Glide.with(mContext)
                        .load(item.getTaskThumb())
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new FitCenter(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.TOP))))
                        .apply(options)
                        .into(headImage);
                // Done tasks (state 1) always get the complete badge. Otherwise, when the flag is
                // 0, they get the passed badge; in every other case no badge is shown.
                if (item.getTaskState() == 1)
                {
                    helper.setImageResource(R.id.im_complete, R.mipmap.ic_home_task_complete);
                    helper.setVisible(R.id.im_complete, true);
                }
                else if (canCompleteTask == 0){
                    helper.setImageResource(R.id.im_complete, R.mipmap.ic_home_task_passed);
                    helper.setVisible(R.id.im_complete, true);
                }else {
                    helper.setVisible(R.id.im_complete, false);
                }
                // Clicks reach the listener only when canOpenTask allows the item, and the flag is
                // read at click time rather than at bind time.
                helper.itemView.setOnClickListener(v -> {
                    if (mainClickListener != null && canOpenTask(item)) {
                        mainClickListener.onTaskItemClick(item);
                    }
                });
            }
        };
        taskRv.setAdapter(taskAdapter);

    }

    /**
     * Weight tasks (type "1") and type "3" tasks with record "26" open when done or not passed.
     * All other tasks open only when neither done nor passed. For example, with the flag at 0 a
     * done weight task opens, but a done diet task does not.
     */
    private boolean canOpenTask(HealthTaskBean item) {
        boolean isComplete = item.getTaskState() == 1;
        boolean isPassed = canCompleteTask == 0;
        boolean isWeight = TextUtils.equals(item.getTaskType(), "1");
        boolean isPregnantTask = TextUtils.equals(item.getTaskType(), "3") && TextUtils.equals(item.getTaskRecordType(), "26");
        if (!isWeight && !isPregnantTask) {
            return !isPassed && !isComplete;
        } else {
            return isComplete || !isPassed;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_task;
    }
}
