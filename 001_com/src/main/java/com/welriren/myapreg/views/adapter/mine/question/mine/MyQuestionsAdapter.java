/*
 * Feeds a list of MyQuestionsBean items to a list view as rows. Each row shows an icon glyph drawn
 * with the supplied typeface, the question text, its creation time and an answered or unanswered
 * label. Every row except the last shows a divider, and only the last row shows the bottom hint.
 * Tapping a row passes the bean's id to MyQuestionsActivity.gotoDetails. updateList replaces the
 * whole list and triggers a redraw.
 */
package com.welriren.myapreg.views.adapter.mine.question.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.question.main.MyQuestionsActivity;
import com.welriren.myapreg.views.bean.mine.question.main.MyQuestionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：我的问题适配器
 */

public class MyQuestionsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null when the three-argument constructor is used, until updateList is called; getCount
     * treats null as zero rows.
     */
    private List<MyQuestionsBean> list;
    private Typeface font;
    /**
     * Row taps go here; only the three-argument constructor sets it, and only that constructor
     * sets font.
     */
    private MyQuestionsActivity activity;

    public MyQuestionsAdapter(Context context, Typeface font, MyQuestionsActivity activity) {
        this.context = context;
        this.font = font;
        this.activity = activity;
    }

    /**
     * The only constructor that starts with an empty list instead of null.
     */
    public MyQuestionsAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    public MyQuestionsAdapter(Context context, List<MyQuestionsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void updateList(List<MyQuestionsBean> list) {
        // Keeps the caller's list object itself, not a copy, so later changes to it appear on the
        // next redraw.
        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated and a holder created only when no recycled row is offered; otherwise
        // the holder saved in the row's tag is reused.
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent yet.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_my_questions, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyQuestionsBean bean = list.get(position);
        // A null bean skips all binding, so a recycled row keeps the content of its previous item.
        if (bean != null) {
            holder.img.setTypeface(font);
            holder.img.setText(context.getResources().getString(R.string.icon_questions));
            holder.img.setTextColor(context.getResources().getColor(R.color.colorF77679));
            holder.tvQuestion.setText(bean.getMbContent());
            holder.tvMyQuestionsTime.setText("提问时间：" + bean.getCreateTime());
            // Only the value 1 counts as answered; any other value, such as 0 or 2, shows the
            // unanswered label and colour.
            if (bean.getMbIsAnswer() == 1) {
                holder.tvQuestionType.setText("已回答");
                holder.tvQuestionType.setTextColor(context.getResources().getColor(R.color.color_ok));
            } else {
                holder.tvQuestionType.setText("未回答");
                holder.tvQuestionType.setTextColor(context.getResources().getColor(R.color.colorF44B4F));
            }
            // Example with 3 items: positions 0 and 1 show the divider and hide the hint, and
            // position 2 hides the divider and shows the hint.
            if (position < list.size() - 1) {
                holder.vBorder.setVisibility(View.VISIBLE);
                holder.clBottomHint.setVisibility(View.GONE);
            } else {
                holder.vBorder.setVisibility(View.GONE);
                holder.clBottomHint.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the previous one on every bind, so a recycled row always
            // opens the bean it currently shows.
            holder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = bean.getId();
                    activity.gotoDetails(id);
                }
            });
        }
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind through MyQuestionsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        TextView img;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_question_type)
        TextView tvQuestionType;
        @BindView(R.id.tv_my_questions_time)
        TextView tvMyQuestionsTime;
        @BindView(R.id.v_border)
        View vBorder;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
