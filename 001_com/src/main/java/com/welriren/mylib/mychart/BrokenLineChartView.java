/*
 * Draws a scrollable line chart with horizontal grid lines and y labels, vertical x ticks with
 * labels, a shaded band bounded by four threshold values, and the data polyline with a small ring
 * at each point. setValue stores the point list and both label lists, then runs onLayout(true, …)
 * to measure the origin (xOri, yOri) and the scroll limits. onDraw paints the background, band,
 * axes, line and points in that order. Every x position is derived from the shared xInit, which
 * finger drags and fling animations move between minXInit and maxXInit before redrawing. Each y
 * position maps a value linearly so that the last yValue entry sits at the top grid line.
 */
package com.welriren.mylib.mychart;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class BrokenLineChartView extends View {

    private Paint xyPaint;//xy轴画笔
    private Paint xyTextPaint;//xy轴文字画笔
    private Paint linePaint;//曲线画笔
    private Paint wellPaint;//异常区画笔

    private int xylinecolor = 0xffe2e2e2;//xy轴线条的颜色
    private float xylinewidth = dpToPx(1);//xy轴的线宽
    private int xytextcolor = 0xff101010;//xy轴文字颜色
    private int xytextsize = spToPx(12);//xy轴文字大小
    private int linecolor = 0xffff0000;//曲线颜色
    private int wellareacolor = 0xffeffce9;//异常区颜色
    private float interval = dpToPx(3);//坐标间隔
    private int bgcolor = 0xffffffff;//背景颜色

    /**
     * xValue holds tick labels, one every 14 interval steps; yValue holds grid-line labels from
     * bottom to top, and its last entry is the value drawn at the top grid line. list holds the
     * plotted points, whose getIndex() counts interval steps from xInit.
     */
    private List<String> xValue = new ArrayList<>();//x轴的文字
    private List<Integer> yValue = new ArrayList<>();//y轴的文字
    List<WeightValue> list = new ArrayList<>();

    /**
     * Pixel origin of the plot: xOri is just right of the widest y label and yOri is just above
     * the x labels. Both are set in onLayout.
     */
    private int xOri;//原点x
    private int yOri;//原点y

    private int width;//表格的宽
    private int height;//表格的高

    /**
     * One-based: point i in list is selected when selectIndex equals i + 1.
     */
    private int selectIndex = 1; //默认选择第一个点

    private float dp1 = dpToPx(1);
    private float dp1_5 = dpToPx(1.5f);
    private float dp2 = dpToPx(2);
    private float dp3 = dpToPx(3);
    private float dp4 = dpToPx(4);
    private float dp6 = dpToPx(6);
    private float dp5 = dpToPx(5);
    private float dp7 = dpToPx(7);
    private float dp18 = dpToPx(18);

    /**
     * Screen coordinates of the points, cleared and rebuilt on every drawLine call before being
     * handed to BrokenLineModel.
     */
    List<Float> pointX = new ArrayList<>();
    List<Float> pointY = new ArrayList<>();

    ClickPoint clickPoint;
    /**
     * startX is the last touch x seen during a drag. xInit is the current screen x of grid step 0
     * and is kept within [minXInit, maxXInit].
     */
    private float startX;
    private float minXInit;
    private float xInit;
    private float maxXInit;


    /**
     * Every constructor creates the paints and the gesture detector.
     */
    public BrokenLineChartView(Context context) {
        this(context, null);
    }

    public BrokenLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mContext must be assigned before initPaint, because initPaint builds the GestureDetector and
     * Scroller from it.
     */
    public BrokenLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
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
        linePaint.setStrokeWidth(dp1_5);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);

        wellPaint = new Paint();
        wellPaint.setAntiAlias(true);
        wellPaint.setStrokeCap(Paint.Cap.ROUND);
        wellPaint.setColor(wellareacolor);
        wellPaint.setStyle(Paint.Style.FILL);


        mGestureDetector = new GestureDetector(mContext, new OnChartGestureListener());
        scroller = new Scroller(mContext);
        // Flings slower than this on both axes are ignored in onFling.
        mMinimumVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

    }


    /**
     * Bounds of the widest x label, measured with "000" as the lower limit.
     */
    private Rect xValueRect;
    /**
     * Band thresholds in the same units as yValue. drawWellArea reads them: the 1 pair sets the
     * band at step 84 and the 2 pair at step 280. The setters do not redraw.
     */
    public float overLow1;
    public float overHight1;
    public float overLow2;
    public float overHight2;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {


        // Label sizes are measured when the layout changes, and again when setValue passes in new
        // data.
        if (changed) {
            width = getWidth();
            height = getHeight();

            float w = 0;//y轴文字的宽度
            // The y label column is at least as wide as "000". Example: if the widest label
            // measures 30 px and dp3 and the line width are 3 px each, xOri = 30 + 3 + 3 + 3 = 39.
            float yMaxW = getTextBounds("000", xyTextPaint).width();
            for (int i = 0; i < yValue.size(); i++) {
                w = getTextBounds("" + yValue.get(i), xyTextPaint).width();
                if (w > yMaxW) {
                    yMaxW = w;
                }
            }
            xOri = (int) (yMaxW + dp3 + dp3 + xylinewidth);

            float h = 0;//x轴文字的高度
            xValueRect = getTextBounds("000", xyTextPaint);
            float xMaxH = xValueRect.height();
            for (int i = 0; i < xValue.size(); i++) {
                Rect rect = getTextBounds("" + xValue.get(i), xyTextPaint);
                h = rect.height();
                if (h > xMaxH) {
                    xMaxH = h;
                }
                if (rect.width() > xValueRect.width()) {
                    xValueRect = rect;
                }
            }
            // From the bottom up, the space holds 5dp, the tallest x label, 5dp, and the axis line
            // width. yOri is the y of the x axis.
            yOri = (int) (height - dp5 - xMaxH - dp5 - xylinewidth);

            xInit = xOri;//第一个格子的 X坐标值
            // This places grid step 279 at 90% of the plot width when scrolled fully right.
            // Example: width 1000, xOri 100, interval 9 gives 1000 − 90 − 2511 = −1601, and −1601
            // + 9·279 = 910 = 100 + 0.9·900.
            minXInit = width - (width - xOri) * 0.1f - interval * 279;//滑动到最右端时第一个格子的 X坐标值
            maxXInit = xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgcolor);
        drawWellArea(canvas);
        drawXY(canvas);
        drawLineAndPoint(canvas);
    }

    private void drawXY(Canvas canvas) {
        // The grid spans the lower 90% of yOri, so the top line sits at yOri·0.1. Example: yOri
        // 500 with 6 labels gives a spacing of 450 / 5 = 90 px.
        float yInterval = (yOri * 0.9f) / (yValue.size() - 1);
        /*绘制坐标系的边线*/
        canvas.drawLine(xOri - xylinewidth / 2f, dp1 + yOri * 0.1f, xOri - xylinewidth / 2f, yOri, xyPaint);
        /*绘制坐标系的值线，字体*/
        for (int i = 0; i < yValue.size(); i++) {
            canvas.drawLine(xOri, yOri - yInterval * i + xylinewidth / 2f, width, yOri - yInterval * i + xylinewidth / 2f, xyPaint);
            xyTextPaint.setColor(xytextcolor);
            String text = "" + yValue.get(i);
            Rect rect = getTextBounds(text, xyTextPaint);
            // Each label is right-aligned 4dp left of the axis and vertically centred on its grid
            // line.
            canvas.drawText(text, 0, text.length(), xOri - xylinewidth - dp4 - rect.width(), yOri - yInterval * i + rect.height() / 2, xyTextPaint);
        }
        canvas.drawLine(xOri, yOri + xylinewidth / 2f, width, yOri + xylinewidth / 2f, xyPaint);
        /*绘制坐标系的值线，字体*/
        for (int i = 0; i < xValue.size(); i++) {
            // Ticks fall every 14 interval steps from xInit. Ticks scrolled left of the y axis are
            // skipped so they do not draw over the labels.
            float offset = xInit + interval * 7 * 2 * i;
            if (offset >= xOri) {
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(offset, yOri, offset, dp1 + yOri * 0.1f, xyPaint);
                String text = xValue.get(i);
                Rect rect = getTextBounds(text, xyTextPaint);

                canvas.drawText(text, 0, text.length(), offset - rect.width() / 2, yOri + xylinewidth + dp5 + rect.height(), xyTextPaint);
            }
        }
    }

    private void drawLineAndPoint(Canvas canvas) {


        // With no x labels, neither the line nor the points are drawn.
        if (xValue.size() <= 0) {
            return;
        }

        // Drawing into a separate layer lets the CLEAR rectangle below erase only the line and
        // points. Without it, the axis labels left of xOri would be erased too.
        int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        /*绘制曲线*/
        drawLine(canvas);
        /*绘制顶点*/
        drawPoint(canvas);

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR wipes everything in the layer left of xOri, hiding points scrolled past the y
        // axis. The xfermode is reset because linePaint is shared with the other draw methods.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
        linePaint.setXfermode(null);
        canvas.restoreToCount(sc);

    }

    public float getOverLow1() {
        return overLow1;
    }

    public void setOverLow1(float overLow1) {
        this.overLow1 = overLow1;
    }

    public float getOverHight1() {
        return overHight1;
    }

    public void setOverHight1(float overHight1) {
        this.overHight1 = overHight1;
    }

    public float getOverLow2() {
        return overLow2;
    }

    public void setOverLow2(float overLow2) {
        this.overLow2 = overLow2;
    }

    public float getOverHight2() {
        return overHight2;
    }

    public void setOverHight2(float overHight2) {
        this.overHight2 = overHight2;
    }

    private void drawWellArea(Canvas canvas) {
        if (yValue.isEmpty()) {
            return;
        }
        int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        Path path = new Path();
        // Thresholds use the same mapping as the points. Example: yOri 500, top value 100 and
        // overHight1 60 give 500 − 450·0.6 = 230.
        float high1 = yOri - yOri * 0.9f * overHight1 / yValue.get(yValue.size() - 1);
        float high2 = yOri - yOri * 0.9f * overHight2 / yValue.get(yValue.size() - 1);
        float low1 = yOri - yOri * 0.9f * overLow1 / yValue.get(yValue.size() - 1);
        float low2 = yOri - yOri * 0.9f * overLow2 / yValue.get(yValue.size() - 1);

        // A closed polygon from the origin. Its upper edge runs through high1 at step 84 (7·12)
        // and high2 at step 280 (7·40), and its lower edge runs back through low2 and low1.
        path.moveTo(xInit, yOri);
        path.lineTo(xInit + interval * 7 * 12, high1);
        path.lineTo(xInit + interval * 7 * 40, high2);
        path.lineTo(xInit + interval * 7 * 40, low2);
        path.lineTo(xInit + interval * 7 * 12, low1);
        path.lineTo(xInit, yOri);

        canvas.drawPath(path, wellPaint);
        // The part of the band scrolled left of the y axis is cleared in the same way as in
        // drawLineAndPoint.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
        linePaint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    private void drawLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        pointX.clear();
        pointY.clear();
        // A single point yields no line. The point lists stay empty, and drawPoint still draws its
        // ring.
        if (list.size() == 1) {
            return;//只有一个点时不需要画线
        }
        for (int i = 0; i < list.size(); i++) {
            WeightValue w = list.get(i);
            x = xInit + interval * w.getIndex();

            // Value to pixel: the last yValue maps to yOri·0.1 and 0 maps to yOri. Example: yOri
            // 500, top 100, value 50 gives 500 − 450·0.5 = 275.
            y = yOri - yOri * 0.9f * w.getValue() / yValue.get(yValue.size() - 1);
            pointX.add(x);
            pointY.add(y);
        }
        BrokenLineModel brokenLineModel = new BrokenLineModel();
        Path path = brokenLineModel.getLinePath(pointX, pointY);
        canvas.drawPath(path, linePaint);
    }

    float x;
    float y;

    private void drawPoint(Canvas canvas) {

        for (int i = 0; i < list.size(); i++) {
            WeightValue w = list.get(i);
            // Positions are recomputed with the same formulas as drawLine. Each ring is a white
            // fill with a line-colour stroke, so the line does not show through the point.
            float x = xInit + interval * w.getIndex();
            float y = yOri - yOri * 0.9f * w.getValue() / yValue.get(yValue.size() - 1);

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(x, y, dp2, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(x, y, dp2, linePaint);
        }
    }

    private void drawFloatTextBox(Canvas canvas, float x, float y, float value) {
        Path path = new Path();

        // A callout whose tip sits at (x, y): a 6dp pointer rises to a box 36dp wide and 18dp tall
        // centred on x.
        path.moveTo(x, y);
        path.lineTo(x - dp6, y - dp6);
        path.lineTo(x - dp18, y - dp6);
        path.lineTo(x - dp18, y - dp6 - dp18);
        path.lineTo(x + dp18, y - dp6 - dp18);
        path.lineTo(x + dp18, y - dp6);
        path.lineTo(x + dp6, y - dp6);
        path.lineTo(x, y);

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffffffff);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffacc7d4);
        canvas.drawPath(path, linePaint);

        Rect rect = getTextBounds("" + value, xyTextPaint);

        // The text is horizontally centred and vertically centred inside the 18dp box.
        canvas.drawText("" + value, x - rect.width() / 2, y - dp6 - (dp18 - rect.height()) / 2, xyTextPaint);
    }


    private GestureDetector mGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handlerTouchEvent(event);
    }

    public boolean handlerTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture, so the detector sees
        // the whole sequence needed to report a fling.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Dragging is handled here, before normal dispatch, so xInit moves on every MOVE
        // regardless of what the gesture detector does.
        onDisallowInterceptEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private boolean isFling;
    private Scroller scroller;

    class OnChartGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent pEvent) {
            // Claiming DOWN is required for the detector to later report onFling.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent pEvent) {
            super.onLongPress(pEvent);
        }

        @Override
        public boolean onScroll(MotionEvent pEvent1, MotionEvent pEvent2, float pDistanceX, float pDistanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent pEvent1, MotionEvent pEvent2, float pVelocityX, float pVelocityY) {

            // tempTranslateX stores the negated starting xInit, so the animation can add its
            // offset to the position where the fling began.
            if ((Math.abs(pVelocityX) > mMinimumVelocity) || (Math.abs(pVelocityY) > mMinimumVelocity)) {
                //设置滚动变量值
                scroller.setFinalX(0);
                scroller.setFinalY(0);
                //记录平移值
                tempTranslateX = -(int) xInit;
                //开启fling
                scroller.fling(0, 0, (int) pVelocityX, (int) pVelocityY, -50000,
                        50000, -50000, 50000);
                // While isFling stays true, animation updates keep moving the chart.
                isFling = true;

                //使惯性滑行动画生效
                startFilingAnim();
            }
            return true;
        }


    }

    //惯性滑行时平移值
    private int tempTranslateX;

    private Context mContext;
    //平均滑行速度min
    private int mMinimumVelocity;
    ValueAnimator valueAnimator;
    private Point startPoint = new Point(0, 0);
    //平移的终点
    private Point endPoint = new Point();
    private TimeInterpolator interpolator = new DecelerateInterpolator();
    private PointEvaluator evaluator = new PointEvaluator();
    private float flingRate = 0.9f;

    private void startFilingAnim() {
        // The Scroller's computed end distance picks the dominant axis. Only that axis gets a
        // non-zero target, scaled by flingRate.
        final int absX = Math.abs(scroller.getFinalX());
        final int absY = Math.abs(scroller.getFinalY());
        if (absX > absY) {
            endPoint.set((int) (scroller.getFinalX() * flingRate), 0);
        } else {
            endPoint.set(0, (int) (scroller.getFinalY() * flingRate));
        }

        // Animates from (0, 0) to endPoint through PointEvaluator with deceleration.
        valueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The update computes xInit = start + animated.x. Example: start 100, animated x
                // −300 gives −(−100 − (−300)) = −200, which is then clamped to the scroll limits.
                if (isFling) {
                    //计算得到具体的平移值
                    Point animatedValue = (Point) animation.getAnimatedValue();
                    //图表进行平移
                    xInit = -(tempTranslateX - animatedValue.x);
                    if (xInit <= minXInit) {
                        xInit = minXInit;
                    }
                    if (xInit >= maxXInit) {
                        xInit = maxXInit;
                    }
                    invalidate();
                } else {
                    //停止动画
                    animation.cancel();
                }
            }
        });


        // Example: a final distance of 1000 gives 1000·0.9 / 2 = 450 ms, which is capped to 300
        // ms.
        int duration = (int) (Math.max(absX, absY) * flingRate) / 2;
        valueAnimator.setDuration(duration > 300 ? 300 : duration);
        valueAnimator.start();
    }


    //拖动时水平平移图表
    private void onDisallowInterceptEvent(MotionEvent event) {
        // Requested on every event so that a scrolling parent cannot take the gesture. It is
        // released again on UP and CANCEL.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The action is masked so pointer index bits do not hide the action type.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is enabled only when 280 interval steps are wider than the plot area.
                if (interval * 280 > (width - xOri)) {
                    // The delta is measured from the previous MOVE, not from DOWN, so each event
                    // shifts xInit incrementally. The result is clamped to [minXInit, maxXInit].
                    float moveX = event.getX() - startX;
                    startX = event.getX();
                    if (xInit + moveX < minXInit) {
                        xInit = minXInit;
                    } else if (xInit + moveX > maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit = xInit + moveX;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
    }

    private void clickAction(MotionEvent event) {
        // A point is hit when the touch lies within a 20dp square centred on it.
        float deviation = dpToPx(10);
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < list.size(); i++) {
            WeightValue w = list.get(i);
            float centerX = xInit + interval * w.getIndex();
            float centerY = yOri - yOri * 0.9f * w.getValue() / yValue.get(yValue.size() - 1);
            if (x >= centerX - deviation && x <= centerX + deviation) {
                if (y >= centerY - deviation && y <= centerY + deviation) {
                    // Tapping the already selected point does nothing. A new hit updates
                    // selectIndex, notifies the listener with the one-based index, redraws, and
                    // stops at the first match.
                    if (selectIndex != i + 1) {
                        selectIndex = i + 1;
                        if (clickPoint != null) {
                            clickPoint.ClickPosition(i + 1);
                        }
                        invalidate();
                        return;
                    }
                }
            }
        }
    }

    private float dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // The ±0.5 offset is added but the result stays a float. Example: density 2 and 3dp give
        // 6.5.
        return (dp >= 0 ? 1 : -1) * 0.5f + scale * dp;
    }

    private int spToPx(int sp) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // The ±0.5 offset plus the int cast rounds half away from zero. Example: scaledDensity 2
        // and 12sp give 24.5, truncated to 24.
        return (int) ((sp >= 0 ? 1 : -1) * 0.5f + scale * sp);
    }

    private Rect getTextBounds(String text, Paint p) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }


    /**
     * 设置每个点下面的时间或名字
     *
     * @param xValue
     */
    public void setxValue(List<String> xValue) {
        // This only stores the list. Axis sizes are re-measured on the next layout change or
        // setValue call.
        this.xValue = xValue;
    }

    /**
     * 设置Y轴的所有数据，最大值做坐标的 总长度  算出阈值的实际点在y轴x轴上的 坐标
     */
    public void setyValue(List<Integer> yValue) {
        // This redraws but does not re-measure xOri, so the y label column keeps its previous
        // width.
        this.yValue = yValue;
        invalidate();
    }


    /**
     * Replaces all three lists, measures the axes again and redraws.
     */
    public void setValue(List<WeightValue> list, List<String> xValue, List<Integer> yValue) {
        this.list = list;
        this.xValue = xValue;
        this.yValue = yValue;
        // Calling onLayout with changed true recomputes the origin and limits, and also resets
        // xInit to xOri, which scrolls back to the start.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    public interface ClickPoint {
        void ClickPosition(int x);
    }

    public void setClickPoint(ClickPoint clickPoint) {
        this.clickPoint = clickPoint;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Takes a one-based index, matching what ClickPosition reports.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Scrolls to the far-right limit, putting step 279 at 90% of the plot width.
     */
    public void ToLast() {
        /*最新模式就跳点路线到最新的数据*/
        xInit = minXInit;
        invalidate();
    }
}
