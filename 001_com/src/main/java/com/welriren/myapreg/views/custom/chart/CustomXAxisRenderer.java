/*
 * X-axis renderer for MPAndroidChart that draws labels over several lines by splitting them on
 * newlines, and redraws limit lines with its own label placement. The xLabelType chosen at
 * construction sets that placement. Type 0 follows each limit line's label position at the top or
 * bottom of the content area. Type 1 centres the label on the line, and any other value places it
 * 20 pixels to the right; both of those draw at the bottom offset plus 10.
 */
package com.welriren.myapreg.views.custom.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * @Des: 定制X轴文字（换行）
 */

public class CustomXAxisRenderer extends XAxisRenderer {
    /**
     * x 轴上的label样式
     * 0 折线图
     * 1 bar图
     * 2 bar图 左对齐
    * */
    private int xLabelType = 0;

    /**
     * Leaves xLabelType at 0, so limit-line labels follow their own label position.
     */
    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,int xLabelType) {
        super(viewPortHandler, xAxis, trans);
        this.xLabelType = xLabelType;
    }

    //文字换行
    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // Each line moves down by one text size; for example, "12:00\nMon" at text size 30 draws
        // "Mon" 30 pixels below "12:00". A label with no newline is drawn once, unchanged.
        String line[] = formattedLabel.split("\n");
        for (int i = 0; i < line.length; i++) {
            float vOffset = i * mAxisLabelPaint.getTextSize();
            Utils.drawXAxisValue(c, line[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
        }
    }


    /**
     * 绘制边界限制线
     *
     * @param c
     */
    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mXAxis.getLimitLines();

        // With no limit lines the method returns before touching the canvas.
        if (limitLines == null || limitLines.size() <= 0) return;
        float[] position = mRenderLimitLinesBuffer;
        position[0] = 0;
        position[1] = 0;

        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = limitLines.get(i);
            if (!l.isEnabled()) continue;

            // Saving and restoring for each line stops one line's clip from narrowing the clip of
            // the next.
            int clipRestoreCount = c.save();
            mLimitLineClippingRect.set(mViewPortHandler.getContentRect());
            // A negative inset widens the clip by the line width on each side, so a line at the
            // content edge is not cut in half.
            mLimitLineClippingRect.inset(-l.getLineWidth(), 0.f);
            c.clipRect(mLimitLineClippingRect);

            // Only the x value of the limit matters here; it is turned into an x pixel by the
            // transform below.
            position[0] = l.getLimit();
            position[1] = 0.f;

            mTrans.pointValuesToPixel(position);

            renderLimitLineLine(c, l, position);
            renderLimitLineLabel(c, l, position, 0.f);
            c.restoreToCount(clipRestoreCount);
        }
    }

    @Override
    public void renderLimitLineLabel(Canvas c, LimitLine limitLine, float[] position,
                                     float yOffset) {

        String label = limitLine.getLabel();

        // if drawing the limit-value label is enabled
        if (label != null && !label.equals("")) {

            mLimitLinePaint.setStyle(limitLine.getTextStyle());
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(limitLine.getTextColor());
            mLimitLinePaint.setStrokeWidth(0.5f);
            mLimitLinePaint.setTextSize(limitLine.getTextSize());

            // The label sits clear of the line by its width plus the line's own x offset, on the
            // left or right side.
            float xOffset = limitLine.getLineWidth() + limitLine.getXOffset();

            final LimitLine.LimitLabelPosition labelPosition = limitLine.getLabelPosition();
            if (xLabelType == 0){
                if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP) {

                    // drawText places text by its baseline, so adding the text height puts the top
                    // of the text at contentTop plus yOffset.
                    float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, position[0] + xOffset, mViewPortHandler.contentTop()
                            + yOffset + labelLineHeight, mLimitLinePaint);

                } else if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, position[0] + xOffset, mViewPortHandler.contentBottom()
                            - yOffset, mLimitLinePaint);

                } else if (labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP) {
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    float labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                    c.drawText(label, position[0] - xOffset, mViewPortHandler.contentTop()
                            + yOffset + labelLineHeight, mLimitLinePaint);
                } else if (labelPosition == LimitLine.LimitLabelPosition.LEFT_BOTTOM) {
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, position[0] - xOffset, mViewPortHandler.contentBottom()
                            - yOffset, mLimitLinePaint);
                }
            }else if (xLabelType == 1){
                mLimitLinePaint.setTextAlign(Paint.Align.CENTER);
                // The y position is the bottom offset amount plus 10 pixels, measured from the top
                // of the canvas, not contentBottom.
                c.drawText(label, position[0], mViewPortHandler.offsetBottom()+10, mLimitLinePaint);
            }else {
                mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                c.drawText(label, position[0]+20, mViewPortHandler.offsetBottom() + 10, mLimitLinePaint);
            }
        }
    }
}
