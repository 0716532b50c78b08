/*
 * Shows a two-sided message thread in a RecyclerView. Records whose messageSendApp is not 1 are
 * drawn on the left with the sender's avatar, and records where it is 1 are drawn on the right. On
 * each side, a record with a non-empty messageUrl shows a form card with name, content and a
 * read-state label, and a record without one shows only its content as plain text. Only the left
 * form card gets a tap action, which opens the form in WebViewActivity. The list can be replaced
 * by reference, refilled in place or appended to, and each change redraws everything.
 */
package com.welriren.myapreg.views.adapter.home.message.warn.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ClickUtils;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.message.warn.details.ToldInfoListBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.List;

public class ToldListAdapter extends RecyclerView.Adapter<ToldListAdapter.holder> {

    private Context context;
    /**
     * Null when the one-argument constructor was used. onBindViewHolder and getItemCount handle
     * that case, but setData and setData1 call methods on the list and need one set first, either
     * by the other constructor or by updateDataList.
     */
    private List<ToldInfoListBean.ListBean> list;

    public ToldListAdapter(Context context) {
        this.context = context;
    }

    public ToldListAdapter(Context context, List<ToldInfoListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_told_record_time, parent, false);
        return new holder(view);
    }

    public void updateDataList(List<ToldInfoListBean.ListBean> list) {
        // Keeps the caller's list object itself, so changes the caller makes later show up after
        // the next notify. setData copies into the current list instead.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(List<ToldInfoListBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setData1(List<ToldInfoListBean.ListBean> list) {
        // Appends to the end. With 10 items shown and 5 new ones, the list becomes 15 and the
        // whole list is redrawn, not just the new range.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(holder holder, final int position) {
        if(list == null)return;
        list.get(position).getMessageSendId();

        // messageSendApp equal to 1 goes to the right branch, and any other value, including 0,
        // goes left. Each branch sets both llLeft and llRight, so a recycled holder from the other
        // side is not shown twice.
        if (list.get(position).getMessageSendApp() != 1) {
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llLeft.setVisibility(View.VISIBLE);
            holder.llRight.setVisibility(View.GONE);
            holder.tvRecordTime.setText(list.get(position).getCreateTime());
            // Avatars are cropped to circles and skip the disk cache, so each bind fetches the
            // image again unless Glide's memory cache still holds it. The placeholder shows until
            // the load finishes.
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
            options.placeholder(R.drawable.ease_default_avatar);
            Glide.with(context).load(list.get(position).getUserHeadImg()).apply(options).into(holder.ivLeft);
            if (list.get(position).getMessageUrl() != null && !list.get(position).getMessageUrl().equals("")) {//如果messageUrl为空,就不显示去填写
                // A messageReadState of 1 shows the fill-state label, and any other value hides
                // it.
                if (list.get(position).getMessageReadState() == 1)
                    holder.tvFillState.setVisibility(View.VISIBLE);
                else
                    holder.tvFillState.setVisibility(View.GONE);

                // Form mode shows the card and its extra area and hides the plain-text view, the
                // reverse of the else branch, so a recycled holder always ends up in one mode.
                holder.llAskScroll.setVisibility(View.VISIBLE);
                holder.llAskScrollMore.setVisibility(View.VISIBLE);
                holder.tvNormalAsk1.setVisibility(View.GONE);
                holder.tvIllName.setText(list.get(position).getUserName());
                holder.tvIllTitle.setText(list.get(position).getMessageContent());
                // Each bind replaces the previous listener. The listener captures the final
                // position, so it acts on the row bound last.
                holder.tvGoToFill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens only when ClickUtils.isFastClick() returns true. The fixed title
                        // and form endpoint are passed with the current customer's id from
                        // CustManager and the record's messageServiceId, messageUrl and id, and an
                        // empty string fills the remaining slot.
                        if (ClickUtils.isFastClick()) {
                            WebViewActivity.actionStart(context, "医嘱信息", "http://forms.example/preg/service/formdetail", CustManager.getInstance(context).getCustomer().getCustId(), list.get(position).getMessageServiceId()
                                    , list.get(position).getMessageUrl(), "", list.get(position).getId());

                        }
                    }
                });
            } else {
                holder.tvFillState.setVisibility(View.GONE);
                holder.llAskScroll.setVisibility(View.VISIBLE);
                // In plain mode llAskScroll stays visible while llAskScrollMore and the fill-state
                // label are hidden.
                holder.llAskScrollMore.setVisibility(View.GONE);
                holder.tvNormalAsk1.setVisibility(View.VISIBLE);
                holder.tvNormalAsk1.setText(list.get(position).getMessageContent());
            }
        } else {
            holder.llTime.setVisibility(View.VISIBLE);
            holder.llLeft.setVisibility(View.GONE);
            holder.llRight.setVisibility(View.VISIBLE);
            holder.tvRecordTime.setText(list.get(position).getCreateTime());
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
            // The right side uses a different placeholder from the left.
            options.placeholder(R.mipmap.icon_error);
            Glide.with(context).load(list.get(position).getUserHeadImg()).apply(options).into(holder.ivRight);


            if (list.get(position).getMessageUrl() != null && !list.get(position).getMessageUrl().equals("")) {//如果messageUrl为空,就不显示去填写
                if (list.get(position).getMessageReadState() == 1)
                    holder.tvFillStateAl.setVisibility(View.VISIBLE);
                else

                    holder.tvFillStateAl.setVisibility(View.GONE);

                // The right form card only sets text: tvGoToFillAl gets no listener here, and
                // llAskScrollMore is not touched on this side.
                holder.llAskScrollAl.setVisibility(View.VISIBLE);
                holder.tvNormalAskAl1.setVisibility(View.GONE);
                holder.tvIllNameAl.setText(list.get(position).getUserName());
                holder.tvIllTitleAl.setText(list.get(position).getMessageContent());
            } else {
                holder.tvFillStateAl.setVisibility(View.GONE);
                // Unlike the left side, plain mode here hides the whole llAskScrollAl container
                // and shows only tvNormalAskAl1.
                holder.llAskScrollAl.setVisibility(View.GONE);

                holder.tvNormalAskAl1.setVisibility(View.VISIBLE);
                holder.tvNormalAskAl1.setText(list.get(position).getMessageContent());
            }

        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one, so no bind happens until data arrives.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.iv_left)
        OvalImageView ivLeft;
        @BindView(R.id.tv_ill_name)
        TextView tvIllName;
        @BindView(R.id.tv_ill_title)
        TextView tvIllTitle;
        @BindView(R.id.tv_go_to_fill)
        TextView tvGoToFill;
        @BindView(R.id.ll_ask_scroll)
        RelativeLayout llAskScroll;
        @BindView(R.id.tv_normal_ask1)
        TextView tvNormalAsk1;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_fill_state)
        TextView tvFillState;
        @BindView(R.id.tv_ill_name_al)
        TextView tvIllNameAl;
        @BindView(R.id.tv_ill_title_al)
        TextView tvIllTitleAl;
        @BindView(R.id.tv_go_to_fill_al)
        TextView tvGoToFillAl;
        @BindView(R.id.ll_ask_scroll_al)
        LinearLayout llAskScrollAl;
        @BindView(R.id.tv_normal_ask_al1)
        TextView tvNormalAskAl1;
        @BindView(R.id.iv_right)
        OvalImageView ivRight;
        @BindView(R.id.tv_fill_state_al)
        TextView tvFillStateAl;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.ll_ask_scroll_more)
        LinearLayout llAskScrollMore;

        public holder(View view) {
            super(view);
            // Fills every @BindView field above from view through
            // ToldListAdapter$holder_ViewBinding, so a missing id fails here, when the holder is
            // created.
            ButterKnife.bind(this, view);

        }
    }
}
