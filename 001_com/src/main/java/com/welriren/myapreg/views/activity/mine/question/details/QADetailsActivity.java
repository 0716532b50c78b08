/*
 * Shows one question and its answer side by side. The question comes from an "askId" extra; if
 * that extra is missing or empty, only an error toast is shown. initView styles the title and
 * icons, then initData hands the id to QADetailsPresenter. The public setters each take an
 * isQuestions flag that picks the question-side view or the answer-side view. setQANOAnswer
 * switches between the answer block and the no-answer placeholder.
 */
package com.welriren.myapreg.views.activity.mine.question.details;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.question.details.presenter.QADetailsPresenter;
import com.welriren.myapreg.views.custom.CircleImageView;
import com.welriren.mylib.base.BaseActivity;

public class QADetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head_1)
    CircleImageView civHead1;
    @BindView(R.id.tv_qa_details_name_1)
    TextView tvQaDetailsName1;
    @BindView(R.id.tv_qa_details_time_1)
    TextView tvQaDetailsTime1;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.civ_head_2)
    CircleImageView civHead2;
    @BindView(R.id.tv_qa_details_name_2)
    TextView tvQaDetailsName2;
    @BindView(R.id.tv_qa_details_time_2)
    TextView tvQaDetailsTime2;
    @BindView(R.id.tv_answers)
    TextView tvAnswers;
    @BindView(R.id.iv_question)
    TextView ivQuestion;
    @BindView(R.id.iv_answers)
    TextView ivAnswers;
    @BindView(R.id.cl_answers)
    ConstraintLayout clAnswers;
    @BindView(R.id.ll_no_answer)
    LinearLayout llNoAnswer;
    @BindView(R.id.line)
    View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qadetails);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Sets the context field that the class inherits, and uses it below to look up colors.
        context = this;
        //加载字体
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("问答详情");
        // Both labels use the icon font, with different colors so the question marker and the
        // answer marker look different.
        ivQuestion.setTypeface(iconfont);
        ivQuestion.setText(getResources().getString(R.string.icon_questions));
        ivQuestion.setTextColor(context.getResources().getColor(R.color.colorF77679));
        ivAnswers.setTypeface(iconfont);
        ivAnswers.setText(getResources().getString(R.string.icon_answer));
        ivAnswers.setTextColor(context.getResources().getColor(R.color.colorCC));

    }

    private void initData() {
        Intent intent = getIntent();
        String askId = intent.getStringExtra("askId");
        // A null or empty id skips the request entirely, so the views stay as the layout defined
        // them.
        if (askId != null && askId.length() > 0) {
            getQuestionsDetails(askId);
        } else {
            // Only a toast is shown; the activity stays open, and the user must press back.
            showToastMsg("发生错误,请返回上一页重新进入");
        }

    }


    /**
     * When isQuestions is true the image goes into civHead1; when false it goes into civHead2. The
     * same placeholder image is shown while loading and on error, and skipMemoryCache(true) means
     * the image is never served from Glide's memory cache.
     */
    public void setQAHead(String mbHeadSculpture, boolean isQuestions) {
        CircleImageView circleImageView = isQuestions ? civHead1 : civHead2;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_logo_image)
                .error(R.drawable.placeholder_logo_image)
                .fitCenter()
                .skipMemoryCache(true);
        // Glide is given the application context, so the load follows the application's lifecycle
        // instead of this activity's.
        Glide.with(BaseApplication.getInstance().getApplicationContext())
                .load(mbHeadSculpture)
                .apply(options)
                .into(circleImageView);
    }

    /**
     * When isQuestions is true the name goes into the first name view; when false it goes into the
     * second.
     */
    public void setQAName(String name, boolean isQuestions) {
        TextView textView = isQuestions ? tvQaDetailsName1 : tvQaDetailsName2;
        textView.setText(name);
    }

    /**
     * The time text is shown exactly as received, with no date parsing.
     */
    public void setQATime(String mbTime, boolean isQuestions) {
        TextView textView = isQuestions ? tvQaDetailsTime1 : tvQaDetailsTime2;
        textView.setText(mbTime);
    }

    /**
     * When isQuestions is true the text goes into tvQuestion; when false it goes into tvAnswers.
     */
    public void setQAContent(String mbContent, boolean isQuestions) {
        TextView textView = isQuestions ? tvQuestion : tvAnswers;
        textView.setText(mbContent);
    }

    /**
     * When isHave is true the answer block is shown and the placeholder hidden; when false the
     * reverse. Only one of the two is ever visible after this call.
     */
    public void setQANOAnswer(boolean isHave) {
        if (isHave) {
            clAnswers.setVisibility(View.VISIBLE);
            llNoAnswer.setVisibility(View.GONE);
        } else {
            clAnswers.setVisibility(View.GONE);
            llNoAnswer.setVisibility(View.VISIBLE);
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The back tap is ignored when PreventClicksUtil.check flags this id, so a quick double
        // tap does not finish twice.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Creates a new presenter for each request, passing only this activity.
     */
    public void getQuestionsDetails(String askId) {
        QADetailsPresenter qadetailsPresenter = new QADetailsPresenter(this);
        qadetailsPresenter.getQuestionsDetails(askId);
    }

}
