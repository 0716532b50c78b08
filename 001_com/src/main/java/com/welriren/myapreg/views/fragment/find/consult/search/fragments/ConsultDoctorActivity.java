/*
 * Hosts one ConsultDoctorFragment in a container screen and sets it up from Intent extras. Each of
 * the two static launchers puts one id and a pageTitle into the Intent: launchConsultation sends
 * subjectId with PRO_CONSULTATION, and launchExplain sends commodityAssessId with PRO_EXPLAIN.
 * initialize reads the extras back and passes the id that matches the title to the fragment, along
 * with the title as its button type. It then fills in the title bar and adds the fragment, so the
 * fragment's values are already set when it is attached.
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

public class ConsultDoctorActivity extends SimpleActivity {
    /**
     * The fragment is created with the activity, so initialize can call its setters before the
     * fragment is added to the container.
     */
    ConsultDoctorFragment fragment=new ConsultDoctorFragment();
    private static final String TAG = ConsultDoctorActivity.class.getSimpleName();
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

    private String subjectId = "";
    private String pageTitle = "专家咨询";
    private String commodityAssessId ="";


    /**
     * The fragment compares its btnType against these same texts as literals, so a change here
     * must be made there too, or the fragment matches none of its modes.
     */
    public static final String PRO_SEARCH_MODEL = "搜索模块";
    public static final String PRO_CONSULTATION = "专家咨询";
    public static final String PRO_EXPLAIN = "专家解读";

    /**
     * No commodityAssessId extra is added, so initialize reads null for it; only subjectId reaches
     * the fragment because the title is PRO_CONSULTATION.
     */
    public static void launchConsultation(Context actContext, String subjectId) {
        Intent intent = new Intent(actContext, ConsultDoctorActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("pageTitle", PRO_CONSULTATION);
        actContext.startActivity(intent);
    }

    public static void launchExplain(Context actContext,String commodityAssessId){
        Intent intent = new Intent(actContext, ConsultDoctorActivity.class);
        intent.putExtra("commodityAssessId", commodityAssessId);
        intent.putExtra("pageTitle", PRO_EXPLAIN);
        actContext.startActivity(intent);

    }


    @Override
    public int contentLayout() {
        return R.layout.activity_fragment_container;

    }

    @Override
    public void initialize() {
        // getStringExtra returns null for an extra that the launcher did not put, and that null
        // replaces the field's empty-string default.
        this.subjectId = getIntent().getStringExtra("subjectId");
        this.pageTitle = getIntent().getStringExtra("pageTitle");
        commodityAssessId =getIntent().getStringExtra("commodityAssessId");

        // Only the id that matches the title is forwarded, so the fragment's other id keeps its
        // own empty default.
        if (pageTitle.equals(PRO_CONSULTATION)) {

            fragment.setSubjectId(subjectId);
        }else if(pageTitle.equals(PRO_EXPLAIN)){
            fragment.setCommodityAssessId(commodityAssessId);

        }




        // The page title itself becomes the fragment's mode, so the visible title and the request
        // type always agree.
        fragment.setBtnType(pageTitle);
        initTitle();
        initFragment();
    }



    private void initFragment(){
        // The fragment is added, not replaced, into flContainer, and commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.flContainer,fragment).commit();

    }

    private void initTitle() {
        // The back control is a TextView whose text comes from R.string.icon_back and is drawn
        // with the inherited font typeface.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText(pageTitle);
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    /**
     * iv_back closes the screen; tv_other is also bound but its case takes no action, and
     * initTitle blanks its text.
     */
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
