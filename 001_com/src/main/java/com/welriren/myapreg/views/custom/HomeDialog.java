/*
 * Full-screen dialog with an image and a close button. Tapping the image runs the registered
 * callback and then closes the dialog; tapping close only closes it.
 */
package com.welriren.myapreg.views.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;

public class HomeDialog extends Dialog {
    @BindView(R.id.im_dialog)
    ImageView imDialog;
    @BindView(R.id.im_close)
    ImageView imClose;
    HomeDialogOnclickListener onclickListener;
    public HomeDialog(Context context) {
        this(context, R.style.my_dialog);
    }


    public HomeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnDialogclickListener(HomeDialogOnclickListener onclickListener) {
        this.onclickListener =onclickListener;
    }
    @OnClick({R.id.im_dialog, R.id.im_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_close:
                dismiss();
                break;
            // Without a listener, a tap on the image does nothing and the dialog stays open.
            case R.id.im_dialog:
                if (onclickListener!=null){
                    onclickListener.onClick();
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_home_dialog);
        // Binding must come after setContentView so that both image views already exist in the
        // window.
        ButterKnife.bind(this);
        // Stretches the window to full screen width and height once the content is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }
    public interface HomeDialogOnclickListener{
        void onClick();
    }

}
