/*
 * Builds a three-column grid of twelve text keys: nine digits, a decimal point, one more digit and
 * a delete key. setRandomKeyBoard rebuilds all keys from scratch on each call and can shuffle the
 * ten digits. Every key click goes to the single CallBack set through setOnCallBack.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数字键盘：0~9、小数点和删除键；setRandomKeyBoard(true)时数字位置随机
 */
public class CustomNumKeyView extends GridLayout {

    private CallBack callBack;

    public interface CallBack {
        void clickNum(String num);

        void deleteNum();
    }

    public CustomNumKeyView(Context context) {
        this(context, null);
    }

    public CustomNumKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        // Builds the ordered layout right away, so the grid has keys before any outside call.
        setRandomKeyBoard(false);
    }

    public void setRandomKeyBoard(boolean random) {
        List<String> digits = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        digits.add("0");
        if (random) {
            Collections.shuffle(digits);
        }
        // The first nine digits fill the top three rows and the tenth sits between the point and
        // delete in the last row, e.g. unshuffled: 1 to 9, then '.', 0, delete.
        List<String> keys = new ArrayList<>(digits.subList(0, 9));
        keys.add(".");
        keys.add(digits.get(9));
        keys.add("删除");
        // Old keys are removed first, so a repeat call replaces the grid instead of adding to it.
        removeAllViews();
        // Each key is a third of the screen width, not of this view's own width.
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (String key : keys) {
            TextView button = new TextView(getContext());
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            button.setPadding(0, 24, 0, 24);
            button.setOnClickListener(v -> {
                // Clicks before a callback is set do nothing; the field is read at click time, so
                // the callback can be set after the keys are built.
                if (callBack == null) {
                    return;
                }
                if ("删除".equals(key)) {
                    callBack.deleteNum();
                } else {
                    callBack.clickNum(key);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = width;
            addView(button, params);
        }
    }

    public void setOnCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
