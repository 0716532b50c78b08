/*
 * Shows a short list of education articles with a "more" link, inside the layout that getViewId
 * supplies to the base class. initViews fills a RecyclerView with two fixed sample entries. Every
 * row shows the same picture and puts a read or unread icon before its title. onEveent wires the
 * more link to the onClickListener callback, which is read only at tap time, so setListener may be
 * called before or after the link is wired.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import com.welriren.myapreg.views.bean.circle.EducationBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EducationView extends CircleBaseView {
    RecyclerView recyclerView = null;
    TextView tvMore = null;
    /**
     * Callback for the more link; it stays null until setListener is called, and while it is null
     * a tap does nothing.
     */
    private onClickListener listener;

    public EducationView(Context context) {
        super(context);
    }

    public EducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void initViews() {
        // The entries are built here rather than passed in. The first is marked read and the
        // second unread, so both icon branches in convert are shown.
        List<EducationBean> data = new ArrayList<>();
        EducationBean bean = new EducationBean();
        bean.setTitle("如果提前破水，你需要了解的自救攻略自救攻略");
        bean.setRead(true);
        EducationBean bean1 = new EducationBean();
        bean1.setTitle("B超单应该怎么看，教你了解每项内容说明情况超单应该怎么看，教你...");
        bean1.setRead(false);
        data.add(bean);
        data.add(bean1);

        tvMore = findViewById(R.id.tvMore);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new BaseQuickAdapter<EducationBean, BaseViewHolder>(R.layout.item_education, data) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean item) {
                // Every row loads the same drawable resource, not anything from the item. Crop,
                // fit and then 5 dp rounded corners on all four corners are applied in that order,
                // and the user_id drawable shows until the load finishes.
                Glide.with(mContext).load(R.mipmap.task_test).apply(RequestOptions.bitmapTransform(new MultiTransformation(
                        new CenterCrop(),
                        new FitCenter(),
                        new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL)))).apply(new RequestOptions().placeholder(R.drawable.user_id)).into((ImageView) helper.getView(R.id.ivPicture));
                SpannableString spannableString;
                if (item.isRead()) {
                    // The leading space exists only to be covered by the icon span, so the visible
                    // title starts right after the icon. Without it, the image would cover the
                    // title's first character.
                    spannableString = new SpannableString(" " + item.getTitle());
                    ImageSpan span = new ImageSpan(mContext, R.mipmap.ic_education_read);//需要显示的图片
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//1表示要替换的字的索引
                } else {
                    spannableString = new SpannableString(" " + item.getTitle());
                    ImageSpan span = new ImageSpan(mContext, R.mipmap.ic_education_unread);//需要显示的图片
                    spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//1表示要替换的字的索引
                }
                helper.setText(R.id.tvTitle, spannableString);

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // The view is looked up again by id instead of through the tvMore field; once initViews
        // has run, both refer to the same view.
        findViewById(R.id.tvMore).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEducationMoreClick();
            }
        });
    }

    public EducationView.onClickListener getListener() {
        return listener;
    }

    public void setListener(EducationView.onClickListener listener) {
        this.listener = listener;
    }

    @Override
    int getViewId() {
        return R.layout.view_circle_education;
    }

    public interface onClickListener {
        void onEducationMoreClick();
    }
}
