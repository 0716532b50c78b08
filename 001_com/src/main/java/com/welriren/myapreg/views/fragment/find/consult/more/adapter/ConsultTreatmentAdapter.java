/*
 * Binds one consultation record per row: it marks the current search text in the record's title
 * and message, shows the doctor's photo, name and post, and opens the consult's chat detail on
 * tap. The search text is held in the adapter and used on every later bind. Callers must set it
 * and then refresh the list for the marks to change.
 */
package com.welriren.myapreg.views.fragment.find.consult.more.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.fragment.after.preg.util.HighlightUtil;
import com.welriren.myapreg.views.fragment.find.consult.search.model.ConsultTreatmentBean;

import java.util.List;

public class ConsultTreatmentAdapter extends BaseQuickAdapter<ConsultTreatmentBean, BaseViewHolder> {
    /**
     * Empty until setSearchText is called, so rows bound before that get no search text to mark.
     */
    private String searchText = "";

    public ConsultTreatmentAdapter(List<ConsultTreatmentBean> objects) {
        super(R.layout.item_consultation_service_treatment, objects);
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        // Only stores the value. Rows already on screen keep their old marks until they are bound
        // again.
        this.searchText = searchText;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsultTreatmentBean item) {
        TextView tvTitle = helper.itemView.findViewById(R.id.tvStoryTitle);
        TextView tvContent = helper.itemView.findViewById(R.id.tvStoryContent);
        // Title and message are given the same search text and the same pair of colours.
        HighlightUtil.showHighlightContent(tvTitle, item.getAdvisoryDiseaseDescription(), searchText, Color.parseColor("#3E3A39"), Color.parseColor("#FF3700"));
        HighlightUtil.showHighlightContent(tvContent, item.getMessageContent(), searchText, Color.parseColor("#3E3A39"), Color.parseColor("#FF3700"));

        ImageView imageView = helper.itemView.findViewById(R.id.ivHead);
        Glide.with(mContext)
                .load(item.getDoctorHeadPortrait())
                .apply(GlideUtil.getSimpleCircleOptions(5))
                .into(imageView);
        // A full-width space separates the name from the position.
        helper.setText(R.id.tvNamePosition, item.getDoctorName() + "　" + item.getDoctorPosition());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while opening the chat detail is printed, and the tap is ignored.
                try {
                    DocChatActivity.launchTreatmentDetail(mContext, item.getAdvisoryOrder());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
