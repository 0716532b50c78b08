/*
 * Shows a doctor's services as small cards, each with one of three background images chosen by
 * position and the service name. Tapping a card opens a web page for that service in
 * WebViewActivity. The page gets the current customer id from CustManager, the service id, and the
 * phone number from the GreenDao session. The list starts empty and is replaced as a whole through
 * updateList.
 */
package com.welriren.myapreg.views.adapter.mine.doctor.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.mine.doctor.details.DoctorModelBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.user.CustManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生服务小图适配器
 */
public class DoctorDetailServiceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so getCount works before the first updateList; a null list passed later is also
     * counted as empty.
     */
    private List<DoctorModelBean.ServiceListBean> list = new ArrayList<>();
    private String id;

    public DoctorDetailServiceAdapter(Context context, String id) {
        this.id = id;
        this.context = context;
    }

    /**
     * Stores the given list reference and redraws all rows.
     */
    public void updateList(List<DoctorModelBean.ServiceListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with its holder as the tag; a reused row gets its holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_list_one_button, parent, false);//绑定样式
            holder = new ViewHolder(convertView);//初始化ViewHolder
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, so a recycled row is always shown.
        holder.llItemDoctorDetailsService.setVisibility(View.VISIBLE);
        //获取某个数据,并给item中view赋值
        final DoctorModelBean.ServiceListBean bean = list.get(position);
        if (bean != null) {
            // The logo image shows while loading and on failure; Glide bypasses its memory cache
            // for these images.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder_logo_image)
                    .error(R.drawable.placeholder_logo_image)
                    .fitCenter()
                    .skipMemoryCache(true);
            // Loads the three card backgrounds, of which the switch uses one.
            Drawable one = context.getResources().getDrawable(R.mipmap.bg_doctor_details_service_1);
            Drawable two = context.getResources().getDrawable(R.mipmap.bg_doctor_details_service_2);
            Drawable three = context.getResources().getDrawable(R.mipmap.bg_doctor_details_service_3);
            // Backgrounds cycle with the position. For non-negative positions, (position + 3) % 3
            // equals position % 3: position 4 gives 7 % 3 = 1, the second image, and position 6
            // gives 0, the first.
            switch ((position + 3) % 3) {
                case 0:
                    Glide.with(context)
                            .load(one)
                            .apply(options)
                            .into(holder.rivItemDoctorDetailsService);
                    break;
                case 1:
                    Glide.with(context)
                            .load(two)
                            .apply(options)
                            .into(holder.rivItemDoctorDetailsService);
                    break;
                case 2:
                    Glide.with(context)
                            .load(three)
                            .apply(options)
                            .into(holder.rivItemDoctorDetailsService);
                    break;
            }
            // The card title is the service name.
            holder.tvItemDoctorDetailsService.setText(bean.getServiceName());
            holder.llItemDoctorDetailsService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If PreventClicksUtil.check returns true for this view id, the click is
                    // dropped.
                    if (PreventClicksUtil.check(v.getId())) return;
                    String serviceId = bean.getServiceId();
                    // No page is opened for a service without an id.
                    if (serviceId != null) {
                        // Passes the title 服务详情, the customer id, the service id, a fixed "5", the
                        // session phone turned into a String by concatenation, and null as the
                        // last argument.
                        WebViewActivity.actionStart(context, "服务详情",
                                "http://service.example/preg/service/goods",
                                CustManager.getInstance(context).getCustomer().getCustId(),
                                serviceId, "5", "" + GreenDaoManager.getInstance().getSession().getCustPhone(), null);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Views of one card, filled by ButterKnife through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.riv_item_doctor_details_service)
        OvalImageView rivItemDoctorDetailsService;
        @BindView(R.id.tv_item_doctor_details_service)
        TextView tvItemDoctorDetailsService;
        @BindView(R.id.ll_item_doctor_details_service)
        LinearLayout llItemDoctorDetailsService;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
