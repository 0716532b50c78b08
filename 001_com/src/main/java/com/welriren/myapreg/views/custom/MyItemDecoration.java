/*
 * Keeps the divider offsets of DividerItemDecoration for every item except the last, which gets an
 * empty offset rect.
 */
package com.welriren.myapreg.views.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线（setDrawable给出分割线），最后一项后面不留分割线的位置
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the adapter item count, so with 5 items only position 4 loses its
        // offset; a view being removed reports -1 and keeps the default.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
