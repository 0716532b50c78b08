/*
 * Draws a scrollable grid chart: y labels run up the left axis with a horizontal gridline each,
 * and x labels sit under evenly spaced vertical ticks. onLayout runs in the layout pass and again
 * from setValue. It measures label text to place the origins xOri and yOri and to set how far
 * xInit may move. onDraw paints the background and then drawXY, which positions everything from
 * those fields. Dragging in onTouchEvent shifts xInit within minXInit..maxXInit and redraws,
 * sliding the x ticks under a fixed y axis.
 */
package com.welriren.mylib.mychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseChartView extends View {
    private Paint xyPaint;//线画笔
    private Paint xyTextPaint;//文字画笔
    private Rect xValueRect;//x轴字符串参考矩形
    private int xylinecolor = 0xffe2e2e2;//xy轴线颜色 默认浅灰色
    /**
     * Field initializers run after the View superclass constructor, so getContext() inside dp2px
     * and sp2px already has the context.
     */
    private int xylinewidth = dp2px(1);//xy轴线宽度
    private int xytextcolor = 0xff101010;//xy轴文字颜色  默认近黑色
    private int xytextsize = sp2px(12);//xy轴文字尺寸
    private int linecolor = 0xff02bbb7;//折线颜色  默认青色
    private Paint linePaint;//折线画笔
    private VelocityTracker velocityTracker;//滑动速度监测
    private boolean isScrolling = false;//自定义滑动标志  以替代系统Scroll效果
    private boolean isScroll = false;//是否可滑动
    private int width;
    private int height;
    private float startX;//手指放下检测水平位移

    private int xOri;//x轴原点
    private int yOri;//y轴原点
    private int interval = dp2px(45);//X轴刻度间隔
    /**
     * Pixel x of the first tick; dragging changes it, and drawXY places tick i at xInit plus
     * interval*i.
     */
    private float xInit;//X轴首次绘制位置X坐标
    /**
     * Smallest xInit allowed, reached when the content has been dragged fully left.
     */
    private float minXInit;//X轴移动后最右偏移量
    private float maxXInit;//X轴移动后最左偏移量

    private int bgcolor = 0x550000ff;

    private List<String> xValue = new ArrayList<>();//x值
    private List<Integer> yValue = new ArrayList<>();//y值
    private Map<String, Integer> value = new HashMap<>();//xy值

    public BaseChartView(Context context) {
        this(context, null);
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);
        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);
        xyTextPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(xylinewidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Origins and scroll limits are recomputed when the bounds change, and again when setValue
        // passes in new data.
        if (changed) {
            width = getWidth();
            height = getHeight();
            int yTextBottomPadding = dp2px(3);//y轴文字底端缩进距离
            // Labels narrower than "000" still reserve its width, so the axis does not shift for
            // short values.
            Rect rect = getTextBounds("000", xyTextPaint);
            float yTextWidthMax = rect.width();//y轴文字最大所占宽度
            int xPadding = 0;
            for (int i = 0; i < yValue.size(); i++) {
                Rect tmp = getTextBounds("" + yValue.get(i), xyTextPaint);
                if (tmp.width() > yTextWidthMax) {
                    yTextWidthMax = tmp.width();
                }
            }
            // At density 2 the 3dp padding is 6px and the line width is 2px, so a widest y label
            // of 40px puts xOri at 40+6+6+2=54.
            xPadding = (int) (yTextWidthMax + yTextBottomPadding + yTextBottomPadding + xylinewidth);//x轴向右缩进相关属性
            xOri = xPadding;//x轴原点
            float xTextHeightMax = (xValueRect = getTextBounds("000", xyTextPaint)).height();
            for (int i = 0; i < xValue.size(); i++) {
                Rect tmp = getTextBounds("" + xValue.get(i), xyTextPaint);
                if (tmp.height() > xTextHeightMax) {
                    xTextHeightMax = tmp.height();
                }
                if (tmp.width() > xValueRect.width()) {
                    xValueRect = tmp;
                }
            }
            // yOri leaves room below the axis for the tallest x label, two 3dp gaps and the line
            // width; with height 400 and 24px text at density 2 this gives 400-6-24-6-2=362.
            yOri = (int) (height - yTextBottomPadding - xTextHeightMax - yTextBottomPadding - xylinewidth);//y轴原点
            xInit = interval + xOri;//x轴第一个值
            // Fully dragged left, the last tick sits 10% of the plot width short of the right
            // edge: width 1080, xOri 54, interval 90 and 20 labels give 1080-102.6-1710=-732.6, so
            // the last tick lands at 977.4.
            minXInit = width - (width - xOri) * 0.1f - interval * (xValue.size() - 1);
            // The start position is the right limit, so content cannot be dragged right past its
            // first tick.
            maxXInit = xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgcolor);
        drawXY(canvas);
    }

    /*绘制X Y轴线以及对应值*/
    private void drawXY(Canvas canvas) {
        int yTextHeightMax = dp2px(10);//y轴文字顶端缩进距离
        int xTextBottomTopPadding = dp2px(2);//x轴文字顶部缩进距离
        int xTextBottomBottomPadding = dp2px(11);//x轴底部缩进距离，需为刻度线预留
        // Needs at least two y values; the gridlines share the span from yOri up to 10dp from the
        // top, for example (362-20)/(5-1)=85px for five values.
        int yInterval = (yOri - yTextHeightMax) / (yValue.size() - 1);//Y轴刻度间隔
        //y轴
        canvas.drawLine(xOri - xylinewidth / 2, xTextBottomBottomPadding, xOri - xylinewidth / 2, yOri, xyPaint);
        Log.e("mmm", "width=" + width);
        //y轴值
        for (int i = 0; i < yValue.size(); i++) {
            // Gridline i sits yInterval*i above the axis; its label is right-aligned 4dp left of
            // the axis and centred on the line by half its text height.
            canvas.drawLine(xOri, yOri - yInterval * i + xylinewidth / 2, width, yOri - yInterval * i + xylinewidth / 2, xyPaint);
            xyTextPaint.setColor(xytextcolor);

            String str = "" + yValue.get(i);
            Rect rect = getTextBounds(str, xyTextPaint);
            canvas.drawText(str, 0, str.length(),
                    xOri - xylinewidth - dp2px(4) - rect.width(),
                    yOri - yInterval * i + rect.height() / 2,
                    xyTextPaint);
        }
        //最后一条
        canvas.drawLine(xOri, yOri + xylinewidth / 2, width, yOri + xylinewidth / 2, xyPaint);


        //x轴
        for (int i = 0; i < xValue.size(); i++) {
            // Ticks scrolled left of the y axis are skipped, leaving that area to the y labels.
            if (xInit + interval * i >= xOri) {
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(xInit + interval * i, yOri, xInit + interval * i, xTextBottomBottomPadding, xyPaint);
                String str = xValue.get(i);
                Rect rect = getTextBounds(str, xyTextPaint);
                // Each x label is centred under its tick, a 2dp gap below the axis line.
                canvas.drawText(str, 0, str.length(),
                        xInit + interval * i - rect.width() / 2,
                        yOri + xylinewidth + xTextBottomTopPadding + rect.height(),
                        xyTextPaint);
            }
        }
    }

    /**
     * 设置图表数值并刷新
     *
     * @param value  该横坐标对应纵坐标值
     * @param xValue 横坐标值
     * @param yValue 纵坐标值
     */
    public void setValue(Map<String, Integer> value, List<String> xValue, List<Integer> yValue) {
        this.value = value;
        this.xValue = xValue;
        this.yValue = yValue;
        // onLayout is called directly with changed set, so the origins and scroll limits follow
        // the new labels at once; the view keeps the caller's lists themselves, not copies.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    /**
     * 实例化VelocityTracker对象
     */
    private void obtainVelocityTracker(MotionEvent event) {
        if (!isScroll) return;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 关闭VelocityTracker对象
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isScrolling) return super.onTouchEvent(event);

        // Stops the parent from intercepting the gesture until UP or CANCEL hands control back.
        getParent().requestDisallowInterceptTouchEvent(true);
        obtainVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //内容超出可视宽度时才可左右移动
                if (interval * xValue.size() > width - xOri) {
                    float mx = event.getX() - startX;
                    // startX follows the finger, so each MOVE adds only the distance since the
                    // previous event.
                    startX = event.getX();

                    // xInit is clamped to minXInit..maxXInit rather than the move being dropped,
                    // so a fast drag stops exactly at the limit.
                    if ((xInit + mx) < minXInit) {
                        xInit = minXInit;
                    } else if ((xInit + mx) > maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit += mx;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
        }
        // Returning true for DOWN keeps the later MOVE and UP events coming to this view.
        return true;
    }

    private int dp2px(int dp) {
        // Rounds half away from zero: density 2.75 and 45dp give 123.75+0.5, which casts to 124.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    private int sp2px(int sp) {
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * sp + (sp >= 0 ? 1 : -1) * 0.5f);
    }

    /*获取文字尺寸*/
    private Rect getTextBounds(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }
}
