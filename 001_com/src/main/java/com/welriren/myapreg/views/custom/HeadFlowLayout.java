/*
 * Lays out child views left to right, wrapping to a new row when the next child would pass the
 * width inside the padding. It fills itself with images loaded from a list of URLs. onMeasure
 * sizes the group from the wrapped rows. onLayout regroups the children into rows in mAllViews and
 * mLineHeight, then places them, shifting each child after the first spWidth to the left so that
 * neighbours overlap. setUrls, setOneUrls and cancels change allUrls and then rebuild every child
 * through setViews.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FlowLayout流布局
 */
public class HeadFlowLayout extends ViewGroup {
    private boolean flag = false;//为true时每一行的view倒序排列
    private int spWidth =  20;//相邻view重叠的宽度
    private List<List<View>> mAllViews = new ArrayList<List<View>>();//存储所有的view，按行记录
    private List<Integer> mLineHeight = new ArrayList<Integer>();//记录每一行的最大高度
    private Context context;
    /**
     * Image URLs, one child per entry in the same order; setUrls replaces the list with a copy,
     * while the other methods edit it in place.
     */
    private List<String> allUrls = new ArrayList<>();


    public HeadFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HeadFlowLayout(Context context,AttributeSet attriset) {
        super(context, attriset);
        this.context = context;
    }

    public HeadFlowLayout(Context context, AttributeSet attriset, int defStyleAttr) {
        super(context, attriset, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //当前的模式： 精准（match）  至多（wrap-content）   不确定
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        //在mesure 中 通过measureSize 获取宽度的值 ，在layout当时正式获取
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //在mesure 中 通过measureSize 获取高度的值 ，在layout当时正式获取
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        //存放真正的  宽度  和 高度
        int measuredWidth = 0 ;
        int measuredHeight = 0;

        //声明每个孩子占据的宽的高度
        int cwidth = 0 ;
        int cheight = 0 ;
        //当前行的宽度 当前行的高度
        int lineWidth = 0 ;
        int lineHeight = 0 ;

        //获取子view的个数
        int childCount =  getChildCount() ;
        // Example: with 300 px available and children 120, 120 and 100 px wide including margins,
        // the first two make a 240 px row. The third would reach 340, so the first row's height is
        // added and a second row starts at 100 px.
        for (int i = 0; i < childCount; i++) {

            View childView = getChildAt(i);

            //通过measure提供的宽和高，先让系统测量一遍
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            //子布局的宽高时   宽度：child的宽度+child的左右magin   高度：child的高度+child的上下margin
            cwidth = childView.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
            cheight = childView.getMeasuredHeight()+lp.topMargin+lp.bottomMargin;
            //父亲容纳的下
            if (lineWidth + cwidth > sizeWidth - getPaddingLeft() - getPaddingRight() ){//换行
                measuredHeight+=lineHeight;//当前累加高的 + 最大的child高度
                measuredWidth =  Math.max(measuredWidth,lineWidth);

                lineHeight = cheight;//新行的高度就是第一个child的高度
                lineWidth  = cwidth;//新行的宽度就是第一个child的宽度

            }else{//不用换行
                lineHeight =  Math.max(cheight, lineHeight);
                lineWidth += cwidth;//child 需要加上margin
            }
            //如果是最后一个child，判断计算宽度与测量的宽度取最大
            if (i == childCount - 1){
                measuredWidth = Math.max(lineWidth, measuredWidth);
                measuredHeight += lineHeight;
            }
        }

        setMeasuredDimension(  //精准模式使用测量的宽高，其他情况使用计算出的宽高
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth:measuredWidth,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : measuredHeight  );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt on every layout pass, so both lists are cleared first.
        mAllViews.clear();
        mLineHeight.clear();
        //当前viewGroup的宽度
        int width = getWidth();
        int lineWidth = 0 ;
        int lineHeight =0 ;
        //记录每一行的view
        List<View> linViews = new ArrayList<>();

        int cCount = getChildCount();

        //遍历所有的view，存放置每一行中
        for (int i =0 ;i< cCount; i++){

            View child = getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果当前child的侧面超过 我们的控件宽度
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingRight() - getPaddingLeft()){

                //记录高度值
                mLineHeight.add(lineHeight);
                //将当前行的view添加到总存储里面
                mAllViews.add(linViews);
                linViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;

            }
            //计算  行宽 和 行高
            lineWidth =  lineWidth + childWidth + lp.leftMargin + lp.rightMargin-spWidth;

            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin+lp.bottomMargin);

            //将满足需求的child  添加到当前行
            linViews.add(child);

        }
        // The last row never meets a wrap, so it is stored after the loop; with no children, this
        // stores one empty row.
        mLineHeight.add(lineHeight);
        mAllViews.add(linViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNums = mAllViews.size();

         //遍历所有的行
        for (int i=0; i< lineNums; i++){
            //遍历 当前行所有的元素
            List<View> views = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            // Reversal reorders the stored row list, so a row's first child lands at the right
            // end. The lists are rebuilt each pass, so the reversals do not accumulate.
            if(flag){
                Collections.reverse(views);
            }
            for (int j=0; j< views.size(); j++){
                View child = views.get(j);
                // GONE children do not advance left, though they were still counted in the row
                // widths above.
                if (child.getVisibility() ==View.GONE){
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc =  left+ lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc  + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                //需要一直不断的叠加
                left+= child.getMeasuredWidth() + lp.leftMargin+lp.rightMargin-spWidth;

            }
            //重置左边距 和顶边距值
            left= getPaddingLeft();
            // Rows stack by each row's tallest child including vertical margins.
            top += lineHeight;

        }

    }
    public void setSpWidth(int spWidth) {
        this.spWidth = spWidth;
    }
    public void setFlag(boolean isRight) {
        flag = isRight;
    }

    /**
     * 设置图片url
     * @param urls
     */
    public void setUrls(List<String> urls){
        allUrls = new ArrayList<> ();
        allUrls.addAll(urls);
           setViews();
    }
    /**
     * 添加单个图片url
     * @param urls
     */
    public void setOneUrls(String urls){
        allUrls.add(urls);
        setViews();
    }
/**
 * 取消赞
 */
    public void cancels(String uid) {
        allUrls.remove(uid);
        setViews();
    }

    private void setViews() {
      // Every child is dropped and recreated from allUrls, so any child added some other way is
      // removed as well.
      removeAllViews();
        for (int i = 0; i < allUrls.size(); i++) {
            //赞视图
            ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_praise,this, false);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.global_img_default)
                    .error(R.drawable.global_img_default)
                    .optionalCenterInside()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//表示不缓存
                    ;
            Glide.with(context).load(allUrls.get(i)).apply(requestOptions).into(view);
            addView(view);
        }
    }

    /**
     * Returning MarginLayoutParams keeps the casts in onMeasure and onLayout valid for children
     * inflated with this as parent.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

}
