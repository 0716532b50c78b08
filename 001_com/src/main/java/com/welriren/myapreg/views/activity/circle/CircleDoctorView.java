/*
 * Shows one doctor-style comment row. initViews looks up the child views inside the inherited
 * mView. setData fills the name, hospital with department, title, time and avatar from a comment
 * bean, and setResponseText sets the status line separately. getViewId names the row layout. Both
 * setters use the fields found in initViews, so initViews must have run first.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

public class CircleDoctorView extends HomeBaseView {
    private TextView tvName;
    private TextView tvPost;
    private TextView tvHospital;
    private TextView tvTime;
    private ImageView ivHead;
    private ImageView ivJK;
    private TextView tvsStatus;

    public CircleDoctorView(Context context) {
        super(context);
    }

    public CircleDoctorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        tvName = mView.findViewById(R.id.tvName);
        tvPost = mView.findViewById(R.id.tvPost);
        tvHospital = mView.findViewById(R.id.tvHospital);
        tvTime = mView.findViewById(R.id.tvTime);
        ivHead = mView.findViewById(R.id.ivHead);
        ivJK = mView.findViewById(R.id.ivJK);
        tvsStatus = mView.findViewById(R.id.tvsStatus);
    }

    public void setData(PostBeanNew.BottomCommentsBean bottomCommentsBean) {
        tvName.setText(bottomCommentsBean.getCommentPersonName());
        // Hospital and department are joined by one space; for example, hospital "City" and
        // department "OB" give "City OB".
        tvHospital.setText(bottomCommentsBean.getHospital() + " " + bottomCommentsBean.getDepartment());
        // The error drawable also serves as the placeholder. skipMemoryCache(true) keeps Glide
        // from reading or writing its memory cache, so each bind loads the avatar again from disk
        // or network.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_error)
                .error(R.mipmap.icon_error).fitCenter().skipMemoryCache(true);
        Glide.with(context).load(bottomCommentsBean.getCommentPersonHead()).apply(requestOptions).into(ivHead);
        tvPost.setText(bottomCommentsBean.getDoctorTitle());
        tvTime.setText(bottomCommentsBean.getCommentTime());
    }

    public void setResponseText(String text){
        tvsStatus.setText(text);
    }

    @Override
    public int getViewId() {
        return R.layout.item_post_comments_doctor;
    }
}
