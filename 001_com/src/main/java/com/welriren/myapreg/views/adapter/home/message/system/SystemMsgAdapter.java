/*
 * Shows system messages in a RecyclerView. Each row gets the record's creation time, and its
 * message content goes into both the theme and the content text views. As in the consume list,
 * only the last row reveals the bottom hint and setData refills the held list in place. The item
 * count falls back to 0 when no list was given. Tapping a row only shows a fixed toast.
 */
package com.welriren.myapreg.views.adapter.home.message.system;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.message.system.SysMsgBean;
import com.welriren.mylib.utils.MToast;

import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.ViewHolder> {

    private Context context;
    private List<SysMsgBean.ListBean> list;

    public SystemMsgAdapter(Context context, List<SysMsgBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Needs a non-null held list because clear and addAll run on the list from the constructor,
     * even though getItemCount tolerates null.
     */
    public void setData(List<SysMsgBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMsgTime.setText(list.get(position).getCreateTime());
        holder.tvTheme.setText(list.get(position).getMessageContent());
        holder.tvContent.setText(list.get(position).getMessageContent());
        // With 5 messages, only position 4 shows the hint. The else branch matters because a
        // recycled holder may come from the former last row, where the hint was visible.
        if (position < list.size() - 1) {
            holder.cl_bottom_hint.setVisibility(View.GONE);
        } else {
            holder.cl_bottom_hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so the RecyclerView never calls onBindViewHolder in that
        // state.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThemePic;
        TextView tvTheme,tvMsgTime,tvContent;
        ConstraintLayout cl_bottom_hint;
        public ViewHolder(View view) {
            super(view);
            ivThemePic = view.findViewById(R.id.iv_theme_pic);
            tvMsgTime = view.findViewById(R.id.tv_msg_time);
            tvTheme = view.findViewById(R.id.tv_theme);
            tvContent = view.findViewById(R.id.tv_content);
            cl_bottom_hint = view.findViewById(R.id.cl_bottom_hint);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the same fixed toast for every row and does not look at which position
                    // was tapped.
                    MToast.showToast("跳H5详情");
                }
            });
        }
    }
}
