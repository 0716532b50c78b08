/*
 * Offers four mutually exclusive stage options and a next-step button. Tapping an option stores
 * its index in state (0 to 3 for plan, pregnancy, parturition and none) and repaints all four
 * options so that only that one is highlighted. The host reads the choice with getStateValue after
 * the next-step listener fires. Until the first tap, state holds 999 to mark that nothing is
 * chosen.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;

/**
 * 阶段选择
 */
public class StateUnitViewGroup extends ConstraintLayout {

    private Context context;

    private OnButtonClickListener listener;

    private ConstraintLayout clPlan, clPregnancy, clParturition, clNone;
    private ImageView ivPlan, ivPregnancy, ivParturition, ivNone;
    private TextView tvPlan, tvPregnancy, tvParturition, tvNone;

    /**
     * 999 lies outside the 0 to 3 option range, so a caller can test for it to see that no stage
     * was picked; changePitchOnView with 999 paints all four options in the default style.
     */
    private int state = 999;  // 999 还未选择阶段

    public StateUnitViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public StateUnitViewGroup(Context context) {
        this(context, null);
    }

    public StateUnitViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The returned view is this instance, so the cast and the lookups that follow work on this
        // view's own children.
        ConstraintLayout clContent = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_view_unit_info_collection_state, this);

        ivPlan = clContent.findViewById(R.id.iv_plan);
        ivPregnancy = clContent.findViewById(R.id.iv_pregnancy);
        ivParturition = clContent.findViewById(R.id.iv_parturition);
        ivNone = clContent.findViewById(R.id.iv_none);

        tvPlan = clContent.findViewById(R.id.tv_plan);
        tvPregnancy = clContent.findViewById(R.id.tv_pregnancy);
        tvParturition = clContent.findViewById(R.id.tv_parturition);
        tvNone = clContent.findViewById(R.id.tv_none);

        clPlan = clContent.findViewById(R.id.cl_plan);
        clPlan.setOnClickListener(v -> {
            // Each option only sets its index and repaints; the host is not told until next step
            // is tapped.
            state = 0;
            changePitchOnView();
        });
        clPregnancy = clContent.findViewById(R.id.cl_pregnancy);
        clPregnancy.setOnClickListener(v -> {
            state = 1;
            changePitchOnView();
        });
        clParturition = clContent.findViewById(R.id.cl_parturition);
        clParturition.setOnClickListener(v -> {
            state = 2;
            changePitchOnView();
        });
        clNone = clContent.findViewById(R.id.cl_none);
        clNone.setOnClickListener(v -> {
            state = 3;
            changePitchOnView();
        });

        TextView tvButton = clContent.findViewById(R.id.next_step);
        // Fires with whatever state holds, including 999, so the listener must check for an
        // unpicked stage; a true result from PreventClicksUtil.check drops the tap.
        tvButton.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });
    }

    /**
     * 获取阶段值
     *
     * @return
     */
    public int getStateValue() {
        return state;
    }

    /**
     * 更改阶段
     */
    public void changePitchOnView() {
        // Styles are resolved from the application context on every call, so each tap fetches the
        // drawables and colors again.
        Drawable planBack = ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.drawable.button_app_edge_green);
        Drawable defaultBack = ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.drawable.button_app_gray);
        int planColor = ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),
                R.color.app_green);
        int defaultColor = ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(),
                R.color.app_gray_text);
        // Each option compares state with its own index, so exactly one option matches for states
        // 0 to 3 and none matches for any other value; e.g. state 2 gives parturition the green
        // edge, a visible image and green text, while the other three get gray.
        clPlan.setBackground(state == 0 ? planBack : defaultBack);
        ivPlan.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        tvPlan.setTextColor(state == 0 ? planColor : defaultColor);
        clPregnancy.setBackground(state == 1 ? planBack : defaultBack);
        ivPregnancy.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        tvPregnancy.setTextColor(state == 1 ? planColor : defaultColor);
        clParturition.setBackground(state == 2 ? planBack : defaultBack);
        ivParturition.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        tvParturition.setTextColor(state == 2 ? planColor : defaultColor);
        clNone.setBackground(state == 3 ? planBack : defaultBack);
        ivNone.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        tvNone.setTextColor(state == 3 ? planColor : defaultColor);
        invalidate();
    }

    /**
     * 添加布局点击监听
     *
     * @param listener
     */
    public void setOnNextStepClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
