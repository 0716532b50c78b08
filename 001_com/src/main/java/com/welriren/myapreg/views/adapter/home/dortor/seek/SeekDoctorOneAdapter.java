/*
 * Lists first-level choices for a doctor search filter, showing departments, districts or services
 * as single lines of text with one row highlighted. updateList sets the three source lists, and
 * clickItem marks a position as selected and redraws every row. Taps are passed to a listener
 * along with the holder's current adapter position.
 */
package com.welriren.myapreg.views.adapter.home.dortor.seek;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDepartmentBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDistrictBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllServiceBean;

import java.util.ArrayList;
import java.util.List;

public class SeekDoctorOneAdapter extends RecyclerView.Adapter<SeekDoctorOneAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener mOnItemClickListener;
    /**
     * isClick stays false until the first clickItem, so no row is highlighted before that; nothing
     * here sets it back to false.
     */
    private boolean isClick = false;
    /**
     * Index of the highlighted row; it only matters once isClick is true.
     */
    private int nowTag;

    /**
     * Each list starts empty rather than null, so getItemCount returns 0 from listOffice before
     * updateList is called.
     */
    private List<AllDepartmentBean> listOffice = new ArrayList<>();
    private List<AllDistrictBean> listRegion = new ArrayList<>();
    private List<AllServiceBean> listService = new ArrayList<>();

    public SeekDoctorOneAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClicked(View itemView, int position);
    }

    /*
     # 初始化监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously highlighted row also goes back to
     * the normal colours.
     */
    public void clickItem(int position) {
        this.isClick = true;
        this.nowTag = position;
        notifyDataSetChanged();
    }

    public void updateList(List<AllDepartmentBean> listOffice, List<AllDistrictBean> listRegion, List<AllServiceBean> listService) {
        this.listOffice = listOffice;
        this.listRegion = listRegion;
        this.listService = listService;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeekDoctorOneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seek_doctor_pop_one, parent, false);
        // The listener is passed in when the holder is created, so setOnItemClickListener must be
        // called before rows are created; existing holders keep the listener they were made with.
        return new SeekDoctorOneAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDoctorOneAdapter.ViewHolder holder, int position) {
        // Each non-null list overwrites val in turn, so a service name wins over district and
        // department names; a null val leaves the recycled row's old text in place.
        String val = null;
        if (listOffice != null) {
            val = listOffice.get(position).getDeptName();
        }
        if (listRegion != null) {
            val = listRegion.get(position).getName();
        }
        if (listService != null) {
            val = listService.get(position).getServiceName();
        }
        if (val != null) {
            holder.text.setText(val);
        }

        // The selected row gets a white background and color_ok text; every other row is reset to
        // the default background and color202020 text, which reused holders need.
        if (isClick && nowTag == position) {
            holder.clText.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.text.setTextColor(context.getResources().getColor(R.color.color_ok));
        } else {
            holder.clText.setBackgroundColor(context.getResources().getColor(R.color.background));
            holder.text.setTextColor(context.getResources().getColor(R.color.color202020));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the first non-null list in the order office, region, service; if
        // all three are null the list is empty.
        if (listOffice != null) {
            return listOffice.size();
        }
        if (listRegion != null) {
            return listRegion.size();
        }
        if (listService != null) {
            return listService.size();
        }

        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.cl_text)
        ConstraintLayout clText;

        ViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    // NO_POSITION is skipped; it is returned when the row has been removed or the
                    // data changed before the next layout.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(v, position);
                    }
                }
            });
        }
    }
}
