/*
 * Shows one small round dot per ViewPager page and highlights the current page.
 * setUpWidthViewPager builds the dots from the adapter's page count, colours them for the current
 * item, then listens for page changes and recolours them on each one.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager的圆点指示器：每页一个点，当前页的点高亮
 */
public class DotViewPagerIndicator extends LinearLayout {

    public DotViewPagerIndicator(Context context) {
        this(context, null);
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager with no adapter gives zero dots; the count is read only here, so pages added
        // later get no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Dots are 6dp in pixels, and side margins of half that leave a one-dot gap between
        // neighbours.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own drawable, so each one can hold its own colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position outside the dot range, such as -1, leaves every dot grey.
            dot.setColor(i == position ? Color.parseColor("#3CC3A0") : Color.parseColor("#DDDDDD"));
            getChildAt(i).setBackground(dot);
        }
    }
}
