/*
 * Shows a horizontal strip of doctor cards, titled from a string resource, with a "more doctors"
 * link to the consultation service. setDoctors copies the list into the adapter's backing list, or
 * hides the view when the list is missing or empty; initViews must already have built the adapter.
 * The adapter uses each doctor's flag as the row view type. During binding, the flag and canChat
 * choose the avatar placeholder, the width of the message button and what a tap on the card opens.
 * The ask button saves the doctor's profile as JSON in shared preferences before opening a chat
 * screen.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.HxChatHelper;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.quote.hx.ChatActivity;
import com.welriren.myapreg.quote.hx.DocChatActivity;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.home.message.warn.details.ToldMsgRecordActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 医生支持,专家团队
 *
 */
public class HomeDoctorNewView extends BaseCustomerView {
    private RecyclerView rv_doctor = null;
    /**
     * Backing list given to the adapter and read by getItemViewType; it is refilled in place so
     * the adapter keeps its reference.
     */
    private List<HomeResponse.DoctorsBean> doctors = new ArrayList<>();
    private BaseQuickAdapter<HomeResponse.DoctorsBean, BaseViewHolder> doctorAdapter;

    public HomeDoctorNewView(Context context) {
        super(context);
    }

    public HomeDoctorNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty input hides the view and returns, leaving the previous cards in the list.
     * Visibility is set only after the adapter has been notified.
     */
    public void setDoctors(List<HomeResponse.DoctorsBean> doctors) {
        if (doctors == null || doctors.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        this.doctors.clear();
        this.doctors.addAll(doctors);
        doctorAdapter.notifyDataSetChanged();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        rv_doctor = findViewById(R.id.rv_doctor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rv_doctor.setLayoutManager(linearLayoutManager);
        doctorAdapter = new BaseQuickAdapter<HomeResponse.DoctorsBean, BaseViewHolder>(R.layout.item_doctorview_style1, doctors) {
            @Override
            protected void convert(BaseViewHolder helper, HomeResponse.DoctorsBean item) {
                // The tag is the view type stored by onCreateViewHolder; the unboxing cast expects
                // that tag to be set.
                int tag = (Integer) helper.itemView.getTag();
                ImageView imHeader = helper.itemView.findViewById(R.id.im_header);
                // Flag 1 asks for the head resource with "3" and any other flag with "2", combined
                // with the doctor's sex. That resource serves as both the placeholder and the
                // error image.
                int resId = GlideUtil.getHeadResource(item.getDoctorSex(), item.getDoctorFlag() == 1 ? "3" : "2");
                // With a null head URL the load falls back to the sex placeholder, replacing any
                // image the recycled view already shows.
                if (imHeader != null) {
                    Glide.with(context).load(item.getDoctorHead())
                            .error(resId)
                            .placeholder(resId)
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                    new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.ALL))))
                            .into(imHeader);
                }
                helper.setText(R.id.tv_name, item.getDoctorName());
                //医生头衔
                helper.setText(R.id.tv_title, item.getDoctorPosition());
                helper.setText(R.id.tv_hospital, item.getDoctorHospital());
                TextView tvQuiz = helper.itemView.findViewById(R.id.tvQuiz);
                TextView tvWarned = helper.itemView.findViewById(R.id.tvWarned);
                // When chat is off, the ask button is hidden and the message button widens to 94
                // dp to fill its space. Otherwise the message button shrinks to 54 dp beside the
                // ask button.
                if (item.getCanChat() == 0) {
                    tvQuiz.setVisibility(View.GONE);
                    changeViewWidth(tvWarned, 94);
                } else {
                    tvQuiz.setVisibility(View.VISIBLE);
                    changeViewWidth(tvWarned, 54);
                }
                // Flag 1 opens the doctor detail page with the customer id, doctor id, name and
                // phone from the cache. Flag 2 opens the health-manager page with only the
                // customer and doctor ids. The cache is read on each tap, not at bind time.
                if (item.getDoctorFlag() == 1) {
                    helper.itemView.setOnClickListener(v -> {
                        // 跳转H5界面
                        String docId = item.getDoctorId();
                        String custId = CacheManager.getCustId();
                        String phone = CacheManager.getCustomer().getCustPhone();
                        String name = CacheManager.getCustomer().getCustName();
                        WebViewActivity.actionStart(context, "医生详情", "https://preg.app.example/doc/user", custId, docId, name, phone, null);
                    });
                } else if (item.getDoctorFlag() == 2) {
                    helper.itemView.setOnClickListener(v -> {
                        //跳转到健康管理师详情
                        String custId = CacheManager.getCustId();
                        String doctorId = item.getDoctorId();
                        WebViewActivity.actionStart(context, "健康管理师详情", "https://preg.app.example/healthmanager", custId, doctorId, null, null, null);
                    });
                }
                //道医讯
                helper.itemView.findViewById(R.id.tvWarned).setOnClickListener(v -> {
                    // Uses the doctor id here, not the hx code; an empty id makes the tap do
                    // nothing.
                    String hxCodes = item.getDoctorId();
                    if (TextUtils.isEmpty(hxCodes)) return;
                    ToldMsgRecordActivity.launch(getContext(), hxCodes);
                });
                //提问
                helper.itemView.findViewById(R.id.tvQuiz).setOnClickListener(v -> {
                    if (item.getCanChat() == 0) return;
                    String hxCodes = item.getDoctorHxCode();
                    // Without an hx code no chat can start, so a toast is shown instead.
                    if (!TextUtils.isEmpty(hxCodes)) {
                        //保存用户信息
                        Gson mGson = new Gson();
                        // The map is saved under the doctor's hx code and holds the head, name,
                        // flag, hx code and sex under the short keys below.
                        Map<String, String> mHash = new HashMap<>();
                        mHash.put("sa", item.getDoctorHead());
                        mHash.put("sn", item.getDoctorName());
                        mHash.put("dt", item.getDoctorFlag() + "");
                        mHash.put("hx", item.getDoctorHxCode());
                        mHash.put("ss", item.getDoctorSex());
                        String userString = mGson.toJson(mHash);
                        SharePreferenceUtils.put(context, item.getDoctorHxCode(), userString);
                        // 开启聊天页面
                        if (HxChatHelper.getUserType(item.getDoctorHxCode()) == 3) {
                            String departName = !TextUtils.isEmpty(item.getDoctorDepart()) ? item.getDoctorDepart() : "";
                            DocChatActivity.launchWithDepart(context, item.getDoctorHxCode(), departName);
                        } else {
                            ChatActivity.launch(context, item.getDoctorHxCode(), item.getDoctorName());
                        }

                    } else {
                        ToastUtil.showMessage("无法获取聊天相关参数");
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                // Types the library reserves pass through unchanged. Data rows return the flag of
                // the doctor at that position, which onCreateViewHolder receives as viewType.
                int superType = super.getItemViewType(position);
                if (isFixedViewType(superType)) {
                    return superType;
                } else {
                    // 按医生类型返回不同的type
                    return doctors.get(position).getDoctorFlag();
                }
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Reserved types are built by the library. For data rows the holder is built here,
                // so the adapter's mContext is set from the parent first.
                if (isFixedViewType(viewType)) {
                    return super.onCreateViewHolder(parent, viewType);
                }
                this.mContext = parent.getContext();
                View view;
                if (viewType == 1) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctorview_style2, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctorview_style2, parent, false);
                }
                // Stores the view type on the view so convert can read it back as an Integer.
                view.setTag(viewType);
                return new BaseViewHolder(view);
            }
        };
        rv_doctor.setAdapter(doctorAdapter);
    }

    /**
     * Casts to ConstraintLayout params, so the view must sit directly in a ConstraintLayout; the
     * width is given in dp and converted to pixels.
     */
    private void changeViewWidth(View view, int width) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(width);
        view.setLayoutParams(layoutParams);
    }


    /**
     * Sets the section title, the "more doctors" label and a gray arrow after the base class's
     * data setup.
     */
    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.home_doctor_text));
        ((TextView) findViewById(R.id.tv_more)).setText("更多医生");
        ((ImageView) findViewById(R.id.im_right)).setImageResource(R.mipmap.gray_right_arrow);
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        //点击更多按钮 跳转到咨询界面
        findViewById(R.id.view_more).setOnClickListener(v -> MntUrlJumper.jumpToConsultationService(context));
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_doctor;
    }
}
