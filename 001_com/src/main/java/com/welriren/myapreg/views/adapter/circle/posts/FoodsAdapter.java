/*
 * Renders each food of a post as a row with its name and its amount and energy text, hiding the
 * divider line under the last row.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.circle.post.FoodBean;

import java.util.List;

public class FoodsAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    public FoodsAdapter(List<FoodBean> data) {
        super(R.layout.item_post_foods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {

        // Energy at or below zero shows as dashes: amount 150 with heat 0 gives "150g（--kcal）",
        // and heat 200 gives "150g（200kcal）".
        helper
                .setText(R.id.tvName, item.getDietFoodName())
                .setText(R.id.tvWeight,item.getDietFoodAmount() + "g（" + (item.getDietFoodHeat() > 0 ? item.getDietFoodHeat() : "--") + "kcal）");

        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.vLine, false);
        } else {
            helper.setGone(R.id.vLine, true);
        }
    }
}
