/*
 * Lets the user write a question for a doctor, shows their balance and the cost from the server,
 * and submits the question. onCreate binds the views first, then initView styles the title bar,
 * then initData reads the customer id and the doctor's id and name before asking for the balance;
 * getMaiDouInfo needs userID, so initData must run after the id is read. Tapping the submit label
 * sends any non-empty text through a fresh MakeInquiriesPresenter. The presenter reports back
 * through setMaiDouNum, showToastMsg and finish.
 */
package com.welriren.myapreg.views.activity.mine.question.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.question.ask.presenter.MakeInquiriesPresenter;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;

public class MakeInquiriesActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.et_make_inquiries)
    EditText etMakeInquiries;
    @BindView(R.id.tv_make_inquiries_sum)
    TextView tvMakeInquiriesSum;
    /**
     * Set to this activity in initView and passed to each presenter this class creates.
     */
    private Context context;
    /**
     * Customer id read from CacheManager in initData; sent with both the balance query and the
     * question.
     */
    private String userID;
    /**
     * Doctor id and name come from the extras that actionStart writes; each is null if the
     * activity was started without that extra.
     */
    private String docId;
    private String docName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_inquiries);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Loads the icon font from assets so the back label draws as an icon, and turns the right-hand
     * title label into a visible submit button.
     */
    private void initView() {
        context = this;
        //加载字体
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我要提问");
        tvOther.setText("提交");
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setTextColor(getResources().getColor(R.color.colorText10));
        // Puts the cursor after any existing text; the field is empty at this point, so the cursor
        // goes to position 0.
        etMakeInquiries.setSelection(etMakeInquiries.length());
    }

    private void initData() {
        userID = CacheManager.getCustId();
        Intent intent = getIntent();
        docId = intent.getStringExtra("docId");
        docName = intent.getStringExtra("docName");
        // Starts the balance request as soon as the screen opens; its result arrives later in
        // setMaiDouNum.
        getMaiDouInfo();
    }

    /**
     * The presenter calls this with a sentence it has already formatted; the activity does not
     * parse it.
     */
    public void setMaiDouNum(String msg) {
        tvMakeInquiriesSum.setText(msg);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // Returns early when PreventClicksUtil.check flags this id, which stops repeated taps from
        // closing the screen twice or submitting twice.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                publish();
                break;
        }
    }

    /**
     * Preferred entry point, because it writes the "docId" and "docName" extras under the same
     * keys that initData reads.
     */
    public static void actionStart(Context context, String docId, String docName) {
        Intent intent = new Intent(context, MakeInquiriesActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("docName", docName);
        context.startActivity(intent);
    }

    public void publish() {
        String question = etMakeInquiries.getText().toString();
        // Empty text is not sent and gives no message. Text of only spaces has a length above
        // zero, so it is still sent.
        if (question.length() > 0) {
            //发表
            raiseQuestion(question, docId, docName);
        }

    }

    /**
     * Builds a new presenter on every call, so presenters share no state between requests.
     */
    public void getMaiDouInfo() {
        MakeInquiriesPresenter questionsPresenter = new MakeInquiriesPresenter(this, context);
        questionsPresenter.getMaiDouInfo(userID);
    }

    public void raiseQuestion(String content, String docId, String docName) {
        //发表
        MakeInquiriesPresenter questionsPresenter = new MakeInquiriesPresenter(this, context);
        // The fixed "2" goes into the presenter's targetUser parameter, which the presenter stores
        // as the request's target app.
        questionsPresenter.raiseQuestion(userID, content, docId, docName, "2");
    }

}
