/*
 * Shows a horizontal strip of doctor cards on the home screen, and hides the whole section when
 * there are no doctors. setDoctors copies incoming beans into the doctors list. That is the same
 * list object the adapter was built on in initViews, so notifyDataSetChanged is enough to redraw.
 * Each row's view type comes from the bean's doctor flag and is stored as the row view's tag, so
 * convert can read it back. Taps on rows and on the header's more link go to mainClickListener,
 * inherited from HomeBaseView, and nothing is sent while it is null.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeDoctorView extends HomeBaseView {
    private BaseQuickAdapter<HomeResponse.DoctorsBean, BaseViewHolder> doctorAdapter;
    RecyclerView rv_doctor = null;

    /**
     * Handed to the adapter by reference and only ever cleared and refilled, never replaced, so
     * the adapter always sees its current contents.
     */
    private List<HomeResponse.DoctorsBean> doctors = new ArrayList<>();

    public HomeDoctorView(Context context) {
        super(context);
    }

    public HomeDoctorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty input only hides the section and leaves the previous list untouched. Otherwise
     * the contents are replaced as a whole. doctorAdapter is created in initViews, so this must
     * not run before initViews has.
     */
    public void setDoctors(List<HomeResponse.DoctorsBean> doctorsBeans) {
        if (doctorsBeans == null || doctorsBeans.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            this.doctors.clear();
            this.doctors.addAll(doctorsBeans);
            doctorAdapter.notifyDataSetChanged();
            setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initViews() {
        rv_doctor = findViewById(R.id.rv_doctor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_doctor.setLayoutManager(layoutManager);
        doctorAdapter = new BaseQuickAdapter<HomeResponse.DoctorsBean, BaseViewHolder>(R.layout.item_doctorview_style1, doctors) {
            @Override
            public int getItemViewType(int position) {
                // Header, footer, empty and loading rows keep the library's fixed types. Every
                // other row takes its type straight from getDoctorFlag, so a flag of 1 yields view
                // type 1.
                int type = super.getItemViewType(position);
                if (isFixedViewType(type)) {
                    return type;
                }
                return doctors.get(position).getDoctorFlag();
            }


            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (isFixedViewType(viewType)) {
                    return super.onCreateViewHolder(parent, viewType);
                }
                // Returning without calling super also skips the library's own assignment of
                // mContext, so it is set here instead.
                mContext = parent.getContext();
                View view;
                if (viewType == 1) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_doctorview_style2, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_doctorview_style2, parent, false);
                }
                // The tag carries the view type into convert, which reads it back with an int
                // cast.
                view.setTag(viewType);
                return new BaseViewHolder(view);
            }

            @Override
            protected void convert(BaseViewHolder holder, HomeResponse.DoctorsBean bean) {
                int viewType = (int) holder.itemView.getTag();
                ImageView im_header = holder.itemView.findViewById(R.id.im_header);
                // The fallback head image depends on the doctor's sex and on a code picked from
                // the flag: "3" when the flag is 1, otherwise "2".
                int userHeadResourceId = GlideUtil.getHeadResource(bean.getDoctorSex(),bean.getDoctorFlag()==1?"3":"2");

                if (im_header != null&&bean.getDoctorHead()!=null) {
                    // With a head URL, the fallback serves as both placeholder and error image.
                    // The picture is cropped, then given 5 dp rounded corners on all four sides.
                    // For example, 5 dp becomes 10 px on a density-2.0 screen.
                    Glide.with(context)
                            .load(bean.getDoctorHead())
                            .error(userHeadResourceId)
                            .placeholder(userHeadResourceId)
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                    new CenterCrop(), new FitCenter(),
                                    new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL))))
                            .into(im_header);
                } else if (im_header != null) {
                    // Clearing first cancels any load still pending on a recycled holder, so a
                    // late image from an earlier row cannot overwrite the fallback.
                    Glide.with(context).clear(im_header);
                    im_header.setImageResource(userHeadResourceId);
                }

                holder.setText(R.id.tv_name, bean.getDoctorName());
                holder.setText(R.id.tv_title, bean.getDoctorPosition());
                holder.setText(R.id.tv_hospital, bean.getDoctorHospital());
                // Listeners are attached only if mainClickListener is already set when the row is
                // bound. Rows bound before that get none until they are rebound.
                if (mainClickListener != null) {
                    holder.itemView.findViewById(R.id.tvWarned).setOnClickListener(v -> mainClickListener.onDoctorWarnedClick(bean));
                    if (bean.getDoctorFlag() == 1) {
                        // Only flag-1 doctors open a detail page from the head image. The warned
                        // and quiz buttons work for every doctor.
                        holder.itemView.findViewById(R.id.im_header).setOnClickListener(v -> mainClickListener.onDoctorDetailClick(bean));
                    }
                    holder.itemView.findViewById(R.id.tvQuiz).setOnClickListener(v -> mainClickListener.onDoctorQuizClick(bean));
                }
            }
        };

        rv_doctor.setAdapter(doctorAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the shared section header: a title from resources, a literal more-doctors label
        // and a grey arrow.
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(getResources().getString(R.string.home_doctor_text));
        TextView tv_more = findViewById(R.id.tv_more);
        tv_more.setText("更多医生");
        ImageView im_right = findViewById(R.id.im_right);
        im_right.setImageResource(R.mipmap.gray_right_arrow);
    }


    @Override
    protected void onEveent() {
        super.onEveent();
        // The whole more area, not just its text, forwards to onDoctorMoreClick.
        findViewById(R.id.view_more).setOnClickListener(v -> {
            if (mainClickListener != null)
                mainClickListener.onDoctorMoreClick();
        });
    }

    @Override
    public int getViewId() {
        // Supplies the section's layout to HomeBaseView, which holds the header views and
        // rv_doctor that the other methods look up.
        return R.layout.view_home_doctor;
    }
}
