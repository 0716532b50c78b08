/*
 * Renders mixed content cards. Each item's dataType chooses the corner badge, the fallback image,
 * which text fields are filled and the action label. Images come from the item's picture URL via
 * Glide with rounded corners, except articles, which show a fixed local picture. Every card
 * reports a tap with its item to the registered ItemClickListener, if one is set.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.home.message.warn.details.model.DataArrBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllAdapter extends BaseQuickAdapter<DataArrBean, BaseViewHolder> {
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AllAdapter(List<DataArrBean> dataList) {
        super(R.layout.item_publish_service, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataArrBean item) {

        /**
         * 1,服务；2,课程；3,商品；4，圈子; 5,活动;6，文章;7，测评
         */
        int dataType = item.getDataType();
        ImageView ivPic = holder.itemView.findViewById(R.id.iv_service);
        ImageView ivCorner = holder.itemView.findViewById(R.id.ivCorner);
        // Rows are recycled, so the badge visibility and the link label are reset on every bind
        // before cases 4 and 6 change them. Without this reset, an article's hidden badge or a
        // circle's label would carry over to the next item shown in that row.
        ivCorner.setVisibility(View.VISIBLE);
        holder.setText(R.id.tvLinkText, "查看");

        // A dataType outside 1 to 7 matches no case, so the image and texts keep whatever the
        // recycled row last showed; only the badge visibility, link label and click listener are
        // refreshed.
        switch (dataType) {
            case 1://1 服务
                ivCorner.setImageResource(R.mipmap.icon_corner_service);
                showItemUrlPic(ivPic, item.getDataPic(), R.mipmap.icon_error);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                holder.setText(R.id.tv_service_desc, item.getDataDes());
                TextView tvAmount1 = holder.itemView.findViewById(R.id.tv_service_amount);
                tvAmount1.setText(item.getDataPrice());
                break;
            case 2://2 课程
                ivCorner.setImageResource(R.mipmap.icon_corner_class);
                showItemUrlPic(ivPic, item.getDataPic(), R.mipmap.icon_error);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                holder.setText(R.id.tv_service_desc, item.getDataDes());
                TextView tvAmount2 = holder.itemView.findViewById(R.id.tv_service_amount);
                tvAmount2.setText(item.getDataPrice());
                break;
            // Goods have no description, and the text is cleared rather than left unset because a
            // recycled row could still hold another item's description.
            case 3:
                ivCorner.setImageResource(R.mipmap.icon_corner_good);
                showItemUrlPic(ivPic, item.getDataPic(), R.mipmap.icon_error);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                holder.setText(R.id.tv_service_desc, "");
                TextView tvAmount3 = holder.itemView.findViewById(R.id.tv_service_amount);
                tvAmount3.setText(item.getDataPrice());
                break;
            case 4://4 圈子
                ivCorner.setImageResource(R.mipmap.icon_corner_group);
                showItemUrlPic(ivPic, item.getDataPic(), R.mipmap.icon_error);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                holder.setText(R.id.tv_service_desc, item.getDataDes());
                // Circles show no price and use a different link label.
                holder.setText(R.id.tv_service_amount, "");
                holder.setText(R.id.tvLinkText, "加入");
                break;
            case 5://5 活动
                ivCorner.setImageResource(R.mipmap.icon_corner_advertisement);
                showItemUrlPic(ivPic, item.getDataPic(), R.mipmap.icon_error);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                holder.setText(R.id.tv_service_desc, "");
                holder.setText(R.id.tv_service_amount, "");
                break;
            case 6://6 文章
                ivCorner.setVisibility(View.GONE);
                // Cancelling any pending Glide load for this view first stops an earlier URL
                // request from replacing the local article picture when that request completes.
                Glide.with(mContext).clear(ivPic);
                holder.setImageResource(R.id.iv_service, R.mipmap.icon_pic_artical);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                // A null or empty description becomes an empty string.
                holder.setText(R.id.tv_service_desc, TextUtils.isEmpty(item.getDataDes()) ? "" : item.getDataDes());
                TextView tvAmount6 = holder.itemView.findViewById(R.id.tv_service_amount);
                tvAmount6.setText(item.getDataPrice());
                holder.setText(R.id.tvLinkText, "去咨询");
                break;
            case 7://7 测评
                ivCorner.setImageResource(R.mipmap.icon_corner_scale);
                // Assessments fall back to their own icon rather than the generic error image
                // while loading and when the load fails.
                showItemUrlPic(ivPic, item.getDataPic(), R.mipmap.icon_scale);
                holder.setText(R.id.tv_service_name, item.getDataTitle());
                holder.setText(R.id.tv_service_desc, "");
                holder.setText(R.id.tv_service_amount, "");
                break;
        }
        // A new listener is set on each bind, so a click reports the item currently bound rather
        // than one from an earlier binding of the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Loads url into image, showing defaultPic while loading and on failure. The transforms run in
     * order: center-crop, then fit-center, then a 5 dp corner radius converted to pixels, with no
     * margin, on all four corners.
     */
    private void showItemUrlPic(ImageView image, String url, int defaultPic) {
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(ConvertUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)));
        Glide.with(mContext)
                .load(url)
                .placeholder(defaultPic)
                .error(defaultPic)
                .apply(options)
                .into(image);
    }

    /**
     * Callback for a tapped card; it receives the bound item whatever its dataType.
     */
    public interface ItemClickListener {
        void onItemClick(DataArrBean item);
    }
}
