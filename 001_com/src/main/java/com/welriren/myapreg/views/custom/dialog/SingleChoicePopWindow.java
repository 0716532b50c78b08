package com.welriren.myapreg.views.custom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 底部单选列表弹窗：选中一项后点“确定”回调，getSelectItem为选中的位置
 */
public class SingleChoicePopWindow {

    private final PopupWindow popupWindow;
    private final View rootView;
    private final TextView titleView;
    private final ListView listView;
    private View.OnClickListener okListener;

    public SingleChoicePopWindow(Context context, View rootView, List<String> items) {
        this.rootView = rootView;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 30, 0, 30);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setPadding(40, 30, 40, 30);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        content.addView(bar);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        if (!items.isEmpty()) {
            listView.setItemChecked(0, true);
        }
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        ok.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (okListener != null) {
                okListener.onClick(v);
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnOKButtonListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public int getSelectItem() {
        return Math.max(listView.getCheckedItemPosition(), 0);
    }

    /**
     * 显示在rootView底部
     */
    public void show(boolean show) {
        if (show) {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }
}
