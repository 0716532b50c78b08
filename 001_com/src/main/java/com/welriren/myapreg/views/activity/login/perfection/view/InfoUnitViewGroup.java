/*
 * Builds the basic-info step: a sex choice, rows for birthday, height, weight and nation, and a
 * next-step button. The InfoBean is made in the constructor and shared through getParamBean, so
 * one object collects all the values. The sex frames write 1 or 2 into it and redraw themselves.
 * The other rows only forward taps to listeners, and the caller reports each chosen value back
 * through the setTv*View methods, which store it in the bean and show it. The view fields are null
 * until onFinishInflate runs.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.login.perfection.param.InfoBean;

public class InfoUnitViewGroup extends ConstraintLayout {

    private Context context;
    private InfoBean bean;
    private OnButtonClickListener listener;
    private OnButtonClickListener birthdayListener;
    private OnButtonClickListener heightListener;
    private OnButtonClickListener weightListener;
    private OnButtonClickListener nationListener;
    private ImageView ivMan, ivManSelected, ivWoman, ivWomanSelected;
    private TextView tvBirthday, tvHeight, tvWeight, tvNation;

    public InfoUnitViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public InfoUnitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoUnitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Created before inflation, so getParamBean never returns null, even before the layout has
        // been added.
        bean = new InfoBean();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as the parent adds the layout's views to this group and returns this
        // group, so the cast holds.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_view_unit_info_collection_info, this);
        ivMan = rootView.findViewById(R.id.iv_man);
        ivManSelected = rootView.findViewById(R.id.iv_man_selected);
        ivWoman = rootView.findViewById(R.id.iv_woman);
        ivWomanSelected = rootView.findViewById(R.id.iv_woman_selected);
        tvBirthday = rootView.findViewById(R.id.tv_birthday);
        tvHeight = rootView.findViewById(R.id.tv_height);
        tvWeight = rootView.findViewById(R.id.tv_weight);
        tvNation = rootView.findViewById(R.id.tv_nation);

        FrameLayout flMan = rootView.findViewById(R.id.fl_man);
        // Sex taps skip both the listener check and PreventClicksUtil. A repeated tap just sets
        // the same code again and redraws.
        flMan.setOnClickListener(v -> {
            bean.setSex(1);
            changeSexView();
        });

        FrameLayout flWoman = rootView.findViewById(R.id.fl_woman);
        flWoman.setOnClickListener(v -> {
            bean.setSex(2);
            changeSexView();
        });

        ConstraintLayout clBirthday = rootView.findViewById(R.id.cl_birthday);
        clBirthday.setOnClickListener(v -> {
            if (birthdayListener != null) {
                // The debounce is consulted only once a listener is present, and it is keyed by
                // the id of the tapped row.
                if (PreventClicksUtil.check(v.getId())) return;
                birthdayListener.onClick();
            }
        });

        ConstraintLayout clHeight = rootView.findViewById(R.id.cl_height);
        clHeight.setOnClickListener(v -> {
            if (heightListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                heightListener.onClick();
            }
        });

        ConstraintLayout clWeight = rootView.findViewById(R.id.cl_weight);
        clWeight.setOnClickListener(v -> {
            if (weightListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                weightListener.onClick();
            }
        });

        ConstraintLayout clNation = rootView.findViewById(R.id.cl_nation);
        clNation.setOnClickListener(v -> {
            if (nationListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                nationListener.onClick();
            }
        });

        TextView nextStep = rootView.findViewById(R.id.next_step);
        nextStep.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });
    }

    /**
     * Returns the live bean, not a copy, so values read later reflect every tap and setter call
     * since. A caller that calls setSex on it must then call changeSexView to update the icons.
     */
    public InfoBean getParamBean() {
        return bean;
    }

    /**
     * Loads all four icons from the application context on each call and picks between them by the
     * bean's sex code. With 2, the man icon is unselected and its check hidden, while the woman
     * icon is selected and its check visible. With 0, the starting value, both icons are
     * unselected and both checks hidden.
     */
    public void changeSexView() {
        Drawable manSelect = ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.man_selected);
        Drawable manUnselect = ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.man_unselected);
        Drawable womanSelect = ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.woman_selected);
        Drawable womanUnselect = ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.woman_unselected);

        ivMan.setImageDrawable(bean.getSex() == 1 ? manSelect : manUnselect);
        ivManSelected.setVisibility(bean.getSex() == 1 ? View.VISIBLE : View.GONE);
        ivWoman.setImageDrawable(bean.getSex() == 2 ? womanSelect : womanUnselect);
        ivWomanSelected.setVisibility(bean.getSex() == 2 ? View.VISIBLE : View.GONE);
        invalidate();
    }

    public void setTvBirthdayView(String birthdayValue) {
        bean.setBirthdayValue(birthdayValue);
        tvBirthday.setText(birthdayValue);
        invalidate();
    }

    public void setTvHeightView(String heightValue) {
        bean.setHeightValue(heightValue);
        // The bean keeps the bare value and only the display gains the unit: "165" is stored and
        // "165cm" is shown. A null value would display as "nullcm".
        tvHeight.setText(heightValue + "cm");
        invalidate();
    }

    public void setTvWeightView(String weightValue) {
        bean.setWeightValue(weightValue);
        tvWeight.setText(weightValue + "kg");
        invalidate();
    }

    /**
     * The first argument goes into the bean and the second is what the row shows, so the stored
     * value can differ from the visible text.
     */
    public void setTvNationView(String nationValue, String nation) {
        bean.setNationValue(nationValue);
        tvNation.setText(nation);
        invalidate();
    }

    public void setOnNextStepClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnBirthdayClickListener(OnButtonClickListener listener) {
        this.birthdayListener = listener;
    }

    public void setOnHeightClickListener(OnButtonClickListener listener) {
        this.heightListener = listener;
    }

    public void setOnWeightClickListener(OnButtonClickListener listener) {
        this.weightListener = listener;
    }

    public void setOnNationClickListener(OnButtonClickListener listener) {
        this.nationListener = listener;
    }

}
