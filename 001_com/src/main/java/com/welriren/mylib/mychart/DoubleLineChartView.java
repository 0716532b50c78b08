/*
 * Draws a horizontally scrollable chart of two integer series that share one list of x labels,
 * with y gridlines, two shaded bands and a bubble showing both values at the selected point.
 * onLayout derives the axis origin and the scroll bounds from the label text sizes, and onDraw
 * paints the background, bands, axes, lines and points in that order, all placed from xInit, the x
 * of the first point. Touch events pass first through dispatchTouchEvent, which drags xInit
 * directly and handles taps on release, and then to a GestureDetector whose fling animates xInit
 * further. Data comes through setValue: every x label must be a key in both maps, and the last y
 * label is the value that lands on the top gridline.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Field initializers that call dpToPx or spToPx run after super(), so getContext() is already set
 * when they read the display density.
 */
public class DoubleLineChartView extends View {
    private Context mContext;

    private int xylinecolor = 0xffe2e2e2;
    private float xylinewidth = dpToPx(1f);
    private int xytextcolor = 0xff101010;
    private int redtextcolor = 0xffff0000;
    private int bluetextcolor = 0xff60aef8;
    private int xytextsize = spToPx(10);
    private int linecolor = 0xffacc7d4;//线的颜色
    private int wellareacolor = 0xffeffce9;//正常范围颜色

    private int width;
    private int height;
    private int xOri;//原点横坐标
    private int yOri;//原点纵坐标
    private float interval = dpToPx(45);//x轴间隔像素大小
    private float ratio = 0.9f;//y轴占可用高度的比例
    private int bgcolor = 0xffffffff;
    private List<String> xValue = new ArrayList<>();
    private List<Integer> yValue = new ArrayList<>();
    private Rect xValueRect;

    private Map<String, Integer> value1 = new LinkedHashMap<>();
    private Map<String, Integer> value2 = new LinkedHashMap<>();
    /**
     * One-based index of the highlighted point; drawPoint compares it with i + 1, so the default
     * of 1 selects the first point.
     */
    private int selectIndex = 1;

    private Paint xyPaint;
    private Paint xyTextPaint;
    private Paint valuePaint;
    private Paint linePaint;
    private Paint redPaint;
    private Paint bluePaint;
    private Paint wellPaint;

    private float dp1 = dpToPx(1);
    private float dp1_5 = dpToPx(1.5f);
    private float dp2 = dpToPx(2);
    private float dp3 = dpToPx(3);
    private float dp4 = dpToPx(4);
    private float dp6 = dpToPx(6);
    private float dp5 = dpToPx(5);
    private float dp7 = dpToPx(7);
    private float dp10 = dpToPx(15);
    private float dp18 = dpToPx(18);

    /**
     * Band limits in data units, the same scale as the y labels: low1/hight1 bound the first
     * shaded band and low2/hight2 the second, and the bubbles also use them to pick their text
     * colour.
     */
    public int overLow1;
    public int overHight1;
    public int overLow2;
    public int overHight2;
    /**
     * Screen coordinates rebuilt by drawLine on every frame and handed to CurveLineModel; x, y1
     * and y2 below are scratch values for that loop.
     */
    List<Float> pointX = new ArrayList<>();
    List<Float> pointY1 = new ArrayList<>();
    List<Float> pointY2 = new ArrayList<>();
    float x;
    float y1;
    float y2;

    private float xInit;//滑动x坐标
    /**
     * Scroll limits for xInit: the largest keeps the first point half an interval right of the y
     * axis, and the smallest puts the last point at 90% of the plot width.
     */
    private float minXInit;
    private float maxXInit;

    private Scroller scroller;
    private GestureDetector mGestureDetector;
    private boolean isFling;
    private int mMinimumVelocity;
    /**
     * Start and end of the fling animation, in pixels of travel; the start stays at the origin, so
     * the animated value is the distance moved so far.
     */
    private Point startPoint = new Point(0, 0);
    /**
     * Negated xInit captured when a fling begins, so each animation frame can add its travelled
     * distance to the starting scroll position.
     */
    private int tempTranslateX;
    private Point endPoint = new Point();

    private float startX;//滑动前x坐标
    private TimeInterpolator interpolator = new DecelerateInterpolator();
    private PointEvaluator evaluator = new PointEvaluator();
    /**
     * Fraction of the scroller's computed fling distance that is actually travelled, which also
     * shortens the animation time.
     */
    private float flingRate = .9f;
    ValueAnimator valueAnimator;
    ClickPoint clickPoint;


