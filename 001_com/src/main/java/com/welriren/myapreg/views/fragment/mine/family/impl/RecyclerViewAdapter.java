/*
 * Binds a list of FamilyMembersResponse items to swipeable rows and reports taps back through a
 * Listener. Each bind marks the row whose custId equals selectedCustId as selected, locks swiping
 * on the row that matches the owner's custId and shows sex with age there, and wires click
 * handlers that capture that row's item. RecyclerSwipeAdapter's item manager tracks open rows by
 * position, using the swipe layout id that getSwipeLayoutResourceId returns.
 */
package com.welriren.myapreg.views.fragment.mine.family.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerSwipeAdapter<RecyclerViewAdapter.SimpleViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later changes to the list show once the
     * adapter is notified.
     */
    private List<FamilyMembersResponse> mDataset;
    /**
     * The owner's custId: the row that matches it cannot be swiped and also shows sex.
     */
    private String custId;
    /**
     * The custId of the row drawn as selected; null matches no row.
     */
    private String selectedCustId;
    /**
     * May stay null, and every click handler checks it before calling.
     */
    private Listener listener;

    public interface Listener {
        void onDelete(FamilyMembersResponse item);
        void onModify(FamilyMembersResponse item);
        void onTotalClick(FamilyMembersResponse item);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;

        ImageView ivSelector;
        ImageView ivModify;

        TextView tvName;
        TextView tvDescription;
        TextView tvDelete;

        ConstraintLayout clTotal;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.mntSwipe);
            clTotal = itemView.findViewById(R.id.clItem);
            ivSelector = itemView.findViewById(R.id.ivSelector);
            ivModify = itemView.findViewById(R.id.ivModify);

            tvName = itemView.findViewById(R.id.tvName);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }

    public RecyclerViewAdapter(Context context, List<FamilyMembersResponse> dataSet, String custId, String selectedCustId){
        mContext = context;
        mDataset = dataSet;
        this.custId = custId;
        this.selectedCustId = selectedCustId;
    }

    @Override
    public RecyclerViewAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_family, parent, false);

        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        final FamilyMembersResponse item = mDataset.get(position);

        // item.getCustId() must be non-null, since equals is called on it here and again below.
        viewHolder.ivSelector.setImageResource(item.getCustId().equals(selectedCustId)?
                R.mipmap.icon_my_family_selected:R.mipmap.icon_my_family_unselected);

        viewHolder.tvName.setText(TextAdder.relationFormer(item.getCustName(), item.getRelationName()));
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The account owner's own entry cannot be swiped (deleted) and also shows the sex
        if (item.getCustId().equals(this.custId)){
            viewHolder.swipeLayout.setSwipeEnabled(false);
            // A custSex of "1" picks the first label and any other value picks the second, and
            // custSex must be non-null here. The age text from getAgeStr follows after a space.
            viewHolder.tvDescription.setText((item.getCustSex().equals("1")?"男":"女") + " " + item.getAgeStr());
        }else {
            // Swiping is set in both branches because recycled holders keep the state of the row
            // they last showed.
            viewHolder.swipeLayout.setSwipeEnabled(true);
            viewHolder.tvDescription.setText(item.getAgeStr());
        }

        viewHolder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {

            }
        });

        viewHolder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {

            }
        });

        viewHolder.clTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is the one captured at bind time, so a click reports the member this holder
                // last showed.
                if (listener != null) listener.onTotalClick(item);
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the row without animation before reporting, so the holder is not left
                // swiped open.
                viewHolder.swipeLayout.close(false);

                if (listener != null) listener.onDelete(item);
            }
        });

        viewHolder.ivModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onModify(item);
            }
        });

        // mItemManger is member in RecyclerSwipeAdapter Class
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getSelectedCustId() {
        return selectedCustId;
    }

    /**
     * Only updates the field; rows show the new choice when they are next bound.
     */
    public void setSelectedCustId(String selectedCustId) {
        this.selectedCustId = selectedCustId;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe id, which the item manager looks up inside each item view.
        return R.id.mntSwipe;
    }
}
