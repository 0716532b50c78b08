/*
 * Lays out the pre-pregnancy form by inflating its layout into itself and sending taps on the date
 * row, the cycle row and the next-step button to listeners the host sets. The shown text is read
 * and written through getDay/setDay and getCycle/setCycle. cycleNum and dayNum are separate
 * integers that the host keeps in step itself, because nothing here links them to the text.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;

public class PrepareUnitViewGroup extends ConstraintLayout {

    private Context context;

    private OnButtonClickListener listener;

    private OnButtonClickListener dateListener;
    private OnButtonClickListener cycleListener;

    private TextView tvDate, tvCycle;

    /**
     * The defaults of 28 and 7 hold until setCycleNum or setDayNum is called; they are never
     * parsed from or written to the text views.
     */
    private int cycleNum = 28;   // 周期
    private int dayNum = 7;      // 天数

    public PrepareUnitViewGroup(Context context) {
        this(context, null);
    }

    public PrepareUnitViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareUnitViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // inflate returns this view itself, so clContent and the plain findViewById calls below
        // search the same tree.
        ConstraintLayout clContent = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_view_unit_info_collection_prepare, this);

        tvDate = clContent.findViewById(R.id.tv_date);
        tvCycle = clContent.findViewById(R.id.tv_cycle);

        ConstraintLayout clDate = clContent.findViewById(R.id.cl_date);
        clDate.setOnClickListener(v -> {
            if (dateListener != null) {
                // A true result from PreventClicksUtil.check for the row's id drops the tap, and a
                // missing listener also makes the tap a no-op.
                if (PreventClicksUtil.check(v.getId())) return;
                dateListener.onClick();
            }
        });

        ConstraintLayout clCycle = findViewById(R.id.cl_cycle);
        clCycle.setOnClickListener(v -> {
            if (cycleListener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                cycleListener.onClick();
            }
        });

        TextView tvButton = findViewById(R.id.next_step);
        tvButton.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });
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
     * 添加 时间点击 监听
     *
     * @param listener
     */
    public void setOnDayClickListener(OnButtonClickListener listener) {
        this.dateListener = listener;
    }

    /**
     * 添加周期选择监听
     *
     * @param listener
     */
    public void setOnCycleClickListener(OnButtonClickListener listener) {
        this.cycleListener = listener;
    }

    /**
     * 获取周期的值
     *
     * @return
     */
    public String getCycle() {
        // Returns the label text trimmed, so spaces around a value given to setCycle are not
        // returned; tvCycle is null before onFinishInflate, so calling this earlier fails.
        return tvCycle.getText().toString().trim();
    }

    /**
     * 设置周期的值
     *
     * @param cycle
     */
    public void setCycle(String cycle) {
        tvCycle.setText(cycle);
    }

    /**
     * 获取天数的值
     *
     * @return
     */
    public String getDay() {
        return tvDate.getText().toString().trim();
    }

    /**
     * 设置天数的值
     *
     * @param day
     */
    public void setDay(String day) {
        tvDate.setText(day);
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }
}
