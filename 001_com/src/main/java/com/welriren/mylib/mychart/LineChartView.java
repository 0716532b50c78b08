/*
 * Draws a horizontally scrollable line chart. The y-axis tick values come from yValue, and each
 * xValue label gets one column, placed interval apart starting at xInit; each column's plotted
 * value is looked up in the value map by its label. onLayout derives the axis origin (xOri, yOri)
 * and the scroll limits from text sizes, and onDraw paints the target band, the axes and labels,
 * then the line and its points from those shared fields. Dragging, handled in dispatchTouchEvent,
 * and flings, driven by GestureDetector, Scroller, ValueAnimator and PointEvaluator, only move
 * xInit within its limits and redraw. Lifting the finger selects the tapped column and notifies
 * the ClickPoint listener.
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

import com.welriren.mylib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartView extends View {
    private int width;//宽高
    private int height;
    /**
     * xOri is the pixel x of the y axis, with the tick-label column to its left; yOri is the pixel
     * y of the x axis. The plot spans from yOri*0.1 down to yOri.
     */
    private int xOri;//原点的位置
    private int yOri;
    private int xylinecolor = 0xffe2e2e2;//颜色
    private float xylinewidth = dpToPx(1);//坐标轴宽度
    private int xytextcolor = 0xff101010;
    private int xytextsize = spToPx(10);
    private int linecolor = 0xffacc7d4;//曲线颜色
    private int wellareacolor = 0xffeffce9;//达标区域颜色
    /**
     * Column i is drawn at x = xInit + i * interval.
     */
    private float interval = dpToPx(45);//点间距
    /**
     * Scrolling changes only this value, and it is kept between minXInit and maxXInit.
     */
    private float xInit;//初始偏移
    private float minXInit;//最小偏移量
    /**
     * maxXInit is the starting xInit, so the first column can never move right of its start.
     * minXInit puts the last column 10% of the plot width from the right edge. Example: width
     * 1000, xOri 100, interval 135, 10 labels gives minXInit = 1000 - 90 - 1215 = -305, so the
     * last column sits at -305 + 1215 = 910.
     */
    private float maxXInit;//最大偏移量
    private int bgcolor = 0xffffffff;//背景色
    private Context mContext;
    private GestureDetector mGestureDetector;
    private Scroller scroller;
    /**
     * Gates the fling animator's update listener; while it is false, the next update cancels the
     * animation instead of scrolling.
     */
    private boolean isFling;
    private int mMinimumVelocity;
    /**
     * Last x seen while dragging; each move event scrolls by the difference from it and then
     * replaces it.
     */
    private float startX;
    /**
     * Negated xInit captured when a fling starts, so the animated offset is applied relative to
     * the position at that moment.
     */
    private int tempTranslateX;
    /**
     * Labels in column order; comma-separated labels are drawn on two lines.
     */
    private List<String> xValue = new ArrayList<>();
    /**
     * Tick values; the first and last entries define the value range mapped onto 90% of yOri.
     */
    private List<Double> yValue = new ArrayList<>();
    /**
     * Maps each label to its plotted value, and drawing unboxes the entry for every label in
     * xValue.
     */
    private Map<String, Float> value = new HashMap<>();
    /**
     * One-based: column i is highlighted when i == selectIndex - 1, so the default 1 selects the
     * first column.
     */
    private int selectIndex = 1;//选择位置

    /**
     * Field initializers run after the View super constructor, so getContext() already returns the
     * context here.
     */
    private float dp1 = dpToPx(1);//常用dp尺寸
    private float dp1_5 = dpToPx((float) 1.5);
    private float dp2 = dpToPx(2);
    private float dp3 = dpToPx(3);
    private float dp4 = dpToPx(4);
    private float dp6 = dpToPx(6);
    private float dp5 = dpToPx(5);
    private float dp7 = dpToPx(7);
    private float dp15 = dpToPx(15);
    private float dp18 = dpToPx(18);

    private Paint xyPaint;//画笔
    private Paint xyTextPaint;
    private Paint valuePaint;
    private Paint valuePaint1;
    private Paint linePaint;//画线工具类
    private Paint wellPaint;
    private Rect xValueRect;

    /**
     * Rebuilt from scratch on every drawLine call.
     */
    List<Float> pointX = new ArrayList<>();
    List<Float> pointY = new ArrayList<>();

    /**
     * Fling animations always run from startPoint (0,0) to an endPoint chosen per fling.
     */
    private Point startPoint = new Point(0,0);
    private Point endPoint = new Point();

    /**
     * 动画插值器.
     */
    private TimeInterpolator interpolator = new DecelerateInterpolator();

    /**
     * 动画估值器.
     */
    private PointEvaluator evaluator = new PointEvaluator();
    /**
     * Replaced on every fling.
     */
    ValueAnimator valueAnimator;
    /**
     * 滑动速度衰减系数.
     */
    private float flingRate = 0.9f;
    ClickPoint clickPoint;
    /**
     * Scratch coordinates reused by drawLine for each point.
     */
    float x, y;//点的坐标

    //达标区域
    public float overHight;
    public float overLow;

    /**
     * Receives the new one-based selectIndex when a tap selects a different column.
     */
    public interface ClickPoint {
        public void ClickPosition(int arg);
    }

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so paints and gesture objects always exist before layout
     * or touch.
     */
    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initPaint();
    }

    /**
     * linePaint is shared by the line, points and value box, and each drawing step sets its style
     * and colour before use.
     */
    private void initPaint() {
        //初始化画笔
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);// 设置笔刷形状
        xyPaint.setColor(xylinecolor);
        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);
        xyTextPaint.setStyle(Paint.Style.FILL);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(xytextsize);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setColor(xytextcolor);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint1 = new Paint();
        valuePaint1.setAntiAlias(true);
        valuePaint1.setTextSize(xytextsize);
        valuePaint1.setStrokeCap(Paint.Cap.ROUND);
        valuePaint1.setColor(xytextcolor);
        valuePaint1.setStyle(Paint.Style.FILL);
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
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        // The fling threshold checked in onFling.
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs only when the bounds change. It also resets xInit to its start, so any size change
        // scrolls back to the first column.
        if (changed) {
            this.width = this.getWidth();
            this.height = this.getHeight();
            // The label column is as wide as the widest of "000" and every y tick string; xOri
            // adds two dp3 gaps and the axis width to that.
            float textwidth = getTextBounds("000", xyTextPaint).width();//刻度轴宽度
            for (int i = 0; i < yValue.size(); i++) {
                if (getTextBounds("" + String.valueOf(yValue.get(i)), xyTextPaint).width() > textwidth) {
                    textwidth = getTextBounds("" + String.valueOf(yValue.get(i)), xyTextPaint).width();
                }
            }
            xOri = (int) (textwidth + dp3 + dp3 + xylinewidth);
            // Ends as the bounds of the widest x label, while textheight ends as the tallest label
            // height.
            xValueRect = getTextBounds("000", xyTextPaint);
            float textheight = xValueRect.height();
            for (int i = 0; i < xValue.size(); i++) {
                Rect nameSize = getTextBounds("" + xValue.get(i), xyTextPaint);
                if (nameSize.height() > textheight) {
                    textheight = nameSize.height();
                }
                if (nameSize.width()>xValueRect.width()){
                    xValueRect=nameSize;
                }
            }

            // Leaves room below the axis for two label lines plus dp5 margins above and below.
            yOri = (int) (height - dp5 - textheight * 2 - dp5 - xylinewidth);

            // The first column sits half an interval right of the y axis.
            xInit = interval / 2 + xOri;
            minXInit = this.width - (this.width - this.xOri) * 0.1f - interval * (xValue.size() - 1);
            maxXInit = xInit;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Order matters: the band is painted first so the grid, labels and line draw over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgcolor);
        //绘制达标范围
        drawWellArea(canvas);
        //绘制坐标轴
        drawXY(canvas);

        //绘制数据线和数据点
        drawLineAndPoint(canvas);
    }

    //绘制x y坐标轴
    private void drawXY(Canvas canvas) {
        // Ticks are spread evenly over the lower 90% of yOri, and tick i sits at yOri - distance *
        // i. Example: yOri 900 and 4 ticks give distance 270, with ticks at 900, 630, 360 and 90.
        float distance = yOri * 0.9f / (yValue.size() - 1);
        // 先画y轴
        canvas.drawLine(xOri - (xylinewidth) / 2, yOri * 0.1f + dp1, xOri - (xylinewidth) / 2, yOri, xyPaint);
        for (int i = 0; i < yValue.size(); i++) {
            // One grid line per tick; its label is right-aligned dp4 left of the axis and roughly
            // centred on the line.
            canvas.drawLine(xOri, yOri - distance * i + xylinewidth / 2, width, yOri - distance * i + xylinewidth / 2, xyPaint);
            // Resets the colour that drawFloatTextBox may have changed in the previous frame.
            xyTextPaint.setColor(xytextcolor);
            String yStr = "" + String.valueOf(yValue.get(i));
            Rect yStrSize = getTextBounds(yStr, xyTextPaint);
            canvas.drawText(yStr, 0, yStr.length(),  xOri - xylinewidth - dp4 - yStrSize.width(), yOri - distance * i + yStrSize.height() / 2, xyTextPaint);
        }
        canvas.drawLine(xOri, yOri + xylinewidth / 2, width, yOri + xylinewidth / 2, xyPaint);

        //x轴刻度线和刻度文字
        for (int i = 0; i < xValue.size(); i++) {
            float xPosition = xInit + i * interval;
            // Columns scrolled left of the axis get no grid line or label.
            if (xPosition>=xOri){
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(xPosition, yOri, xPosition, yOri * 0.1f + dp1, xyPaint);
                String xStr = xValue.get(i);
                // Only the first two comma-separated pieces are drawn, the second dp15 below the
                // axis instead of dp3.
                if (xStr.contains(",")) {
                    String str [] = xStr.split(",", -1);
                    String xStr1 = str[0];
                    String xStr2 = str[1];
                    Rect xStrSize1 = getTextBounds(xStr1, xyTextPaint);
                    Rect xStrSize2 = getTextBounds(xStr2, xyTextPaint);
                    canvas.drawText(xStr1, 0, xStr1.length(), xPosition - xStrSize1.width() / 2, yOri + xylinewidth + dp3 + xStrSize1.height(), xyTextPaint);
                    canvas.drawText(xStr2, 0, xStr2.length(), xPosition - xStrSize2.width() / 2, yOri + xylinewidth + dp15 + xStrSize2.height(), xyTextPaint);
                }else {
                    Rect xStrSize = getTextBounds(xStr, xyTextPaint);
                    canvas.drawText(xStr, 0, xStr.length(), xPosition - xStrSize.width() / 2, yOri + xylinewidth + dp3 + xStrSize.height(), xyTextPaint);
                }
            }
        }
    }

    //绘制波动曲线和点
    private void drawLineAndPoint(Canvas canvas) {
        if (xValue.size() <= 0 || yValue.isEmpty()) return;
        // Draws into a separate layer so the CLEAR rectangle below erases only line and point
        // pixels left of the axis, leaving the tick labels drawn earlier intact; restoreToCount
        // composites the layer back.
        int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        drawLine(canvas);
        drawPoint(canvas);
        //使路径消失
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR ignores the paint colour and makes the pixels transparent within the layer.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, this.height), linePaint);
        linePaint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    public float getOverLow() {
        return overLow;
    }

    public void setOverLow(float overLow) {
        this.overLow = overLow;
    }

    public float getOverHight() {
        return overHight;
    }

    public void setOverHight(float overHight) {
        this.overHight = overHight;
    }

    private void drawWellArea(Canvas canvas){
        if (yValue.isEmpty()) return;

        // Uses the same linear scale as the points: pixel = yOri - 0.9*yOri*(v - first)/(last -
        // first). Example: yOri 900, ticks 0 to 100, overLow 20 and overHight 60 give low1 = 900 -
        // 162 = 738 and high1 = 900 - 486 = 414.
        Double low= yOri * 0.9f * (overLow - yValue.get(0)) / (yValue.get(yValue.size() - 1) - yValue.get(0));
        Double low1 = yOri - low;
        Double high= yOri * 0.9f * (overHight - yValue.get(0)) / (yValue.get(yValue.size() - 1) - yValue.get(0));
        Double high1 = yOri - high;
        // Converts the Double values to float through their string form.
        canvas.drawRect(new RectF(xOri,Float.parseFloat(String.valueOf(high1)),width,Float.parseFloat(String.valueOf(low1))),wellPaint);
    }

    private void drawLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        // With a single column no line is drawn, and drawPoint still marks the point.
        if (xValue.size() == 1)
            return;
        //获取坐标值
        pointX.clear();
        pointY.clear();
        for (int i = 0; i < xValue.size(); i++) {
            x = xInit + i * interval;
            // Same value-to-pixel mapping as drawWellArea, using the value stored under the
            // column's label.
            y = yOri - yOri * 0.9f * (value.get(xValue.get(i)) - Float.parseFloat(String.valueOf(yValue.get(0)))) / (Float.parseFloat(String.valueOf(yValue.get(yValue.size() - 1))) - Float.parseFloat(String.valueOf(yValue.get(0))));
            //保存坐标值
            pointX.add(x);
            pointY.add(y);
        }

        // CurveLineModel builds the path from the collected coordinates, and it is stroked in
        // linecolor.
        canvas.drawPath(new CurveLineModel().getLinePath(pointX, pointY), linePaint);
    }

    private void drawPoint(Canvas canvas) {
        for (int i = 0; i < xValue.size(); i++) {
            float xPoint = xInit + i * interval;
            float yPoint = yOri - yOri * 0.9f * (value.get(xValue.get(i)) - Float.parseFloat(String.valueOf(yValue.get(0)))) / (Float.parseFloat(String.valueOf(yValue.get(yValue.size() - 1))) - Float.parseFloat(String.valueOf(yValue.get(0))));
            //点击位置
            if (i == selectIndex - 1) {
                //点
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(xPoint, yPoint, dp7, linePaint);
                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(xPoint, yPoint, dp4, linePaint);
                //绘制数值提示框
                drawFloatTextBox(canvas, xPoint, yPoint - dp7, Float.parseFloat(String.valueOf(value.get(xValue.get(i)))));
            }

            // Each point, selected or not, gets a white dp2 dot outlined in linecolor, drawn after
            // the highlight so it stays on top.
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(xPoint, yPoint, dp2, linePaint);//画点
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(xPoint, yPoint, dp2, linePaint);
        }
    }

    /**
     * The box is a pointer rising dp6 from (x, y) into a rectangle 2*dp18 wide and dp18 tall,
     * filled white and then outlined.
     */
    private void drawFloatTextBox(Canvas canvas, float x, float y, Float value) {
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x - dp6, y - dp6);
        path.lineTo(x - dp18, y - dp6);
        path.lineTo(x - dp18, y - dp6 - dp18);
        path.lineTo(x + dp18, y - dp6 - dp18);
        path.lineTo(x + dp18, y - dp6);
        path.lineTo(x + dp6, y - dp6);
        path.lineTo(x, y);
        //填充
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffffffff);
        canvas.drawPath(path, linePaint);
        //描边
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffacc7d4);
        canvas.drawPath(path, linePaint);
        //高于达标上限的文字为红色
        if (value>overHight) {
            xyTextPaint.setColor(getResources().getColor(R.color.red));
            Rect xStrSize = getTextBounds("" + value, xyTextPaint);
            // y - dp6 is the box's bottom edge; lifting the baseline by (dp18 - textheight) / 2
            // centres the text vertically in the box.
            canvas.drawText("" + value, x - xStrSize.width() / 2, (y - dp6 - (dp18 - xStrSize.height()) / 2), xyTextPaint);
        } else if (value<overLow){
            xyTextPaint.setColor(0xff8090ef);
            Rect xStrSize = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, x - xStrSize.width() / 2, (y - dp6 - (dp18 - xStrSize.height()) / 2), xyTextPaint);
        } else {
            Rect xStrSize = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, x - xStrSize.width() / 2, y - dp6 - (dp18 - xStrSize.height()) / 2, xyTextPaint);
        }
    }

    //滚动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handlerTouchEvent(event);
    }

    /**
     * Every event goes to the gesture detector, and returning true keeps this view receiving the
     * rest of the gesture.
     */
    public boolean handlerTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Dragging and tap selection run here before normal dispatch, independently of the gesture
     * detector.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        onDisallowInterceptEvent(event);
        return super.dispatchTouchEvent(event);
    }

    class OnChartGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only flings faster than the system minimum count; the Scroller is flung from (0,0)
            // just to compute a final distance, within ±50000.
            if (Math.abs(velocityX) > mMinimumVelocity ||
                    Math.abs(velocityY) > mMinimumVelocity) {
                scroller.setFinalX(0);
                scroller.setFinalY(0);

                // Captures the current offset so the animation moves xInit relative to it: xInit =
                // start xInit + point.x.
                tempTranslateX = -(int) xInit;
                scroller.fling(0, 0, (int) velocityX, (int) velocityY,
                        -50000, 50000, -50000, 50000);
                isFling = true;
                startFilingAnim();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }


        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Only the dominant axis is kept. A mainly vertical fling therefore yields point.x = 0
     * throughout and leaves xInit unchanged. Example: final X -1000 with flingRate 0.9 animates
     * 900 px to the left.
     */
    private void startFilingAnim() {
        int x = Math.abs(scroller.getFinalX());
        int y = Math.abs(scroller.getFinalY());

        if (x > y) {
            endPoint.set((int) (scroller.getFinalX() * flingRate), 0);
        } else {
            endPoint.set(0, (int) (scroller.getFinalY() * flingRate));
        }
        // PointEvaluator returns one reused Point, so the listener reads it immediately on each
        // update.
        valueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFling) {
                    Point point = (Point) animation.getAnimatedValue();
                    xInit = -(tempTranslateX - point.x);
                    // Clamped on every frame, so the fling stops at either end of the data.
                    if (xInit <= minXInit)
                        xInit = minXInit;
                    if (xInit>=maxXInit)
                        xInit = maxXInit;
                    invalidate();
                } else {
                    animation.cancel();
                }
            }
        });
        // Duration is half the scaled distance, capped at 300 ms. Example: final X 1000 gives 900
        // / 2 = 450, so 300 ms is used.
        int flingAnimDuration = (int) (Math.max(x, y) * flingRate);
        flingAnimDuration = flingAnimDuration / 2;
        if (flingAnimDuration > 300) {
            flingAnimDuration = 300;
        }
        valueAnimator.setDuration(flingAnimDuration);
        valueAnimator.start();
    }

    /**
     * Every event asks the parent not to intercept, so an enclosing scroll container does not take
     * horizontal drags; the request is released only on cancel.
     */
    private void onDisallowInterceptEvent(MotionEvent event) {
        this.getParent().requestDisallowInterceptTouchEvent(true);
        int act = event.getAction() & MotionEvent.ACTION_MASK;
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //这里是为了数据一屏左右拖动
                if (interval * xValue.size() > width - xOri) {
                    float moveDistance = event.getX() - startX;
                    startX = event.getX();
                    if (xInit + moveDistance < minXInit) {
                        xInit = minXInit;
                    } else if (xInit + moveDistance > maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit = xInit + moveDistance;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                //判断点击位置
                clickAction(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
    }

    //点击选点
    private void clickAction(MotionEvent event) {
        float distance = dpToPx(10);
        float xPoint, yPoint;
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < xValue.size(); i++) {
            xPoint = xInit + i * interval;
            yPoint = yOri - yOri * 0.9f * (value.get(xValue.get(i)) - Float.parseFloat(String.valueOf(yValue.get(0)))) / (Float.parseFloat(String.valueOf(yValue.get(yValue.size() - 1))) - Float.parseFloat(String.valueOf(yValue.get(0))));

            if (x >= xPoint - distance && x <= xPoint + distance && y >= yPoint - distance && y <= yPoint + distance && selectIndex != i + 1) {
                selectIndex = i + 1;
                if (clickPoint != null) clickPoint.ClickPosition(selectIndex);
                invalidate();
                break;
            }

            //点到列名也点对应列
            Rect nameSize = getTextBounds(xValue.get(i), xyTextPaint);
            xPoint = xInit + i * interval;
            yPoint = yOri + xylinewidth + dpToPx(2);
            if (x >= xPoint - nameSize.width() / 2 - distance && x <= xPoint + nameSize.width() + distance / 2 && y >= yPoint - distance && y <= yPoint + nameSize.height() + distance && selectIndex != i + 1) {
                selectIndex = i + 1;
                if (clickPoint != null) clickPoint.ClickPosition(selectIndex);
                invalidate();
                break;
            }
        }
    }

    /**
     * The returned value is a float that keeps the added ±0.5, so 1dp at density 3.0 gives 3.5 px.
     */
    private float dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return dp * scale + (dp >= 0 ? 0.5f : -0.5f);
    }

    /**
     * sp转px.
     *
     * @param sp sp值.
     * @return px值.
     */
    private int spToPx(int sp) {
        // Truncates after adding 0.5, which rounds to nearest: 10sp at scaledDensity 2.75 gives
        // 27.5 + 0.5 = 28.
        float scaleDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaleDensity + (sp >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Returns the tight pixel bounds of the string, used for centring and for sizing the label
     * column.
     */
    private Rect getTextBounds(String value, Paint paint) {
        Rect result = new Rect();
        paint.getTextBounds(value, 0, value.length(), result);
        return result;
    }


    /**
     * Does not redraw or recompute the origin or scroll limits; the new labels take effect on the
     * next draw and layout.
     */
    public void setxValue(List<String> xValue) {
        this.xValue = xValue;
    }

    public void setyValue(List<Double> yValue) {
        this.yValue = yValue;
        invalidate();
    }

    public void setValue(Map<String, Float> value) {
        this.value = value;
        invalidate();
    }

    /**
     * Recomputes minXInit for the new label count from the current width and xOri; xOri itself is
     * only recomputed by layout.
     */
    public void setValue(Map<String, Float> value, List<String> xValue, List<Double> yValue) {
        this.value = value;
        this.xValue = xValue;
        this.yValue = yValue;
        minXInit = this.width - (this.width - this.xOri) * 0.1f - interval * (xValue.size() - 1);
        invalidate();
    }

    public List<String> getxValue() {
        return xValue;
    }

    public List<Double> getyValue() {
        return yValue;
    }

    public Map<String, Float> getValue() {
        return value;
    }

    public void setClickPoint(ClickPoint point) {
        clickPoint = point;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * One-based, like the field; setting it does not call the ClickPoint listener.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Scrolls so the last column is in view. postInvalidate allows calling this from a non-UI
     * thread.
     */
    public void ToLast() {
        xInit = minXInit;
        postInvalidate();
    }

}
