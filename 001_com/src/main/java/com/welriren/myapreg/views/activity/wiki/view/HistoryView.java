/*
 * Compound view that shows saved search history, for the current customer and one search category,
 * as tags in a flow layout. Its layout and child views are set up in onFinishInflate, and
 * initHistory uses tagLayout from there, so initHistory must run after inflation. The delete icon
 * clears the stored history for the last category passed to initHistory and reloads the list.
 * Tapping a tag hides the soft keyboard and hands that entry to the TagClickAction, if one is set.
 */
package com.welriren.myapreg.views.activity.wiki.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.WikiSearchBean;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.mylib.cache.CacheManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史个性化展示
 */
public class HistoryView extends LinearLayout {
    private Context context;
    private String mExampleString;
    private int mExampleColor = Color.RED;

    private float mExampleDimension = 0;
    private Drawable mExampleDrawable;
    private ImageView ivDelete;
    private TagFlowLayout tagLayout;
    private TagAdapter<WikiSearchBean> tagAdapter;
    private TagClickAction tagClickAction;
    private List<WikiSearchBean> list = new ArrayList<>();
    private int searchType = 0;

    public HistoryView(Context context) {
        super(context);
        init(null, 0);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Reads the HistoryView styled attributes. When a value is absent, each getter returns the
     * default passed in, which is the field's current value.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HistoryView, defStyle, 0);

        mExampleString = a.getString(R.styleable.HistoryView_exampleString);
        mExampleColor = a.getColor(
                R.styleable.HistoryView_exampleColor,
                mExampleColor);
        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        mExampleDimension = a.getDimension(
                R.styleable.HistoryView_exampleDimension,
                mExampleDimension);

        if (a.hasValue(R.styleable.HistoryView_exampleDrawable)) {
            mExampleDrawable = a.getDrawable(
                    R.styleable.HistoryView_exampleDrawable);
            // Setting the callback lets the drawable ask this view to redraw itself when it
            // changes.
            mExampleDrawable.setCallback(this);
        }

        // The TypedArray must be recycled once all values are read.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // context is captured here because the tag adapter's getView inflates with it.
        context = getContext();

        // 加载布局
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.
                view_history, this);

        ivDelete = layout.findViewById(R.id.ivDelete);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field searchType, which is the value set by the last initHistory call
                // (0 before any call), then rebuilds the tags from the now-empty store.
                GreenDaoManager.getInstance().clearWikiSearchBeanByType(CacheManager.getCustId(), searchType);
                initHistory(searchType);
            }
        });

        tagLayout = layout.findViewById(R.id.tag_layout);
    }

    public void initHistory() {
        initHistory(0);
    }


    /**
     * 初始化历史搜索标签流
     */
    public void initHistory(int searchType) {
        // Values outside 0..6 fall back to 0. For example, 9 and -1 become 0, while 6 stays 6.
        searchType = searchType > 6 || searchType < 0 ? 0 : searchType;
        this.searchType = searchType;
        // A null result from the store is replaced with an empty list, so the adapter and the
        // click lookup never see null.
        list = GreenDaoManager.getInstance().getWikiSearchBean(CacheManager.getCustId(), searchType);
        if (list == null) {
            list = new ArrayList<>();
        }
        // A new adapter is built over the freshly loaded list on every call, replacing the
        // previous one.
        tagAdapter = new TagAdapter<WikiSearchBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, WikiSearchBean bean) {
                TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_knowledge_item, parent, false);
                tvTag.setText(bean.getSearch());
                return tvTag;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        // The listener reads the list field at tap time. Since the field and the adapter are
        // replaced together, the position indexes the same list the tags were built from.
        tagLayout.setOnTagClickListener((view, position, parent) -> {
            KeyboardUtils.hideSoftInput(HistoryView.this);
            if (tagClickAction != null) {
                tagClickAction.onTagClick(list.get(position));
            }
            return true;
        });
    }

    /**
     * Callback that receives the history entry whose tag was tapped.
     */
    public interface TagClickAction {
        void onTagClick(WikiSearchBean bean);
    }

    public TagClickAction getTagClickAction() {
        return tagClickAction;
    }

    public void setTagClickAction(TagClickAction tagClickAction) {
        this.tagClickAction = tagClickAction;
    }


}
