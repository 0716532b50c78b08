/*
 * Full-screen dialog that shows one image loaded with Glide from a Uri, and closes when llDialog
 * is tapped. The constructor stores the Uri. onCreate inflates the layout, binds views through
 * ButterKnife, stretches the window and then starts the load. The Uri is read only in that first
 * onCreate, so it must be supplied before the dialog is first shown. With no Uri,
 * placeholder_logo_image still shows, because the placeholder and error drawables are the same.
 */
package com.welriren.myapreg.views.custom;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welriren.myapreg.R;

/**
 * @Description: 截屏时弹出的dialog
 */
public class ScreenShotDialog extends Dialog {

    private Uri uri;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.img)
    ImageView img;

    public ScreenShotDialog(@NonNull Context context) {
        this(context, R.style.my_dialog);
    }

    /**
     * Delegating first applies the my_dialog theme; the uri is assigned afterwards and read later
     * in onCreate.
     */
    public ScreenShotDialog(@NonNull Context context, @NonNull Uri uri) {
        this(context, R.style.my_dialog);
        this.uri = uri;
    }

    public ScreenShotDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only llDialog is routed here, so the single case covers every click this method receives.
     */
    @OnClick({R.id.llDialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDialog:
                closeAction();
                break;
        }
    }

    private void closeAction() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_screen_shot_dialog);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; earlier, llDialog and img would not be found.
        ButterKnife.bind(this);
        //窗口铺满全屏
        Window window = this.getWindow();
        // This comes after setContentView and overrides the size the theme would give the window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDialog();
    }

    private void initDialog() {
        // Touches outside the window cancel the dialog too, on top of the llDialog tap.
        setCanceledOnTouchOutside(true);

        // centerCrop fills img and crops any overflow; the placeholder shows while loading.
        Glide.with(getContext())
                .load(uri)
                .placeholder(R.drawable.placeholder_logo_image)
                .error(R.drawable.placeholder_logo_image)
                .centerCrop()
                .into(img);
    }
}
