package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welriren.myapreg.R;

/**
 * 确认对话框：可隐藏标题，确定回调OnClickListener，取消关闭
 */
public class CusAlertDialog extends Dialog {

    private boolean titleGone;
    private String info;
    private OnClickListener onConfirmListener;

    public interface OnClickListener {
        void onClick(CusAlertDialog dialog, View view);
    }

    public CusAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitleGone() {
        titleGone = true;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOnConfirmListener(OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_warn);
        TextView title = findViewById(R.id.tv_title);
        title.setText("提示");
        title.setVisibility(titleGone ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_text)).setText(info);
        findViewById(R.id.btn_no).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_yes).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(this, v);
            } else {
                dismiss();
            }
        });
    }
}
