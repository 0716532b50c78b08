/*
 * Feeds a ListView with health education items, rebinding a recycled row for each position in
 * getView. Each row shows a date header only when the item carries a date and a thumbnail with
 * rounded corners. It also shows a read or unread badge only for items read today, and an audio or
 * video overlay chosen by resType. Tapping a row opens WebViewActivity with the item's taskUrl.
 * The whole list is swapped in by updateList or updateLastList; the isLast flag set by the latter
 * decides whether the final row shows the bottom hint. Divider lines depend on whether the next
 * item starts a new date group.
 */
package com.welriren.myapreg.views.adapter.home.health.education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.health.education.AllHeathTeachTidyBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Description: 健康宣教列表Adapter
 */
public class AllDataHealthTeachAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stays null until an update method runs; getCount then reports 0, so getView and getItem are
     * not reached for an empty adapter.
     */
    private List<AllHeathTeachTidyBean> list;
    /**
     * Only updateLastList changes this flag; updateList keeps whatever value was set before.
     */
    private boolean isLast = false;

    public AllDataHealthTeachAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference as is, then asks the list view to redraw every visible
     * row.
     */
    public void updateList(List<AllHeathTeachTidyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void updateLastList(List<AllHeathTeachTidyBean> list,boolean isLast) {
        this.list = list;
        this.isLast = isLast;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its holder is kept in the
        // view tag so later binds can skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_health_teach, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AllHeathTeachTidyBean bean = list.get(position);
        // A null entry returns the row without touching any of its views.
        if (bean == null) {
            return convertView;
        }
        // Every visibility is set in both branches because a recycled row may still carry the
        // state of another item.
        if (bean.getDate() != null) {
            holder.rlDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(bean.getDate());
        } else {
            holder.rlDate.setVisibility(View.GONE);
        }

       // The image request shows the same drawable while loading and on failure. Corners are
       // rounded by 5 dp, converted to pixels for the current screen density.
       Glide.with(context).load(bean.getTaskImg())
               .error(R.drawable.placeholder_logo_image)
               .placeholder(R.drawable.placeholder_logo_image)
               .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new FitCenter(),
                               new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL))))//设置圆角
               .into(holder.ivDemoPic);

        // The badge appears only when readDate equals today's date as a "yyyy-MM-dd" string, so a
        // different date format never matches.
        if (bean.getReadDate() != null && bean.getReadDate().equals(DateUtil.getStringByDate(new Date(), "yyyy-MM-dd"))) {
            holder.tvReadState.setVisibility(View.VISIBLE);
            // taskState 0 means unread (red style); any other value is shown as read (grey style).
            if (bean.getTaskState() == 0) {
                holder.tvReadState.setText("未读");
                holder.tvReadState.setTextColor(context.getResources().getColor(R.color.colorRead));
                holder.tvReadState.setBackground(context.getResources().getDrawable(R.drawable.border_read_state_red));
            } else {
                holder.tvReadState.setText("已读");
                holder.tvReadState.setTextColor(context.getResources().getColor(R.color.colorText99));
                holder.tvReadState.setBackground(context.getResources().getDrawable(R.drawable.border_read_state));
            }
        } else {
            holder.tvReadState.setVisibility(View.GONE);
        }

        if (bean.getTaskName() != null) {
            holder.tvTeachTitle.setVisibility(View.VISIBLE);
            holder.tvTeachTitle.setText(bean.getTaskName());
        } else {
            holder.tvTeachTitle.setVisibility(View.GONE);
        }

        if (bean.getTaskDesc() != null) {
            holder.tvTeachContent.setVisibility(View.VISIBLE);
            holder.tvTeachContent.setText(bean.getTaskDesc());
        } else {
            holder.tvTeachContent.setVisibility(View.GONE);
        }

        //根据视频、音频、图文处理课程类型
        int resType = bean.getResType();
        // resType 3 hides the overlay, 2 shows the audio icon and 4 shows the play icon. Any other
        // value only logs and leaves the overlay as the recycled row had it.
        switch (resType) {
            case 3:
                setAvShadeView(false, false,holder);
                break;
            case 2:
                setAvShadeView(true, false,holder);
                break;
            case 4:
                setAvShadeView(true, true,holder);
                break;
            default:
                System.out.println("返回值错误");
                break;
        }

        // The listener is set again on each bind so that it captures the bean of the current
        // position and not a recycled one.
        holder.llItem.setOnClickListener(v -> {
            // When PreventClicksUtil.check returns true for this view id, the tap is dropped.
            if (PreventClicksUtil.check(v.getId())) {
                return;
            }
            String taskUrl = bean.getTaskUrl();
            // A null taskUrl only logs and opens nothing.
            if (taskUrl != null){
                WebViewActivity.actionStart(context, "科普详情",
                        "https://app.example/wiki/article",
                        CacheManager.getCustId(), taskUrl,
                        null, null,null);
            }else {
                System.out.println("=============================接口获取的课程ID为空");
            }

        });
        //通过判断最后一条显示到底时hint的显示隐藏
        if (position < list.size() - 1) {
            holder.clBottomHint.setVisibility(View.GONE);
            if (list.get(position+1).getDate() != null) {
                holder.line.setVisibility(View.GONE);
            }else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            holder.line.setVisibility(View.GONE);
            if (isLast){
                holder.clBottomHint.setVisibility(View.VISIBLE);
            }else {
                holder.clBottomHint.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * show false hides the whole overlay; when show is true, isVideo picks the play icon over the
     * audio icon.
     */
    private void setAvShadeView(boolean show,boolean isVideo,ViewHolder holder) {
        if (show) {
            if (isVideo) {
                holder.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
            } else {
                holder.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_audio));
            }
            holder.clAvShade.setVisibility(View.VISIBLE);
        } else {
            holder.clAvShade.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are filled by the generated ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rl_date)
        RelativeLayout rlDate;
        @BindView(R.id.iv_demo_pic)
        ImageView ivDemoPic;
        @BindView(R.id.tv_read_state)
        TextView tvReadState;
        @BindView(R.id.tv_teach_title)
        TextView tvTeachTitle;
        @BindView(R.id.tv_teach_content)
        TextView tvTeachContent;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;
        @BindView(R.id.iv_av_shade)
        ImageView ivAvShade;
        @BindView(R.id.cl_av_shade)
        ConstraintLayout clAvShade;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
