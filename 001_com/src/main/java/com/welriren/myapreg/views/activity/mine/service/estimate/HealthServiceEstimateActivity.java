/*
 * Runs the screen where a user writes or views a comment on a health service: picking one of five
 * labels, typing up to 500 characters, then submitting through HealthServiceEstimatePresenter.
 * Intent extras choose the mode. Without a commentId the screen is editable. With one, it is
 * read-only and the presenter loads the saved comment. checkInt is the state shared between label
 * taps and submission: each tap updates it, and the submit tap reads it. Every presenter call
 * builds a fresh HealthServiceEstimatePresenter with this activity and its context.
 */
package com.welriren.myapreg.views.activity.mine.service.estimate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.service.estimate.presenter.HealthServiceEstimatePresenter;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

/**
 * 类描述：健康服务评价页面
 */

public class HealthServiceEstimateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;
    @BindView(R.id.tv_label_3)
    TextView tvLabel3;
    @BindView(R.id.tv_label_4)
    TextView tvLabel4;
    @BindView(R.id.tv_label_5)
    TextView tvLabel5;
    @BindView(R.id.et_estimate)
    EditText etEstimate;
    @BindView(R.id.tv_estimate_size)
    TextView tvEstimateSize;
    @BindView(R.id.ll_estimate)
    LinearLayout llEstimate;

    /**
     * Both ids come straight from the launching intent's "serviceId" and "orderId" extras, and
     * both are sent unchanged on submit.
     */
    private String commentGoodsId;
    private String commentOrderId;
    /**
     * Read once from CacheManager in initData and passed to the presenter as the commenting user
     * on submit.
     */
    private String userID;
    /**
     * Holds 0 when no label is selected, otherwise the number 1 to 5 of the highlighted label. The
     * submit handler sends it as the grade.
     */
    private int checkInt;//本次选择的标签
    private Context context;

    /**
     * Pass a null or empty commentId to open the editable mode. Any other value opens the saved
     * comment read-only.
     */
    public static void actionStart(Context context, String serviceId, String orderId, String commentId) {
        Intent intent = new Intent(context, HealthServiceEstimateActivity.class);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_service_estimate);
        // Binding must come before initView and initData, because both touch the bound views.
        // initData also clears click listeners, and those listeners only exist after binding.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("发表评价");
        tvOther.setText("发表");
        tvOther.setTextColor(getResources().getColor(R.color.black));
        tvOther.setVisibility(View.VISIBLE);
    }

    private void initData() {
        userID = CacheManager.getCustId();
        commentGoodsId = "";
        commentOrderId = "";
        Intent intent = getIntent();
        commentGoodsId = intent.getStringExtra("serviceId");
        commentOrderId = intent.getStringExtra("orderId");
        String commentId = intent.getStringExtra("commentId");
        // Read-only mode hides the submit button and character counter, and stops the text box
        // from taking focus. It then asks the presenter for the saved comment.
        if (!TextUtils.isEmpty(commentId)) {
            tvOther.setVisibility(View.GONE);
            etEstimate.setFocusable(false);
            etEstimate.setFocusableInTouchMode(false);
            // Clearing these listeners removes the handlers the binding attached, so label taps no
            // longer reach onViewClicked or change checkInt.
            tvLabel1.setOnClickListener(null);
            tvLabel2.setOnClickListener(null);
            tvLabel3.setOnClickListener(null);
            tvLabel4.setOnClickListener(null);
            tvLabel5.setOnClickListener(null);
            tvEstimateSize.setVisibility(View.GONE);
            tvTitle.setText("查看评价");
            llEstimate.setBackground(getResources().getDrawable(R.drawable.circle_shape_ec_imaginary_line_5));
            getComments(commentId);
        }
    }
    /**
     * Public entry point that resets all five labels and then highlights label intLabel. Any value
     * outside 1 to 5 leaves them all reset. It does not change checkInt.
     */
    public void setTable(int intLabel) {
        HealthServiceEstimatePresenter presenter = new HealthServiceEstimatePresenter(this, context);
        presenter.initButtonStyle(tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5);
        switch (intLabel) {
            case 1:
                presenter.changeButtonStyle(tvLabel1, true);
                break;
            case 2:
                presenter.changeButtonStyle(tvLabel2, true);
                break;
            case 3:
                presenter.changeButtonStyle(tvLabel3, true);
                break;
            case 4:
                presenter.changeButtonStyle(tvLabel4, true);
                break;
            case 5:
                presenter.changeButtonStyle(tvLabel5, true);
                break;
        }
    }

    /**
     * Public entry point that replaces the text box contents. This also fires onTextChanged, which
     * updates the counter.
     */
    public void setEstimate(String response) {
        etEstimate.setText(response);
    }

    public void showToastMsg(String string) {
        ToastUtil.showMessage(string);
    }

    @OnTextChanged(value = R.id.et_estimate, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The 500-character cap is installed on the first text change and set again on each one
        // after.
        etEstimate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        tvEstimateSize.setText(s.toString().length() + "/500");
        // With the filter in place the length cannot pass 500, so the toast fires each time an
        // edit leaves exactly 500 characters.
        if (s.toString().length() == 500) {
            showToastMsg("已达到输入上限(500字)");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_other, R.id.tv_label_1, R.id.tv_label_2, R.id.tv_label_3, R.id.tv_label_4, R.id.tv_label_5})
    public void onViewClicked(View view) {
        // Read before the switch on every click, though only the submit branch uses it.
        String datagram = etEstimate.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                // When PreventClicksUtil.check reports true for this id, the tap is ignored.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                finish();
                break;
            case R.id.tv_other:
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // A label is checked before the text. With checkInt 0 the user gets the label
                // prompt even if text is present. With checkInt 4 and "good", the call sends grade
                // "4" and goods type "1".
                if (checkInt != 0) {
                    if (datagram.length() > 0) {
                        submitComments(datagram, commentGoodsId, "1", checkInt + "", commentOrderId);
                    } else {
                        showToastMsg("请填写评论内容");
                    }
                } else {
                    showToastMsg("请选择评价标签");
                }
                break;
            case R.id.tv_label_1:
                listItemClick(tvLabel1, 1);
                break;
            case R.id.tv_label_2:
                listItemClick(tvLabel2, 2);
                break;
            case R.id.tv_label_3:
                listItemClick(tvLabel3, 3);
                break;
            case R.id.tv_label_4:
                listItemClick(tvLabel4, 4);
                break;
            case R.id.tv_label_5:
                listItemClick(tvLabel5, 5);
                break;
        }
    }

    /**
     * Tapping the selected label clears it. For example, with checkInt 3, tapping label 3 unstyles
     * it and sets checkInt to 0. Tapping another label resets all five, highlights the new one and
     * stores its number; tapping label 2 there leaves only label 2 highlighted and checkInt 2.
     */
    public void listItemClick(TextView tvLable, int i) {
        HealthServiceEstimatePresenter presenter = new HealthServiceEstimatePresenter(this, context);
        if (i == checkInt) {
            presenter.changeButtonStyle(tvLable, false);
            checkInt = 0;
        } else {
            presenter.initButtonStyle(tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5);
            presenter.changeButtonStyle(tvLable, true);
            checkInt = i;
        }
    }

    public void getComments(String commentId) {
        new HealthServiceEstimatePresenter(this, context).getComments(commentId);
    }

    public void submitComments(String datagram, String commentGoodsId, String commentGoodsType, String commentGrade, String commentOrderId) {
        // userID is appended here, so callers pass only the five comment fields.
        new HealthServiceEstimatePresenter(this, context).submitComments(datagram, commentGoodsId, commentGoodsType, commentGrade, commentOrderId, userID);
    }
}
