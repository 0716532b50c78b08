/*
 * Shows consume messages in a RecyclerView, one row per record. Each row gets the record's
 * creation time, its order amount after a ￥ sign and its order state, and only the final row shows
 * the bottom hint. The adapter holds the exact list it was given, and setData empties and refills
 * that same list object rather than replacing it. Tapping any row opens ConsumeDetailActivity.
 */
package com.welriren.myapreg.views.adapter.home.message.consume;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.message.consume.detail.ConsumeDetailActivity;
import com.welriren.myapreg.views.bean.home.message.consume.main.CastSysBean;

import java.util.List;

/**
 * 消费消息
 */
public class ConsumeMsgAdapter extends RecyclerView.Adapter<ConsumeMsgAdapter.ViewHolder> {

    private Context context;
    private List<CastSysBean.ListBean> list;


    public ConsumeMsgAdapter(Context context, List<CastSysBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Requires a non-null held list, because clear and addAll run on the list from the
     * constructor; after the copy, one notifyDataSetChanged redraws every row.
     */
    public void setData(List<CastSysBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consume_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMsgTime.setText(list.get(position).getCreateTime());
        holder.tvTheme.setText("￥"+list.get(position).getOrderAmount());
        holder.tvContent.setText(list.get(position).getOrderState());
        // The hint appears under the last row only. With 3 items, positions 0 and 1 hide it and
        // position 2 shows it. Both branches set visibility because a recycled holder keeps
        // whatever the previous row set.
        if (position < list.size() - 1) {
            holder.cl_bottom_hint.setVisibility(View.GONE);
        } else {
            holder.cl_bottom_hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the held list with no null check, so the constructor must receive a non-null list
        // before the RecyclerView asks for a count.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme,tvMsgTime,tvContent;
        ConstraintLayout cl_bottom_hint;
        public ViewHolder(View view) {
            super(view);
            tvTheme = view.findViewById(R.id.tv_consume);
            tvMsgTime = view.findViewById(R.id.tv_msg_time);
            tvContent = view.findViewById(R.id.tv_content);
            cl_bottom_hint = view.findViewById(R.id.cl_bottom_hint);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries no extras, so the detail screen is opened the same way
                    // whichever row was tapped.
                    context.startActivity(new Intent(context, ConsumeDetailActivity.class));
                }
            });

        }
    }
}
