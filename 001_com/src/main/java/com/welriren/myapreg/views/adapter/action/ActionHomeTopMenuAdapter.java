/*
 * Shows a row of community entries, each with a coloured circle, the community name and a divider,
 * and opens ActionDetailsActivity for the one tapped. updateList replaces the data and asks the
 * view to redraw; until it is called the adapter holds an empty list. getView reuses rows through
 * the holder in the view tag and picks a circle colour from the position. It also attaches a click
 * listener that passes the entry's community id as the "communityId" extra.
 */
package com.welriren.myapreg.views.adapter.action;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.welriren.myapreg.views.activity.action.free.ActionDetailsActivity;
import com.welriren.myapreg.views.bean.action.ActionHomeTopBean;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 推荐社区Adapter
 */
public class ActionHomeTopMenuAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before the first updateList; if updateList passes null,
     * getCount also treats that as empty.
     */
    private List<ActionHomeTopBean> list = new ArrayList<>();
    private Context context;

    public ActionHomeTopMenuAdapter(Context context) {
        this.context = context;
    }

    public void updateList(List<ActionHomeTopBean> list) {
        // The caller's list is kept as the same reference, and notifyDataSetChanged makes the view
        // ask for rows again.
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_list_one_button, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The container is made visible on every bind, so a recycled row always starts visible.
        holder.llItemAction.setVisibility(View.VISIBLE);

        ActionHomeTopBean bean = list.get(position);
        if (bean != null) {
            // The placeholder logo shows if a load fails, and skipMemoryCache keeps these loads
            // out of Glide's memory cache.
            RequestOptions options = new RequestOptions().error(R.drawable.placeholder_logo_image)
                    .fitCenter().skipMemoryCache(true);

            // All six circles are fetched from resources on each bind, though only one is loaded.
            Drawable yellow = context.getResources().getDrawable(R.mipmap.bg_circle_yellow);
            Drawable pink = context.getResources().getDrawable(R.mipmap.bg_circle_pink);
            Drawable purple = context.getResources().getDrawable(R.mipmap.bg_circle_purple);
            Drawable red = context.getResources().getDrawable(R.mipmap.bg_circle_red);
            Drawable green = context.getResources().getDrawable(R.mipmap.bg_circle_green);
            Drawable blue = context.getResources().getDrawable(R.mipmap.bg_circle_blue);
            // Colours cycle every six positions: position 0 is yellow, 7 gives 13 % 6 = 1 (pink),
            // and 11 gives 17 % 6 = 5 (blue); adding 6 leaves the remainder unchanged for
            // non-negative positions.
            switch ((position+6) % 6) {
                case 0:
                    Glide.with(context).load(yellow).apply(options).into(holder.rivAction);
                    break;
                case 1:
                    Glide.with(context).load(pink).apply(options).into(holder.rivAction);
                    break;
                case 2:
                    Glide.with(context).load(purple).apply(options).into(holder.rivAction);
                    break;
                case 3:
                    Glide.with(context).load(red).apply(options).into(holder.rivAction);
                    break;
                case 4:
                    Glide.with(context).load(green).apply(options).into(holder.rivAction);
                    break;
                case 5:
                    Glide.with(context).load(blue).apply(options).into(holder.rivAction);
                    break;
            }

            holder.tvItemAction.setText(bean.getCommunityName());
            // The new listener replaces any earlier one on a recycled row and captures this
            // position's bean, so a tap opens the community now shown.
            holder.llItemAction.setOnClickListener(v -> {
                // The tap is dropped whenever PreventClicksUtil.check, given this view's id,
                // returns true.
                if (PreventClicksUtil.check(v.getId())) return;
                String communityId = bean.getCommunityId();
                // A missing community id only prints a message, and no screen opens.
                if (communityId != null) {
                    Intent intent = new Intent(context, ActionDetailsActivity.class);
                    intent.putExtra("communityId", communityId);
                    context.startActivity(intent);
                    System.out.println("===========================================communityId："+communityId);
                }else {
                    System.out.println("======================================ActionHomeTopMenuAdapter：接口出错");
                }

            });
            // Same divider rule as the food list: hidden only under the last entry.
            if (position < list.size() - 1) {
                holder.lineAction.setVisibility(View.VISIBLE);
            } else {
                holder.lineAction.setVisibility(View.GONE);
            }

        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.riv_action)
        OvalImageView rivAction;
        @BindView(R.id.tv_item_action)
        TextView tvItemAction;
        @BindView(R.id.ll_item_action)
        LinearLayout llItemAction;
        @BindView(R.id.line_action)
        View lineAction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
