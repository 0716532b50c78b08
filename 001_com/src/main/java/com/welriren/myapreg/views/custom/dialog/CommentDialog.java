package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welriren.myapreg.R;

/**
 * 提示对话框：标题、内容、确定与取消按钮（取消文字为空时不显示），点击任一按钮关闭
 */
public class CommentDialog extends Dialog {

    private final String title;
    private final String message;
    private final String yesText;
    private final String noText;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public CommentDialog(Context context, String title, String message, String yesText, String noText) {
        super(context, R.style.dialog);
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_warn);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_text)).setText(message);
        Button yes = findViewById(R.id.btn_yes);
        Button no = findViewById(R.id.btn_no);
        yes.setText(yesText);
        yes.setOnClickListener(v -> {
            dismiss();
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        if (TextUtils.isEmpty(noText)) {
            no.setVisibility(View.GONE);
        } else {
            no.setText(noText);
            no.setOnClickListener(v -> dismiss());
        }
    }
}
