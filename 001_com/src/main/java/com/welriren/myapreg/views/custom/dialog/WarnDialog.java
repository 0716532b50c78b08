/*
 * Shows a confirmation dialog with a title, message and yes/no buttons. Texts come from the
 * constructor and are applied after ButterKnife binds the views in onCreate. Clicks go to two
 * optional listeners set through their setters.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;

public class WarnDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.btn_yes)
    Button btnYes;

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Constructor strings kept until onCreate; a null value leaves the layout's own text in place.
     */
    private String titleStr;

    private String yesStr ; // 确认文字
    private String noStr; //取消文字

    private String textStr;

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public  WarnDialog(Context context,String title,String text,String yes,String no) {
        super(context, R.style.dialog);
        this.titleStr = title;
        this.textStr = text;
        this.yesStr = yes;
        this.noStr = no;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_warn);
        ButterKnife.bind(this);
        // The three steps assume binding has already happened, because initData and initEvent
        // write to the bound views.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        this.setCanceledOnTouchOutside(false);//点击空白处不会消失
    }

    private void initData() {
        // Each text is applied only when non-null, so passing null for the yes label, for example,
        // keeps the button's default label.
        if (titleStr != null) tvTitle.setText(titleStr);
        if (textStr != null) tvText.setText(textStr);
        if (noStr != null ) btnNo.setText(noStr);
        if (yesStr != null ) btnYes.setText(yesStr);
    }


    private void initEvent(){
        // Neither button dismisses the dialog; with no listener set, a tap leaves it open and does
        // nothing.
        btnYes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        btnNo.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
    }

    /**
     * The listeners are looked up at click time, so setters may be called before or after the
     * dialog is shown.
     */
    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }


    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

}