    /**
     * Listener told of a tap that changes the selection; the index it gets is one-based, like
     * selectIndex.
     */
    public interface ClickPoint {
        public void ClickPosition(int selectindex);
    }

    public DoubleLineChartView(Context context) {
        this(context, null);
    }

    public DoubleLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the paints, gesture detector and scroller always exist
     * before the first layout or touch.
     */
    public DoubleLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        xyTextPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(xytextsize);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setColor(xytextcolor);
        valuePaint.setStyle(Paint.Style.FILL);

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setTextSize(xytextsize);
        redPaint.setStrokeCap(Paint.Cap.ROUND);
        redPaint.setColor(redtextcolor);
        redPaint.setStyle(Paint.Style.FILL);

        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setTextSize(xytextsize);
        bluePaint.setStrokeCap(Paint.Cap.ROUND);
        bluePaint.setColor(bluetextcolor);
        bluePaint.setStyle(Paint.Style.FILL);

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

        // The detector only feeds onFling; the Scroller is never stepped and only works out how
        // far a given velocity would travel.
        mGestureDetector = new GestureDetector(mContext, new OnChartGestureListener());
        //1.使用Scroller 2.使用ValueAnimator 从0-1之间的值，设置不同的滑动速率，缩小滑动距离
        scroller = new Scroller(mContext);
        //获取手指可以产生滑动的速率
        mMinimumVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes and origins are recomputed only when the bounds change, so data set later does not
        // move xOri or yOri until the next changed layout.
        if (changed) {
            //获得view的实际大小
            width = getWidth();
            height = getHeight();

            //初始化 xori
            float maxTextWidth = getTextBounds("000", xyTextPaint).width();//初始值
            // The axis is pushed right far enough for the widest y label, starting from the width
            // of a three-digit string.
            for (int i = 0; i < yValue.size(); i++) {
                float textwidth = getTextBounds("" + String.valueOf(yValue.get(i)), xyTextPaint).width();
                if (textwidth > maxTextWidth) {
                    maxTextWidth = textwidth;
                }
            }
            // For example, labels 40 px wide with dp3 = 9.5 and a 3.5 px line give xOri = 40 + 9.5
            // + 9.5 + 3.5 = 62.
            xOri = (int) (maxTextWidth + dp3 + dp3 + xylinewidth);//根据y轴坐标确定

            //初始化yori
            xValueRect = getTextBounds("000", xyTextPaint);
            float maxHeight = xValueRect.height();
            for (int i = 0; i < xValue.size(); i++) {
                Rect textbounds = getTextBounds("" + xValue.get(i), xyTextPaint);
                if (textbounds.height() > maxHeight) {
                    maxHeight = textbounds.height();
                }
                if (textbounds.width() > xValueRect.width()) {
                    xValueRect = textbounds;
                }
            }
            // Leaves room below the axis for two stacked text rows, since each x label is drawn as
            // two lines split at a comma.
            yOri = (int) (height - dp5 - maxHeight * 2.0f - dp5 - xylinewidth);//y轴原点的坐标

            // The first point starts half an interval right of the y axis, which is also the
            // farthest right scrolling may take it.
            xInit = (interval / 2.0f + xOri);
            // Example: width 1000, xOri 100, interval 135 and 10 labels give 1000 - 90 - 1215 =
            // -305, putting the last point at -305 + 1215 = 910.
            minXInit = width - (width - xOri) * 0.1f - interval * (xValue.size() - 1);
            maxXInit = xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters: the bands must lie under the gridlines, and the lines and points are
        // painted last so they sit on top of both.
        canvas.drawColor(bgcolor);
        drawWellArea(canvas);
        drawXY(canvas);
        drawLineAndPoint(canvas);

    }

