/*
 * Shows a bottom sheet for rating a consultation order. It displays the doctor's photo and name, a
 * star bar whose level picks a label from valueContentMap, and an optional comment with a live
 * character counter. Star changes update commentLevel, with zero raised to 1. Submitting builds a
 * CommentConsultRequest from orderNo, commentLevel, and either the typed comment or the level's
 * label, then sends it through commentConsult. commentConsult shows the host activity's loading
 * dialog, notifies the listener on success, and dismisses the sheet on both success and error.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.bean.comment.CommentConsultRequest;
import com.welriren.myapreg.views.custom.RatingBar;
import com.welriren.mylib.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class AppraiseBottomDialog extends BaseBottomDialog {

    private final static String TAG = AppraiseBottomDialog.class.getSimpleName();

    private TextView tvDoctorName, tvContentTitle, tvAppraise;
    private ImageView ivClose, ivDoctor;
    private RatingBar ratingBar;

    /**
     * The host activity, which provides the loading dialog and the lifecycle binding for the
     * network call in commentConsult.
     */
    private BaseActivity mView;
    private String orderNo = "";
    private String doctorName = "";
    private String doctorPosition = "";
    private String doctorSex = "1";
    private String doctorPic = "";


    /**
     * Starts at 5, the highest key in valueContentMap, so the sheet opens on the top rating and
     * its label.
     */
    private int commentLevel = 5;
    private Listener listener;

    private Map<Integer, String> valueContentMap = new HashMap<Integer, String>() {
        {
            put(1, "非常不满意");
            put(2, "不满意");
            put(3, "一般");
            put(4, "满意");
            put(5, "非常满意");
        }
    };
    private EditText etContent;
    /**
     * Shown only as the divisor in the counter text. Nothing in this class stops typing past it.
     */
    private static final int MAX_EDIT_SIZE = 200;
    private TextView tvLimit;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public AppraiseBottomDialog(BaseActivity view,
                                String orderNo,
                                String doctorName,
                                String doctorPosition,
                                String doctorSex,
                                String doctorPic) {
        this.mView = view;
        this.orderNo = orderNo;
        this.doctorName = doctorName;
        this.doctorPosition = doctorPosition;
        this.doctorSex = doctorSex;
        this.doctorPic = doctorPic;
    }


    @Override
    public void bindView(View v) {
        ivDoctor = v.findViewById(R.id.ivDoctor);
        // Called only after ivDoctor is found, because the image loads into that view.
        showDoctorPicture();
        ivClose = v.findViewById(R.id.ivClose);
        tvDoctorName = v.findViewById(R.id.tvDoctorName);
        tvDoctorName.setText(doctorName + "　|　" + doctorPosition);
        tvContentTitle = v.findViewById(R.id.tvContentTitle);
        tvAppraise = v.findViewById(R.id.tvAppraise);

        etContent = v.findViewById(R.id.et_content);
        tvLimit = v.findViewById(R.id.tv_count);
        // Must follow the lookups of etContent and tvLimit, since the watcher writes to tvLimit.
        initEt();

        ratingBar = v.findViewById(R.id.ratingBar);
        ratingBar.setSelectedNumber(commentLevel);
        tvContentTitle.setText(valueContentMap.get(commentLevel));
        ratingBar.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float ratingCount, int selectedNumber) {
                try {
                    Log.e(TAG, "RatingCount = " + ratingCount);
                    // The cast truncates the float: 3.5 becomes 3, and 0.5 becomes 0, which the
                    // check below raises to 1.
                    commentLevel = (int) ratingCount;
                    if (commentLevel == 0) {
                        commentLevel = 1;
                        // Resets the bar to one star so the visible stars match the level that
                        // will be submitted.
                        ratingBar.setSelectedNumber(1);
                    }
                    tvContentTitle.setText(valueContentMap.get(commentLevel));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
            }
        });

        tvAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentConsultRequest request = new CommentConsultRequest();
                request.setCommentLevel(commentLevel);
                request.setOrderNo(orderNo);
                // An empty comment falls back to the label of the chosen level. For example, level
                // 2 sends that level's label as the comment text. Text that is only spaces is not
                // empty, so it is sent as typed.
                if (!TextUtils.isEmpty(etContent.getEditableText().toString())) {
                    request.setCommentContent(etContent.getEditableText().toString());
                } else {
                    request.setCommentContent(valueContentMap.get(commentLevel));
                }
                commentConsult(request);
            }
        });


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
                // Counts characters after every edit. For example, 57 characters shows "57/200".
                int textLength = s.toString().length();
                tvLimit.setText(textLength + "/" + String.valueOf(MAX_EDIT_SIZE));
            }
        });
    }

    private void showDoctorPicture() {
        // Chooses a default head image resource from doctorSex. It is shown only when doctorPic
        // cannot be loaded.
        int resId = GlideUtil.getHeadResource(doctorSex, "3");
        // Turns off both memory and disk caching, so the photo is fetched again each time the
        // sheet opens.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Drawable> error = Glide.with(getActivity()).asDrawable().load(resId);
        Glide.with(getActivity())
                .load(doctorPic)
                .error(error)
                .apply(requestOptions)
                .into(ivDoctor);
    }


    /**
     * Public, so it can also be called directly with a prepared request. The loading dialog is
     * hidden in both callbacks, so it never stays up after the response.
     */
    public void commentConsult(CommentConsultRequest request) {
        mView.showLoadingDialog();
        new RetrofitHelper().getMntApi().commentConsult(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean response) {
                        mView.hideLoadingDialog();
                        // The listener is optional, but the sheet closes whether or not it is set.
                        if (listener != null) {
                            listener.onAppraiseSuccess(commentLevel);
                        }
                        dismiss();
                    }

                    @Override
                    public void onErrorT(String msg) {
                        mView.hideLoadingDialog();
                        ToastUtil.showMessage(msg);
                        // An error also closes the sheet after the message is shown, so retrying
                        // means opening it again.
                        dismiss();
                    }
                });
    }

    private void finishAction() {
        dismiss();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lo_dialog_remote_consultation_appraise;
    }

    public interface Listener {
        void onAppraiseSuccess(int commentLevel);
    }
}
