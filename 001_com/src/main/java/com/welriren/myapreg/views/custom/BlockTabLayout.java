/*
 * A TabLayout whose tabs are inflated custom views. Each tab swaps its text color and rounded
 * background between a gray unselected style and a green selected style. The setLables overloads
 * append the tabs and register this class as its own selection listener. They then style the
 * initial tab directly, because that tab can already be selected before the listener exists.
 * Position changes are forwarded to an optional TabSelectedListener.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.welriren.myapreg.R;

import java.util.Arrays;
import java.util.List;

/**
 * 文字Block模块
 */
public class BlockTabLayout extends TabLayout implements TabLayout.BaseOnTabSelectedListener {
    /**
     * Used as the inflater context for each tab view.
     */
    private Context mContext;
    private int textUnSelectedColor;
    private int textSelectedColor;
    private float tabTextSize;    //字体大小
    private int tabTextStyle; //字体样式
    private TabSelectedListener tabSelectedListener;

    public TabSelectedListener getTabSelectedListener() {
        return tabSelectedListener;
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public BlockTabLayout(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public BlockTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public BlockTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // The attributes are read by their index in the BlockTabLayout styleable, so reordering
        // that declaration changes which value lands where. The defaults are color 0
        // (transparent), a size of 16 px and style 0 (normal).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BlockTabLayout);
        textSelectedColor = ta.getColor(0, 0);
        textUnSelectedColor = ta.getColor(3, 0);
        tabTextSize = ta.getDimension(1, 16);
        tabTextStyle = ta.getInt(2, 0);
        ta.recycle();
    }


    public void setLables(String[] lables) {
        List<String> list = Arrays.asList(lables);
        setLables(list);
        setDefaultPosition(0);
    }

    public void setLables(String[] lables, int position) {
        List<String> list = Arrays.asList(lables);
        setLables(list, position);
        setDefaultPosition(position);
    }

    public void setLables(List<String> lables) {
        addLables(lables);
        setDefaultPosition(0);
    }

    /**
     * Tabs are appended, not replaced, so tabs from an earlier call stay in place. A position
     * outside the tab count makes getTabAt return null and crash. Because the listener is
     * registered in addLables first, select() here also notifies tabSelectedListener. The scroll
     * is posted so it runs after layout.
     */
    public void setLables(List<String> lables, int position) {
        addLables(lables);

        getTabAt(position).select();
        post(() -> setScrollPosition(position, 0, false));
        setDefaultPosition(position);
    }

    /**
     * Applies the selected style without going through onTabSelected. The first tab added to an
     * empty TabLayout is selected automatically before the listener is attached, so it would
     * otherwise keep the gray style.
     */
    private void setDefaultPosition(int position) {
        TextView tv = getTabAt(position).getCustomView().findViewById(R.id.tv_tab);
        tv.setTextColor(textSelectedColor);
        tv.setBackgroundResource(R.drawable.tab_block_shape_radius15_green);
    }

    /**
     * Each view is inflated with no parent, and the text size is applied in pixels because
     * getDimension already returned pixels. A tabTextStyle other than 0 or 1 leaves the inflated
     * typeface unchanged.
     */
    private void addLables(List<String> lables) {
        for (int i = 0; i < lables.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tab_block_item, null);
            TextView tv = view.findViewById(R.id.tv_tab);
            tv.setText(lables.get(i));
            tv.setTextColor(textUnSelectedColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSize);
            switch (tabTextStyle){
                case 0:
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }

            tv.setBackgroundResource(R.drawable.tab_block_shape_gray_radius15);
            this.addTab(this.newTab().setCustomView(view));
        }
        this.addOnTabSelectedListener(this);
    }

    /**
     * The external listener is told the position before the tab is restyled.
     */
    @Override
    public void onTabSelected(Tab tab) {
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelectedPosition(tab.getPosition());
        }
        TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
        tv.setBackgroundResource(R.drawable.tab_block_shape_radius15_green);
        tv.setTextColor(textSelectedColor);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
        tv.setTextColor(textUnSelectedColor);
        tv.setBackgroundResource(R.drawable.tab_block_shape_gray_radius15);
        tv.setTextColor(textUnSelectedColor);
    }

    @Override
    public void onTabReselected(Tab tab) {
        //do nothing
    }

    public interface TabSelectedListener {
        void onTabSelectedPosition(int position);
    }
}
