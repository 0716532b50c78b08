/*
 * RecyclerView adapter that lists the user's questions, each with its creation time and content.
 * Unread items get a red dot, and a bottom hint appears only under the last row. Tapping a row
 * opens QADetailsActivity with the question id under the "askId" extra. setData replaces the
 * contents of the list given to the constructor, not the list reference. ButterKnife binds each
 * ViewHolder's fields when it is created.
 */
package com.welriren.myapreg.views.adapter.home.message.question;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.question.details.QADetailsActivity;
import com.welriren.myapreg.views.bean.mine.question.main.MyQuestionsBean;

import java.util.List;

public class AskAnswerAdapter extends RecyclerView.Adapter<AskAnswerAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the constructor's list itself, so setData also changes the caller's list, and
     * getItemCount requires it to be non-null.
     */
    private List<MyQuestionsBean> data;

    public AskAnswerAdapter(Context context, List<MyQuestionsBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<MyQuestionsBean> data) {
        // Clears and refills in place, then notifies that the whole data set changed.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTime.setText(data.get(position).getCreateTime());
        holder.tvTitleName.setText(data.get(position).getMbContent());
        // isRead() false shows the dot; both branches set visibility because holders are recycled.
        if (!data.get(position).isRead()) {
            holder.msgRed.setVisibility(View.VISIBLE);
        } else {
            holder.msgRed.setVisibility(View.GONE);
        }
        // With 4 items, positions 0 to 2 hide the hint and position 3 shows it.
        if (position < data.size() - 1) {
            holder.clBottomHint.setVisibility(View.GONE);
        } else {
            holder.clBottomHint.setVisibility(View.VISIBLE);
        }
        // The id is read at bind time; a null id makes the tap do nothing.
        final String id = data.get(position).getId();
        holder.itemView.setOnClickListener(view -> {
            if (id != null) {
                Intent intent = new Intent();
                intent.putExtra("askId", id);
                intent.setClass(context, QADetailsActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class so it can be created from the adapter; ButterKnife fills its fields from the
     * row view passed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.tv_go)
        ImageView tvGo;
        @BindView(R.id.msg_red)
        ImageView msgRed;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
