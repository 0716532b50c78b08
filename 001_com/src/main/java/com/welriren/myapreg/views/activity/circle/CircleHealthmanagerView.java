/*
 * Header row for a comment or post author, showing an avatar, a name, a time, a role icon and
 * title, a hospital and department row, and a status line. initViews finds the children in the
 * inherited mView. setData fills the row from a comment bean, setHealthStoryInfo from plain
 * strings with every role element hidden, and setPostInfo from a post, choosing the role display
 * by its person type. Only setHealthStoryInfo changes the visibility of tvsStatus, so a row reused
 * after that call keeps its status hidden until showStatus(true) is called.
 */
package com.welriren.myapreg.views.activity.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.CircleUtil;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

public class CircleHealthmanagerView extends HomeBaseView {
    private TextView tvName;
    private TextView tvPost;
    private TextView tvTime;
    private ImageView ivHead;
    private ImageView ivJK;
    private TextView tvsStatus;
    //医院，科室信息
    private TextView tvHospital, tvDepartment;
    //包裹上面的两个 控件 方便隐藏和显示
    private LinearLayout llHospitalDeparture;

    public CircleHealthmanagerView(Context context) {
        super(context);
    }

    public CircleHealthmanagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the gray rounded drawable as this view's own background; none of the setters reset it.
     */
    public void setBackGround() {
        setBackgroundResource(R.drawable.bg_radius_gray);
    }

    @Override
    public void initViews() {
        tvName = mView.findViewById(R.id.tvName);
        tvPost = mView.findViewById(R.id.tvPost);
        tvTime = mView.findViewById(R.id.tvTime);
        ivHead = mView.findViewById(R.id.ivHead);
        ivJK = mView.findViewById(R.id.ivJK);
        tvsStatus = mView.findViewById(R.id.tvsStatus);
        tvHospital = mView.findViewById(R.id.id_tv_doctor_hospital);
        tvDepartment = mView.findViewById(R.id.id_tv_doctor_department);
        llHospitalDeparture = mView.findViewById(R.id.ll_doctor_info);
    }

    public void setData(PostBeanNew.BottomCommentsBean bottomCommentsBean) {
        tvName.setText(bottomCommentsBean.getCommentPersonName());
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_error)
                .error(R.mipmap.icon_error).fitCenter().skipMemoryCache(true);
        Glide.with(context).load(bottomCommentsBean.getCommentPersonHead()).apply(requestOptions).into(ivHead);
        tvTime.setText(bottomCommentsBean.getCommentTime());
        // Only the icon depends on the health manager flag; the title text below is the same in
        // both cases, and the hospital row is hidden either way.
        if (bottomCommentsBean.isIsHealthManager()) {
            ivJK.setImageResource(R.mipmap.ic_posts_cfm);
        } else {
            ivJK.setImageResource(R.mipmap.ic_circle_doc);

        }
        ivJK.setVisibility(View.VISIBLE);
        tvPost.setVisibility(View.VISIBLE);
        tvPost.setText("健康管理师");
        //设置不可见不占位
        llHospitalDeparture.setVisibility(View.GONE);
    }

    public void setResponseText(String text) {
        tvsStatus.setText(text);
    }

    public void showStatus(boolean isShowing) {
        // INVISIBLE keeps the status line's space in the layout, unlike the GONE used in
        // setHealthStoryInfo.
        if (isShowing) {
            tvsStatus.setVisibility(VISIBLE);
        } else {
            tvsStatus.setVisibility(INVISIBLE);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.item_post_comments_healthymanager;
    }


    //专门用于健康故事的方法
    public void setHealthStoryInfo(String url, String name, String time) {
        //设置 医院，科室信息不可见不占位置，角色类型 tag 不可见，留空不占位
        llHospitalDeparture.setVisibility(View.GONE);
        ivJK.setVisibility(View.GONE);
        tvPost.setVisibility(View.GONE);
        tvsStatus.setVisibility(View.GONE);
        // Uses the default header drawable as both placeholder and error image. dontAnimate skips
        // Glide's fade-in, so a reused row switches avatars without a transition.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_default_header)
                .error(R.drawable.app_default_header)
                .fitCenter()
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(ivHead);
        tvName.setText(name);
        tvTime.setText(time);
    }

    //数据都来自帖子信息
    public void setPostInfo(PostBeanNew postBeanNew) {
        int carPersonType = postBeanNew.getCarPersonType();

        // Type 2 shows the health manager icon and title in green with no hospital row. Type 3
        // shows the doctor icon, the post's doctor title in blue, and the hospital and department
        // row. Any other value hides all three. For example, type 3 with hospital H and department
        // D puts H and D in their own text views.
        if (carPersonType == 2) {
            //健康管理师
            ivJK.setVisibility(View.VISIBLE);
            tvPost.setVisibility(View.VISIBLE);
            ivJK.setImageResource(R.mipmap.ic_posts_cfm);
            tvPost.setText("健康管理师");
            // Text color is set only in these two branches, so for other types tvPost keeps
            // whatever color it had before, but it is hidden in that case.
            tvPost.setTextColor(ContextCompat.getColor(context, R.color.app_green));
            llHospitalDeparture.setVisibility(View.GONE);
        } else if (carPersonType == 3) {
            //医师
            ivJK.setVisibility(View.VISIBLE);
            tvPost.setVisibility(View.VISIBLE);
            ivJK.setImageResource(R.mipmap.ic_circle_doc);
            tvPost.setText(postBeanNew.getDoctorTitle());
            //设置医院，科室
            llHospitalDeparture.setVisibility(View.VISIBLE);
            tvHospital.setText(postBeanNew.getHospital());
            tvDepartment.setText(postBeanNew.getDepartment());

            tvPost.setTextColor(ContextCompat.getColor(context, R.color.app_blue_text));
        } else {
            //设置其他用户信息权限不可见不占位；
            llHospitalDeparture.setVisibility(View.GONE);
            ivJK.setVisibility(View.GONE);
            tvPost.setVisibility(View.GONE);
        }


        //所有用户均有的信息
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_default_header)
                .error(R.drawable.app_default_header)
                .fitCenter()
                .dontAnimate();
        Glide.with(context).load(postBeanNew.getHeadImg()).apply(options).into(ivHead);
        tvName.setText(postBeanNew.getNickName());
        tvTime.setText(postBeanNew.getCarPublishTime());
        // The status text comes from the person type and the post type together; its visibility is
        // left unchanged.
        tvsStatus.setText(CircleUtil.getRecordType(postBeanNew.getCarPersonType(), postBeanNew.getCarType()));
    }
}
