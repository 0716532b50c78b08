/*
 * Shows a row of string tags in a RecyclerView and highlights a single selected tag with bold text
 * and a visible underline. The selection lives in nowTag and isClick, and it changes either
 * through updateTag or by tapping a tag. A tap also tells the owning activity the chosen number
 * (position + 1) and asks it to load courses.
 */
package com.welriren.myapreg.views.adapter.home.school.more;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.school.gestate.more.MoreCurriculumGestateActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreCurriculumGestateTopTagRvAdapter extends RecyclerView.Adapter<MoreCurriculumGestateTopTagRvAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    private MoreCurriculumGestateActivity activity;
    /**
     * Stays false until the first selection, so nowTag's default of 0 does not highlight the first
     * tag on load.
     */
    private boolean isClick;
    private int nowTag;

    public MoreCurriculumGestateTopTagRvAdapter(Context context, MoreCurriculumGestateActivity activity) {
        isClick = false;
        list = new ArrayList<>();
        this.context = context;
        this.activity = activity;
    }

    public void updateList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Selects a tag without calling the activity, unlike a tap, and rebinds every row to move the
     * highlight.
     */
    public void updateTag(int position) {
        nowTag = position;
        isClick = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MoreCurriculumGestateTopTagRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_horizontal_list_week_tag, parent, false);
        return new MoreCurriculumGestateTopTagRvAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreCurriculumGestateTopTagRvAdapter.ViewHolder holder, int position) {
        String bean = list.get(position);
        if (bean != null) {
            holder.text.setText(bean);
        }
        holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.line.setVisibility(View.GONE);
        // A tag is highlighted only after some selection has been made and only when its position
        // matches nowTag. All other tags are reset to normal, so recycled holders don't keep an
        // old highlight.
        if (isClick && nowTag == position) {
            holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.line.setVisibility(View.GONE);
        }
        // For example, tapping position 2 sets the week to "3" and then calls
        // getPregnancyCourse("1", "3", false). notifyDataSetChanged rebinds every row, so each
        // row's listener is refreshed with its current position.
        holder.rlItem.setOnClickListener(view -> {
            isClick = true;
            nowTag = position;
            notifyDataSetChanged();
            activity.setPregnancyWeek(position + 1 + "");
            activity.getPregnancyCourse("1", position + 1 + "", false);
        });

    }

    @Override
    public int getItemCount() {
        int res = 0;
        if (list != null) {
            res = list.size();
        }
        return res;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
    }
}
