/*
 * Shows the chats a topic can be shared to as a multi-type list, picking each row's layout from
 * the item's type value (1, 2 or 3). Every row loads the head image and the name and makes the row
 * container clickable. Doctor and health-manager rows then fill extra text fields, while group
 * rows show only the image and the name.
 */
package com.welriren.myapreg.views.activity.share.select.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.List;

public class MultipleItemConversationAdapter extends BaseMultiItemQuickAdapter<ShareChatItem, BaseViewHolder> {

    public MultipleItemConversationAdapter(Context context, List<ShareChatItem> data) {
        super(data);
        // These keys must match what ShareChatItem.getItemType() returns, which is doctorFlag, so
        // only flags 1, 2 and 3 have a layout registered here.
        this.addItemType(ShareChatItem.DOCTOR, R.layout.item_recently_conversation_doctor);
        this.addItemType(ShareChatItem.HEALTH_MANAGER, R.layout.item_recently_conversation);
        this.addItemType(ShareChatItem.GROUP, R.layout.item_recently_conversation_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareChatItem item) {
        // Placeholder and error share one icon, so a missing or failing head URL shows icon_error,
        // and skipping the memory cache makes each bind load the image again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_error)
                .error(R.mipmap.icon_error)
                .fitCenter()
                .skipMemoryCache(true);
        ImageView ivHead = (ImageView) helper.itemView.findViewById(R.id.ivHead);
        Glide.with(mContext).load(item.getDoctorHead()).apply(options).into(ivHead);
        helper.setText(R.id.tvName, item.getDoctorName());
        // Clicks on clItem reach the adapter's item-child click listener, which is set by the code
        // that owns this adapter.
        helper.addOnClickListener(R.id.clItem);
        // GROUP has no case, so group rows keep only the image, name and click set above.
        switch (helper.getItemViewType()) {
            case ShareChatItem.DOCTOR:
                helper.setText(R.id.tvPost, TextUtils.isEmpty(item.getDoctorPosition()) ? "" : item.getDoctorPosition());
                // Hospital "A" with department "B" gives "A  |  B", an empty hospital gives "B",
                // and an empty department gives "A  |  " with the separator left in.
                helper.setText(R.id.ll_doctor_info, new StringBuffer()
                        .append(TextUtils.isEmpty(item.getDoctorHospital()) ? "" : item.getDoctorHospital() + "  |  ")
                        .append(TextUtils.isEmpty(item.getDoctorDepart()) ? "" : item.getDoctorDepart()).toString());
                break;
            case ShareChatItem.HEALTH_MANAGER:
                helper.setText(R.id.ll_doctor_info, item.getDoctorHospital());
                break;
        }
    }
}
