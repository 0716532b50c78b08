// Stand-in for AndroidSwipeLayout: a RecyclerView adapter whose rows hold a SwipeLayout; mItemManger keeps
// at most one row open and closes a recycled row that was not the open one.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Offers only bindView and always keeps at most one row open, while AndroidSwipeLayout's
     * manager also has a Multiple mode and methods such as openItem and closeAllItems.
     */
    public class ItemManager {
        private int openPosition = RecyclerView.NO_POSITION;
        private SwipeLayout openLayout;

        public void bindView(View view, final int position) {
            final SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) return;
            if (layout.getTag() == null) { // first bind: the tag then holds the row's position
                layout.addSwipeListener(new com.daimajia.swipe.SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout opened) {
                        if (openLayout != null && openLayout != opened) openLayout.close(true);
                        openLayout = opened;
                        openPosition = (Integer) opened.getTag();
                    }

                    @Override
                    public void onClose(SwipeLayout closed) {
                        if (openLayout == closed) {
                            openLayout = null;
                            openPosition = RecyclerView.NO_POSITION;
                        }
                    }
                });
            }
            layout.setTag(position);
            if (position != openPosition) layout.close(false);
        }
    }
}
