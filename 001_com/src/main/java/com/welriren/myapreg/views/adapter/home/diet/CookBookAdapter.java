/*
 * Fills cookbook rows from CookBookBean items in a BaseQuickAdapter. Each row shows the food name,
 * its energy per 100 g and a circle-cropped picture. A tap on the record button goes to the
 * optional onCookBookClickListener with the row's bean. A tap elsewhere on the row opens the dish
 * detail page with the cached customer id and the food id.
 */
package com.welriren.myapreg.views.adapter.home.diet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.deit.CookBookBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;

public class CookBookAdapter extends BaseQuickAdapter<CookBookBean, BaseViewHolder> {

    public CookBookAdapter(@Nullable List<CookBookBean> data) {
        super(R.layout.item_cookbook, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CookBookBean bean) {

        // Pictures are circle-cropped and skip the disk cache, and the error icon is set as the
        // placeholder.
        RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
        options.placeholder(R.mipmap.icon_error);

        helper.setText(R.id.tvFoodname, bean.getDietFoodName());//name
        // The energy value is shown as is with kcal/100g appended; for example, 52 becomes
        // "52kcal/100g".
        helper.setText(R.id.tvFoodWeight, bean.getDietFoodHeat() + "kcal/100g");

        //图片
        Glide.with(mContext).load(bean.getDietFoodScanImg()).apply(options).into((ImageView) helper.getView(R.id.ivFood));


        //按钮点击事件
        helper.itemView.findViewById(R.id.tvRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the record button does nothing.
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });

        //diet desc
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.actionStart(mContext, "菜品详情", "https://preg.example/food/desc", CacheManager.getCustId(), bean.getDietFoodId(), null, null, null);
            }
        });

    }

    /**
     * Set after construction through setListener. It is read at click time, so a later change also
     * applies to rows that are already bound.
     */
    private onCookBookClickListener listener;

    public onCookBookClickListener getListener() {
        return listener;
    }

    public void setListener(onCookBookClickListener listener) {
        this.listener = listener;
    }

    public interface onCookBookClickListener {
        void onClick(CookBookBean bean);
    }

}
