/*
 * Fills a list row for each community record with its rounded logo, name, introduction, member
 * count and post count. A join button reflects the record's join state. Tapping it while not
 * joined opens a CircleFreeDialog through the FragmentManager set by setManager. The dialog's
 * confirm callback sends the record to the onCircleClickListener and closes the dialog, and a tap
 * on the whole row reports onItemClick. The manager and listener are plain fields, so they should
 * be set before the list is shown and tapped.
 */
package com.welriren.myapreg.views.adapter.circle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.circle.CircleFreeDialog;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 更多圈子列表
 */
public class AllCircleNotAddAdpater extends BaseQuickAdapter<PostListResponse, BaseViewHolder> {

    /**
     * Needed by the join dialog, and null until setManager runs.
     */
    protected FragmentManager manager;

    private onCircleClickListener listener;

    public AllCircleNotAddAdpater(List<PostListResponse> datas) {
        super(R.layout.item_circle_all_not_add, datas);
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostListResponse bean) {


        // Crop, fit, then round every corner by 5dp in pixels, so logos of any size share one
        // shape.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)));
        // Both a load error and a null logo URL fall back to the placeholder.
        requestOptions.error(R.drawable.placeholder_logo_image).fallback(R.drawable.placeholder_logo_image);
        Glide.with(mContext)
                .load(bean.getCommunityLogo())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.ivHeader));

        helper.setText(R.id.tvDescription, bean.getCommunityIntroduce())
                .setText(R.id.tvName, bean.getCommunityName())
                .setText(R.id.tvNum1, bean.getMemberCount() + "")//会员数
                .setText(R.id.tvNum2, bean.getCarCount() + "");//帖子

        // 加入状态（true:已加入false:未加入）
        TextView btnJoin = (TextView) helper.itemView.findViewById(R.id.btnJoin);
        // Joined rows get gray styling, and others get the green "选择并加入" prompt.
        if (bean.isJoinState()) {
            btnJoin.setText("已加入");
            // The background is replaced with a drawable from resources on every bind, so recycled
            // rows never keep another record's style.
            btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.button_circle_bg_gray));
        } else {
            btnJoin.setText("选择并加入");
            btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.button_home_dortor_bg_green_solid));
        }

        // A new listener is set on each bind, so the captured bean always matches the row.
        helper.getView(R.id.btnJoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on the same view id within the utility's window is ignored.
                if (PreventClicksUtil.check(view.getId())) {
                    return;
                }
                // A tap on an already joined community does nothing.
                if (bean.isJoinState()) {
                    return;
                }

                // The dialog is built from the row's logo, name and introduction and shown with
                // the stored manager. Nothing here catches exceptions, so a failure while showing
                // it leaves onClick with that exception.
                final CircleFreeDialog dialog = CircleFreeDialog.newInstance(bean.getCommunityLogo(), bean.getCommunityName(), bean.getCommunityIntroduce());
                dialog.show(manager, "CircleFreeDialog");
                // onJoinClick fires only when the dialog reports its own click, after which the
                // dialog is dismissed.
                dialog.setOnDialogclickListener(() -> {
                    if (listener != null) {
                        listener.onJoinClick(bean);
                    }
                    dialog.dismiss();
                });
            }
        });


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });


    }

    /**
     * Hosts implement these to react to join and open actions on a record.
     */
    public interface onCircleClickListener {
        ///点击加入
        void onJoinClick(PostListResponse bean);

        ///点击付费加入
        void onJoinPayClick(PostListResponse bean);

        ///点击进入圈子
        void onItemClick(PostListResponse bean);
    }

    public void setCircleClickListener(onCircleClickListener listener) {

        this.listener = listener;

    }
}
