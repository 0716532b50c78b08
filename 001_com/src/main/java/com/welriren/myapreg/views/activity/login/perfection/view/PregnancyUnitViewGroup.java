/*
 * Builds the pregnancy-details form by inflating its layout into itself and sending taps on the
 * date, last-period, period, weight and fetus-count rows to listeners the host sets. The host
 * answers those taps by calling the setTv...View methods. Each one writes the value into the
 * shared PregnancyBean and shows it on screen, and getParamBean reads everything back. A
 * collapsible calculator panel combines the last-period date and the period length into a value
 * that fills the date row. The views exist only after onFinishInflate, so the setTv...View methods
 * must not run before it.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.BusinessUtil;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.login.perfection.param.PregnancyBean;

public class PregnancyUnitViewGroup extends ConstraintLayout {

    private Context context;

    /**
     * Created once in the constructor; getParamBean hands out this same instance, so later setter
     * calls change what the caller already holds.
     */
    private PregnancyBean bean;

    private OnButtonClickListener listener;

    /**
     * Each row listener stays null until set, and a tap on a row with no listener does nothing.
     */
    private OnButtonClickListener dateListener;
    private OnButtonClickListener lastDateListener;
    private OnButtonClickListener periodListener;
    private OnButtonClickListener weightListener;
    private OnButtonClickListener numberListener;

    private TextView tvDate, tvWeight, tvNumber, tvLastDate,
            tvPeriod;

    private ConstraintLayout clCalendar, clCalendarUnit;
    private ImageView imCalendarArrow;

    public PregnancyUnitViewGroup(Context context) {
        this(context, null);
    }

    public PregnancyUnitViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PregnancyUnitViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bean = new PregnancyBean();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With a non-null root and the default attach flag, inflate adds the layout's children to
        // this view and returns this view itself, so clContent is this instance and the cast
        // holds.
        ConstraintLayout clContent = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_view_unit_info_collection_pregnancy, this);

        clCalendar = clContent.findViewById(R.id.cl_calendar);
        clCalendarUnit = clContent.findViewById(R.id.cl_calendar_unit);

        tvDate = clContent.findViewById(R.id.tv_date);
        tvWeight = clContent.findViewById(R.id.tv_weight);
        tvNumber = clContent.findViewById(R.id.tv_number);

        tvLastDate = clContent.findViewById(R.id.tv_last_date);
        tvPeriod = clContent.findViewById(R.id.tv_period);

        imCalendarArrow = clContent.findViewById(R.id.iv_calendar_arrow);
        // Toggles the calculator panel, and the arrow is picked from the visibility just set, so
        // it points up while the panel is open.
        clCalendar.setOnClickListener(v -> {
            clCalendarUnit.setVisibility(clCalendarUnit.getVisibility() == VISIBLE ? GONE : VISIBLE);
            imCalendarArrow.setImageResource(clCalendarUnit.getVisibility() == VISIBLE ? R.mipmap.green_up_arrow : R.mipmap.green_down_arrow);
        });

        ConstraintLayout clDate = clContent.findViewById(R.id.cl_date);
        clDate.setOnClickListener(v -> {
            if (dateListener != null) {
                // A true result from PreventClicksUtil.check for this view id drops the tap before
                // the listener runs; the other rows follow the same pattern.
                if (PreventClicksUtil.check(v.getId())) return;
                dateListener.onClick();
            }
        });
        ConstraintLayout clLastDate = clContent.findViewById(R.id.cl_last_date);
        clLastDate.setOnClickListener(v -> {
            if (lastDateListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                lastDateListener.onClick();
            }
        });
        ConstraintLayout clPeriod = clContent.findViewById(R.id.cl_period);
        clPeriod.setOnClickListener(v -> {
            if (periodListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                periodListener.onClick();
            }
        });
        TextView tvCancel = clContent.findViewById(R.id.tv_calculate_cancel);
        tvCancel.setOnClickListener(v -> initializeCalculate());
        TextView tvCalculate = clContent.findViewById(R.id.tv_calculate);
        tvCalculate.setOnClickListener(v -> executeCalculate());
        ConstraintLayout clWeight = clContent.findViewById(R.id.cl_weight);
        clWeight.setOnClickListener(v -> {
            if (weightListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                weightListener.onClick();
            }
        });

        ConstraintLayout clNumber = clContent.findViewById(R.id.cl_number);
        clNumber.setOnClickListener(v -> {
            if (numberListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                numberListener.onClick();
            }
        });

        TextView tvButton = clContent.findViewById(R.id.next_step);
        tvButton.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });

        // Starts with the panel closed and the last-period value empty.
        initializeCalculate();
    }

    /**
     * Clears only the last-period date; the period length stays in the bean, so a second
     * calculation needs just a new date.
     */
    public void initializeCalculate() {
        setTvLastDateView("");
        bean.setLastDateValue("");
        clCalendarUnit.setVisibility(GONE);
        clCalendar.setClickable(true);
    }

    private void executeCalculate() {
        // Both inputs are required; if either is empty, a toast is shown and the date row is left
        // unchanged.
        if (bean.getLastDateValue().length() == 0) {
            ToastUtil.showMessage("请输入末次月经日期");
            return;
        }

        if (bean.getPeriodValue().length() == 0) {
            ToastUtil.showMessage("请输入月经周期");
            return;
        }

        // The period text must parse as a plain integer here; setTvPeriodView strips the 天 suffix,
        // so a shown 28天 arrives as 28.
        int days = Integer.parseInt(bean.getPeriodValue());

        // The last-period text is read with the yyyy-MM-dd pattern, so setTvLastDateView must
        // receive text in that form; the result fills the date row and is stored in the bean.
        String timeValue = BusinessUtil.getExpectedDateConfinement(bean.getLastDateValue(), "yyyy-MM-dd", days);
        setTvDateView(timeValue);

        // Also resets after a successful run, so the last-period date is cleared and the panel
        // collapses once the result is shown.
        initializeCalculate();
    }

    /**
     * 获取 参数值
     *
     * @return
     */
    public PregnancyBean getParamBean() {
        return bean;
    }

    /**
     * 预产期
     *
     * @param value
     */
    public void setTvDateView(String value) {
        bean.setDateValue(value);
        tvDate.setText(value);
        invalidate();
    }

    /**
     * 孕前体重
     *
     * @param value
     */
    public void setTvWeightView(String value) {
        bean.setWeightValue(value);

        // The bean keeps the bare number while the label gets a kg suffix, e.g. 50 is stored as 50
        // and shown as 50kg.
        tvWeight.setText(value + "kg");
        invalidate();
    }

    /**
     * 胎数
     *
     * @param value
     */
    public void setTvNumberView(int value, String numberStr) {

        Log.e("devtag", value + "");
        // The bean stores the numeric value as text while the row shows the separate display
        // string, so the two can differ.
        bean.setNumberValue(value + "");
        tvNumber.setText(numberStr);
        invalidate();
    }

    /**
     * 末次月经时间
     *
     * @param value
     */
    public void setTvLastDateView(String value) {
        bean.setLastDateValue(value);

        tvLastDate.setText(value);
        invalidate();
    }

    /**
     * 月经周期
     *
     * @param value
     */
    public void setTvPeriodView(String value) {

        // Removes every 天 character before storing, so the bean holds only the number for
        // executeCalculate while the row keeps the text as given.
        bean.setPeriodValue(value.replace("天", ""));

        tvPeriod.setText(value);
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

    /**
     * 添加预产期点击监听
     *
     * @param listener
     */
    public void setOnDateClickListener(OnButtonClickListener listener) {
        this.dateListener = listener;
    }

    /**
     * 添加末次月经时间监听
     *
     * @param listener
     */
    public void setOnLastDateClickListener(OnButtonClickListener listener) {
        this.lastDateListener = listener;
    }

    /**
     * 添加月经周期点击监听
     *
     * @param listener
     */
    public void setOnPeriodClickListener(OnButtonClickListener listener) {
        this.periodListener = listener;
    }

    /**
     * 添加孕前体重点击监听
     *
     * @param listener
     */
    public void setOnWeightClickListener(OnButtonClickListener listener) {
        this.weightListener = listener;
    }

    /**
     * 添加胎数点击监听
     *
     * @param listener
     */
    public void setOnNumberClickListener(OnButtonClickListener listener) {
        this.numberListener = listener;
    }
}
