package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welriren.myapreg.R;

/**
 * 身高输入对话框（cm）：确定回调OnClickListener，由调用方校验并关闭
 */
public class HeightDialog extends Dialog {

    private String height;
    private EditText etValue;
    private OnClickListener onConfirmListener;

    public interface OnClickListener {
        void onClick(HeightDialog dialog, View view);
    }

    public HeightDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setHeight(String height) {
        this.height = height;
        if (etValue != null) {
            etValue.setText(height);
        }
    }

    public String getHeight() {
        return etValue == null ? height : etValue.getText().toString().trim();
    }

    public void setOnConfirmListener(OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_reference);
        ((TextView) findViewById(R.id.tv_title)).setText("身高(cm)");
        etValue = findViewById(R.id.et_value);
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etValue.setText(height);
        findViewById(R.id.btn_no).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_yes).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(this, v);
            }
        });
    }
}
