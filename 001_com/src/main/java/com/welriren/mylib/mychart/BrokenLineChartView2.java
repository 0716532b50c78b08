/*
 * Draws a horizontally scrollable line chart: a background, a grid with y-axis labels, x-axis
 * labels, then the polyline and its points, with the selected point marked by a value bubble.
 * setValue supplies the points and labels and reruns the layout math in onLayout, which places the
 * axes and derives the scroll bounds. One horizontal offset, xInit, is shared by drawing, finger
 * dragging in dispatchTouchEvent, the fling animation and tap hit-testing, and each of these keeps
 * it between minXInit and maxXInit. Every data value maps to a y pixel as a fraction of the last y
 * label, so that label acts as the top of the scale.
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

public class BrokenLineChartView2 extends View {

    /**
     * Receives the 1-based position of a tapped point; clickAction calls it only when the tap
     * changes the selection.
     */
    public interface ClickPoint {
        void ClickPosition(int index);
    }

    private Context mContext;
    //坐标系颜色
    private int xylinecolor = 0xffe2e2e2;
    //坐标系宽度
    private float xylinewidth = dpToPx(1f);
    //坐标文字颜色
    private int xytextcolor = 0xff101010;
    //坐标文字大小
    private int xytextsize = spToPx(12);
    //用来记录X坐标最大值
    private int width;
    //用来记录Y坐标最大值
    private int height;
    //画笔
    private Paint xyPaint;
    //画笔
    private Paint xyTextPaint;
    //画笔
    private Paint linePaint;
    //血糖范围区域画笔/
    private Paint wellPaint;
    //Y坐标文字起始坐标
    private int xOri;
    //X坐标文字起始坐标
    private int yOri;
    //点与点间的里 dp
    private float interval = dpToPx(3f);
    //线颜色
    private int linecolor = 0xffacc7d4;
    //血糖范围颜色
    private int wellareacolor = 0xffeffce9;
    //X坐标的显示
    private List<String> xValue = new ArrayList<>();
    //纵坐标Y的数据
    private List<Integer> yValue = new ArrayList<>();
    //折线各点的坐标
    List<Float> pointX = new ArrayList<>();
    List<Float> pointY = new ArrayList<>();
    //上限1
    public float overHight1;
    //下限1
    public float overLow1;
    //上限2
    public float overHight2;
    //下限2
    public float overLow2;
    //点击监听接口
    ClickPoint clickPoint;
    //折线的全部点坐标值
    List<WeightValue> list = new ArrayList<>();
    //计算X轴值
    private float xInit;
    //计算X轴支持最小值
    private float minXInit;
    //计算X轴支持最大值
    private float maxXInit;
    //X坐标文字的外边框
    private Rect xValueRect;
    //用来记录手指点下时X的位置
    private float startX;
    //用来记录选中点的下标
    private int selectIndex = 1;
    //背景
    private int bgcolor = 0xffffffff;
    private ValueAnimator valueAnimator;

    private boolean isFling;   // 是否以一个很快的速度滑动
    private Scroller scroller; // 滑动辅助对象
    private int mMinimumVelocity;
    /**
     * Negated xInit captured when a fling starts, so each animation frame can add its offset to
     * the starting position.
     */
    private int tempTranslateX;

    private float dp1 = dpToPx(1f),dp1_5 = dpToPx(1.5f),dp2 = dpToPx(2f),dp3 = dpToPx(3f),dp4 = dpToPx(4f),dp6 = dpToPx(6f),dp5 = dpToPx(5f),dp7 = dpToPx(7f),dp18 = dpToPx(18f);

    public BrokenLineChartView2(Context context) {
        this(context, null);
    }

    public BrokenLineChartView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenLineChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initPaint();
    }

    //初始化画笔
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
        mMinimumVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Axis origin and scroll bounds are measured when the view's bounds change, and again
        // when setValue passes in new data.
        if (changed) {
            // 设置坐标原点
            width = getWidth();
            height = getHeight();

            // Y labels get at least the width of "000", so a short scale still leaves a fixed
            // gutter.
            float maxWidth = getTextBounds("000", xyTextPaint).width();// 初始值y轴文字的最大宽度
            for (int i = 0; i < yValue.size(); i++) {
                Rect rect = getTextBounds("" + yValue.get(i), xyTextPaint);
                if (rect.width() > maxWidth) {
                    maxWidth = rect.width();
                }
            }
            // Example at density 2: dp3 is 6.5 and the line width 2.5, so a 30 px widest label
            // gives xOri = (int)(30 + 6.5 + 6.5 + 2.5) = 45.
            xOri = (int) (maxWidth + dp3 + dp3 + xylinewidth); // y轴左右内边距dp，线条宽度

            // 求出X轴文字的最大高度
            float maxWeight = (xValueRect = getTextBounds("000", xyTextPaint)).height();
            for (int i = 0; i < xValue.size(); i++) {
                Rect rect = getTextBounds("" + xValue.get(i), xyTextPaint);
                if (rect.height() > maxWeight) {
                    maxWeight = rect.height();
                }
                if (rect.width() > xValueRect.width()) {
                    xValueRect = rect;
                }
            }
            yOri = (int) (height - dp5 - maxWeight - dp5 - xylinewidth); // x轴上下内边距dp，线条宽度
            // The first index sits one interval right of the y axis, and that position is the
            // furthest right the chart can scroll.
            xInit = xOri + interval;
            maxXInit = xInit;
            // The leftmost scroll stop puts the last point (when its index is list.size()-1) at
            // 90% of the plot width; e.g. width 1000, xOri 45 and 200 points 6.5 px apart give
            // 1000 - 95.5 - 1293.5 = -389.
            minXInit = width - (width - xOri) * 0.1f - interval * (list.size() - 1);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgcolor);
        // 绘制坐标系
        drawXY(canvas);
        //绘制折线和点
        drawLineAndPoint(canvas);
    }

    // 绘制坐标系
    private void drawXY(Canvas canvas) {
        // 绘制Y轴
        float yInterval = yOri * 0.9f / (yValue.size() - 1);
        canvas.drawLine(xOri - xylinewidth / 2f, yOri * 0.1f + dp1, xOri - xylinewidth / 2f, yOri, xyPaint);

        Rect rect = null;
        String text;
        for (int i = 0; i < yValue.size(); i++) {
            // 绘制横向线条
            canvas.drawLine(xOri, yOri - yInterval * (i) + xylinewidth / 2, width, yOri - yInterval * (i) + xylinewidth / 2, xyPaint);

            // 绘制Y轴坐标文字
            xyTextPaint.setColor(xytextcolor);
            text = "" + yValue.get(i);
            rect = getTextBounds(text, xyTextPaint);
            // Right-aligns the label dp4 left of the axis and centres it vertically on its grid
            // line.
            canvas.drawText(text, 0, text.length(), xOri - xylinewidth - dp4 - rect.width(), yOri - yInterval * (i) + rect.height() / 2, xyTextPaint);
        }
        // 绘制X轴线
        canvas.drawLine(xOri, yOri + xylinewidth / 2, width, yOri + xylinewidth / 2, xyPaint);

        for (int i = 0; i < xValue.size(); i++) {
            // Labels move with xInit, and any whose x falls left of the y axis is skipped rather
            // than drawn over the y labels.
            float x = xInit + interval * i * 14;
            if (x < xOri) {
                continue;
            } else {
                // 绘制X轴文字
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(x, yOri, x, yOri * 0.1f + dp1, xyPaint);
                text = xValue.get(i);
                rect = getTextBounds(text, xyTextPaint);
                canvas.drawText(text, 0, text.length(), x - rect.width() / 2, yOri + xylinewidth + dp5 + rect.height(), xyTextPaint);
            }
        }
    }

    //绘制折线和点
    private void drawLineAndPoint(Canvas canvas) {
        // Without x labels no line or points are drawn, even if list has entries.
        if (xValue.size() <= 0) {
            return;
        }
        // Lines and points go into an offscreen layer so the CLEAR below erases only their parts
        // scrolled left of the axis, leaving the y labels already on the canvas visible.
        int save = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        // 绘制折线
        drawLine(canvas);
        // 绘制点
        drawPoint(canvas);
        //解决Y轴显示漏洞
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
        linePaint.setXfermode(null);
        // Restoring composites the layer back onto the canvas.
        canvas.restoreToCount(save);
    }

    //血糖警戒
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

    //绘制血糖范围
    private void drawWellArea(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        Path path = new Path();
        // The four limits map to pixels the same way as data values: yOri minus their fraction of
        // the last y label times 0.9*yOri.
        float hightY1 = yOri - ((yOri * 0.9f) * overHight1) / yValue.get((yValue.size() - 1)).intValue();
        float hightY2 = yOri - ((yOri * 0.9f) * overHight2) / yValue.get((yValue.size() - 1)).intValue();
        float lowY1 = yOri - ((yOri * 0.9f) * overLow1) / yValue.get((yValue.size() - 1)).intValue();
        float lowY2 = yOri - ((yOri * 0.9f) * overLow2) / yValue.get((yValue.size() - 1)).intValue();
        // Outlines a band from the origin up to the first limits 12 intervals in, across to the
        // last x label's position at the second limits, then back along the lower limits.
        path.moveTo(xInit, yOri);
        path.lineTo(xInit + interval * 12, hightY1);
        path.lineTo(xInit + interval * (xValue.size()) - interval, hightY2);
        path.lineTo(xInit + interval * (xValue.size()) - interval, lowY2);
        path.lineTo(xInit + interval * 12, lowY1);
        path.lineTo(xInit, yOri);
        canvas.drawPath(path, wellPaint);

        // Same left-strip clear as drawLineAndPoint, so the band never covers the y labels when
        // scrolled.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
        linePaint.setXfermode(null);
        canvas.restoreToCount(save);
    }

    //绘制折线
    private void drawLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        pointX.clear();
        pointY.clear();
        WeightValue value;
        for (int i = 0; i < list.size(); i++) {
            value = list.get(i);
            // A point's x comes from its own index, not its list position; writes go to the fields
            // x and y.
            x = xInit + interval * value.getIndex();
            // Example: yOri 500, last y label 25 and value 10 give 500 - 450 * 10 / 25 = 320.
            y = yOri - ((yOri * 0.9f) * value.getValue()) / yValue.get((yValue.size() - 1));
            pointX.add(x);
            pointY.add(y);
        }

        BrokenLineModel model = new BrokenLineModel();
        Path linePath = model.getLinePath(pointX, pointY);
        canvas.drawPath(linePath, linePaint);
    }

    private void drawPoint(Canvas canvas) {
        WeightValue value;
        float centreX;
        float centreY;
        for (int i = 0; i < list.size(); i++) {
            value = list.get(i);
            centreX = xInit + interval * value.getIndex();
            centreY = yOri - ((yOri * 0.9f) * value.getValue()) / yValue.get((yValue.size() - 1));
            // selectIndex is 1-based, so entry i is selected when i equals selectIndex - 1.
            if (i == selectIndex - 1) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(centreX, centreY, dp7, linePaint);
                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(centreX, centreY, dp4, linePaint);
                // The bubble's tip touches the top of the dp7 halo.
                drawFloatTextBox(canvas, centreX, centreY - dp7, value.getValue());
            }
            // Each point gets a white fill first and then a line-coloured ring on top, so the ring
            // stays visible over the fill.
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(centreX, centreY, dp2, linePaint);

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(centreX, centreY, dp2, linePaint);
        }
    }

    //绘制浮动文字框
    //@param centreX 气泡尖端X坐标
    //@param centreY 气泡尖端Y坐标
    //@param value 显示的值
    private void drawFloatTextBox(Canvas canvas, float centreX, float centreY, float value) {
        //绘制气泡
        Path path = new Path();
        // The shape is a 36dp-wide, 18dp-tall box whose bottom sits dp6 above the tip, joined to
        // it by a triangular tail 12dp wide at its base.
        path.moveTo(centreX, centreY);
        path.lineTo(centreX - dp6, centreY - dp6);
        path.lineTo(centreX - dp18, centreY - dp6);
        path.lineTo(centreX - dp18, centreY - dp6 - dp18);
        path.lineTo(centreX + dp18, centreY - dp6 - dp18);
        path.lineTo(centreX + dp18, centreY - dp6);
        path.lineTo(centreX + dp6, centreY - dp6);
        path.lineTo(centreX, centreY);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffffffff);
        canvas.drawPath(path, linePaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffacc7d4);
        canvas.drawPath(path, linePaint);

        //画文字
        Rect rect = getTextBounds("" + value, xyTextPaint);
        // The baseline sits half of the box's spare height above the box bottom, so the text is
        // roughly centred; "" + value prints a float such as 5.0f as "5.0".
        canvas.drawText("" + value, centreX - rect.width() / 2, centreY - dp6 - (dp18 - rect.height()) / 2, xyTextPaint);
    }

    /**
     * Scratch values written by drawLine.
     */
    float x, y;
    private GestureDetector mGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handlerTouchEvent(event);
    }

    public boolean handlerTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    /**
     * 分发事件，只处理左右滑动事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dragging and tap selection are handled here, before the gesture detector sees the event.
        onDisallowInterceptEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private float flingRate = 0.9f;
    private TimeInterpolator interpolator = new DecelerateInterpolator();
    private PointEvaluator evaluator = new PointEvaluator();
    private Point startPoint = new Point(0, 0);
    private Point endPoint = new Point();

    class OnChartGestureListener extends GestureDetector.SimpleOnGestureListener {
        // 按下
        @Override
        public boolean onDown(MotionEvent e) {
            // The detector only reports a later fling if onDown claims the gesture.
            return true;
        }

        // 滑动时触发的方法
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Scrolling is applied in onDisallowInterceptEvent instead, so this only consumes the
            // event.
            return true;
        }

        // 滑动完抬起手指后触发的方法，velocityX和velocityY分别表示x方向和y方向上的速度
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling starts when either axis exceeds the platform's minimum fling velocity.
            if (Math.abs(velocityX) > mMinimumVelocity || Math.abs(velocityY) > mMinimumVelocity) {
                // 开启辅助对象
                scroller.setFinalX(0);
                scroller.setFinalY(0);
                tempTranslateX = -(int) xInit;
                // The scroller is used only to compute the final fling distance from 0,0 within
                // plus or minus 50000 px; startFilingAnim then animates that distance itself.
                scroller.fling(0, 0, (int) velocityX, (int) velocityY, -50000, 50000, -50000, 50000);
                isFling = true;
                startFilingAnim();
            }
            return true;
        }

        // 长按
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    }

    private void startFilingAnim() {
        int disX = Math.abs(scroller.getFinalX());
        int disY = Math.abs(scroller.getFinalY());
        // Only the dominant axis is kept; a mostly vertical fling gives an end x of 0 and so
        // leaves xInit unchanged.
        if (disX > disY) {
            endPoint.set((int) (scroller.getFinalX() * flingRate), 0);
        } else {
            endPoint.set(0, (int) (scroller.getFinalY() * flingRate));
        }
        // 开启动画,调用fling下面二个方法时，会有一个动画过程，这个过程根据当前速度和摩擦
// 力减速运动到0，因为我们一般不需要真实的过程（通常是为了拿到最终的位置），所以这里
// 将实际滑动距离缩小为原来的0.9
        valueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFling) {
                    Point value = (Point) animation.getAnimatedValue();
                    // Equals the starting xInit plus the animated x; e.g. start -100 with an end x
                    // of 900 reaches 800 before being clamped to maxXInit.
                    xInit = -(tempTranslateX - value.x);
                    if (xInit <= minXInit) {
                        xInit = minXInit;
                    }
                    if (xInit >= maxXInit) {
                        xInit = maxXInit;
                    }
                    invalidate();
                } else {
                    // When isFling is false, the next frame stops the animation.
                    animation.cancel();
                }
            }
        });
        // Half of the scaled distance, capped at 300 ms; e.g. disX 1000 gives 450, so 300 ms is
        // used.
        int duration = (int) (Math.max(disX, disY) * flingRate) / 2;
        valueAnimator.setDuration(duration>300?300:duration);
        valueAnimator.start();
    }

    private void onDisallowInterceptEvent(MotionEvent ev) {
        // Every event stops the parent from taking the gesture; only UP and CANCEL release it.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // No drag when all points fit inside the plot width.
                if (interval * list.size() <= width - xOri) {
                    return;
                } else {
                    float dix = ev.getX() - startX;
                    // startX moves with each MOVE event, so dix is the step since the last event,
                    // not since the finger went down.
                    startX = ev.getX();
                    if (xInit + dix < minXInit) {
                        xInit = minXInit;
                    } else if (xInit + dix > maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit += dix;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                //点击选中处理_点击空白处和点上线,点击点时需要再接口中处理联动
                clickAction(ev);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
    }

    private void clickAction(MotionEvent ev) {
        WeightValue value;
        // 点击判定的范围
        float touchRange = dpToPx(10f);
        for (int i = 0; i < list.size(); i++) {
            float centreX, centreY;
            float clickX = ev.getX();
            float clickY = ev.getY();
            value = list.get(i);
            centreX = xInit + interval * value.getIndex();
            centreY = yOri - ((yOri * 0.9f) * value.getValue()) / yValue.get((yValue.size() - 1));
            if (clickX >= centreX - touchRange && clickX <= centreX + touchRange && clickY >= centreY - touchRange && clickY <= centreY + touchRange) {
                // Tapping the already-selected point does nothing for it, and the loop goes on to
                // later points; the first other point hit becomes the selection and ends the
                // search.
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    if (clickPoint != null)
                        clickPoint.ClickPosition(i + 1);
                    invalidate();
                    return;
                }
            }
        }
    }

    private float dpToPx(float value) {
        // Returns a float with 0.5 added rather than rounding, e.g. dpToPx(1) at density 3 is 3.5.
        // Field initializers call it after View's constructor has run, so getContext() is already
        // set.
        return value * getContext().getResources().getDisplayMetrics().density + (value >= 0 ? 0.5f : -0.5f);
    }

    private int spToPx(int value) {
        // The cast rounds to the nearest pixel, e.g. 12sp at scaledDensity 2.75 gives (int) 33.5 =
        // 33.
        return (int) (value * getContext().getResources().getDisplayMetrics().scaledDensity + (value >= 0 ? 0.5f : -0.5f));
    }

    /*计算文字所在矩形的对角坐标的值;
     * text参数,需要计算大小的文字.
    */
    private Rect getTextBounds(String text, Paint xyTextPaint) {
        // Returns a new Rect on each call.
        Rect rect = new Rect();
        xyTextPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public void setxValue(List<String> xValue) {
        // Only swaps the list; the axis insets and scroll bounds are not recomputed until the next
        // layout or setValue.
        this.xValue = xValue;
    }

    public void setyValue(List<Integer> yValue) {
        // Redraws but does not rerun layout, so xOri keeps the width measured from the old labels.
        this.yValue = yValue;
        invalidate();
    }

    public void setValue(List<WeightValue> m, List<String> xValue, List<Integer> yValue) {
        this.list = m;
        this.xValue = xValue;
        this.yValue = yValue;
        // Runs the layout math directly with the current bounds, because minXInit depends on list
        // size; it also resets xInit to maxXInit, scrolling back to the first point.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    public void setClickPoint(ClickPoint clickPoint) {
        this.clickPoint = clickPoint;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // A 1-based index; a value outside the list leaves no point marked.
        this.selectIndex = selectIndex;
        invalidate();
    }

    public void ToLast() {
        // Jumps to the leftmost scroll stop, so the last points come into view.
        xInit = minXInit;
        invalidate();
    }
}
