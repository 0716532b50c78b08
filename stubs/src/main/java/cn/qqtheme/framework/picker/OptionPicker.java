// Stand-in for AndroidPicker: one wheel of options; the picked index and text go to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    /** Selects the option with this text; an unknown text keeps the selection. */
    public void setSelectedItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        if (items.isEmpty()) {
            return row();
        }
        return row(wheel(0, items.size() - 1, selectedIndex, items.toArray(new String[0]), (p, o, v) -> selectedIndex = v));
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            listener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
