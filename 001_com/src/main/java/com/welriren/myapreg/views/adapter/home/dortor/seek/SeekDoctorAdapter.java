/*
 * Shows doctor search results in a RecyclerView and opens a doctor detail web page when a row is
 * tapped. updateList swaps in a new list and redraws every row. onCreateViewHolder inflates
 * item_search_doctor, and onBindViewHolder fills the holder from the item at that position,
 * marking the last row with a bottom hint. The tap handler reads the signed-in customer from
 * CacheManager when the tap happens, not when the row is bound.
 */
package com.welriren.myapreg.views.adapter.home.dortor.seek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.doctor.seek.DoctorListBean;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class SeekDoctorAdapter extends RecyclerView.Adapter<SeekDoctorAdapter.ViewHolder> {

    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 before the first updateList; updateList may replace
     * it with null, which getItemCount also treats as empty.
     */
    private List<DoctorListBean.ListBean> list = new ArrayList<>();

    public SeekDoctorAdapter(Context context) {
        this.context = context;
    }

    public void updateList(List<DoctorListBean.ListBean> list) {
        // The caller's list is kept by reference, so later changes the caller makes to it only
        // appear after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SeekDoctorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_doctor, parent, false);
        return new SeekDoctorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeekDoctorAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The default avatar is shown while the image loads and when loading fails;
        // skipMemoryCache makes each bind fetch the image again instead of reusing Glide's
        // in-memory copy.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ease_default_avatar)
                .error(R.drawable.ease_default_avatar)
                .fitCenter()
                .skipMemoryCache(true);
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than the hosting screen's.
        Glide.with(BaseApplication.getInstance().getApplicationContext())
                .load(list.get(position).getUserHeadSculpture())
                .apply(options)
                .into(holder.ivDoctorPic);

        // 医生名字
        String doctorName = list.get(position).getUserName();
        holder.tvDoctorName.setText(doctorName != null && doctorName.length() > 0 ? doctorName : "");

        // 医生职位
        String doctorPosition = list.get(position).getDoctorPositionName();
        holder.tvDoctorPosition.setText(doctorPosition != null && doctorPosition.length() > 0 ? doctorPosition : "");

        // 医院 科室
        String hospitalName = list.get(position).getDoctorHospitalName();
        String officeName = list.get(position).getDeptSubNames();
        // Both parts are needed: hospital "A" and department "B" give "A | B", while a missing or
        // empty value on either side clears the text instead of showing half a line.
        if (hospitalName != null && hospitalName.length() > 0 && officeName != null && officeName.length() > 0) {
            holder.tvDoctorType.setText(hospitalName+" | "+officeName);
        } else {
            holder.tvDoctorType.setText("");
        }

        // 擅长疾病
        String professName = list.get(position).getGoodDiseaseNames();
        // Missing or empty specialities clear the field, so the label is never shown on its own.
        holder.tvDoctorProfess.setText(professName != null && professName.length() > 0 ? "擅长："+professName : "");

        // 初始化显示底部
        if (position == list.size() - 1) {
            holder.vBorder.setVisibility(View.GONE);
            holder.clBottomHint.setVisibility(View.VISIBLE);
        } else {
            holder.vBorder.setVisibility(View.VISIBLE);
            holder.clBottomHint.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            String custId = CacheManager.getCustId();
            String docId = list.get(position).getUserId();
            String custPhone = CacheManager.getCustomer().getCustPhone();
            String custName = CacheManager.getCustomer().getCustName();
            String nickName = CacheManager.getCustomer().getCustNickname();

            // Nothing opens unless the customer id, doctor id and nickname are all present; the
            // nickname is required even when the real name is the one passed on.
            if (custId != null && docId != null && nickName != null) {
                // 优先使用真实姓名，否则使用昵称
                if (custName != null && !"".equals(custName)) {
                    WebViewActivity.actionStart(context, "医生详情", "https://app.example/doc/user", custId, docId,
                            custName, custPhone, null);
                } else {
                    WebViewActivity.actionStart(context, "医生详情", "https://app.example/doc/user", custId, docId,
                            nickName, custPhone, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, so each bound id must exist in
     * item_search_doctor or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_doctor_pic)
        ImageView ivDoctorPic;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_position)
        TextView tvDoctorPosition;
        @BindView(R.id.tv_doctor_type)
        TextView tvDoctorType;
        @BindView(R.id.tv_doctor_profess)
        TextView tvDoctorProfess;
        @BindView(R.id.tv_doctor_price)
        TextView tvDoctorPrice;
        @BindView(R.id.v_border)
        View vBorder;
        @BindView(R.id.cl_bottom_hint)
        ConstraintLayout clBottomHint;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
