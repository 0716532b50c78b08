package com.welriren.myapreg.views.custom.diet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可勾选的文字（如“外出就餐”）：选中时文字为绿色
 */
public class CheckTextView extends AppCompatTextView {

    private boolean checked;

    public CheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        setTextColor(checked ? 0xFF3CC3A0 : 0xFF999999);
    }
}
