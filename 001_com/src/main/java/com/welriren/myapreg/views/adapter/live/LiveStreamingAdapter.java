/*
 * Binds live-streaming items to RecyclerView rows in one of two layouts, chosen once for the
 * adapter's lifetime by the viewType given at construction. getItemViewType reports that single
 * type for every data row and passes the base adapter's own fixed types through unchanged.
 * onCreateViewHolder inflates the horizontal layout for type 0 and the vertical one for any other
 * value. convert then fills the row's texts and cover image and wires a click that opens a web
 * page for the item's channel.
 */
package com.welriren.myapreg.views.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingAdapter extends BaseQuickAdapter<LiveStreamingBean, BaseViewHolder> {

    /**
     * Layout selector for all data rows: 0 means horizontal, and any other value means vertical
     * and also turns on the price views in convert.
     */
    private int viewType;
    private Context context;

    /**
     * Starts with an empty list, so data is expected to be supplied later through the base
     * adapter.
     */
    public LiveStreamingAdapter(int viewType, Context context){
        this(viewType,context,new ArrayList<>());
    }

    public LiveStreamingAdapter(int viewType, Context context, List<LiveStreamingBean> data) {
        super(data);
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Header, footer, loading and empty rows keep the base adapter's type, so the base class
        // still creates its own holders for them.
        int type = super.getItemViewType(position);
        if (isFixedViewType(type)) {
            return type;
        }
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedViewType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        }

        // Data rows bypass the base creation path, so the inherited mContext is assigned here from
        // the parent.
        mContext = parent.getContext();

        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_live_streaming_list, parent, false);
        }else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_vertical_live_streaming_list, parent, false);
        }

        itemView.setTag(viewType);

        return new BaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveStreamingBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.oiv_pic);
        Glide.with(context).load(item.getCoverImg()).apply(GlideUtil.getOptions()).into(imageView);
        // The status label is visible only when the watch status is non-empty, and gone otherwise.
        helper.setGone(R.id.tv_pic, TextUtils.isEmpty(item.getWatchStatus())?false:true);
        helper.setText(R.id.tv_pic,item.getWatchStatus() != null ? item.getWatchStatus() : "");
        helper.setText(R.id.tv_title,item.getChannelName() != null ? item.getChannelName() : "");
        boolean isNameEmpty = item.getSponsorName() == null||item.getSponsorName().length() == 0 ? true:false;
        boolean isPositionEmpty = item.getDoctorPosition() == null||item.getDoctorPosition().length() == 0 ? true:false;
        // The ' | ' separator appears only when both parts are present: sponsor "A" with position
        // "B" gives "A | B", while a missing position gives just "A".
        helper.setText(R.id.tv_name,(isNameEmpty?"":item.getSponsorName())+(isNameEmpty||isPositionEmpty?"":" | ")+(isPositionEmpty?"":item.getDoctorPosition()));
        helper.setText(R.id.tv_address,item.getDoctorHospital() != null ? item.getDoctorHospital() : "");
        // Price views are set only for non-zero types: a null pay shows the free label and hides
        // the money group, and a non-null pay does the reverse and shows the amount.
        if (viewType != 0){
            helper.setGone(R.id.tv_free,item.getPay() == null ? true : false);
            helper.setGone(R.id.cl_money,item.getPay() == null ? false : true);
            helper.setText(R.id.tv_money,item.getPay() != null ? item.getPay() : "");
        }
        helper.setText(R.id.tv_num,item.getReservationNum()+"人报名");
        helper.itemView.setOnClickListener(v -> {
            // Returns early when PreventClicksUtil.check, keyed on the clicked view's id, reports
            // that the click should be ignored.
            if (PreventClicksUtil.check(v.getId())) return;
            // Opens the web view with the item's channel id and the cached customer id, and passes
            // the last three arguments as null.
            WebViewActivity.actionStart(context,"直播"
                    ,"https://live.example/webcast"
                    ,item.getChannelId()
                    , CacheManager.getCustId(),null,null,null);
        });
    }
}
