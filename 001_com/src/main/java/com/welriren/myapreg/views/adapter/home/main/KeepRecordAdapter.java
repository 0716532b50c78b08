/*
 * Shows action tasks as RecyclerView rows and sends a tap on an unfinished task to a form page, a
 * publishing screen or an action introduction page. The list is held by reference: addList swaps
 * it, addRefreshList refills it in place, and both redraw every row. onBindViewHolder fills each
 * row and attaches a click handler that reads the task at the bound position. State "1" marks a
 * task as done; it shows a check glyph and its taps are ignored.
 */
package com.welriren.myapreg.views.adapter.home.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.main.FirstPageBean;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.MLog;

import java.util.List;

public class KeepRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FirstPageBean.ActionListBean.TaskListBean> list;

    public KeepRecordAdapter(Context context, List<FirstPageBean.ActionListBean.TaskListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void addList(List<FirstPageBean.ActionListBean.TaskListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void addRefreshList(List<FirstPageBean.ActionListBean.TaskListBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_keep_record_new, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // The image is circle-cropped and not disk-cached, so it is fetched again instead of
            // read from Glide's disk cache. icon_error shows while it loads.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            options.placeholder(R.mipmap.icon_error);
            Glide.with(context)
                    .load(list.get(position).getTaskImg())
                    .apply(options)
                    .into(((ViewHolder) holder).ivRecord);

            ((ViewHolder) holder).tvRecordName.setText(list.get(position).getTaskName());

            // Tag visibility is set in both branches because the holder is reused across tasks.
            if (list.get(position).getTaskTagName() != null) {
                ((ViewHolder) holder).tvTag.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvTag.setText(list.get(position).getTaskTagName());
            } else {
                ((ViewHolder) holder).tvTag.setVisibility(View.GONE);
            }
            // Calling equals on the "1" literal avoids calling a method on a null state. A null or
            // any other value falls through to the "去完成" style at 12sp.
            if ("1".equals(list.get(position).getTaskState())) {
                Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                ((ViewHolder) holder).tvState.setTypeface(iconfont);
                ((ViewHolder) holder).tvState.setTextSize(18);
                ((ViewHolder) holder).tvState.setText(context.getResources().getString(R.string.icon_yes));
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.colorMain));
            } else {
                ((ViewHolder) holder).tvState.setTextSize(12);
                ((ViewHolder) holder).tvState.setText("去完成");
                ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.colorText99));
            }
            holder.itemView.setOnClickListener(v -> {
                // For a done task, the row is marked not clickable and the tap ends here. The null
                // check comes first, so a missing state counts as not done.
                if (list.get(position).getTaskState() != null && list.get(position).getTaskState().equals("1")) {
                    holder.itemView.setClickable(false);
                    return;
                }
                holder.itemView.setClickable(true);
                // The task opens only when ClickUtils.isFastClick() returns true; otherwise the
                // tap is dropped after the row has been set clickable.
                if (ClickUtils.isFastClick()) {
                    // Branch order matters here. Type 26 opens the form page even when a
                    // description exists, and only after that does a null description send the
                    // task to PublishCircleActivity.
                    if(list.get(position).getTaskRecordType() == 26){
                        WebViewActivity.actionStart(context, "量表", "http://app.example/preg/service/formdetail",
                                CustManager.getInstance(context).getCustomer().getCustId(), list.get(position).getServiceId(),
                                list.get(position).getTaskUrl(), list.get(position).getTaskId(), "");
                    }else if (list.get(position).getTaskDesc() == null) {
                        Intent intent = new Intent();
                        // PublishCircleActivity receives the task's community id, record type and
                        // task id under these extra keys.
                        intent.putExtra("communityId", list.get(position).getCommunityId());
                        intent.putExtra("recordType", list.get(position).getTaskRecordType());
                        intent.putExtra("taskId",list.get(position).getTaskId());
                        intent.setClass(context, PublishCircleActivity.class);
                        context.startActivity(intent);
                    } else {
                        MLog.e("dev","recordtype = " + list.get(position).getTaskRecordType());
                        BaseApplication application = BaseApplication.getInstance();
                        // Uses the same code mapping as FirstPageFragmentDoctorMoreAdapter: 1→"1",
                        // 27→"2", 2→"3", 28→"4", 3→"5", 29→"6". Any other type keeps whatever
                        // interval BaseApplication already held.
                        switch (list.get(position).getTaskRecordType()) {
                            case 1:
                                application.setTimeInterval("1");
                                break;
                            case 2:
                                application.setTimeInterval("3");
                                break;
                            case 3:
                                application.setTimeInterval("5");
                                break;
                            case 27:
                                application.setTimeInterval("2");
                                break;
                            case 28:
                                application.setTimeInterval("4");
                                break;
                            case 29:
                                application.setTimeInterval("6");
                                break;
                            default:
                                break;
                        }
                        MLog.e("dev","application.setTimeInterval = " + application.getTimeInterval());
                        // The record type is passed as a string (for example, 28 becomes "28"),
                        // along with the task's URL, id and community id and the fixed "2".
                        WebViewActivity.actionStart(context, "行动介绍", "http://app.example/preg/action",
                                list.get(position).getTaskUrl(), list.get(position).getTaskId(),
                                list.get(position).getCommunityId(), list.get(position).getTaskRecordType()+"","2");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Holder whose four views ButterKnife binds in the constructor through
     * KeepRecordAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_record)
        ImageView ivRecord;
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
