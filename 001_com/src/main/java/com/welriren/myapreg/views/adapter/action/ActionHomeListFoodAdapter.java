/*
 * Shows a task's food entries through a BaseAdapter, one item_list_post_food row per entry,
 * holding the list it was given. getView reuses a recycled row through the holder stored in its
 * tag, or inflates a new row and binds its views with ButterKnife. It then fills in the name, heat
 * and amount and decides whether the divider shows.
 */
package com.welriren.myapreg.views.adapter.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.action.ActionHomeListCarTaskResultBean;

import java.util.List;

public class ActionHomeListFoodAdapter extends BaseAdapter {

    private List<ActionHomeListCarTaskResultBean.FoodsBean> list;
    private Context context;

    public ActionHomeListFoodAdapter(Context context,List<ActionHomeListCarTaskResultBean.FoodsBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem still indexes the list
        // directly.
        if (list !=null){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_post_food, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null entry leaves a recycled row showing the previous row's text.
        ActionHomeListCarTaskResultBean.FoodsBean bean = list.get(position);
        if (bean != null) {
            holder.name.setText(bean.getDietFoodName());
            // A heat of "0", null or empty shows "--" instead of a number.
            if ("0".equals(bean.getDietFoodHeat()) || TextUtils.isEmpty(bean.getDietFoodHeat())){
                holder.heat.setText("--");
            }else{
                holder.heat.setText(bean.getDietFoodHeat());
            }
            holder.amount.setText(bean.getDietFoodAmount());
            // The divider shows under every row but the last: with 3 entries, positions 0 and 1
            // show it and position 2 hides it.
            if (position< list.size()-1){
                holder.view.setVisibility(View.VISIBLE);
            }else {
                holder.view.setVisibility(View.GONE);
            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.heat)
        TextView heat;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.view)
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
