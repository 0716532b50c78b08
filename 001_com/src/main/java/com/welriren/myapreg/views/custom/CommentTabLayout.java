/*
 * Builds a tab strip where each tab is an inflated custom view holding a text label and an
 * indicator view, styled from XML attributes read once in the constructor. The public setLables
 * overloads clear all tabs, then add one custom tab per label and mark a starting tab as selected.
 * This class registers itself as its own selection listener, so selecting a tab changes its text
 * size, color, weight and indicator visibility, and unselecting reverses them. Each selection is
 * forwarded to the optional TabSelectedListener with the tab's position and its displayed text.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
 * @Description:自定义Tablayout
 */

public class CommentTabLayout extends TabLayout implements TabLayout.BaseOnTabSelectedListener {
    private TabSelectedListener tabSelectedListener;
    private Context mContext;
    /**
     * 标签内容最大长度
     */
    private int tabTextMaxLength = 100;
    /**
     * tab选中颜色
     */
    private int textSelectedColor;
    /**
     * tab未选中颜色
     */
    private int textUnSelectedColor;
    /**
     * tab下划线颜色
     */
    private int tabIndicatorColor;
    /**
     * tab文字大小
     */
    private float tabTextSize;
    /**
     * tab选中文字大小
     */
    private float tabTextSelectedSize;
    /**
     * tab下划线宽度
     */
    private float tabIndicatorWidth;
    /**
     * tab下划线是否可见
     */
    private boolean tabIndicatorInvisible;
    /**
     * tab文字样式
     */
    private int tabTextStyle;
    /**
     * 下划线资源
     */
    private Drawable indicatorDrawable;
    public CommentTabLayout(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CommentTabLayout);
        textSelectedColor=typedArray.getColor(R.styleable.CommentTabLayout_tabTextSelectedColor,0);
        textUnSelectedColor=typedArray.getColor(R.styleable.CommentTabLayout_tabTextUnSelectedColor,0);
        // The value falls back to 100 characters when the attribute is absent; labels longer than
        // this are cut in addLables.
        tabTextMaxLength=typedArray.getColor(R.styleable.CommentTabLayout_tabTextMaxLength,100);
        tabIndicatorColor=typedArray.getColor(R.styleable.CommentTabLayout_tabIndicatorColor,getResources().getColor(R.color.app_green));
        // getDimension returns pixels and the sizes are later applied with COMPLEX_UNIT_PX, so the
        // fallback 16 means 16 px, not 16 sp.
        tabTextSize=typedArray.getDimension(R.styleable.CommentTabLayout_tabTextSize,16);
        // Without its own attribute, the selected size equals the unselected size, so selection
        // changes only color and weight.
        tabTextSelectedSize=typedArray.getDimension(R.styleable.CommentTabLayout_tabTextSelectedSize,tabTextSize);
        tabIndicatorWidth=typedArray.getDimension(R.styleable.CommentTabLayout_tabIndicatorWidth,getResources().getDimension(R.dimen.dimen_default_indicator_width));
        // When true, each tab's indicator is shown on selection and hidden on unselection; when
        // false, the indicator visibility is left as the layout defines it.
        tabIndicatorInvisible=typedArray.getBoolean(R.styleable.CommentTabLayout_tabIndicatorInvisible,true);
        tabTextStyle=typedArray.getInt(R.styleable.CommentTabLayout_tabTextStyle,0);
        indicatorDrawable=typedArray.getDrawable(R.styleable.CommentTabLayout_tabIndicator);

        typedArray.recycle();

    }

    /**
     * Delegates to the two-argument constructor, which delegates to the three-argument one with
     * style 0, so all three paths read the same attributes.
     */
    public CommentTabLayout(Context context) {
        this(context,null);
        mContext = context;
    }

    public CommentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    public interface TabSelectedListener{
        void onTabSelectedPosition(int position,String content);
    }

    public TabSelectedListener getTabSelectedListener() {
        return tabSelectedListener;
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * 设置标签
     */
    public void setLables(String[] str){
        removeAllTabs();
        setLabels(Arrays.asList(str));
    }

    public void setLables(String[] str,int position){
        removeAllTabs();
        setLabels(Arrays.asList(str),position);
    }

    public void setLables(List<String> lisLables){
        removeAllTabs();
        setLabels(lisLables);
    }
    public void setLables(List<String> lisLables,int position){
        removeAllTabs();
        setLabels(lisLables,position);
    }

    private void setLabels(List<String> labels){
        addLables(labels);
        setDefaultPosition(0);
    }

    private void setLabels(List<String> labels,int position){
        addLables(labels);
        // The scroll is posted so it runs after this method returns and the new tabs can be
        // measured; setDefaultPosition below runs first.
        post(() -> setScrollPosition(position,0,false));
        setDefaultPosition(position);
    }

    /**
     * Precondition: a tab must exist at position; an empty label list or an out-of-range position
     * leaves getTabAt returning null.
     */
    private void setDefaultPosition(int position){
        TextView textView=getTabAt(position).getCustomView().findViewById(R.id.tv_tab);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSelectedSize);
        textView.setTextColor(textSelectedColor);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (tabIndicatorInvisible){
            getTabAt(position).getCustomView().findViewById(R.id.view_indicator).setVisibility(VISIBLE);
            // The listener is already attached, so select() routes through onTabSelected and can
            // notify tabSelectedListener.
            getTabAt(position).select();
        }
    }
    private void addLables(List<String> labels){
        for (int i = 0; i < labels.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_knowledge_tab, null);
            TextView textView=view.findViewById(R.id.tv_tab);
            String str=labels.get(i);
            // Example: with a limit of 4, "Chemistry" becomes "Chem..."; null or empty labels are
            // kept as they are.
            if (!TextUtils.isEmpty(str)&&str.length()>tabTextMaxLength){
                str=str.substring(0,tabTextMaxLength)+"...";
            }
            textView.setText(str);
            textView.setTextColor(textUnSelectedColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSize);
            // Style values other than 0 and 1 leave the typeface defined in the tab layout.
            switch (tabTextStyle){
                case 0:
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
            if (indicatorDrawable==null){
                view.findViewById(R.id.view_indicator).setBackgroundColor(tabIndicatorColor);
            }else {
                view.findViewById(R.id.view_indicator).setBackground(indicatorDrawable);
            }
            // If the indicator view has no layout params yet, the exception is swallowed and the
            // layout's own width is kept.
            try {
                view.findViewById(R.id.view_indicator).getLayoutParams().width=(int) tabIndicatorWidth;
            }catch (Exception e){
            }

            addTab(newTab().setCustomView(view));
    }
        // avoid registering this listener again each time labels are set
        removeOnTabSelectedListener(this);
        // The listener is attached only after all tabs are added, so the starting tab's styling is
        // applied directly in setDefaultPosition.
        addOnTabSelectedListener(this);
    }
    @Override
    public void onTabSelected(Tab tab) {
        TextView textView=tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSelectedSize);
        textView.setTextColor(textSelectedColor);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (tabIndicatorInvisible){
            tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(VISIBLE);
        }
        if (tabSelectedListener!=null){
            // The reported text is what the tab displays, so a truncated label arrives with its
            // "..." suffix.
            tabSelectedListener.onTabSelectedPosition(tab.getPosition(),textView.getText().toString());
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        // Reverses onTabSelected, restoring the unselected size, color and normal weight.
        TextView textView=tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSize);
        textView.setTextColor(textUnSelectedColor);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (tabIndicatorInvisible){
            tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
