/*
 * BaseQuickAdapter that renders hot topics in the item_hot_issue layout. For each item, convert
 * loads a rounded thumbnail with Glide and sets the topic name, the introduction, the creation
 * time with a fixed suffix and the participant count with a fixed suffix. Tapping a row opens
 * TopicDetailActivity for that topic's id. A separate OnHotTopicClickListener can be stored and
 * read back through setListener and getListener.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.circle.publish.TopicDetailActivity;
import com.welriren.myapreg.views.activity.find.circle.hotissue.parameter.HotTopicBean;
import com.welriren.mylib.utils.DisplayUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotIssueAdapter extends BaseQuickAdapter<HotTopicBean, BaseViewHolder> {
    private OnHotTopicClickListener listener;

    public HotIssueAdapter(Context mContext,List<HotTopicBean> data) {
        // Only the layout and the data go to the base adapter; convert uses the base class's own
        // mContext field, not this parameter.
        super(R.layout.item_hot_issue, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean item) {
        // Any exception while binding is caught and printed, so the list keeps scrolling but that
        // row may be left partly filled.
        try {
            final HotTopicBean finalItem = item;
            // The thumbnail is center-cropped, fit-centered, then given 5dp rounded corners on all
            // four corners with zero margin.
            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                    new FitCenter(), new RoundedCornersTransformation(DisplayUtil.dp2px(mContext, 5),
                    0, RoundedCornersTransformation.CornerType.ALL)));
            // Glide shows the placeholder logo both when the load fails (error) and when the
            // thumbnail URL is null (fallback).
            options.error(R.drawable.placeholder_logo_image).fallback(R.drawable.placeholder_logo_image);
            Glide.with(mContext).load(item.getTopicThumb()).apply(options).into((ImageView) helper.getView(R.id.ivHotIssueImg));
            //设置标题
            helper.setText(R.id.tvHotIssueTitle, item.getTopicName());
            //设置简介
            helper.setText(R.id.tvHotIssueContent, item.getTopicIntroduce());
            //设置创建时间
            helper.setText(R.id.tvCreateTime, item.getCreateTime() + "创建");
            //设置参与人数
            helper.setText(R.id.tvParticipateNumber, item.getCountPerson() + "人参与");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the item captured for this row, so the tap opens the topic that was
                    // bound, not whatever the holder shows later.
                    TopicDetailActivity.launch(mContext, finalItem.getTopicId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****************
     * 设置监听事件
     *****************/
    public void setListener(OnHotTopicClickListener listener) {
        this.listener = listener;
    }

    public OnHotTopicClickListener getListener() {
        return listener;
    }

    /*****************
     * 监听空间点击事件
     *******************/
    public interface OnHotTopicClickListener {
        /**
         * Receives an int post id, while convert passes getTopicId() straight to
         * TopicDetailActivity.
         */
        void onTopicClicked(int postId);
    }
}
