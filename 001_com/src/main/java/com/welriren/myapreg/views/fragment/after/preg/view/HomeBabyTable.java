/*
 * Table that clips its content to a rounded rectangle and fills itself with rows of text cells
 * built in code. The constructor reads corner radii from OvalTable attributes into rids, which
 * dispatchDraw uses on every draw. setGrow or setEat stores a bean, and showData rebuilds all rows
 * in llTotal. Growth data becomes three equal columns with a filled header row. Feeding data
 * becomes a fixed-width label column beside a value column.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;

import java.util.List;

/**
 * 首页宝宝发育和饮食量表格
 */
public class HomeBabyTable extends BaseCustomerView {

    /**
     * Row height in dp; each cell converts it with dp2px.
     */
    private static final int DEFAULT_ROW_HIGHT = 40;
    /**
     * Eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect takes them.
     */
    private float[] rids = null;


    private HomeResponse.BabyGrowBean babyGrowBean;
    private HomeResponse.BabyEatBean babyEatBean;

    private LinearLayout llTotal;

    /**
     * Radius in pixels used for any corner without its own attribute; it stays 8 unless
     * currentRound is set.
     */
    private int currnetRount = 8;
    private int topLeft;
    private int topRight;
    private int bottomRight;
    private int bottomLeft;

    public HomeBabyTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the base constructor and before onFinishInflate, so the radii are known
        // before the first draw.
        obtainStyledAttrs(context, attrs, defStyleAttr);
    }

    public void setGrow(HomeResponse.BabyGrowBean babyGrowBean) {
        this.babyGrowBean = babyGrowBean;
        showData();
    }

    public void setEat(HomeResponse.BabyEatBean babyEatBean) {
        this.babyEatBean = babyEatBean;
        showData();
    }

    public HomeBabyTable(Context context) {
        this(context, null);
    }

    public HomeBabyTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OvalTable, defStyleAttr, 0);
        currnetRount = array.hasValue(R.styleable.OvalTable_currentRound) ? array.getDimensionPixelSize(R.styleable.OvalTable_currentRound, currnetRount) : currnetRount;

        // Example: currentRound 12px and topLeftRound 0 give topLeft 0 and 12 for the other three
        // corners; with no attributes, every corner is 8.
        topLeft = array.hasValue(R.styleable.OvalTable_topLeftRound) ? array.getDimensionPixelSize(R.styleable.OvalTable_topLeftRound, currnetRount) : currnetRount;
        topRight = array.hasValue(R.styleable.OvalTable_topRightRound) ? array.getDimensionPixelSize(R.styleable.OvalTable_topRightRound, currnetRount) : currnetRount;
        bottomRight = array.hasValue(R.styleable.OvalTable_bottomRightRound) ? array.getDimensionPixelSize(R.styleable.OvalTable_bottomRightRound, currnetRount) : currnetRount;
        bottomLeft = array.hasValue(R.styleable.OvalTable_bottomLeftRound) ? array.getDimensionPixelSize(R.styleable.OvalTable_bottomLeftRound, currnetRount) : currnetRount;

        rids = new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft};
        array.recycle();
    }

    @Override
    protected void initViews() {
        llTotal = findViewById(R.id.llTotal);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rebuilt from the current size on each draw, so the clip follows layout changes.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        if (rids != null) {
            path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        }
        // Clipping before super.dispatchDraw cuts every child, including cell backgrounds, to the
        // rounded shape.
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_baby_table;
    }

    private void showData() {
        // Rebuilds from scratch on each call. Growth data wins when both beans are set, and the
        // bean's values list must be non-null.
        llTotal.removeAllViews();
        if (babyGrowBean != null) {
            List<HomeResponse.BabyGrowBean.ValuesBean> values = babyGrowBean.getValues();
            for (int index = 0; index < values.size(); index++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                HomeResponse.BabyGrowBean.ValuesBean bean = values.get(index);
                int textColor = Color.parseColor("#3E3A39");
                int bg = 0;
                // Only the first row gets the filled background and white text; later rows use a
                // background of 0, which is fully transparent.
                if (index == 0) {
                    bg = Color.parseColor("#6EB950");
                    textColor = Color.WHITE;
                }
                linearLayout.addView(createViewWithWeight(bean.getC1(), textColor, bg, 1));
                linearLayout.addView(createViewWithWeight(bean.getC2(), textColor, bg, 1));
                linearLayout.addView(createViewWithWeight(bean.getC3(), textColor, bg, 1));
                llTotal.addView(linearLayout);

            }
        } else if (babyEatBean != null) {
            List<HomeResponse.BabyEatBean.ValuesBean> values = babyEatBean.getValues();
            for (int index = 0; index < values.size(); index++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                HomeResponse.BabyEatBean.ValuesBean bean = values.get(index);
                int textColor = Color.parseColor("#6EB950");
                int textColor2 = Color.parseColor("#3E3A39");

                // The arguments give white text on the #6EB950 background, so a filled 100dp label
                // cell sits beside a weighted value cell that takes the remaining width.
                linearLayout.addView(createViewWithWidth(bean.getC1(), Color.WHITE, textColor, SizeUtils.dp2px(100f)));
                linearLayout.addView(createViewWithWeight(bean.getC2(), textColor2, 0, 1));

                llTotal.addView(linearLayout);

            }
        }
    }

    /**
     * Builds a cell with a fixed pixel width, the standard row height and centred 15sp text.
     */
    private TextView createViewWithWidth(String content, int textColor, int bg, int width) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(width, SizeUtils.dp2px(DEFAULT_ROW_HIGHT)));
        view.setText(content);
        view.setTextColor(textColor);
        view.setBackgroundColor(bg);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        // From API 27 on, the text shrinks uniformly from 15sp down to 2sp in 1sp steps to fit the
        // cell; older versions keep 15sp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            view.setAutoSizeTextTypeUniformWithConfiguration(2, 15, 1, TypedValue.COMPLEX_UNIT_SP);
        }
        return view;
    }

    private TextView createViewWithWeight(String content, int textColor, int bg, int weight) {
        TextView view = new TextView(getContext());
        // A width of 0 with a weight makes the cells split the row's width in proportion; with
        // weight 1 each of n cells gets 1/n.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, SizeUtils.dp2px(DEFAULT_ROW_HIGHT), weight));
        view.setText(content);
        view.setTextColor(textColor);
        view.setBackgroundColor(bg);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            view.setAutoSizeTextTypeUniformWithConfiguration(2, 15, 1, TypedValue.COMPLEX_UNIT_SP);
        }
        return view;
    }
}
