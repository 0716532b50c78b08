/*
 * Helpers that give a BaseQuickAdapter an empty-state view and give a RecyclerView a linear
 * LayoutManager. An empty view is either a layout id that the adapter inflates itself, or a view
 * inflated here against the given parent. In the second case the view is changed (tip text, click
 * listener) before it is handed to the adapter. The methods share no state and can be called in
 * any order.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;

/**
* @Description: 初始化RecyclerView的一些常用操作
*/
public class RvHelper {
    /**
     * The layout id and parent go straight to the adapter, which does the inflating.
     */
    public static void setEmptyView(BaseQuickAdapter adapter, int layoutResId, ViewGroup viewGroup){
        adapter.setEmptyView(layoutResId,viewGroup);
    }

    /**
     * rv空页面
     */
    public static void setEmptyView(BaseQuickAdapter adapter, ViewGroup viewGroup) {
        adapter.setEmptyView(R.layout.view_recyclerview_empty_t, viewGroup);
    }

    public static void setEmptyView1140(BaseQuickAdapter adapter, ViewGroup viewGroup) {
        // Uses the default tip text "没有记录".
        setEmptyView1140(adapter,viewGroup,"没有记录");
    }

    public static void setEmptyView1140(BaseQuickAdapter adapter, ViewGroup viewGroup,String emptyText) {
        // attachToRoot is false, so the parent supplies layout params but does not adopt the view.
        // The adapter adds the view itself, and a view that already has a parent would make that
        // add throw.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty_preg_1140, viewGroup, false);
        // The 1140 layout must contain tvTip; otherwise this returns null and setText throws.
        TextView tvTip = view.findViewById(R.id.tvTip);
        tvTip.setText(emptyText);
        adapter.setEmptyView(view);
    }

    public static void setEmptyView(BaseQuickAdapter adapter, int layoutResId, int drawableId, ViewGroup viewGroup,
                                    View.OnClickListener listener) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        // drawableId is used as a view id inside layoutResId. A missing id gives null and a
        // NullPointerException on the next line. Only that child gets the listener, not the whole
        // empty view.
        View clickView = view.findViewById(drawableId);
        clickView.setOnClickListener(listener);
        adapter.setEmptyView(view);
    }

    public static void initLinear(Context context, RecyclerView recyclerView) {
        initLinear(context, recyclerView, false);
    }

    /**
     * The orientation is set on both branches, so false gives VERTICAL.
     */
    public static void initLinear(Context context, RecyclerView recyclerView, boolean horizontal) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (horizontal) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