    private void drawXY(Canvas canvas) {
        //x、y线的画法
        float yinterval = yOri * ratio / (yValue.size() - 1);//减掉两端空余

        // The top gridline sits at yOri - yOri * ratio, which is yOri * 0.1 while ratio is 0.9, so
        // the vertical axis starts there; with yOri 400 and five labels the gridlines are 90 px
        // apart, from 400 up to 40.
        canvas.drawLine(xOri - xylinewidth / 2, yOri * 0.1f + dp1, xOri - xylinewidth / 2, yOri, xyPaint);
        for (int i = 0; i < yValue.size(); i++) {
            // Gridline i stands for yValue.get(i), so the y labels are expected in ascending
            // order, bottom to top.
            canvas.drawLine(xOri, yOri - yinterval * i + xylinewidth / 2, width, yOri - yinterval * i + xylinewidth / 2, xyPaint);

            xyTextPaint.setColor(xytextcolor);
            String yi = "" + String.valueOf(yValue.get(i));
            Rect rect = getTextBounds(yi, xyTextPaint);
            // Right-aligns the label dp4 left of the axis and centres it vertically on its
            // gridline.
            canvas.drawText(yi, 0, yi.length(), xOri - xylinewidth - dp4 - rect.width(), yOri - yinterval * i + rect.height() / 2, xyTextPaint);
        }
        canvas.drawLine(xOri, yOri + xylinewidth / 2, width, yOri + xylinewidth / 2, xyPaint);
        for (int i = 0; i < xValue.size(); i++) {
            float xdown = (xInit + interval * i);
            // Points scrolled left of the y axis get no tick or label.
            if (xdown >= xOri) {
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(xdown, yOri, xdown, yOri * 0.1f + dp1, xyPaint);
                // Each x label must contain a comma; the part before it is drawn on the first row
                // and the part after it on the second, and with no comma temp[1] throws.
                String[] temp = xValue.get(i).split(",", -1);
                String s1 = temp[0];
                String s2 = temp[1];
                Rect rect1 = getTextBounds(s1, xyTextPaint);
                Rect rect2 = getTextBounds(s2, xyTextPaint);


                canvas.drawText(s1, 0, s1.length(), xdown - rect1.width() / 2, yOri + xylinewidth + dp3 + rect1.height(), xyTextPaint);
                canvas.drawText(s2, 0, s2.length(), xdown - rect2.width() / 2, yOri + xylinewidth + dp10 + rect2.height(), xyTextPaint);

            }
        }

    }

    private void drawLineAndPoint(Canvas canvas) {
        // With no x labels there is nothing to draw, and the value lookups below would have no key
        // to use.
        if(xValue.size()<=0) return;
        // The lines and points go into an offscreen layer so that the CLEAR below erases only
        // them, not the y labels already drawn on the canvas underneath.
        int save = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        drawLine(canvas);
        drawPoint(canvas);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR wipes the strip left of the axis, hiding the parts of curves and dots that have
        // scrolled past it; the mode is reset afterwards because linePaint is reused for every
        // later shape.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
        linePaint.setXfermode(null);
        canvas.restoreToCount(save);
    }

    public int getOverLow1() {
        return overLow1;
    }

    public void setOverLow1(int overLow1) {
        this.overLow1 = overLow1;
    }

    public int getOverHight1() {
        return overHight1;
    }

    public void setOverHight1(int overHight1) {
        this.overHight1 = overHight1;
    }

    public int getOverLow2() {
        return overLow2;
    }

    public void setOverLow2(int overLow2) {
        this.overLow2 = overLow2;
    }

    public int getOverHight2() {
        return overHight2;
    }

    public void setOverHight2(int overHight2) {
        this.overHight2 = overHight2;
    }

    private void drawWellArea(Canvas canvas) {
        if (yValue.isEmpty()) return;
        // A band edge maps value v to yOri - yOri * ratio * v / maxLabel; with yOri 400, ratio 0.9
        // and a top label of 200, a limit of 100 lands at 220.
        float btm1 = yOri * ratio * overLow1 / (yValue.get(yValue.size() - 1));
        float bottom1 = yOri - btm1;
        float tp1 = yOri * ratio * overHight1 / (yValue.get(yValue.size() - 1));
        float top1 = yOri - tp1;

        RectF rectF1 = new RectF(xOri, top1, width, bottom1);
        float btm2 = yOri * ratio * overLow2 / (yValue.get(yValue.size() - 1));
        float bottom2 = yOri - btm2;
        float tp2 = yOri * ratio * overHight2 / (yValue.get(yValue.size() - 1));
        float top2 = yOri - tp2;
        RectF rectF2 = new RectF(xOri, top2, width, bottom2);


        // Both bands share one paint, so where they overlap the second simply covers the first.
        canvas.drawRect(rectF1, wellPaint);
        canvas.drawRect(rectF2, wellPaint);
    }

