package com.welriren.myapreg.views.activity.accusation;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.accusation.model.AccusationBean;
import com.welriren.myapreg.views.activity.accusation.model.AccusationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Report screen. The user picks one reason from a two-column grid, adds optional text and submits
 * it against the reportId and reportType given to launch().
 */
public class AccusationActivity extends MvpActivity<AccusationPresenter> implements AccusationView {

    private static final String TAG = AccusationActivity.class.getSimpleName();
    /**
     * Used only as the counter's denominator; for example, 37 typed characters show "37/200".
     */
    private static final int MAX_EDIT_SIZE = 200;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvLimit;
    @BindView(R.id.tvAccusation)
    TextView tvAccusation;

    private List<AccusationBean> list = new ArrayList<>();

    private BaseQuickAdapter adapter;

    private String reportId;
    private String reportType;

    /**
     * The extra keys here must match the ones read back in initialize().
     */
    public static void launch(Context context, String reportId, String reportType) {
        Intent intent = new Intent(context, AccusationActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("reportType", reportType);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Either value is null if the caller omitted it, and it is sent in the request as it is.
        reportId = getIntent().getStringExtra("reportId");
        reportType = getIntent().getStringExtra("reportType");
        initTitle();
        initRv();
        initEt();

        // Runs after initRv() so that adapter is set before onReportContentList() calls
        // notifyDataSetChanged().
        mPresenter.getReportContentList();
    }

    private void initEt() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole current text after every edit, not the change size.
                int len = s.toString().length();
                tvLimit.setText(len + "/" + MAX_EDIT_SIZE);
            }
        });
    }

    private void initRv() {
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new BaseQuickAdapter<AccusationBean, BaseViewHolder>(R.layout.item_accusation, list) {
            @Override
            protected void convert(BaseViewHolder helper, AccusationBean item) {
                helper.setImageResource(R.id.ivAccusationRadio, item.isChecked ? R.mipmap.icon_accusation_reason_selected : R.mipmap.icon_accusation_reason_unselected);
                helper.setText(R.id.tvAccusationReason, item.getReportContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once any reason is chosen, the submit button stays highlighted; nothing
                        // here resets it.
                        tvAccusation.setBackgroundResource(R.drawable.bg_radius_big_green);
                        // The position is read at click time because a recycled holder's bind-time
                        // position can be stale.
                        int position = helper.getLayoutPosition();
                        // Keeps single selection: after a click only the tapped row is checked.
                        for (int i = 0; i < list.size(); i++) {
                            if (i != position) {
                                list.get(i).isChecked = false;
                            } else {
                                list.get(i).isChecked = true;
                            }
                        }
                        // A full refresh is needed so the previously checked row redraws its
                        // unselected icon too.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public AccusationPresenter initPresenter() {
        return new AccusationPresenter(this);
    }

    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("举报");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_accusation;
    }

    @Override
    public void onReportContentList(List<AccusationBean> beans) {
        // Replaces, never appends; a null or empty response leaves an empty grid.
        list.clear();
        if (beans != null && beans.size() > 0) {
            list.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAccusationResult(Boolean b) {
        // Only a non-null true closes the screen; null or false leaves it open with no message.
        if (b != null && b) {
            ToastUtil.showMessage("举报成功！我们会尽快为您解决投诉问题。");
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tvAccusation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvAccusation://提交
                AccusationBean bean = null;
                // Takes the last checked item, which is the only one given single selection.
                for (AccusationBean b : list) {
                    if (b.isChecked) bean = b;
                }
                // With no reason chosen, no request is sent.
                if (bean == null) {
                    ToastUtil.showMessage("请选择举报类型");
                    return;
                }

                final AccusationRequest request = new AccusationRequest();
                request.setCustId(custId);
                // The description may be empty; only the reason is required.
                request.setReportDesc(etContent.getEditableText().toString());
                request.setReportContentType(bean.getReportContentType());
                request.setReportId(reportId);
                request.setReportType(reportType);
                mPresenter.custRepordRecordAdd(request);
                break;
        }
    }
}
