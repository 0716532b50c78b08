package com.welriren.myapreg.views.custom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 课程播放倍速选择（底部弹出）
 */
public class CourseXPopBottomDialog extends BottomPopupView {

    private static final float[] RATIOS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    private Listener listener;

    public interface Listener {
        void onRatioSelected(float ratio);
    }

    public CourseXPopBottomDialog(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (float ratio : RATIOS) {
            TextView item = new TextView(getContext());
            item.setText(ratio + "X");
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 36, 0, 36);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRatioSelected(ratio);
                }
                dismiss();
            });
            list.addView(item);
        }
        addView(list);
    }
}
