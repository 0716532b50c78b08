/*
 * Shows a vertical list of three fixed recommendation titles under a section header. Every row
 * shows the same bundled image with rounded corners. The rows are built once in initViews from a
 * local list and no method replaces them. Row taps report their position, and taps on the more
 * area report a more click, both through mainClickListener.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeRecommendView extends HomeBaseView {
    private RecyclerView recommendRv;

    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        // The list exists only inside this method and the adapter. No setter exists, so the three
        // titles can change only here.
        List<String> list = new ArrayList<>();
        list.add("孕育无忧1000天");
        list.add("小于胎龄儿的精细化营养管理");
        list.add("广州白云区妊娠糖尿病翻转课 堂广州白云区妊娠糖");

        TextView textView = findViewById(R.id.tv_title);
        textView.setText(getResources().getString(R.string.home_recommend_text));
        TextView tv_more = findViewById(R.id.tv_more);
        tv_more.setText(getResources().getString(R.string.home_more_text));
        ImageView im_right = findViewById(R.id.im_right);
        im_right.setImageResource(R.mipmap.gray_right_arrow);

        recommendRv = findViewById(R.id.rv_recommend);
        // A vertical LinearLayoutManager, so the titles stack downward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recommendRv.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recommendview, list) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                ImageView im_recommend = holder.itemView.findViewById(R.id.im_recommend);
                // Loads one drawable resource for every row: it is center-cropped, fitted, then
                // given 5 dp rounded corners on all sides with no margin. The placeholder shows
                // only until that load finishes.
                Glide.with(mContext).load(R.mipmap.task_test)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                new CenterCrop(), new FitCenter(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL))))
                        .apply(new RequestOptions().placeholder(R.drawable.user_id))
                        .into(im_recommend);
                holder.setText(R.id.tv_recommend_title, s);
                // The listener is attached on every bind, and mainClickListener is checked at tap
                // time, so a listener set after binding still gets the click.
                holder.itemView.setOnClickListener(v -> {
                    if (mainClickListener != null) {
                        // Sends the layout position, which indexes the three titles in order, so 0
                        // is the first one.
                        mainClickListener.onRecommendItemClick(holder.getLayoutPosition());
                    }
                });
            }
        };
        recommendRv.setAdapter(adapter);

    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // Forwards the more area's tap to onRecommendMoreClick when a listener is present.
        findViewById(R.id.view_more).setOnClickListener(v -> {
            if (mainClickListener != null)
                mainClickListener.onRecommendMoreClick();
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_knowledge;
    }
}
