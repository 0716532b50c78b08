/*
 * Binds each bottom comment of one post into a list row. The commenter's avatar, name and
 * expandable content are filled in first. Then one of two header views is shown, chosen by the
 * comment's health-manager flag. Both branches build the same response text from the enclosing
 * post's person type and car type, which are held from construction, so the post passed in must be
 * the one these comments belong to.
 */
package com.welriren.myapreg.views.adapter.circle.posts;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.CircleUtil;
import com.welriren.myapreg.views.activity.circle.CircleDoctorView;
import com.welriren.myapreg.views.activity.circle.CircleHealthmanagerView;
import com.welriren.myapreg.views.bean.circle.post.PostBeanNew;
import com.welriren.myapreg.views.fragment.home.main.widget.ExpandAbleLayout;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<PostBeanNew.BottomCommentsBean, BaseViewHolder> {
    private Context context;
    /**
     * Parent post of every comment in the list; only its person type and car type are read, in
     * convert.
     */
    private PostBeanNew postBeanNew;

    public CommentsAdapter(Context context, PostBeanNew postBeanNew, List<PostBeanNew.BottomCommentsBean> data) {
        super(R.layout.item_post_comments, data);
        this.context = context;
        this.postBeanNew = postBeanNew;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBeanNew.BottomCommentsBean item) {

        // Built anew on every bind; skipping the memory cache means the avatar is fetched again
        // rather than reused from memory, and the error icon also serves as placeholder.
        RequestOptions optionsPic = new RequestOptions().
                placeholder(R.mipmap.icon_error).
                error(R.mipmap.icon_error).
                fitCenter().
                skipMemoryCache(true);

        Glide.with(context)
                .load(item.getCommentPersonHead())
                .apply(optionsPic)
                .into((ImageView) helper.getView(R.id.ivHead));

        //评论人名
        helper.setText(R.id.tvName, item.getCommentPersonName());

        ExpandAbleLayout tvContent = (ExpandAbleLayout) helper.itemView.findViewById(R.id.tvContent);

        //评论内容
        tvContent.setText(item.getCommentPersonContent());

        //医生的评论
        CircleDoctorView circleDoctorView = (CircleDoctorView) helper.itemView.findViewById(R.id.view_doctor);

        //健康管家的评论
        CircleHealthmanagerView circleHealthmanagerView = (CircleHealthmanagerView) helper.itemView.findViewById(R.id.view_manager);

        //是健康管家
        if (item.isIsHealthManager()) {
            // setGone with true makes the view visible, so a recycled row that last showed the
            // doctor header is switched over here; both views must be set on every bind.
            helper.setGone(R.id.view_doctor, false);
            helper.setGone(R.id.view_manager, true);

            circleHealthmanagerView.setBackGround();
            //设置数据源
            circleHealthmanagerView.setData(item);
            //设置后面的x前无回复&x月x日发布
            circleHealthmanagerView.setResponseText(CircleUtil.getRecordResponseString(postBeanNew.getCarPersonType(), postBeanNew.getCarType()));
        } else {//是医生
            // Any comment without the health-manager flag takes this branch, so the doctor view is
            // the default header.
            helper.setGone(R.id.view_doctor, true);
            helper.setGone(R.id.view_manager, false);

            //设置数据源
            circleDoctorView.setData(item);
            //设置后面的x前无回复&x月x日发布
            circleDoctorView.setResponseText(CircleUtil.getRecordResponseString(postBeanNew.getCarPersonType(), postBeanNew.getCarType()));
        }


    }
}
