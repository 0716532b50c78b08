/*
 * Builds rows for collected resources held in MyScienceResponse objects. Each getView call
 * inflates a new row, loads the cover with Glide, sets the title and intro, and shows an audio or
 * video badge by resource type. A tap opens the same article web page as MyCollectionAdapter,
 * keyed by the resource id and the current customer id. updateList replaces the data and redraws.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyScienceResponse;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionScienceAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list is replaced by reference, and getCount reports a null list as zero rows.
     */
    private List<MyScienceResponse> list = new ArrayList<>();//数据源


    public MyCollectionScienceAdapter(Context context) {
        this.context = context;
    }

    public MyCollectionScienceAdapter(Context context, List<MyScienceResponse> list) {
        this.context = context;
        this.list = list;
    }

    public void updateList(List<MyScienceResponse> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so badge visibility set
        // below never carries over from another item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection_science, parent, false);
        OvalImageView ivPic = view.findViewById(R.id.collection_img);
        ImageView ivTypePic = view.findViewById(R.id.collection_img_btn);
        TextView tvTitle = view.findViewById(R.id.collection_title);
        TextView tvSummary = view.findViewById(R.id.collection_summary);

        final MyScienceResponse bean = list.get(position);

        if (bean != null) {
            // The placeholder shows while loading and on error, and Glide's memory cache is
            // skipped for covers.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);

            Glide.with(context)
                    .load(bean.getResourceCover())
                    .apply(options)
                    .into(ivPic);
            tvTitle.setText(bean.getResourceTitle());
            tvSummary.setText(bean.getResourceIntro());

            //资源类型 2-音频 3-视频
            int type = bean.getResouceType();
            // Type 2 shows the audio badge and type 3 the video badge. Any other value hides it;
            // type 1, for example, leaves no badge.
            switch (type) {
                case 2:
                    ivTypePic.setImageResource(R.mipmap.my_collection_audio);
                    ivTypePic.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ivTypePic.setImageResource(R.mipmap.my_collection_video);
                    ivTypePic.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivTypePic.setVisibility(View.GONE);
                    break;
            }

            // The tap is dropped when PreventClicksUtil.check returns true for the row's id.
            // Otherwise the page opens with the customer id from CustManager and this resource's
            // id, and the last three arguments are null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    WebViewActivity.actionStart(context, "科普详情", "https://app.example/wiki/article",
                            CustManager.getInstance(context).getCustomer().getCustId(), bean.getResourceId(),
                            null, null, null);
                }
            });
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.collection_img)
        OvalImageView ivPic;
        @BindView(R.id.collection_img_btn)
        ImageView ivTypePic;
        @BindView(R.id.collection_title)
        TextView tvTitle;
        @BindView(R.id.collection_summary)
        TextView tvSummary;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
