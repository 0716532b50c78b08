package com.welriren.myapreg.views.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;

/**
 * 拍摄示例大图：vision 1 俯视图、2 侧视图；点击图片关闭
 */
public class LongPictureDialog extends Dialog {

    private static final int VISION_SIDE_VIEW = 2;

    @BindView(R.id.ivPic)
    ImageView ivPic;

    private int vision;

    public LongPictureDialog(Context context, int vision) {
        super(context, R.style.dialog);
        this.vision = vision;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_long_picture);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivPic.setImageResource(vision == VISION_SIDE_VIEW ? R.mipmap.example_side_view : R.mipmap.example_top_view);
        ivPic.setOnClickListener(v -> dismiss());
    }
}
