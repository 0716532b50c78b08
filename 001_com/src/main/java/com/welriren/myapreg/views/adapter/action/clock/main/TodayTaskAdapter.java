/*
 * Shows the list of unfinished tasks as rows with a round image, a name and a check-in button that
 * opens PublishCircleActivity. The adapter keeps the list handed to its constructor and changes it
 * in place, so addRefreshList replaces its contents and redraws every row. A button tap builds the
 * intent from the row's bean. Before starting the screen, it stores on the application object a
 * time-interval code chosen from the task's record type.
 */
package com.welriren.myapreg.views.adapter.action.clock.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.ClickUtils;
import com.welriren.myapreg.views.activity.action.clock.dynamic.PublishCircleActivity;
import com.welriren.myapreg.views.activity.action.clock.main.TodayTaskActivity;
import com.welriren.myapreg.views.bean.action.clock.main.TaskListBean;

import java.util.List;

public class TodayTaskAdapter extends RecyclerView.Adapter<TodayTaskAdapter.ViewHolder> {
    private List<TaskListBean.UnfinishsBean> data;
    private Context context;
    private TodayTaskActivity activity;

    public TodayTaskAdapter(Context context, List<TaskListBean.UnfinishsBean> data, TodayTaskActivity activity) {
        this.context = context;
        this.data = data;
        this.activity = activity;
    }

    /**
     * Copies into the list held since construction rather than swapping the reference, so the
     * caller's original list object changes too.
     */
    public void addRefreshList(List<TaskListBean.UnfinishsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TodayTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_today_task, parent, false);
        return new TodayTaskAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayTaskAdapter.ViewHolder holder, final int position) {
        // Circle crop with no disk cache, so the task image is fetched again rather than read from
        // Glide's disk cache.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        //加载失败显示的图片
        requestOptions.placeholder(R.mipmap.icon_error);
        Glide.with(context)
                .load(data.get(position).getTaskImg())
                .apply(requestOptions)
                .into(holder.ivTaskPic);

        holder.tvTaskName.setText(data.get(position).getTaskName());

        holder.tvDaka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) { //防止重复点击
                    Intent intent = new Intent();
                    // FROM_TAG is "2" only when the activity's tag equals "pay"; a null tag or any
                    // other tag gives "1".
                    intent.putExtra("FROM_TAG", (activity.getTag() != null && activity.getTag().equals("pay")) ? "2" : "1");
                    intent.putExtra("communityId", data.get(position).getCommunityId());
                    intent.putExtra("recordType", data.get(position).getTaskRecordType());
                    //传递任务ID
                    intent.putExtra("taskId", data.get(position).getTaskId());
                    intent.setClass(context, PublishCircleActivity.class);
                    // Runs before startActivity, so the interval code is already set on the
                    // application object when the new screen starts.
                    setType(data.get(position).getTaskRecordType());
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Maps a task record type to an interval code: 1 stores "1", 27 stores "2", 2 stores "3", 28
     * stores "4", 3 stores "5" and 29 stores "6"; any other type leaves the previous value
     * unchanged.
     */
    private void setType(int type) {
        BaseApplication instance = BaseApplication.getInstance();
        if (type == 1) {
            instance.setTimeInterval("1");
        } else if (type == 2) {
            instance.setTimeInterval("3");
        } else if (type == 3) {
            instance.setTimeInterval("5");
        } else if (type == 27) {
            instance.setTimeInterval("2");
        } else if (type == 28) {
            instance.setTimeInterval("4");
        } else if (type == 29) {
            instance.setTimeInterval("6");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_pic)
        ImageView ivTaskPic;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_daka)
        TextView tvDaka;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
