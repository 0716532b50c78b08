// Stand-in for FlowLayout (hongyangAndroid): the tags' data, a view per tag, and the tags preset as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Marks exactly these positions selected and redraws the layout showing this adapter. */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int p : positions) selected.add(p);
        notifyDataChanged();
    }

    Set<Integer> getSelected() {
        return selected;
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    void notifyDataChanged() {
        if (layout != null) layout.changeAdapter();
    }
}
