/*
 * Builds the name step: two text inputs, for nickname and real name, plus a next-step button whose
 * tap is forwarded through PreventClicksUtil to the listener set by the caller. No values are
 * copied out. The getters read the inputs at call time, so onFinishInflate must have run first.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;

public class NameUnitViewGroup extends ConstraintLayout {

    private Context context;
    private EditText etNick;
    private EditText etReal;
    private OnButtonClickListener listener;

    public NameUnitViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public NameUnitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameUnitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.activity_view_unit_info_collection_name, this);
        etNick = rootView.findViewById(R.id.et_nick);
        etReal = rootView.findViewById(R.id.et_real);

        TextView nextStep = rootView.findViewById(R.id.next_step);
        nextStep.setOnClickListener(v -> {
            if (listener != null) {
                if (PreventClicksUtil.check(v.getId())) return;
                listener.onClick();
            }
        });
    }

    /**
     * Trimmed at read time, so "  ab " gives "ab", and input made only of spaces gives "", which
     * callers can treat as empty.
     */
    public String getNickName() {
        return etNick.getText().toString().trim();
    }

    public String getRealName() {
        return etReal.getText().toString().trim();
    }

    public void setOnNextStepClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

}
