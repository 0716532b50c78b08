/*
 * Fills the consultation-detail header with a disease description, the order time and the doctor's
 * avatar, name, position and hospital from a MedicalRecordsBean. The view fields are injected by
 * TreatmentTopView_ViewBinding. initData stores the bean, and the click listener set in initViews
 * reads that same stored bean when the doctor block is tapped. The tap opens a doctor page in
 * WebViewActivity with the cached customer id, name and phone and the doctor's id. With no bean
 * stored, the tap does nothing.
 */
package com.welriren.myapreg.quote.hx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.bean.MedicalRecordsBean;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.base.BaseCustomView;
import com.welriren.mylib.cache.CacheManager;

/**
 * 咨询详情中医生信息头像
 */
public class TreatmentTopView extends BaseCustomView {
    @BindView(R.id.tvDiseaseContent)
    TextView tvDiseaseContent;
    @BindView(R.id.tvApplyDate)
    TextView tvApplyDate;
    @BindView(R.id.clDoctorInfo)
    ConstraintLayout clDoctorInfo;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvDocName)
    TextView tvDocName;
    @BindView(R.id.tvDocPosition)
    TextView tvDocPosition;
    @BindView(R.id.tvHospitalDepartment)
    TextView tvHospitalDepartment;

    private MedicalRecordsBean value;

    public TreatmentTopView(Context context) {
        super(context, null);
    }

    public TreatmentTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(MedicalRecordsBean value) {
        // Stored before the null check, so passing null also disables the doctor tap while the
        // texts keep their earlier values.
        this.value = value;
        if (value == null) {
            return;
        }

        tvDiseaseContent.setText(value.getAdvisoryDiseaseDescription());
        tvApplyDate.setText(value.getOrderTime());

        // Glide loads the avatar asynchronously into ivHead, with the request tied to this view's
        // context.
        Glide.with(getContext()).load(value.getDoctorHeadPortrait()).apply(GlideUtil.getSimpleCircleOptions(5)).into(ivHead);
        tvDocName.setText(value.getDoctorName());
        tvDocPosition.setText(value.getDoctorPosition());
        tvHospitalDepartment.setText(value.getDoctorHospital());

    }


    @Override
    protected int initLayout() {
        return R.layout.view_treatment_top;
    }

    @Override
    protected int[] initStyleable() {
        // No custom attributes are declared, so initAttributes has nothing to read.
        return new int[0];
    }

    @Override
    protected void initAttributes(TypedArray typedArray) {

    }

    @Override
    protected void initViews(View view) {
        // The listener reads value at tap time, so later initData calls change which doctor opens
        // without re-registering it.
        clDoctorInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the cache lookups or the screen launch is printed and
                // swallowed, so a failed tap does nothing.
                try {
                    if (value == null) {
                        return;
                    }

                    // Customer data comes from CacheManager at tap time, not from the bean.
                    String custId = CacheManager.getCustId();
                    String custPhone = CacheManager.getCustomer().getCustPhone();
                    String custName = CacheManager.getCustomer().getCustName();
                    WebViewActivity.actionStart(getContext(), "医生详情",
                            "https://app.example/doc/user",
                            custId,
                            value.getDoctorId(),
                            custName,
                            custPhone,
                            null
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
