package com.welriren.myapreg.views.custom.diet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部餐次菜单：图标与餐次代码一一对应，点击一项回调其餐次代码并关闭
 */
public class BottomMenuDialog extends AppCompatDialogFragment {

    private static final Map<String, String> MEAL_NAMES = new HashMap<String, String>() {{
        put("1", "早餐");
        put("2", "早加餐");
        put("3", "午餐");
        put("4", "午加餐");
        put("5", "晚餐");
        put("6", "晚加餐");
    }};

    private List<Integer> iconList = new ArrayList<>();
    private List<String> meals = new ArrayList<>();
    private BottomDialogOnClickListener listener;

    public interface BottomDialogOnClickListener {
        void onItemClick(String meal);
    }

    public void setBottomDialogOnClickListener(BottomDialogOnClickListener listener) {
        this.listener = listener;
    }

    public void setIconList(List<Integer> iconList) {
        this.iconList = iconList;
    }

    public void setMeals(List<String> meals) {
        this.meals = meals;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_record_bottom, container, false);
        ((TextView) v.findViewById(R.id.dialog_title_tv)).setText("选择餐次");
        v.findViewById(R.id.dialog_cancle_tv).setOnClickListener(view -> dismiss());
        RecyclerView rv = v.findViewById(R.id.dialog_rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.setAdapter(new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.dialog_bottom_item, iconList) {
            @Override
            protected void convert(BaseViewHolder helper, Integer icon) {
                int position = helper.getLayoutPosition();
                ((ImageView) helper.itemView.findViewById(R.id.dialog_item_im)).setImageResource(icon);
                String meal = position < meals.size() ? meals.get(position) : "";
                helper.setText(R.id.dialog_text, MEAL_NAMES.containsKey(meal) ? MEAL_NAMES.get(meal) : meal);
                helper.itemView.setOnClickListener(view -> {
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(meal);
                    }
                });
            }
        });
        return v;
    }
}
