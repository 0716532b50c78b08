/*
 * Builds the baby step of the profile form. After XML inflation it adds its own layout as children
 * and forwards taps on the birthday, delivery-style and lactation rows and on the next-step button
 * to listeners set by the caller. A tap does nothing when its listener is null, and
 * PreventClicksUtil.check, keyed by the view id, can end the handler before the listener runs. The
 * birthday is kept in a field as well as shown; style and lactation are read back from the
 * displayed text, and the two int modes are only stored for callers.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;

public class BabyUnitViewGroup extends ConstraintLayout {

    private Context context;
    private TextView tvBirthday;
    private TextView tvLactation;
    private TextView tvStyle;
    private OnButtonClickListener listener;
    private OnButtonClickListener birthdayListener;
    private OnButtonClickListener lactationListener;
    private OnButtonClickListener styleListener;

    /**
     * Stays null until set, and getBirthday turns that into "". lactationMode and deliveryMode
     * start at 0.
     */
    private String birthday;
    private int lactationMode;
    private int deliveryMode;

    public BabyUnitViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public BabyUnitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attrs and style 0. The context is kept for
     * inflating in onFinishInflate.
     */
    public BabyUnitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the parent attaches the layout's views to this group, and inflate then
        // returns this group, which is why the cast succeeds. The TextView fields stay null until
        // this line runs, so the setters and getters that touch them must wait for inflation.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_view_unit_info_collection_baby, this);
        tvBirthday = rootView.findViewById(R.id.tv_birthday);
        tvLactation = rootView.findViewById(R.id.tv_lactation);
        tvStyle = rootView.findViewById(R.id.tv_style);

        ConstraintLayout clNickname = rootView.findViewById(R.id.cl_birthday);
        clNickname.setOnClickListener(v -> {
            if (birthdayListener != null) {
                // The debounce is checked only when a listener exists, so taps on a row with no
                // listener never reach PreventClicksUtil.
                if (PreventClicksUtil.check(v.getId())) return;
                birthdayListener.onClick();
            }
        });

        TextView nextStep = rootView.findViewById(R.id.next_step);
        nextStep.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });

        View clStyle = rootView.findViewById(R.id.cl_style);
        clStyle.setOnClickListener(v -> {
            if (styleListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                styleListener.onClick();
            }
        });

        View clLactation = rootView.findViewById(R.id.cl_lactation);
        clLactation.setOnClickListener(v -> {
            if (lactationListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                lactationListener.onClick();
            }
        });

    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Updates the field and the text together. setBirthday alone changes only the field, so the
     * row would keep showing the old text.
     */
    public void setTvBirthdayView(String birthdayValue) {
        setBirthday(birthdayValue);
        tvBirthday.setText(birthdayValue);
        invalidate();
    }

    public void setOnNextStepClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnBirthdayClickListener(OnButtonClickListener listener) {
        this.birthdayListener = listener;
    }

    public OnButtonClickListener getStyleListener() {
        return styleListener;
    }

    public void setStyleListener(OnButtonClickListener listener) {
        this.styleListener = listener;
    }

    public OnButtonClickListener getLactationListener() {
        return lactationListener;
    }

    public void setLactationListener(OnButtonClickListener listener) {
        this.lactationListener = listener;
    }

    /**
     * Reads the visible text, trimmed, not deliveryMode. setStyle and setDeliveryMode are separate
     * calls, so callers must keep the text and the code in step.
     */
    public String getStyle() {
        return tvStyle.getText().toString().trim();
    }

    public void setStyle(String tvStyleView) {
        tvStyle.setText(tvStyleView);
    }

    /**
     * Likewise returns the trimmed display text, independent of lactationMode.
     */
    public String getLactation() {
        return tvLactation.getText().toString().trim();
    }

    public void setLactation(String tvLactationView) {
        tvLactation.setText(tvLactationView);
    }

    public int getLactationMode() {
        return lactationMode;
    }

    public void setLactationMode(int lactationMode) {
        this.lactationMode = lactationMode;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

}
