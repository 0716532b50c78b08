/*
 * Builds rows for collected services from MyServiceResponse objects. Each getView call inflates a
 * new row, loads the cover with Glide and sets the name. It renders the price with a large integer
 * part and smaller decimals, and shows a struck-through marked price when one exists. Tapping the
 * row opens the service goods page in WebViewActivity, using the session customer id and phone
 * from GreenDaoManager. updateList replaces the data and redraws.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyServiceResponse;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionServiceAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list is replaced by reference, and a null list counts as zero rows.
     */
    private List<MyServiceResponse> list = new ArrayList<>();//数据源


    public MyCollectionServiceAdapter(Context context) {
        this.context = context;
    }

    public MyCollectionServiceAdapter(Context context, List<MyServiceResponse> list) {
        this.context = context;
        this.list = list;
    }

    public void updateList(List<MyServiceResponse> list) {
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
        // Each call builds a fresh row; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection_service, parent, false);
        OvalImageView ivPic = view.findViewById(R.id.collection_img);
        TextView tvTitle = view.findViewById(R.id.collection_title);
        TextView tvPrice = view.findViewById(R.id.collection_price);
        TextView tvPointPrice = view.findViewById(R.id.collection_point_price);
        TextView tvMarkPrice = view.findViewById(R.id.collection_mark_price);

        final MyServiceResponse bean = list.get(position);

        if (bean != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);

            Glide.with(context)
                    .load(bean.getServiceCover())
                    .apply(options)
                    .into(ivPic);
            tvTitle.setText(bean.getServiceName());
            // A null price is shown as 0.0.
            String strPrice = bean.getPrice() == null ? "0.0":bean.getPrice();
            // This holds the index of the first dot, found with indexOf. It marks where the
            // integer digits end and the decimal part starts.
            int lastIndex = strPrice.indexOf(".");
            // 没有小数点时整个价格都用大字号
            if (lastIndex < 0) {
                lastIndex = strPrice.length();
            }
            // Characters before the split get 17dp and the rest get 13dp. For 99.50 the dot is at
            // 2, so 99 is large and .50 is small. For 100 there is no dot, so the split becomes 3
            // and the second span covers nothing.
            SpannableString ss = new SpannableString(strPrice);
            ss.setSpan(new AbsoluteSizeSpan(17, true), 0, lastIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字号为17，true表示字号单位为dp
            ss.setSpan(new AbsoluteSizeSpan(13, true), lastIndex, strPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字号为13，true表示字号单位为dp
            tvPrice.setText(ss);

            // A marked price is shown only when it is non-empty, prefixed with ￥ and drawn with a
            // strike-through. Otherwise the view keeps the visibility the layout gives it.
            if(!StringUtils.isEmpty(bean.getMarkprice())){
                tvMarkPrice.setVisibility(View.VISIBLE);
                tvMarkPrice.setText("￥" + bean.getMarkprice());
                tvMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }
                    // Passes the session customer id, the service id, the fixed argument 5, the
                    // session phone turned into a string by concatenation, and the recommend id.
                    WebViewActivity.actionStart(context, "服务详情", "https://app.example/service/goods",
                            GreenDaoManager.getInstance().getSession().getCustId(),
                            bean.getServiceId(), "5", "" + GreenDaoManager.getInstance().getSession().getCustPhone(), bean.getRecommendId());
                }
            });
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.collection_img)
        OvalImageView ivPic;
        @BindView(R.id.collection_title)
        TextView tvTitle;
        @BindView(R.id.collection_price)
        TextView tvPrice;
        @BindView(R.id.collection_point_price)
        TextView tvPointPrice;
        @BindView(R.id.collection_mark_price)
        TextView tvMarkPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
