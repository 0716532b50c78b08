package com.welriren.myapreg.views.activity.home.message.interaction.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welriren.myapreg.R;

/**
 * 说明: 互动消息的两个标签，左“评论”、右“赞和关注”，选中的标签加粗变绿，各带一个未读红点
 */
public class UnitInteractionViewGroup extends LinearLayout {
    private TextView tvLeft;
    private TextView tvRight;
    private View leftDot;
    private View rightDot;

    public UnitInteractionViewGroup(Context context) {
        this(context, null);
    }

    public UnitInteractionViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.unit_interaction_tab, this);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        leftDot = findViewById(R.id.iv_left_dot);
        rightDot = findViewById(R.id.iv_right_dot);
        select(true);
    }

    /**
     * 点击一个标签：选中它并回调；已选中的标签再点不回调
     */
    public void setOnButtonClickListener(OnButtonClickListener leftClick, OnButtonClickListener rightClick) {
        tvLeft.setOnClickListener(v -> {
            if (!tvLeft.isSelected()) {
                select(true);
                leftClick.onClick();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (!tvRight.isSelected()) {
                select(false);
                rightClick.onClick();
            }
        });
    }

    public void showLeftDot(boolean show) {
        leftDot.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightDot(boolean show) {
        rightDot.setVisibility(show ? VISIBLE : GONE);
    }

    private void select(boolean left) {
        style(tvLeft, left);
        style(tvRight, !left);
    }

    private void style(TextView tv, boolean selected) {
        tv.setSelected(selected);
        tv.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        tv.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.app_green : R.color.colorText66));
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
