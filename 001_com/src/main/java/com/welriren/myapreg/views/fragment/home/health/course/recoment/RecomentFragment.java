/*
 * Shows a tab strip with three fixed captions above a vertical list of course rows. Each row
 * displays its title string and the same rounded-corner sample image. The fragment is one shared
 * object reached through getInstance. initData fills both bound widgets, and convert runs for each
 * row the RecyclerView binds, so a recycled row is redrawn with the title of its new position.
 */
package com.welriren.myapreg.views.fragment.home.health.course.recoment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.home.health.course.recoment.presenter.RecomentPresenter;
import com.welriren.myapreg.views.fragment.home.health.course.recoment.view.RecomentView;
import com.welriren.mylib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecomentFragment extends MvpFragment<RecomentPresenter> implements RecomentView{
   private static RecomentFragment instance;
   @BindView(R.id.tl_recoment)
    CommentTabLayout tlRecoment;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    private RecomentFragment() {
    }
    /**
     * Creates the one instance on the first call; later calls return that same object.
     */
    public static RecomentFragment getInstance() {
        if (null == instance) {
            instance = new RecomentFragment();
        }
        return instance;
    }
    @Override
    public void initData() {
         // Passes the three tab captions to the custom tab strip.
         tlRecoment.setLables(new String[]{"孕期学院", "妈妈学院", "宝宝学院"});
        List<String> list=new ArrayList<>();
        list.add("孕育无忧1000天");
        list.add("小于胎龄儿的精细化营养管理");
        list.add("广州白云区妊娠糖尿病翻转课 堂广州白云区妊娠糖");
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created inline and not kept in a field, so only the RecyclerView holds
        // it.
        rvRecommend.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommendview,list){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView im_recommend = helper.itemView.findViewById(R.id.im_recommend);
                // Every row loads the same bundled drawable. The transforms run in order: crop,
                // fit, then a corner radius of DisplayUtil.dp2px of 5 on all corners with no
                // margin. The placeholder shows until loading ends.
                Glide.with(mContext)
                        .load(R.mipmap.task_test)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),new FitCenter(),new RoundedCornersTransformation(DisplayUtil.dp2px(mContext,5),0, RoundedCornersTransformation .CornerType.ALL))))//圆角处理
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.user_id)
                        )
                         .into(im_recommend);
                // This is the only line that makes rows differ: the title view gets the string for
                // that position, so the first row shows the first entry added above.
                helper.setText(R.id.tv_recommend_title, item);
                helper.itemView.setOnClickListener(v -> {

                });
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_course_fragment;
    }

    @Override
    public void doNetWork() {

    }

    @Override
    public RecomentPresenter initPresenter() {
        return new RecomentPresenter(this);
    }


}
