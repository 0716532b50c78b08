/*
 * Shows one consultation department's page: a title taken from the department passed in the launch
 * Intent, a header listing its sub-sections, and a pull-to-refresh, paged list of its doctors. The
 * base pager activity calls the setup hooks. initPresenter reads the department, and initialize,
 * initAdapter and doNetWork all use it after that. Each doNetWork asks the presenter for the
 * current page of doctors for the department code, and the presenter reports back through the
 * pager view callbacks.
 */
package com.welriren.myapreg.views.fragment.find.consult.more;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.fragment.find.consult.AdvisoryDeptListBean;
import com.welriren.myapreg.views.fragment.find.consult.more.adapter.ConsultDoctorAdapter;
import com.welriren.myapreg.views.fragment.find.consult.more.model.ConsultDoctorBean;
import com.welriren.myapreg.views.fragment.find.consult.view.CustSectionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ConsultationMoreActivity extends MvpPagerActivity<ConsultationMorePresenter, ConsultDoctorBean> implements ConsultationMoreView {
    private static final String TAG = ConsultationMoreActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Set only in initPresenter, and read by every later hook, so those hooks depend on
     * initPresenter having run first.
     */
    private AdvisoryDeptListBean bean;// 上级
    private String title = "";


    CustSectionView deptView;

    /**
     * Stores the department under the "bean" extra, which initPresenter reads back with
     * getSerializableExtra, so both sides must keep the same key.
     */
    public static void launch(Context context, AdvisoryDeptListBean bean) {
        Intent intent = new Intent(context, ConsultationMoreActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_consultation_more;
    }

    @Override
    public void initialize() {
        initTitle();
    }


    /**
     * Builds the list header: a section view filled with the department's sub-subjects, where
     * tapping one opens that subject's consult page by its id. Any exception while building is
     * printed and swallowed, so deptView can be left null or only partly set up.
     */
    private void initRecyclerHeader(AdvisoryDeptListBean bean) {
        try {
            deptView = new CustSectionView(this);
            deptView.finishInflateAction();
            deptView.show(bean, new CustSectionView.ClickListener() {
                @Override
                public void onClick(int itemPosition, AdvisoryDeptListBean.SubjectListBean itemBean) {
                    MntUrlJumper.jumpToConsultSection(getActContext() ,itemBean.getId() );
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The header has to exist before setHeaderView below attaches deptView to the adapter. The
        // adapter is given the inherited list.
        initRecyclerHeader(bean);
        adapter = new ConsultDoctorAdapter(list);
        adapter.setHeaderView(deptView);
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // Attaches the adapter created in initAdapter, so that hook has to run before this one.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public ConsultationMorePresenter initPresenter() {
        // Reads the department before the presenter is built. initialize, initAdapter and
        // doNetWork all read bean, so they depend on this step.
        bean = (AdvisoryDeptListBean) getIntent().getSerializableExtra("bean");
        return new ConsultationMorePresenter(this);
    }

    private void initTitle() {
        // The back button is a text view drawn with the inherited icon font and an icon string,
        // not an image.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        title = bean.getDeptName();
        tvTitle.setText(title);
        // The right-hand title slot is emptied and the divider under the title bar is hidden.
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // Both the back button and the right slot are routed here, but only back reacts, by
        // closing the page. A tap on the empty right slot does nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        // Requests pages of 10 doctors for the department's code with no search text, so the
        // presenter filters by department only.
        mPresenter.advisorExpertsSearch(getPage(), 10, bean.getDeptCode(), null);
    }
}
