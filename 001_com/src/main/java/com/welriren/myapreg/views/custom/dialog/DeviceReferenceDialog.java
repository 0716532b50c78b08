package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.welriren.myapreg.R;

/**
 * 参比血糖输入对话框：确定与取消各自回调，是否关闭由调用方决定
 */
public class DeviceReferenceDialog extends Dialog {

    private EditText etValue;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public DeviceReferenceDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public String getEtText() {
        return etValue == null ? "" : etValue.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_reference);
        setCanceledOnTouchOutside(false);
        etValue = findViewById(R.id.et_value);
        ((TextView) findViewById(R.id.tv_title)).setText("请输入参比血糖(mmol/L)");
        findViewById(R.id.btn_no).setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
        findViewById(R.id.btn_yes).setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
    }
}
