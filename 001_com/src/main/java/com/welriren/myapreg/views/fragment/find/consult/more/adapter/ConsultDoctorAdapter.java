/*
 * Binds one doctor per row: photo, name, post, hospital, rating, service count, response time,
 * specialties, and prices for text and video consults. Each bind resets the price panels and then
 * shows only those that the doctor's consultation list offers. The wording of the action button
 * depends on the btnType the adapter was built with. Tapping a row opens the doctor's detail page
 * in a web view, passing the signed-in customer's id, name and phone.
 */
package com.welriren.myapreg.views.fragment.find.consult.more.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.find.consult.more.model.AdvisoryConfigurationListBean;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.List;

public class ConsultDoctorAdapter extends BaseQuickAdapter<ConsultDoctorBean, BaseViewHolder> {
    /**
     * Defaults to "专家咨询". Only the exact value "专家解读" changes the button text set below.
     */
    private String btnType = "专家咨询" ;//  专家咨询  与 专家解读
    public ConsultDoctorAdapter(List<ConsultDoctorBean> objects) {
        super(R.layout.item_consultation_service_doctor, objects);
    }

    public ConsultDoctorAdapter(List<ConsultDoctorBean> objects , String btnType) {
        super(R.layout.item_consultation_service_doctor, objects);
        this.btnType = btnType ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConsultDoctorBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.ivHead);
        Glide.with(mContext)
                .load(item.getExpertsHeadPortrait())
                .apply(GlideUtil.getSimpleCircleOptions(5))
                .into(imageView);
        helper.setText(R.id.tvDocName, item.getExpertsName());
        helper.setText(R.id.tvDocPosition, item.getExpertsPosition());
        helper.setText(R.id.tvDocHospital, item.getExpertsHospitalName());
        helper.setText(R.id.tvRate, item.getReputationpercentage());
        helper.setText(R.id.tvPeopleNum, item.getNumberOfService());
        helper.setText(R.id.tvResponseTime, item.getAverageResponseTime());
        // setGone hides the specialties line when the text is empty or null.
        helper.setGone(R.id.tvGoodAt, ! TextUtils.isEmpty(item.getExpertsGoodDiseaseNames()));
        helper.setText(R.id.tvGoodAt, item.getExpertsGoodDiseaseNames());
        List<AdvisoryConfigurationListBean> list = item.getAdvisoryConfigurationList();
        // Both panels are hidden first because rows are reused. Without this step, a row could
        // keep a price panel shown from the doctor bound there before.
        helper.setGone(R.id.llText, false);
        helper.setGone(R.id.llVideo, false);
        if (list != null && list.size() > 0) {
            for (AdvisoryConfigurationListBean bean : list) {
                // Type "1" fills the text panel and "2" fills the video panel. For example,
                // entries with types ["1", "2"] show both panels, while ["2"] shows only video. If
                // a type appears more than once, the last entry's price is the one left shown.
                if (bean.getAdvisoryOrderType().equals("1")) {
                    helper.setGone(R.id.llText, true);
                    MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tvTextPrice), bean.getAdvisoryMoney());
                }
                if (bean.getAdvisoryOrderType().equals("2")) {
                    helper.setGone(R.id.llVideo, true);
                    MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tvVideoPrice), bean.getAdvisoryMoney());
                }
            }
        } else {
            helper.setGone(R.id.llText, false);
            helper.setGone(R.id.llVideo, false);
        }

        // "专家解读" gives "问医生". Any other value, including the default, gives "去咨询".
        helper.setText(R.id.tvToConsult , btnType.equals("专家解读")?"问医生":"去咨询") ;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer data is read from the cache at tap time, not at bind time. Any
                // exception while reading it or starting the page is printed, and the tap then
                // does nothing.
                try {
                    String custId = CacheManager.getCustId();
                    String custPhone = CacheManager.getCustomer().getCustPhone();
                    String custName = CacheManager.getCustomer().getCustName();
                    WebViewActivity.actionStart(mContext, "医生详情", "https://doctor-portal.example/doc/user", custId, item.getExpertsId(), custName, custPhone, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
