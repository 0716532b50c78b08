// Stand-in for AndroidPicker: a bottom dialog with a top bar (取消, title, 确定) over wheels (NumberPicker);
// 确定, or submit(), hands the wheels' values to the subclass' listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;
    private CharSequence titleText = "";
    private int titleTextColor = Color.BLACK, titleTextSize = 16;
    private int cancelTextColor = Color.BLACK, cancelTextSize = 16;
    private int submitTextColor = Color.BLACK, submitTextSize = 16;
    private int topBackgroundColor = Color.WHITE, topLineColor = Color.LTGRAY;
    private int textColor = Color.BLACK, textSize = 16, labelTextColor = Color.BLACK;
    private int paddingLeftRight, paddingTopBottom;
    private int height;
    protected boolean cycleDisable;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels (and labels) between the top bar and the bottom. */
    protected abstract View makeCenterView();

    /** Hands the selected value to the listener. */
    protected abstract void onSubmit();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(makeContentView());
            dialog.setOnDismissListener(onDismissListener);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Picks the wheels' current values, as a tap on 确定 does. */
    public void submit() {
        dismiss();
        onSubmit();
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(text("取消", cancelTextColor, cancelTextSize, v -> dismiss()));
        TextView title = text(titleText, titleTextColor, titleTextSize, null);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(text("确定", submitTextColor, submitTextSize, v -> submit()));
        root.addView(top);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View center = makeCenterView();
        float density = activity.getResources().getDisplayMetrics().density;
        center.setPadding((int) (paddingLeftRight * density), (int) (paddingTopBottom * density),
                (int) (paddingLeftRight * density), (int) (paddingTopBottom * density));
        root.addView(center);
        return root;
    }

    private TextView text(CharSequence s, int color, int size, View.OnClickListener l) {
        TextView tv = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(size);
        if (l != null) {
            tv.setOnClickListener(l);
        }
        return tv;
    }

    /** A wheel from min to max (shown as displayed when given), starting at value. */
    protected NumberPicker wheel(int min, int max, int value, String[] displayed, NumberPicker.OnValueChangeListener l) {
        NumberPicker np = new NumberPicker(activity);
        np.setMinValue(min);
        np.setMaxValue(max);
        if (displayed != null) {
            np.setDisplayedValues(displayed);
        }
        np.setValue(Math.max(min, Math.min(max, value)));
        np.setWrapSelectorWheel(!cycleDisable);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            np.setTextColor(textColor);
            np.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        }
        np.setOnValueChangedListener(l);
        return np;
    }

    protected TextView label(String s) {
        return text(s, labelTextColor, textSize, null);
    }

    /** A row of views, centred. */
    protected LinearLayout row(View... views) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (View v : views) {
            row.addView(v);
        }
        return row;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    /** In sp. */
    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    /** In dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        paddingLeftRight = leftRight;
        paddingTopBottom = topBottom;
    }

    /** The dialog's height in pixels. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** True: a wheel stops at its ends instead of wrapping round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** The NumberPicker wheels draw their own dividers; this setting is not used. */
    public void setDividerColor(int color) {
    }

    /** The NumberPicker wheels draw their own dividers; this setting is not used. */
    public void setDividerRatio(float ratio) {
    }

    /** The NumberPicker wheels size their text themselves; this setting is not used. */
    public void setTextSizeAutoFit(boolean autoFit) {
    }
}
