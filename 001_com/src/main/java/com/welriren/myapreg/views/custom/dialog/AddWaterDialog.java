/*
 * Shows a modal dialog with a text input, four mutually exclusive meal-time chips, and yes/no
 * buttons. onCreate sets the layout, binds the views, applies the button texts, and then installs
 * the click handlers. Both the texts and the handlers depend on the views already being bound.
 * Tapping a chip records its view id and a code string, and pitchOnView repaints all four chips so
 * only the recorded one is highlighted. The yes/no buttons only call their listeners and never
 * dismiss, so the caller reads getInputValue and getPitchOnViewValue and closes the dialog itself.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;

public class AddWaterDialog extends Dialog {

    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_meal_before)
    TextView tvMealBefore;
    @BindView(R.id.tv_meal_after)
    TextView tvMealAfter;
    @BindView(R.id.tv_meal_time)
    TextView tvMealTime;
    @BindView(R.id.tv_meal_other)
    TextView tvMealOther;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;
    private String noStr;
    private String yesStr;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    /**
     * Stays -1 until the first chip tap. No chip is highlighted before then.
     */
    private int pitchOnViewId = -1;
    /**
     * Code of the chosen chip: before is "1", time is "2", after is "3", other is "4". After and
     * time are not numbered in the order they are declared.
     */
    private String pitchOnViewValue;

    /**
     * @param context  上下文
     * @param yesStr   确定按钮文字
     * @param noStr    取消按钮文字
     */
    public AddWaterDialog(Context context, String yesStr, String noStr) {
        super(context, R.style.dialog);
        this.yesStr = yesStr;
        this.noStr = noStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_add_water);
        // Must run before initData and initEvent, because both dereference the bound fields.
        // Without it, those fields are null.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // Taps outside the dialog do not close it. Only the caller, through the listeners, can
        // close it.
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        //取消按钮文字
        if (noStr != null) {
            btnNo.setText(noStr);
        }
        //确定按钮文字
        if (yesStr != null) {
            btnYes.setText(yesStr);
        }
    }

    private void initEvent() {
        //确定按钮被点击了
        btnYes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                // Only the listener runs here. The dialog stays open until the caller dismisses
                // it.
                yesOnclickListener.onYesClick();
            }
        });
        //取消按钮被点击了
        btnNo.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });

        // Each chip handler sets the id first and then the code, and pitchOnView reads only the
        // id. For example, tapping after stores the after view's id and "3".
        tvMealBefore.setOnClickListener(v -> {
            pitchOnViewId = v.getId();
            pitchOnViewValue = "1";
            pitchOnView();
        });
        tvMealAfter.setOnClickListener(v -> {
            pitchOnViewId = v.getId();
            pitchOnViewValue = "3";
            pitchOnView();
        });
        tvMealTime.setOnClickListener(v -> {
            pitchOnViewId = v.getId();
            pitchOnViewValue = "2";
            pitchOnView();
        });
        tvMealOther.setOnClickListener(v -> {
            pitchOnViewId = v.getId();
            pitchOnViewValue = "4";
            pitchOnView();
        });
    }

    /**
     * Returns the raw trimmed text with no parsing, so input that is empty or only spaces gives
     * "". Valid only after onCreate has bound etValue.
     */
    public String getInputValue() {
        return etValue.getText().toString().trim();
    }

    public String getPitchOnViewValue() {
        // Maps "no chip chosen" to an empty string, so callers can test isEmpty without a null
        // check.
        if (pitchOnViewValue == null) {
            return "";
        }
        return pitchOnViewValue;
    }

    /**
     * Repaints all four chips on every tap instead of toggling one, which clears the previous
     * choice. For example, tapping after and then time turns time green with white text and
     * returns after to gray with gray text.
     */
    private void pitchOnView() {
        Drawable drawableGreen = ContextCompat.getDrawable(
            BaseApplication.getInstance().getApplicationContext(), R.drawable.button_app_green);
        Drawable drawableGray = ContextCompat.getDrawable(
            BaseApplication.getInstance().getApplicationContext(), R.drawable.button_app_gray);
        int baseColor = ContextCompat.getColor(
            BaseApplication.getInstance().getApplicationContext(),
            R.color.app_white);
        int grayColor = ContextCompat.getColor(
            BaseApplication.getInstance().getApplicationContext(),
            R.color.app_gray_text);
        // Selection is matched by view id, so exactly one flag is true only while the four chips
        // have distinct ids.
        boolean isPitchOnBefore = pitchOnViewId == tvMealBefore.getId();
        boolean isPitchOnAfter = pitchOnViewId == tvMealAfter.getId();
        boolean isPitchOnTime = pitchOnViewId == tvMealTime.getId();
        boolean isPitchOnOther = pitchOnViewId == tvMealOther.getId();
        tvMealBefore.setBackground(isPitchOnBefore ? drawableGreen : drawableGray);
        tvMealBefore.setTextColor(isPitchOnBefore ? baseColor : grayColor);

        tvMealAfter.setBackground(isPitchOnAfter ? drawableGreen : drawableGray);
        tvMealAfter.setTextColor(isPitchOnAfter ? baseColor : grayColor);

        tvMealTime.setBackground(isPitchOnTime ? drawableGreen : drawableGray);
        tvMealTime.setTextColor(isPitchOnTime ? baseColor : grayColor);

        tvMealOther.setBackground(isPitchOnOther ? drawableGreen : drawableGray);
        tvMealOther.setTextColor(isPitchOnOther ? baseColor : grayColor);
    }


    /**
     * 点击某一个按钮的回调接口
     */
    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }
}
