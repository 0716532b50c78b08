package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五星评分：点击第n颗星选中n颗，回调onStarChanged(n, n)
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChanged(float ratingCount, int selectedNumber);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int number = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            star.setGravity(Gravity.CENTER);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(v -> {
                setSelectedNumber(number);
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChanged(number, number);
                }
            });
            addView(star);
        }
        setSelectedNumber(0);
    }

    public void setSelectedNumber(int selectedNumber) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < selectedNumber ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }
}
