/*
 * Shows a fixed set of three hashtag keywords in a horizontal list under a section header. Tapping
 * a keyword reports its position, and tapping the more area reports a more click. Both go to
 * mainClickListener and are skipped while it is null.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.Arrays;
import java.util.List;

public class HomeKeyWordsView extends HomeBaseView {
    /**
     * A fixed-size list from Arrays.asList that the adapter uses directly. Entries may be
     * replaced, but add or remove throws UnsupportedOperationException.
     */
    public List<String> texts = Arrays.asList("#妊娠糖尿病#", "#减胎术#", "#胎儿增重#");
    RecyclerView keyWordsRv = null;

    public HomeKeyWordsView(Context context) {
        super(context);
    }

    public HomeKeyWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        keyWordsRv = findViewById(R.id.rv_keywords);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        keyWordsRv.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keywords, texts) {
            @Override
            protected void convert(BaseViewHolder holder, String str) {
                TextView tv_keyword = holder.itemView.findViewById(R.id.tv_tag);
                tv_keyword.setText(str);
                if (mainClickListener != null) {
                    // Sends the row's layout position, which is the index into texts, rather than
                    // the keyword string. The position is read at tap time, not at bind time.
                    holder.itemView.setOnClickListener(v -> mainClickListener.onKeyWorditemClick(holder.getLayoutPosition()));
                }

            }
        };
        keyWordsRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        TextView textView = findViewById(R.id.tv_title);
        // The title and more label come from string resources, unlike the doctor section's literal
        // label.
        textView.setText(getResources().getString(R.string.home_keyword_text));
        TextView tv_more = findViewById(R.id.tv_more);
        tv_more.setText(getResources().getString(R.string.home_more_text));
        ImageView im_right = findViewById(R.id.im_right);
        im_right.setImageResource(R.mipmap.gray_right_arrow);
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // The more area forwards to onKeyWordsMoreClick only when a listener is set.
        findViewById(R.id.view_more).setOnClickListener(v -> {
            if (mainClickListener != null)
                mainClickListener.onKeyWordsMoreClick();
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_keywords;
    }
}
