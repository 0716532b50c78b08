/*
 * Binds each community record to a row showing its logo, name, introduction and two counts. The
 * join button's text and background follow the record's join state. Tapping the button while not
 * joined opens a CircleFreeDialog through the FragmentManager passed to setManager. Confirming in
 * that dialog passes the record to the registered onCircleClickListener and dismisses the dialog,
 * and tapping the row itself reports onItemClick. setManager must be called before any join tap,
 * because the dialog is shown with that manager.
 */
package com.welriren.myapreg.views.adapter.circle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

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

public class AllCircleAdpater extends BaseQuickAdapter<PostListResponse, BaseViewHolder> {

    /**
     * Used only to show the join dialog, and null until setManager is called.
     */
    protected FragmentManager manager;

    private onCircleClickListener listener;

    public AllCircleAdpater(List<PostListResponse> datas) {
        super(R.layout.item_circle_all, datas);
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostListResponse bean) {


        // Center-crop, then fit, then round all four corners by 5dp converted to pixels, so every
        // logo gets the same framed shape.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new FitCenter(),
                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)));
        // A failed load and a null logo URL both show the placeholder image.
        requestOptions.error(R.drawable.placeholder_logo_image).fallback(R.drawable.placeholder_logo_image);
        Glide.with(mContext)
                .load(bean.getCommunityLogo())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.ivHeader));

        helper.setText(R.id.tvDescription, bean.getCommunityIntroduce())
                .setText(R.id.tvName, bean.getCommunityName())
                .setText(R.id.tvNum1, bean.getMemberCount() + "")
                .setText(R.id.tvNum2, bean.getCarCount() + "");

        // 加入状态（true:已加入false:未加入）
        if (bean.isJoinState()) {
            helper.setText(R.id.btnJoin, "已加入");
            helper.setBackgroundRes(R.id.btnJoin, R.drawable.button_circle_bg_gray);
        } else {
            helper.setText(R.id.btnJoin, "加入");
            helper.setBackgroundRes(R.id.btnJoin, R.drawable.button_home_dortor_bg_green_solid);
        }

        // The listener is replaced on every bind, so the captured bean is always the record this
        // row currently shows.
        helper.getView(R.id.btnJoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Repeated taps on the same view id within the utility's window are dropped.
                    if (PreventClicksUtil.check(view.getId())) {
                        return;
                    }

                    // A joined community's button does nothing when tapped; its gray look only
                    // shows the state.
                    if (bean.isJoinState()) {
                        return;
                    }
                    final CircleFreeDialog dialog = CircleFreeDialog.newInstance(bean.getCommunityLogo(), bean.getCommunityName(), bean.getCommunityIntroduce());
                    dialog.show(manager, "CircleFreeDialog");
                    // Join is reported only from the dialog's confirm callback, not when the
                    // button is first tapped.
                    dialog.setOnDialogclickListener(() -> {
                        if (listener != null) {
                            listener.onJoinClick(bean);
                        }
                        dialog.dismiss();
                    });
                } catch (Exception e) {
                    // Any exception while building or showing the dialog is printed and swallowed,
                    // so a failing tap does not stop the list.
                    e.printStackTrace();
                }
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
     * Callbacks receive the row's record, and the host decides what joining or opening a community
     * does.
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
