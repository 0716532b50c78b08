/*
 * Hosts one ConsultTreatmentFragment in a container screen for a single doctor. launch puts
 * doctorId into the Intent. initialize reads it back, passes it to the fragment, fills in a fixed
 * title bar and then adds the fragment, so the fragment has its id before it is attached.
 */
package com.welriren.myapreg.views.fragment.find.consult.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;

public class ConsultTreatmentActivity extends SimpleActivity {

    /**
     * The fragment is created with the activity so that setDoctorId can run before the add
     * transaction.
     */
    ConsultTreatmentFragment fragment=new ConsultTreatmentFragment();

    private static final String TAG = ConsultTreatmentActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    private String doctorId ="";

    /**
     * doctorId is the only extra; without it, initialize passes null to the fragment.
     */
    public static void launch(Context context, String doctorId) {
        Intent intent = new Intent(context, ConsultTreatmentActivity.class);
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_fragment_container;

    }

    @Override
    public void initialize() {
        // getStringExtra returns null when the extra is absent, and that null replaces the empty
        // default.
        this.doctorId =getIntent().getStringExtra("doctorId");
        fragment.setDoctorId(doctorId);

        initTitle();
        initFragment();
    }

    private void initFragment(){
        getSupportFragmentManager().beginTransaction().add(R.id.flContainer,fragment).commit();

    }

    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        // The title is a fixed literal, unlike ConsultDoctorActivity, whose title comes from the
        // Intent.
        tvTitle.setText("诊疗记录");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                break;


        }
    }


}
