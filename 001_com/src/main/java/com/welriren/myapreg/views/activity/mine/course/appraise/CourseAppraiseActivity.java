/*
 * Collects a course rating and sends it through CourseAppraisePresenter as a
 * PublishCommentRequest. The rating has a star level, optional tags picked from six fixed labels,
 * and required text. initialize reads the course id from the launch intent, then sets up the
 * stars, the text counter and a four-column grid of labels that toggle on tap. These parts share
 * state through commentLevel and the checked flags in list. On a successful submit the screen sets
 * RESULT_OK and closes, and the course list that launched it refreshes on that result.
 */
package com.welriren.myapreg.views.activity.mine.course.appraise;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.course.appraise.impl.AppraiseItemBean;
import com.welriren.myapreg.views.activity.mine.course.appraise.impl.CourseAppraisePresenter;
import com.welriren.myapreg.views.activity.mine.course.appraise.impl.CourseAppraiseView;
import com.welriren.myapreg.views.activity.mine.course.appraise.impl.PublishCommentRequest;
import com.welriren.myapreg.views.custom.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class CourseAppraiseActivity extends MvpActivity<CourseAppraisePresenter> implements CourseAppraiseView {


    /**
     * Shared with the course list, which checks for this code in onActivityResult.
     */
    public static final int REQUEST_CODE_FOR_APPRAISE = 500;

    /**
     * Started for a result so the caller learns whether a comment was posted; the course id
     * travels in the courseId extra that initialize reads.
     */
    public static void launch(FragmentActivity activity, String courseId) {
        Intent intent = new Intent(activity, CourseAppraiseActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivityForResult(intent, REQUEST_CODE_FOR_APPRAISE);
    }

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvScoreNum)
    TextView tvScoreNum;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.rv)
    RecyclerView rv;

    private BaseQuickAdapter adapter;
    private String courseId;
    private static final String TAG = CourseAppraiseActivity.class.getSimpleName();
    //默认五星好评
    private int commentLevel = 5;

    @Override
    public int contentLayout() {
        return R.layout.activity_course_appraise;
    }

    @Override
    public void initialize() {
        // Read before the views are set up; getStringExtra returns null if the extra was not
        // supplied.
        courseId = getIntent().getStringExtra("courseId");
        initRatingBar();
        initEt();
        initRv();
    }

    /**
     * The instance initializer fills the list when the activity is constructed, so the six labels
     * exist before initialize calls initRv. Each bean's checked flag is the selection state that
     * formatSelectedLabel reads.
     */
    private List<AppraiseItemBean> list = new ArrayList() {
        {
            add(new AppraiseItemBean("物有所值"));
            add(new AppraiseItemBean("干货多多"));
            add(new AppraiseItemBean("专业性强"));
            add(new AppraiseItemBean("受益颇多"));
            add(new AppraiseItemBean("讲解透彻"));
            add(new AppraiseItemBean("条理清晰"));
        }
    };

    private void initRv() {
        // Tapping a label flips its bean's flag and redraws the whole list, so the background and
        // text colour follow the new state.
        adapter = new BaseQuickAdapter<AppraiseItemBean, BaseViewHolder>(R.layout.item_appraise_text, list) {
            @Override
            protected void convert(BaseViewHolder helper, AppraiseItemBean item) {
                helper.setText(R.id.tvAppraise, item.getContent());

                if (item.isChecked()) {
                    helper.setBackgroundRes(R.id.tvAppraise,R.drawable.button_app_green);
                    helper.setTextColor(R.id.tvAppraise,getResources().getColor(R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.tvAppraise,R.drawable.button_app_white_empty);
                    helper.setTextColor(R.id.tvAppraise,getResources().getColor(R.color.color_1110_text_black));
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChecked(!item.isChecked());
                        //item 点击事件
                        adapter.notifyDataSetChanged();


                    }
                });
            }
        };
        // With four columns, the six labels form one full row of four and a second row of two.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        rv.setAdapter(adapter);
    }

    //格式化已选择的标签
    private String formatSelectedLabel() {

        // Each checked label is appended with a trailing comma, and the final comma is cut off
        // below. With the first and third labels checked, the buffer holds 物有所值,专业性强, and the
        // result is 物有所值,专业性强; with none checked, the result is empty.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            AppraiseItemBean bean = list.get(i);
            if (bean.isChecked()) {
                buffer.append(bean.getContent() + ",");
            }
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            return buffer.toString().substring(0, buffer.toString().length() - 1);
        }
        return "";
    }

    private void initRatingBar() {
        // showLevel runs first so the default level of 5 is shown before the user touches the bar.
        showLevel();
        ratingBar.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float count, int number) {
                try {
                    Log.e(TAG, "RatingCount = " + count);
                    // The float is truncated, so a count of 3.5 would give 3, and a level of 0 is
                    // raised to 1 so a comment is never sent with zero stars.
                    commentLevel = (int) count;
                    if (commentLevel == 0) commentLevel = 1;
                    showLevel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void showLevel() {
        // Keeps the bar and the numeric label in step with commentLevel.
        ratingBar.setSelectedNumber(commentLevel);
        tvScoreNum.setText("" + commentLevel);
    }

    private static final int MAX_EDIT_SIZE = 500;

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
                // Shows the number of characters typed against MAX_EDIT_SIZE, e.g. 12 characters
                // show as 12/500; the watcher only updates this counter.
                int sum = s.toString().length();
                tvCount.setText(sum + "/" + MAX_EDIT_SIZE);
            }
        });

    }

    @Override
    public CourseAppraisePresenter initPresenter() {
        return new CourseAppraisePresenter(this);
    }

    @Override
    public void commentResult(boolean isSuccess) {
        // RESULT_OK is set before finish so the caller's onActivityResult receives it; on failure
        // the screen stays open and the input is kept.
        if (isSuccess) {
            ToastUtil.showMessage("评价成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showMessage("评价失败");
        }
    }

    @OnClick({R.id.ll_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvSubmit:
                // The text is the one required field: labels may be empty, and the level always
                // has a value.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtil.showMessage("请输入评价内容");
                    return;
                }
                PublishCommentRequest request = new PublishCommentRequest();
                request.setCommentLabel(formatSelectedLabel());
                request.setCommentContent(etContent.getText().toString());
                // The level is sent as a string, e.g. 4 becomes "4", and the user id comes from
                // the inherited custId.
                request.setCommentLevel(commentLevel + "");
                request.setCommentUserId(custId);
                request.setCommentUserType("1");
                request.setCourseId(courseId);

                mPresenter.publishComment(request);

                break;
        }
    }
}
