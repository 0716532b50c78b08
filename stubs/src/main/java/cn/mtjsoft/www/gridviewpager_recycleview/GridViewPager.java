// Stand-in for GridPager (mtjsoft): on show() pages dataAllCount items in grids of rowCount x columnCount
// (image over text, filled by the ImageTextLoaderInterface), with page dots; a tap reports the item's position.
package cn.mtjsoft.www.gridviewpager_recycleview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Builds its views only when show() runs, so the setters take effect only if called before it:
 * show() clears the frame, adds the background image, then a ViewPager whose page count is
 * dataAllCount divided by rowCount times columnCount, rounded up, and a dot per page when there
 * are two or more. This stub reads no settings from the XML attributes.
 */
public class GridViewPager extends FrameLayout {
    private int dataAllCount;
    private int rowCount = 2;
    private int columnCount = 4;
    private int backgroundColor;
    private int verticalSpacing;
    private int pagerMarginTop;
    private int pagerMarginBottom;
    private int imageWidth = 40;
    private int imageHeight = 40;
    private int textImgMargin;
    private int textColor = 0xFF000000;
    private int textSize = 12;
    private boolean pointIsShow = true;
    private int pointMarginPage;
    private int pointMarginBottom;
    private int pointChildWidth = 8;
    private int pointChildHeight = 8;
    private int pointChildMargin = 8;
    private boolean pointIsCircle = true;
    private int pointNormalColor = 0xFFCCCCCC;
    private int pointSelectColor = 0xFF333333;
    private BackgroundImageLoaderInterface backgroundImageLoader;
    private ImageTextLoaderInterface imageTextLoader;
    private GridItemClickListener gridItemClickListener;
    private LinearLayout points;

    public interface BackgroundImageLoaderInterface {
        void setBackgroundImg(ImageView backgroundImg);
    }

    public interface ImageTextLoaderInterface {
        void displayImageText(ImageView imageView, TextView textView, int position);
    }

    public interface GridItemClickListener {
        void click(int position);
    }

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewPager setDataAllCount(int count) { dataAllCount = count; return this; }

    public GridViewPager setGridViewPagerBackgroundColor(int color) { backgroundColor = color; return this; }

    public GridViewPager setVerticalSpacing(int dp) { verticalSpacing = dp; return this; }

    public GridViewPager setPagerMarginTop(int dp) { pagerMarginTop = dp; return this; }

    public GridViewPager setPagerMarginBottom(int dp) { pagerMarginBottom = dp; return this; }

    public GridViewPager setImageWidth(int dp) { imageWidth = dp; return this; }

    public GridViewPager setImageHeight(int dp) { imageHeight = dp; return this; }

    public GridViewPager setTextImgMargin(int dp) { textImgMargin = dp; return this; }

    public GridViewPager setTextColor(int color) { textColor = color; return this; }

    public GridViewPager setTextSize(int sp) { textSize = sp; return this; }

    public GridViewPager setRowCount(int rows) { rowCount = rows; return this; }

    public GridViewPager setColumnCount(int columns) { columnCount = columns; return this; }

    public GridViewPager setPointIsShow(boolean show) { pointIsShow = show; return this; }

    public GridViewPager setPointMarginPage(int dp) { pointMarginPage = dp; return this; }

    public GridViewPager setPointMarginBottom(int dp) { pointMarginBottom = dp; return this; }

    public GridViewPager setPointChildWidth(int dp) { pointChildWidth = dp; return this; }

    public GridViewPager setPointChildHeight(int dp) { pointChildHeight = dp; return this; }

    public GridViewPager setPointChildMargin(int dp) { pointChildMargin = dp; return this; }

    public GridViewPager setPointIsCircle(boolean circle) { pointIsCircle = circle; return this; }

    public GridViewPager setPointNormalColor(int color) { pointNormalColor = color; return this; }

    public GridViewPager setPointSelectColor(int color) { pointSelectColor = color; return this; }

    public GridViewPager setBackgroundImageLoader(BackgroundImageLoaderInterface loader) {
        backgroundImageLoader = loader;
        return this;
    }

    public GridViewPager setImageTextLoaderInterface(ImageTextLoaderInterface loader) {
        imageTextLoader = loader;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        gridItemClickListener = listener;
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void show() {
        removeAllViews();
        setBackgroundColor(backgroundColor);
        ImageView background = new ImageView(getContext());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (backgroundImageLoader != null) backgroundImageLoader.setBackgroundImg(background);

        final int perPage = Math.max(1, rowCount * columnCount);
        final int pageCount = (dataAllCount + perPage - 1) / perPage;
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(getContext());
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        pagerParams.setMargins(0, dp(pagerMarginTop), 0, dp(pagerMarginBottom));
        column.addView(pager, pagerParams);
        points = new LinearLayout(getContext());
        points.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams pointsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointsParams.setMargins(0, dp(pointMarginPage), 0, dp(pointMarginBottom));
        column.addView(points, pointsParams);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; pointIsShow && pageCount > 1 && i < pageCount; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(pointChildWidth), dp(pointChildHeight));
            lp.setMargins(dp(pointChildMargin) / 2, 0, dp(pointChildMargin) / 2, 0);
            points.addView(new View(getContext()), lp);
        }
        selectPoint(0);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                View grid = buildPage(page * perPage, Math.min(dataAllCount, (page + 1) * perPage));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    private void selectPoint(int page) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(pointIsCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            dot.setColor(i == page ? pointSelectColor : pointNormalColor);
            points.getChildAt(i).setBackground(dot);
        }
    }

    private View buildPage(int from, int to) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < rowCount; row++) {
            LinearLayout line = new LinearLayout(getContext());
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lineParams.topMargin = row == 0 ? 0 : dp(verticalSpacing);
            page.addView(line, lineParams);
            for (int col = 0; col < columnCount; col++) {
                final int position = from + row * columnCount + col;
                LinearLayout item = new LinearLayout(getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                line.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (position >= to) continue;
                ImageView image = new ImageView(getContext());
                item.addView(image, new LinearLayout.LayoutParams(dp(imageWidth), dp(imageHeight)));
                TextView text = new TextView(getContext());
                text.setTextColor(textColor);
                text.setTextSize(textSize);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textParams.topMargin = dp(textImgMargin);
                item.addView(text, textParams);
                if (imageTextLoader != null) imageTextLoader.displayImageText(image, text, position);
                item.setOnClickListener(v -> {
                    if (gridItemClickListener != null) gridItemClickListener.click(position);
                });
            }
        }
        return page;
    }
}
