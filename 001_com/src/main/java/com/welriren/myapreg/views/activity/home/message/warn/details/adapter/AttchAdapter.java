/*
 * Shows each string as an image loaded by Glide, one per row, and reports a tapped row's position
 * to the listener so the caller can open a preview of that picture. With no listener set, taps do
 * nothing.
 */
package com.welriren.myapreg.views.activity.home.message.warn.details.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.List;

/**
 * 图片列表适配器
 */
public class AttchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private onAttchAdapterListener listener;

    public onAttchAdapterListener getListener() {
        return listener;
    }
    public void setListener(onAttchAdapterListener listener) {
        this.listener = listener;
    }

    public AttchAdapter(List<String> data) {
        super(R.layout.item_dingzhu_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(item).into(ivPic);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getLayoutPosition gives the row's position as currently laid out, and the
                    // caller uses it to find the picture.
                    listener.onPicPreView(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface onAttchAdapterListener {
        void onPicPreView(int position);
    }
}
