/*
 * Supplies cells for a grid of image and video thumbnails. getView inflates or reuses a cell,
 * loads the item's thumbnail URL with Glide, and shows a font-icon video badge unless the
 * attachment type is 1. Items arrive only through the constructors, since the class has no update
 * method, and each call to getView reads them by position.
 */
package com.welriren.myapreg.views.adapter.mine.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.home.MineHomeActivity;
import com.welriren.myapreg.views.bean.mine.home.MineHomePhotoBean;

import java.util.ArrayList;
import java.util.List;

public class MineHomePhotoListGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null after the constructor that takes the activity, in which case getCount reports zero
     * cells.
     */
    private List<MineHomePhotoBean.ContentBean.Imgs> list;
    /**
     * Font for the video badge glyph; it stays null when the one-argument constructor is used.
     */
    private Typeface font;
    private MineHomeActivity activity;

    public MineHomePhotoListGridAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    public MineHomePhotoListGridAdapter(Context context, Typeface font, MineHomeActivity activity) {
        this.context = context;
        this.font = font;
        this.activity = activity;
    }

    public MineHomePhotoListGridAdapter(Context context, Typeface font, List<MineHomePhotoBean.ContentBean.Imgs> list) {
        this.context = context;
        this.font = font;
        this.list = list;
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new cell pays for inflation and id lookups; a recycled cell brings its holder
        // back through the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_mine_home_album_grid, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MineHomePhotoBean.ContentBean.Imgs imgs = list.get(i);

        // With a null item, a recycled cell keeps its previous thumbnail and badge.
        if (imgs != null) {
            // 1代表照片，其他显示视频图标
            if (imgs.getCaraAttachType() == 1) {
                // Visibility is set in both branches because cells are recycled: a photo landing
                // in a cell that last showed a video would otherwise keep the badge.
                holder.ivVideoIcon.setVisibility(View.GONE);
            } else {
                holder.ivVideoIcon.setVisibility(View.VISIBLE);
                holder.ivVideoIcon.setTypeface(font);
                holder.ivVideoIcon.setText(context.getResources().getString(R.string.icon_video));
                holder.ivVideoIcon.setTextColor(context.getResources().getColor(R.color.white));
            }
            // One placeholder serves for both loading and error, and every load bypasses Glide's
            // memory cache.
            int placeholder = R.drawable.placeholder_logo_image;
            RequestOptions requestOptions = new RequestOptions().placeholder(placeholder).error(placeholder).fitCenter().skipMemoryCache(true);
            Glide.with(context)
                    .load(imgs.getTrumbUrl())
                    .apply(requestOptions)
                    .into(holder.ivPhoto);

            holder.flPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.iv_video_icon)
        TextView ivVideoIcon;
        @BindView(R.id.fl_photo)
        FrameLayout flPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