    private void drawLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        pointX.clear();
        pointY1.clear();
        pointY2.clear();
        // The lists are cleared first, so a single point leaves them empty and gets dots but no
        // lines.
        if (xValue.size() == 1) return;
        for (int i = 0; i < xValue.size(); i++) {
            x = xInit + interval * i;
            // Both maps are looked up by the x label and unboxed, so a label missing from either
            // map throws.
            y1 = (yOri - yOri * ratio * value1.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
            y2 = (yOri - yOri * ratio * value2.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
            pointX.add(x);
            pointY1.add(y1);
            pointY2.add(y2);

        }
        // Each series gets its own Path from CurveLineModel, built from the shared x list and that
        // series' y list, and stroked with linePaint.
        Path linePath1 = new CurveLineModel().getLinePath(pointX, pointY1);
        Path linePath2 = new CurveLineModel().getLinePath(pointX, pointY2);
        canvas.drawPath(linePath1, linePaint);
        canvas.drawPath(linePath2, linePaint);


    }


    private void drawPoint(Canvas canvas) {
        for (int i = 0; i < xValue.size(); i++) {
            float xcir1 = xInit + interval * i;
            float center_y1 = (yOri - yOri * ratio * value1.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
            float center_y2 = (yOri - yOri * ratio * value2.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
            // The selected point gets a dp7 halo on both series, a dp4 inner dot on the first
            // series only, and a bubble anchored dp7 above each point.
            if (i == selectIndex - 1) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(xcir1, center_y1, dp7, linePaint);
                canvas.drawCircle(xcir1, center_y2, dp7, linePaint);

                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(xcir1, center_y1, dp4, linePaint);

                // The first series' bubble colours its text against overHight1 and overHight2, and
                // the second series' bubble against overLow1 and overLow2.
                drawFloatTextBox(canvas, xcir1, center_y1 - dp7, value1.get(xValue.get(i)));

                drawFloatTextBox1(canvas, xcir1, center_y2 - dp7, value2.get(xValue.get(i)));

            }
            // Every point, selected or not, is drawn as a white dp2 dot with a stroked outline in
            // the line colour.
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(xcir1, center_y1, dp2, linePaint);

            canvas.drawCircle(xcir1, center_y2, dp2, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(xcir1, center_y1, dp2, linePaint);
            canvas.drawCircle(xcir1, center_y2, dp2, linePaint);
        }
    }

    private void drawFloatTextBox(Canvas canvas, float xfvalue, float yfvalue, int value) {
        Path path = new Path();
        // The outline starts at the tip, rises dp6 to a box 2 * dp18 wide and dp18 tall, and
        // returns to the tip, so the bubble sits entirely above the anchor.
        path.moveTo(xfvalue, yfvalue);
        path.lineTo(xfvalue - dp6, yfvalue - dp6);
        path.lineTo(xfvalue - dp18, yfvalue - dp6);
        path.lineTo(xfvalue - dp18, yfvalue - dp6 - dp18);
        path.lineTo(xfvalue + dp18, yfvalue - dp6 - dp18);
        path.lineTo(xfvalue + dp18, yfvalue - dp6);
        path.lineTo(xfvalue + dp6, yfvalue - dp6);
        path.lineTo(xfvalue, yfvalue);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffffffff);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffacc7d4);
        canvas.drawPath(path, linePaint);

        // Red above overHight2 and blue below overHight1; any value that reaches the third test
        // lies between the two and is drawn in black.
        if (value > overHight2) {
            xyTextPaint.setColor(0xffff0000);
            Rect r = getTextBounds("" + value, xyTextPaint);
            // The baseline sits (dp18 - textHeight) / 2 above the box bottom, which centres the
            // text in the dp18-tall box; the x offset centres it on the anchor.
            canvas.drawText("" + value, xfvalue - r.width() / 2, yfvalue - dp6 - (dp18 - r.height()) / 2, xyTextPaint);

        } else if (value < overHight1) {
            xyTextPaint.setColor(0xff8090ef);
            Rect r = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, xfvalue - r.width() / 2, yfvalue - dp6 - (dp18 - r.height()) / 2, xyTextPaint);

        } else if (value >= overHight1 && value <= overHight2) {
            xyTextPaint.setColor(0xff000000);
            Rect r = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, xfvalue - r.width() / 2, yfvalue - dp6 - (dp18 - r.height()) / 2, xyTextPaint);

        }


    }

    private void drawFloatTextBox1(Canvas canvas, float xfvalue, float yfvalue, int value) {
        Path path = new Path();
        path.moveTo(xfvalue, yfvalue);
        path.lineTo(xfvalue - dp6, yfvalue - dp6);
        path.lineTo(xfvalue - dp18, yfvalue - dp6);
        path.lineTo(xfvalue - dp18, yfvalue - dp6 - dp18);
        path.lineTo(xfvalue + dp18, yfvalue - dp6 - dp18);
        path.lineTo(xfvalue + dp18, yfvalue - dp6);
        path.lineTo(xfvalue + dp6, yfvalue - dp6);
        path.lineTo(xfvalue, yfvalue);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffffffff);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffacc7d4);
        canvas.drawPath(path, linePaint);
        // Unlike the first bubble, the top limit is inclusive here: a value equal to overLow2
        // turns red, and the black branch covers overLow1 up to but not including overLow2.
        if (value >= overLow2) {
            xyTextPaint.setColor(0xffff0000);
            Rect r = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, xfvalue - r.width() / 2, yfvalue - dp6 - (dp18 - r.height()) / 2, xyTextPaint);

        } else if (value < overLow1) {
            xyTextPaint.setColor(0xff8090ef);
            Rect r = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, xfvalue - r.width() / 2, yfvalue - dp6 - (dp18 - r.height()) / 2, xyTextPaint);

        } else if (value >= overLow1 && value < overLow2) {
            xyTextPaint.setColor(0xff000000);
            Rect r = getTextBounds("" + value, xyTextPaint);
            canvas.drawText("" + value, xfvalue - r.width() / 2, yfvalue - dp6 - (dp18 - r.height()) / 2, xyTextPaint);

        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handlerTouchEvent(event);
    }

    public boolean handlerTouchEvent(MotionEvent event) {
        // Always claims the event so the detector keeps getting the whole gesture; dragging itself
        // is done in onDisallowInterceptEvent.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before normal dispatch, so dragging and tap handling happen even for events that
        // the gesture detector ignores.
        onDisallowInterceptEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void startFilingAnim() {
        // Only the dominant axis of the computed fling distance is kept; a mostly vertical fling
        // leaves endPoint.x at 0 and so does not scroll.
        int absX = Math.abs(scroller.getFinalX());
        int absY = Math.abs(scroller.getFinalY());
        if (absX > absY) {
            endPoint.set((int) (scroller.getFinalX() * flingRate), 0);
        } else {
            endPoint.set(0, (int) (scroller.getFinalY() * flingRate));
        }
        // PointEvaluator interpolates between startPoint and endPoint; the decelerate interpolator
        // makes the scroll slow down toward the end.
        valueAnimator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFling) {
                    Point currentPoint = (Point) animation.getAnimatedValue();
                    // xInit becomes its value at fling start plus the distance travelled so far:
                    // with tempTranslateX 100 and 300 travelled, translateX is -200 and xInit is
                    // 200, then clamped.
                    int translateX = tempTranslateX - currentPoint.x;
                    xInit = -translateX;
                    if (xInit <= minXInit) xInit = minXInit;
                    if (xInit >= maxXInit) xInit = maxXInit;
                    invalidate();
                } else {
                    animation.cancel();
                }
            }
        });
        // The duration in ms is half the travel distance, capped at 300: a 1000 px fling travels
        // 900 px, giving 450 and so 300.
        int duration = (int) (Math.max(absX, absY) * flingRate) / 2;
        valueAnimator.setDuration(duration > 300 ? 300 : duration);
        valueAnimator.start();
    }

    private void onDisallowInterceptEvent(MotionEvent event) {
        // Stops parents such as scrolling lists from taking the gesture for its whole length; only
        // cancel or release hands it back.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Drags only scroll when the points need more room than the width right of the
                // axis.
                if (interval * xValue.size() > (width - xOri)) {
                    // Each move uses the change since the previous event, and the result is
                    // clamped to the scroll limits on both sides.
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
            }
            // A release is treated as a possible tap even after a drag, so clickAction can still
            // change the selection.
            case MotionEvent.ACTION_UP: {
                clickAction(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }


    }

    /**
     * Tests each point, in order, against a 10dp box around its dot on the first series, then the
     * second, and otherwise its x label; the first hit that differs from the current selection
     * selects it, calls the listener and redraws.
     */
    private void clickAction(MotionEvent event) {
        float maxMove = dpToPx(10);
        float mxoffset = event.getX();
        float myoffset = event.getY();
        for (int i = 0; i < xValue.size(); i++) {
            float x = xInit + interval * i;
            float y1 = (yOri - yOri * ratio * value1.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
            float y2 = (yOri - yOri * ratio * value2.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
            // A tap on the already selected point matches but changes nothing, and the loop goes
            // on to the remaining points.
            if (mxoffset >= (x - maxMove) && mxoffset <= (x + maxMove) && (myoffset >= (y1 - maxMove)) && (myoffset <= (y1 + maxMove))) {
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    if (clickPoint != null) {
                        clickPoint.ClickPosition(selectIndex);
                    }
                    invalidate();
                    return;
                }
            } else if (mxoffset >= (x - maxMove) && mxoffset <= (x + maxMove) && (myoffset >= (y2 - maxMove)) && (myoffset <= (y2 + maxMove))) {
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    if (clickPoint != null) {
                        clickPoint.ClickPosition(selectIndex);
                    }
                    invalidate();
                    return;
                }
            } else {
                // The label hit box is measured on the whole label string, comma included, and
                // starts just below the axis.
                Rect r = getTextBounds(xValue.get(i), xyTextPaint);
                float textx = xInit + interval * i;
                float texty = yOri + xylinewidth + dpToPx(2);
                // Horizontally the box runs from half the text width plus maxMove to the left, to
                // the full text width plus half of maxMove to the right.
                if (mxoffset >= (textx - r.width() / 2 - maxMove) && mxoffset <= (textx + r.width() + maxMove / 2) && myoffset >= (texty - maxMove) && myoffset <= (texty + r.height() + maxMove)) {
                    if (selectIndex != i + 1) {
                        selectIndex = i + 1;
                        if (clickPoint != null) {
                            clickPoint.ClickPosition(selectIndex);
                        }
                        invalidate();
                        return;
                    }
                }

            }


        }
    }


    class OnChartGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event is needed for the detector to report the fling
            // that follows.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only a fling faster than the system minimum on either axis starts an animation.
            if (Math.abs(velocityX) > mMinimumVelocity || Math.abs(velocityY) > mMinimumVelocity) {
                //重置值
                scroller.setFinalX(0);
                scroller.setFinalY(0);
                // The final positions are reset so that the dominant-axis test in startFilingAnim
                // compares only this fling's distances.
                tempTranslateX = -(int) xInit;
                // The fling runs from the origin so that getFinalX and getFinalY give the travel
                // distance itself; the ±50000 bounds limit how far it can reach.
                scroller.fling(0, 0, (int) velocityX, (int) velocityY, -50000, 50000, -50000, 50000);
                isFling = true;
                //根据velocityX velocityY计算合适的感觉合适的数据
                startFilingAnim();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    }


    private Rect getTextBounds(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }




    private float dpToPx(float dp) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Adds half a pixel away from zero but keeps the float, so at density 3, 45dp becomes
        // 135.5 px.
        return scale * dp + (dp >= 0 ? 1 : -1) * 0.5f;
    }

    private int spToPx(int sp) {
        float scale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10sp at scaledDensity 2.75
        // is 27.5 + 0.5, which gives 28.
        return (int) (scale * sp + (sp >= 0 ? 1 : -1) * 0.5f);
    }

    public void setxValue(List<String> xValue) {
        // Stores the list without a redraw or a new scroll limit; setValue updates both.
        this.xValue = xValue;
    }

    public void setyValue(List<Integer> yValue) {
        this.yValue = yValue;
        invalidate();
    }

    /**
     * The maps and lists are kept by reference, so the caller's later edits show on the next draw.
     */
    public void setValue(Map<String, Integer> value1, Map<String, Integer> value2, List<String> xValue, List<Integer> yValue) {
        this.value1 = value1;
        this.value2 = value2;
        this.xValue = xValue;
        this.yValue = yValue;
        // The lower scroll limit follows the new point count; before the first layout width and
        // xOri are 0, and onLayout sets it again.
        minXInit = width - (width - xOri) * 0.1f - interval * (xValue.size() - 1);
        invalidate();
    }
    public void setClickPoint( ClickPoint clickPoint) {
        this.clickPoint = clickPoint;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Takes a one-based index; a value outside 1..size leaves no point highlighted.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Scrolls straight to the lower limit, showing the last point at the right edge with no
     * animation.
     */
    public void ToLast(){
        xInit=minXInit;
        invalidate();
    }

}
