/*
 * Popup marker for charts that shows the highlighted entry's value in one TextView and colours it
 * according to a mode. The constructor that is used fixes the mode: 0 is plain, 1 checks one
 * range, and 2 checks one of two ranges chosen by data set index. Mode 3 adds a weight to the
 * shown value, and mode 4 keeps a weight bean. The chart calls refreshContent for each highlight,
 * and getOffset then places the view centred above the point.
 */
package com.welriren.myapreg.views.custom.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welriren.myapreg.R;

/**
 * @Des: 自定义 markView 弹框
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    /**
     * Mode set only by the constructor: 0 plain, 1 one range, 2 two ranges, 3 weight offset, 4
     * weight bean.
     */
    private int type;
    /**
     * The 1st bounds serve mode 1 and data sets other than 0 in mode 2; the 2nd bounds serve data
     * set 0 in mode 2.
     */
    private float up1st, below1st, up2nd, below2nd;
    private float weight;
    private NormalPersonWeightBean weightBean;
    private Context context;

    public MyMarkerView(Context context, float up1st, float below1st, float up2nd, float below2nd) {
        super(context, R.layout.custom_marker_view);
        this.type = 2;
        this.context = context;
        this.up1st = up1st;
        this.below1st = below1st;
        this.up2nd = up2nd;
        this.below2nd = below2nd;

        tvContent = findViewById(R.id.tvContent);
    }
    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        this.type = 0;
        this.context = context;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, float up, float below) {
        super(context, R.layout.custom_marker_view);
        this.type = 1;
        this.context = context;
        this.up1st = up;
        this.below1st = below;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerView(Context context, float weight) {
        super(context, R.layout.custom_marker_view);
        this.type = 3;
        this.context = context;
        this.weight = weight;
        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * Mode 4 matches no switch case below, so its text is set but the text colour is left as it
     * was.
     */
    public MyMarkerView(Context context, NormalPersonWeightBean weightBean) {
        super(context, R.layout.custom_marker_view);
        this.type = 4;
        this.context = context;
        this.weightBean = weightBean;
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float d;
         int index = highlight.getDataSetIndex();
        // Mode 3 shows the value plus weight; for example, y 2.5 with weight 50 shows "52.5",
        // always in the colorText99 colour.
        if (type == 3){
            // Candle entries show their high value instead of y.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(String.valueOf(ce.getHigh() + weight));
            } else {
                tvContent.setText(String.valueOf(e.getY() + weight));
            }
            int color = context.getResources().getColor(R.color.colorText99);
            tvContent.setTextColor(color);
        }else {
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(String.valueOf(ce.getHigh()));
                d = ce.getHigh();
            } else {
                tvContent.setText(String.valueOf(e.getY()));
                d = e.getY();
            }
            int color;
            switch (type) {
                case 0:
                    color = context.getResources().getColor(R.color.colorText66);
                    tvContent.setTextColor(color);
                    break;
                case 1:
                    // Equal bounds count as in range; for example, with below 3.3 and up 5.3, a
                    // value of 5.3 is coloured color4fc771 and 5.4 is coloured colorFF1B1B.
                    if (d < below1st){
                        color = context.getResources().getColor(R.color.colorFB9119);
                    } else if (d > up1st){
                        color = context.getResources().getColor(R.color.colorFF1B1B);
                    } else {
                        color = context.getResources().getColor(R.color.color4fc771);
                    }
                    tvContent.setTextColor(color);
                    break;
                case 2:
                    // Data set 0 is checked against the 2nd bounds, and every other data set
                    // against the 1st bounds.
                    if (index == 0) {
                        if (d < below2nd){
                            color = context.getResources().getColor(R.color.colorFB9119);
                        } else if (d > up2nd){
                            color = context.getResources().getColor(R.color.colorFF1B1B);
                        } else {
                            color = context.getResources().getColor(R.color.color4fc771);
                        }
                    } else {
                        if (d < below1st){
                            color = context.getResources().getColor(R.color.colorFB9119);
                        } else if (d > up1st){
                            color = context.getResources().getColor(R.color.colorFF1B1B);
                        } else {
                            color = context.getResources().getColor(R.color.color4fc771);
                        }
                    }

                    tvContent.setTextColor(color);
                    break;
            }
        }
        // Lets the base class measure and lay out the view again so that it fits the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Puts the bottom-centre of the marker on the point; for example, a 200 by 80 view gets
        // the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
