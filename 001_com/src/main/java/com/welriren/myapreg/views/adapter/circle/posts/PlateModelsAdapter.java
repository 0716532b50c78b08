/*
 * Renders each plate model of a post with its name, its share as a percentage and the grams taken
 * in.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.circle.post.ModelsBean;

import java.text.DecimalFormat;
import java.util.List;

public class PlateModelsAdapter extends BaseQuickAdapter<ModelsBean, BaseViewHolder> {

    public PlateModelsAdapter(List<ModelsBean> data) {
        super(R.layout.item_post_platemodels, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelsBean item) {
        helper.setText(R.id.tvName, item.getPlateName())
                .setText(R.id.tvProgress, "占比:" + toPercent(item.getProgress()))
                .setText(R.id.tvReal, "摄入:" + item.getReal() + "g");
    }

    /**
     * Parses progress as a fraction and scales it by 100 to one decimal place: "0.25" gives
     * "25.0%", and "0.005" gives ".5%" because the pattern has no required integer digit. Zero is
     * special-cased to "0.0%", and a null or non-numeric string throws.
     */
    private String toPercent(String progress) {
        DecimalFormat df = new DecimalFormat(".0");
        float f = Float.parseFloat(progress);
        f = f * 100;
        String result = f == 0.0f ? "0.0" : df.format(f);
        String per = result + "%";
        return per;
    }
}
