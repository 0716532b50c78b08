/*
 * Lists second-level filter choices, either department names or city names, with a check-mark icon
 * on the selected row. updateList replaces the lists and redraws them. clickItem sets both whether
 * a mark is shown and which position gets it. Item taps reach the listener with the holder's
 * current adapter position.
 */
package com.welriren.myapreg.views.adapter.home.dortor.seek;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDepartmentBean;
import com.welriren.myapreg.views.bean.home.doctor.seek.AllDistrictBean;

import java.util.ArrayList;
import java.util.List;

public class SeekDoctorTwoAdapter extends RecyclerView.Adapter<SeekDoctorTwoAdapter.ViewHolder> {

    private Context context;

    private SeekDoctorTwoAdapter.OnItemClickListener mOnItemClickListener;
    private boolean isClick = false;
    private int nowTag;

    private List<AllDepartmentBean.DepartmentsBean> listOffice = new ArrayList<>();
    private List<AllDistrictBean.CitysBean> listRegion = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClicked(View itemView, int position);
    }

    public SeekDoctorTwoAdapter(Context context) {
        this.context = context;
    }

    /*
     # 初始化监听
     */
    public void setOnItemClickListener(SeekDoctorTwoAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Passing false for defaultOneFlag clears the mark from every row; passing true with position
     * 2 shows the mark only on the third row.
     */
    public void clickItem(boolean defaultOneFlag, int position) {
        this.isClick = defaultOneFlag;
        this.nowTag = position;
        notifyDataSetChanged();
    }

    public void updateList(List<AllDepartmentBean.DepartmentsBean> listOffice, List<AllDistrictBean.CitysBean> listRegion) {
        this.listOffice = listOffice;
        this.listRegion = listRegion;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeekDoctorTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seek_doctor_pop_two, parent, false);
        // The listener is fixed when the holder is created, so set it before the list first shows
        // rows.
        return new SeekDoctorTwoAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDoctorTwoAdapter.ViewHolder holder, int position) {
        // When both lists are set, the city name from listRegion replaces the department name; a
        // null name keeps the recycled row's previous text.
        String val = null;
        if (listOffice != null) {
            val = listOffice.get(position).getDepartmentName();
        }
        if (listRegion != null) {
            val = listRegion.get(position).getName();
        }
        if (val != null) {
            holder.text.setText(val);
        }

        if (isClick && nowTag == position) {
            holder.opt.setVisibility(View.VISIBLE);

            // The icon font is loaded from assets each time the selected row is bound, and the
            // icon_yes string is drawn with it as the check glyph.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            holder.opt.setTypeface(typeface);
            holder.opt.setText(context.getResources().getString(R.string.icon_yes));
        } else {
            // Setting GONE on every other row removes a mark that a reused holder may still show.
            holder.opt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows listOffice whenever it is non-null, otherwise listRegion, otherwise 0;
        // before updateList the empty default list gives 0.
        if (listOffice != null) {
            return listOffice.size();
        }
        if (listRegion != null) {
            return listRegion.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.opt)
        TextView opt;
        @BindView(R.id.text)
        TextView text;

        ViewHolder(View view, final OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClicked(v, position);
                    }
                }
            });
        }
    }
}
