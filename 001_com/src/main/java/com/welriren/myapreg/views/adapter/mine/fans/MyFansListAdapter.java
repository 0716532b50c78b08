/*
 * Feeds rows of a fans list to an AdapterView. getView inflates or reuses a row, loads the avatar
 * with Glide, and sets the follow button's icon, label and background from the bean's mutual and
 * follow flags. It also wires two click handlers. The follow handler reports the fan's id and row
 * index to the hosting FansListActivity, and updateListNoNotify later asks that activity to redraw
 * just the row at that stored index. Both update methods replace the list as a whole rather than
 * edit it.
 */
package com.welriren.myapreg.views.adapter.mine.fans;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.fans.FansListActivity;
import com.welriren.myapreg.views.activity.mine.home.MineHomeActivity;
import com.welriren.myapreg.views.bean.mine.fans.MyFansListBean;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFansListAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount treats null as zero rows; only the one-argument constructor starts with an empty
     * list instead of null.
     */
    private List<MyFansListBean.ListBean> list;
    /**
     * Icon font for the follow glyph; it stays null when a constructor without it is used.
     */
    private Typeface font;
    /**
     * Set only by the three-argument constructor, yet the follow click handler and
     * updateListNoNotify both call through it.
     */
    private FansListActivity activity;

    public MyFansListAdapter(Context context, Typeface font, FansListActivity activity) {
        this.context = context;
        this.font = font;
        this.activity = activity;
    }

    public MyFansListAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    public MyFansListAdapter(Context context, Typeface font) {
        this.context = context;
        this.font = font;
    }

    public MyFansListAdapter(Context context, List<MyFansListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list and redraws every visible row.
     */
    public void updateList(List<MyFansListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifyDataSetChanged; instead the activity redraws only the row whose
     * index setPosition stored on the last follow click.
     */
    public void updateListNoNotify(List<MyFansListBean.ListBean> list){
        this.list = list;
        activity.updateItem(activity.getPosition());
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the fan, when the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled row is available; the holder is kept in the view's
        // tag so reused rows skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_focus_fans, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final MyFansListBean.ListBean bean = list.get(i);

        // With a null bean, a recycled row keeps the text, image and listeners of its previous
        // item.
        if (bean != null) {
            // 头像
            int placeholder = R.drawable.placeholder_logo_image;
            // The same placeholder covers loading and failure, and skipMemoryCache(true) keeps
            // each load out of Glide's memory cache.
            RequestOptions requestOptions = new RequestOptions().placeholder(placeholder).error(placeholder).fitCenter().skipMemoryCache(true);
            Glide.with(context)
                    .load(bean.getCustHeadSculpture())
                    .apply(requestOptions)
                    .into(holder.ivPic);

            // 标题
            holder.tvTitle.setText(bean.getCustNickname());

            // 是否关注
            if (bean.getIsFansEachOther() == 1) {
                // The mutual flag wins: a value of 1 shows the mutual label whatever isFollow
                // holds.
                holder.ivFocusFans.setTypeface(font);
                holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_focus_each_other));
                holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.tvFocusFans.setText("互相关注");
                holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
            } else {
                // Reached only when isFansEachOther is not 1; isFollow 1 shows the grey followed
                // state, and any other value shows the colorText follow button with the outlined
                // background.
                if (bean.getIsFollow() == 1) {
                    holder.ivFocusFans.setTypeface(font);
                    holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_yes));
                    holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                    holder.tvFocusFans.setText("已关注");
                    holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                    holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
                } else {
                    holder.ivFocusFans.setTypeface(font);
                    holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_add_data));
                    holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText));
                    holder.tvFocusFans.setText("关注");
                    holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText));
                    holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));
                }
            }
            // 关注
            holder.llFocusFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the fan id to act on and this row's index; the index is what
                    // updateListNoNotify reads back through getPosition. Because i is final, each
                    // listener keeps its own row's position.
                    activity.setFollow(bean.getCustId());
                    activity.setPosition(i);
                }
            });


            // 点击进入个人主页
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the check returns true for this view id, the click ends without
                    // navigation.
                    if (PreventClicksUtil.check(view.getId())) {
                        return;
                    }
                    // A null id only prints a message instead of opening MineHomeActivity.
                    if (bean.getCustId() != null) {
                        MineHomeActivity.actionStart(context, bean.getCustId());
                    } else {
                        System.out.println("=================数据错误");
                    }

                }
            });

        }

        return view;
    }

    /**
     * Holds one row's views, filled by ButterKnife through the generated binding class when the
     * holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.iv_pic)
        OvalImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_focus_fans)
        TextView ivFocusFans;
        @BindView(R.id.tv_focus_fans)
        TextView tvFocusFans;
        @BindView(R.id.ll_focus_fans)
        LinearLayout llFocusFans;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
