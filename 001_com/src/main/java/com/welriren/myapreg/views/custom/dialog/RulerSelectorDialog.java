/*
 * Shows a full-window dialog anchored to the bottom, where a ruler widget picks a numeric value
 * between given bounds. The ruler's change callback writes each value into tvValue as text. The
 * confirm button passes that text to the yes listener, and the cancel button calls the no
 * listener. Bounds, start value, title and unit are fixed at construction and applied in onCreate
 * once the views are bound.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.login.perfection.view.OnButtonClickListener;
import com.welriren.myapreg.views.activity.login.perfection.view.OnButtonParamClickListener;
import com.zjun.widget.RuleView;

public class RulerSelectorDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.rule_view)
    RuleView ruleView;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private String title;

    /**
     * Either listener may stay null; its button then does nothing. Neither button dismisses the
     * dialog itself, so closing it is left to the listeners.
     */
    private OnButtonClickListener noOnclickListener;
    private OnButtonParamClickListener yesOnclickListener;

    private String unit;
    /**
     * Passed to the ruler unchanged, with no check that min is at most current and current at most
     * max.
     */
    private float minValue;
    private float maxValue;
    private float currentValue;


    public void setNoOnclickListener(OnButtonClickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }


    public void setYesOnclickListener(OnButtonParamClickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }


    public RulerSelectorDialog(Context context, String title, String unit, float minValue, float maxValue, float currentValue) {
        super(context, R.style.dialog_full);
        this.title = title;
        this.unit = unit;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ruler_selector);
        // Binding must come before initialize, which dereferences every bound view.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        Window dialogWindow = this.getWindow();
        // Without a window, the method returns before any text or click handler is set, so the
        // dialog stays with its layout defaults and inert buttons.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置 dialog 位置在底部
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);// 添加动画
        // Overrides the window size so the dialog fills the parent; the bottom gravity set above
        // still governs placement.
        this.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.setCanceledOnTouchOutside(false);//点击空白处不会消失
        tvTitle.setText(title == null ? "请选择" : title);

        // 设置确认按钮响应事件
        tvYes.setOnClickListener(v -> {

            if (yesOnclickListener != null) {
                // The listener gets the displayed text rather than a float. It is whatever the
                // ruler last reported, or the starting value, for example "55.5".
                yesOnclickListener.onClick(tvValue.getText().toString().trim());
            }
        });
        tvNo.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onClick();
            }
        });
        ruleView.setOnValueChangedListener(value -> {
            tvValue.setText(Float.toString(value));
        });
        // tvValue is seeded from currentValue so it shows the start value before any ruler change
        // is reported; 60f, for example, shows "60.0".
        tvValue.setText(Float.toString(currentValue));
        ruleView.setValue(minValue, maxValue, currentValue, 0.1f, 10);
        tvUnit.setText(unit);

    }


}
