/*
 * Feeds an AdapterView with rows for collected articles held in MyCollectionBean objects. getView
 * reuses recycled rows through a ViewHolder kept in the row's tag. It loads the cover with Glide,
 * fills the title and summary, shows an audio or play badge by resource type, and hides the
 * divider under the last row. Tapping a row opens the article page in WebViewActivity for the
 * current customer. updateList swaps the whole data source and asks the widget to redraw.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.mine.collect.MyCollectionBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list starts empty. The two-argument constructor and updateList replace it by reference,
     * without copying, and may leave it null; getCount reports a null list as zero rows.
     */
    private List<MyCollectionBean> list = new ArrayList<>();//数据源


    public MyCollectionAdapter(Context context) {
        this.context = context;
    }

    public MyCollectionAdapter(Context context, List<MyCollectionBean> list) {
        this.context = context;
        this.list = list;
    }

    public void updateList(List<MyCollectionBean> list) {
        this.list = list;
        // This makes the attached view call getCount and getView again for the new list.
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
        // Ids are plain positions, so a bean's id changes whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A holder is inflated and bound only for a fresh row. Recycled rows carry their holder in
        // the tag set just below, which avoids repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_my_collection, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyCollectionBean bean = list.get(position);

        if (bean != null) {
            // The same placeholder shows while loading and on failure. The cover is neither stored
            // in nor read from Glide's memory cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);

            Glide.with(context)
                    .load(bean.getResCover())
                    .apply(options)
                    .into(holder.ivPic);

            holder.tvTitle.setText(bean.getResTitle());
            holder.tvContent.setText(bean.getResSummary());
            holder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When PreventClicksUtil.check returns true for this view's id, the tap is
                    // ignored.
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    final String resId = bean.getResId();//科普id
                    // Without a resource id nothing opens; a message is printed instead.
                    if (resId != null) {
                        WebViewActivity.actionStart(context, "科普详情", "https://app.example/wiki/article",
                                CustManager.getInstance(context).getCustomer().getCustId(), resId, null, null, null);
                    } else {
                        System.out.println("===========================数据错误");
                    }
                }
            });
            // Type 2 shows the audio badge, type 4 shows the play badge, and type 3 hides it. Any
            // other value only prints a message and does not touch the badge.
            switch (bean.getResType()) {
                case 2: //音频
                    setAvShadeView(true, false, holder);
                    break;
                case 3:
                    setAvShadeView(false, false, holder);
                    break;
                case 4:
                    setAvShadeView(true, true, holder);
                    break;
                default:
                    System.out.println("返回值错误");
                    break;
            }
            // The divider shows under every row but the last. With three items, positions 0 and 1
            // get it and position 2 does not. Both branches set it because rows are recycled.
            if (position < list.size() - 1) {
                holder.itemLine.setVisibility(View.VISIBLE);
            } else {
                holder.itemLine.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * When isVisible is false the badge is hidden and isVideoShade is ignored. Otherwise
     * isVideoShade picks the play icon over the audio icon.
     */
    private void setAvShadeView(boolean isVisible, boolean isVideoShade, ViewHolder holder) {
        if (isVisible) {
            if (isVideoShade) {
                holder.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
            } else {

                holder.ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_audio));
            }
            holder.ivAvShade.setVisibility(View.VISIBLE);
        } else {
            holder.ivAvShade.setVisibility(View.GONE);
        }
    }


    /**
     * The fields stay package-private so the binding class in this package can assign them
     * directly. ButterKnife.bind in the constructor fills them from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_pic)
        OvalImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.item_line)
        View itemLine;
        @BindView(R.id.iv_av_shade)
        ImageView ivAvShade;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
