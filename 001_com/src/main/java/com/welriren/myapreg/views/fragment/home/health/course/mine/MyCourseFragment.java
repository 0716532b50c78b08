/*
 * Shows a vertical list of course rows, each with a fixed title string and the same rounded-corner
 * sample image. Because the constructor is private, the one fragment object is reached through
 * getInstance. initData builds the list, sets a layout manager and attaches a BaseQuickAdapter,
 * whose convert runs for each row the RecyclerView binds. The presenter from initPresenter holds
 * this fragment as its view.
 */
package com.welriren.myapreg.views.fragment.home.health.course.mine;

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
import com.welriren.myapreg.views.fragment.home.health.course.mine.presenter.MyCoursePresenter;
import com.welriren.myapreg.views.fragment.home.health.course.mine.view.MyCourseView;
import com.welriren.mylib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyCourseFragment extends MvpFragment<MyCoursePresenter> implements MyCourseView{
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    private BaseQuickAdapter adapter;
   private static MyCourseFragment instance;
    private MyCourseFragment() {
    }
    /**
     * Creates the fragment on the first call and returns that same object on every later call,
     * since nothing here resets the static field.
     */
    public static MyCourseFragment getInstance() {
        if (null == instance) {
            instance = new MyCourseFragment();
        }
        return instance;
    }
    @Override
    public void initData() {
        List<String> list=new ArrayList<>();
        list.add("孕育无忧1000天");
        list.add("小于胎龄儿的精细化营养管理");
        list.add("广州白云区妊娠糖尿病翻转课 堂广州白云区妊娠糖");
        // The default LinearLayoutManager stacks the rows vertically, one per list entry.
        rvMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMine.setAdapter(adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommendview,list){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView im_recommend = helper.itemView.findViewById(R.id.im_recommend);
                // Glide applies the transforms in order: crop to fill, fit, then round all four
                // corners with a radius of DisplayUtil.dp2px of 5 and zero margin. The placeholder
                // shows until the image is ready.
                Glide.with(mContext)
                        .load(R.mipmap.task_test)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),new FitCenter(),new RoundedCornersTransformation(DisplayUtil.dp2px(mContext,5),0, RoundedCornersTransformation .CornerType.ALL))))//圆角处理
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.user_id)
                        )
                        .into(im_recommend);
                // Because the listener is set inside convert, a recycled row gets a new listener
                // each time it is bound.
                helper.itemView.setOnClickListener(v -> {

                });
             }
        });

    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_mine_fragment;
    }

    @Override
    public void doNetWork() {

    }

    @Override
    public MyCoursePresenter initPresenter() {
        return new MyCoursePresenter(this);
    }



}
