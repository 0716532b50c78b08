/*
 * Shows a list of followed users or fans, each with an avatar, a nickname and a follow-state
 * button. getView reuses rows through a ButterKnife ViewHolder. It sets one of three button states
 * from the bean's flags and wires two listeners. The avatar opens that user's home page. The
 * button reports the user's id and the row index back to the ConcernsListActivity given at
 * construction. After the activity changes the follow state, it can call updateListNoNotify to
 * swap the data and redraw only the row it stored.
 */
package com.welriren.myapreg.views.adapter.mine.concerns;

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
import com.welriren.myapreg.views.activity.mine.concerns.ConcernsListActivity;
import com.welriren.myapreg.views.activity.mine.home.MineHomeActivity;
import com.welriren.myapreg.views.bean.mine.concerns.MyConcernsListBean;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述:  关注/粉丝 列表adapter
 *
 */

public class MyConcernsListAdapter extends BaseAdapter {
    // 列表数据集合
    private List<MyConcernsListBean.ListBean> list;
    // 声明上下文对象
    private Context context;
    // 定义字体
    private Typeface font;
    /**
     * 描述:  声明关注列表activity对象   便于回调刷新
     **/
    private ConcernsListActivity activity;

    /**
     * 描述:  构造方法
     *
     */
    public MyConcernsListAdapter(Context context) {
        // Only this constructor creates an empty list. The others leave the list null unless one
        // is passed in, and getCount treats null as zero rows.
        this.list = new ArrayList<>();
        this.context = context;
    }

    /**
     * 描述:  构造方法
     *
     */
    public MyConcernsListAdapter(Context context, Typeface font) {
        // This constructor sets no activity, so the follow button's listener and
        // updateListNoNotify, which both call the activity, need the three-argument constructor.
        this.context = context;
        this.font = font;
    }

    /**
     * 描述:  构造方法    便于回调刷新
     **/
    public MyConcernsListAdapter(Context context, Typeface font, ConcernsListActivity activity) {
        this.context = context;
        this.font = font;
        this.activity = activity;
    }



    /**
     * 描述:  构造方法
     *
     */
    public MyConcernsListAdapter(Context context, List<MyConcernsListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 描述:  更新列表数据
     *
     */
    public void updateList(List<MyConcernsListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 描述:  更新列表数据，不刷新整个列表，只通知activity更新当前item
     **/
    public void updateListNoNotify(List<MyConcernsListBean.ListBean> list){
        // No notifyDataSetChanged runs here. The activity redraws just the row at the position it
        // saved in the last follow click, so that click must happen before this call.
        this.list = list;
        activity.updateItem(activity.getPosition());
    }

    /**
     * 描述:  获取列表长度
     *
     */
    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for an item.
        return this.list != null ? this.list.size() : 0;
    }

    /**
     * 描述:  获取列表数据
     *
     */
    @Override
    public Object getItem(int position) {
        // This indexes the list directly, so a null list or an index out of range throws.
        return list.get(position);
    }

    /**
     * 描述:  返回item的id
     *
     */
    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids are not stable when the list is replaced.
        return position;
    }

    /**
     * 描述:  获取view，进行item布局
     *
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view. A reused row keeps its old state
        // until the code below overwrites it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_focus_fans, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyConcernsListBean.ListBean bean = list.get(position);
        if (bean != null) {
            // The avatar uses one drawable both as placeholder and on error, and skipMemoryCache
            // keeps decoded avatars out of Glide's memory cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);
            Glide.with(context)
                    .load(bean.getCustHeadSculpture())
                    .apply(options)
                    .into(holder.ivPic);
            holder.tvTitle.setText(bean.getCustNickname());

            // The order of the checks gives the states a priority. A mutual follow
            // (isFansEachOther == 1) wins even when isFollow is also 1. Then comes isFollow == 1,
            // and every other value shows the "关注" button. Each branch sets the typeface, glyph,
            // text, colours and background, so a recycled row never mixes two states.
            holder.ivFocusFans.setVisibility(View.VISIBLE);
            if (bean.getIsFansEachOther() == 1){
                // The font is the one passed to the constructor. It stays null with the one- and
                // four-argument constructors, and TextView then falls back to its default
                // typeface.
                holder.ivFocusFans.setTypeface(font);
                holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_focus_each_other));
                holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.tvFocusFans.setText("互相关注");
                holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
            }else if (bean.getIsFollow() == 1){
                holder.ivFocusFans.setTypeface(font);
                holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_yes));
                holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.tvFocusFans.setText("已关注");
                holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
            }else {
                holder.ivFocusFans.setTypeface(font);
                holder.ivFocusFans.setText(context.getResources().getString(R.string.icon_add_data));
                holder.ivFocusFans.setTextColor(context.getResources().getColor(R.color.colorText));
                holder.tvFocusFans.setText("关注");
                holder.tvFocusFans.setTextColor(context.getResources().getColor(R.color.colorText));
                holder.llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));
            }

            // The listener captures this bind's bean and position. A click passes the user id to
            // the activity first and then records the row index that updateListNoNotify later uses
            // to redraw that row.
            holder.llFocusFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 更改关注状态并记录当前位置
                    activity.setFollow(bean.getCustId());
                    activity.setPosition(position);

                }
            });

            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is dropped when PreventClicksUtil.check reports true for this view's
                    // id.
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    // A null user id opens nothing and only prints a message.
                    if (bean.getCustId() != null) {
                        MineHomeActivity.actionStart(context, bean.getCustId());
                    } else {
                        System.out.println("=================数据错误");
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Holds one row's views. It is created once per inflated row and kept in the row's tag so
     * recycled rows skip the lookups.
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
        @BindView(R.id.relation_id)
        TextView relationId;

        ViewHolder(View view) {
            // The bind call fills the fields through the generated _ViewBinding class. The
            // returned Unbinder is not stored.
            ButterKnife.bind(this, view);
        }
    }
}
