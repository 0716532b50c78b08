/*
 * Binds each ToldSysBean message to an item_told_msg row. Each row shows the sender's avatar,
 * name, position, hospital and message time, plus the content and a "服务人" line naming the target
 * user and relation. A red dot marks unread messages, and only the last data position shows the
 * bottom hint. Tapping a row opens ToldMsgRecordActivity for the sender's user id.
 */
package com.welriren.myapreg.views.adapter.home.message.warn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.RedDotUtil;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.bean.home.message.warn.main.ToldSysBean;

import java.util.List;

public class ToldMsgAdapter extends BaseQuickAdapter<ToldSysBean, BaseViewHolder> {


    public ToldMsgAdapter(List<ToldSysBean> datas) {
        super(R.layout.item_told_msg, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ToldSysBean item) {

        // Views are looked up with findViewById on every bind instead of through cached holder
        // fields.
        ImageView ivThemePic = helper.itemView.findViewById(R.id.iv_theme_pic);
        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        TextView tvPosition = helper.itemView.findViewById(R.id.tvPosition);
        TextView tvCompany = helper.itemView.findViewById(R.id.tvCompany);
        TextView tvTime = helper.itemView.findViewById(R.id.tvTime);
        TextView tvDetail = helper.itemView.findViewById(R.id.tvDetail);
        TextView tvServiceMan = helper.itemView.findViewById(R.id.tvServiceMan);
        ConstraintLayout clBottomHint = helper.itemView.findViewById(R.id.cl_bottom_hint);
        TextView msg_red = helper.itemView.findViewById(R.id.msg_red);

        // Adds a press-scale effect to the whole row.
        ClickUtils.applyPressedViewScale(helper.itemView);
        // The avatar skips both memory and disk caches, so it is fetched again on each bind. The
        // default avatar is shown until the image arrives.
        RequestOptions options = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        options.placeholder(R.drawable.ease_default_avatar);

        Glide.with(mContext)
                .load(item.getUserHeadSculpture())
                .apply(options)
                .into(ivThemePic);
        tvContent.setText(item.getUserName());
        tvDetail.setText(item.getMessageContent());
        tvServiceMan.setText("服务人："+item.getTargetUserName()+"("+item.getRelationName()+")");

        // messageReadState 0 means unread and shows the dot; any other value hides it.
        if (item.getMessageReadState() == 0){//0未读
            msg_red.setVisibility(View.VISIBLE);
        }else {
            msg_red.setVisibility(View.GONE);
        }

        // The count text is set even when the dot is hidden.
        msg_red.setText(RedDotUtil.reformText(item.getUnreadcount()));


        tvPosition.setText(item.getUserPosition());
        tvCompany.setText(item.getUserHospital());
        tvTime.setText(item.getMessageTime());

        // Example with 4 messages: positions 0 to 2 hide the hint and position 3 shows it.
        if (helper.getLayoutPosition() < getData().size()-1){
            clBottomHint.setVisibility(View.GONE);
        }else{
            clBottomHint.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind so that it captures this row's item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToldMsgRecordActivity.launch(mContext,item.getUserId());
            }
        });
    }

}
