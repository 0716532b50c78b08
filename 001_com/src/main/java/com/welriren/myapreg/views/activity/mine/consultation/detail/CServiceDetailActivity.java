/*
 * Displays one consultation order's details, fetched by order code. A caller starts it through
 * launch or launchJPush, which put the code in the "orderCode" extra. initialize reads that code,
 * sets up the image grid and asks ConsultationDetailPresenter for the order. The presenter replies
 * through showResult, which fills the header, patient row, state label, time rows, description,
 * image grid and refusal panel from one AdvisoryOrderDetailBean. picList is shared state: the grid
 * adapter reads it, and showResult refills it in place.
 */
package com.welriren.myapreg.views.activity.mine.consultation.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.AdvisoryOrderDetailBean;
import com.welriren.myapreg.views.activity.mine.consultation.detail.bean.ImgsBean;
import com.welriren.myapreg.views.activity.mine.consultation.detail.impl.ConsultationDetailPresenter;
import com.welriren.myapreg.views.activity.mine.consultation.detail.impl.ConsultationDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CServiceDetailActivity extends MvpActivity<ConsultationDetailPresenter> implements ConsultationDetailView {
    private static final String TAG = CServiceDetailActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivPatientImg)
    ImageView ivPatientImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOrderIdContent)
    TextView tvOrderIdContent;
    @BindView(R.id.tvAppointmentTitle)
    TextView tvAppointmentTitle;
    @BindView(R.id.tvAppointmentTime)
    TextView tvAppointmentTime;
    @BindView(R.id.tvOrderEndTimeTitle)
    TextView tvOrderEndTimeTitle;
    @BindView(R.id.tvOrderEndTime)
    TextView tvOrderEndTime;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.llImageHeader)
    LinearLayout llImageHeader;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.clRefuse)
    ConstraintLayout clRefuse;
    @BindView(R.id.tvRefuseTime)
    TextView tvRefuseTime;
    @BindView(R.id.tvRefuseReason)
    TextView tvRefuseReason;

    /**
     * Read from the intent extra in initialize and passed unchanged to the presenter, so a missing
     * extra sends a null code.
     */
    private String orderCode;
    /**
     * Plain start from an existing screen; it sets no flags, so the caller's task and back stack
     * stay as they are.
     */
    public static void launch(Context context, String OrderCode) {
        Intent intent = new Intent(context, CServiceDetailActivity.class);
        intent.putExtra("orderCode", OrderCode);
        context.startActivity(intent);
    }

    /**
     * 消息推送跳转
     */
    public static void launchJPush(Context context,String OrderCode){
        Intent intent = new Intent(context,CServiceDetailActivity.class);
        intent.putExtra("orderCode", OrderCode);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this screen in
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    public void initialize() {
        tvTitle.setText("订单详情");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        // The key must match the "orderCode" extra written by both launch methods.
        orderCode = getIntent().getStringExtra("orderCode") ;
        // initRv runs before the request, so adapter and the grid exist by the time showResult
        // fills picList and calls notifyDataSetChanged.
        initRv();
        mPresenter.getOrderDetail(orderCode);
    }

    /**
     * Column count of the grid; 6 images lay out as a row of 4 and a row of 2.
     */
    private static final int MAX_PICTURE_IN_A_LINE = 4;
    private BaseQuickAdapter adapter;
    /**
     * The adapter keeps this exact list instance, so showResult must change its contents in place
     * rather than assign a new list.
     */
    private List<ImgsBean> picList = new ArrayList<>();
    private void initRv() {
        rv.setLayoutManager(new GridLayoutManager(context, MAX_PICTURE_IN_A_LINE));
        //图片 adapter
        adapter =  new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_posts_img,picList) {
            @Override
            protected void convert(BaseViewHolder helper, ImgsBean item) {
                ImageView ivImg = helper.getView(R.id.ivImg);
                // The transformations run in order: crop to fill the cell, fit, then round all
                // corners by 5dp converted to pixels for the screen density.
                RequestOptions options =
                        RequestOptions.bitmapTransform(new MultiTransformation(
                                new CenterCrop(),
                                new FitCenter(),
                                new RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.ALL)));
                // error covers a failed load and fallback covers a null thumb URL; both show the
                // same placeholder.
                options.error(R.drawable.placeholder_logo_image).fallback(R.drawable.placeholder_logo_image);
                // Loads through the application instance, so the request is not tied to this
                // activity's lifecycle.
                Glide.with(BaseApplication.getInstance()).load(item.getThumbUrl()).apply(options).into(ivImg);
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public ConsultationDetailPresenter initPresenter() {
        return new ConsultationDetailPresenter(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // When the check returns true the click is dropped before the switch, so finish is not
        // called for that tap.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Maps the order state code to its label. -1 and 5 share one label. A code missing from the
     * map gives null to setText in showResult.
     */
    private Map<Integer,String> stateTextMap = new HashMap(){{
        put(1,"待支付");
        put(2,"已取消");
        put(3,"待接单");
        put(4,"服务中");
        put(-1,"已完成");
        put(5,"已完成");
        put(6,"已拒绝");
        put(7,"已退单");
        put(8,"预约失败");
    }};

    private AdvisoryOrderDetailBean advisoryOrderDetailBean;
    @Override
    public void showResult(AdvisoryOrderDetailBean advisoryOrderDetailBean) {
        this.advisoryOrderDetailBean = advisoryOrderDetailBean;
        // Type 2 gets one label, text color and background. Every other type value gets the other
        // set.
        tvOrderType.setText(advisoryOrderDetailBean.getAdvisoryOrderType()==2?"视频咨询":"图文咨询");
        tvOrderType.setTextColor(advisoryOrderDetailBean.getAdvisoryOrderType()==2?Color.parseColor("#44a4ff"):Color.parseColor("#6EB950"));
        tvOrderType.setBackgroundResource(advisoryOrderDetailBean.getAdvisoryOrderType()==2?R.drawable.bg_radius_empty_blue:R.drawable.bg_radius_empty_green);
        tvState.setText(stateTextMap.get(advisoryOrderDetailBean.getOderState()));
        // States -1 and 8 match no branch, so the state text keeps the color it already had.
        if (advisoryOrderDetailBean.getOderState()==1 || advisoryOrderDetailBean.getOderState()==3) {
            tvState.setTextColor(Color.parseColor("#FF3700"));
        }else if (advisoryOrderDetailBean.getOderState()==4){
            tvState.setTextColor(Color.parseColor("#6EB950"));
        }else if (advisoryOrderDetailBean.getOderState()==5|| advisoryOrderDetailBean.getOderState()==6|| advisoryOrderDetailBean.getOderState()==7||advisoryOrderDetailBean.getOderState()==2){
            tvState.setTextColor(Color.parseColor("#949495"));
        }
        tvOrderTime.setText("下单时间：" +advisoryOrderDetailBean.getOrderTime());
        //图片
        int avtar = GlideUtil.getHeadResource("" + advisoryOrderDetailBean.getPatientSex(), "1");
        // Skipping both memory and disk cache makes each display fetch the portrait again instead
        // of showing a cached copy.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context)
                .asDrawable()
                .load(avtar);

        // If the portrait load fails, the error request shows the local default head drawable
        // instead.
        Glide.with(context).load(advisoryOrderDetailBean.getPatientHeadPortrait()).error(thumbnailRequest).apply(options).into(ivPatientImg);
        tvName.setText(advisoryOrderDetailBean.getPatientName() + "　" + advisoryOrderDetailBean.getPatientAge() + "岁　" + (advisoryOrderDetailBean.getPatientSex() == 1 ? "男" : "女"));
        tvPrice.setText("￥" + advisoryOrderDetailBean.getOrderMoney());
        tvOrderIdContent.setText(advisoryOrderDetailBean.getOrderCode());

        boolean isShowAppointmentTime =false;
        // The appointment row appears only for type 2 in state 1, 3 or 4. For example, type 2 with
        // state 4 shows it, and type 1 with state 4 hides it.
        if (advisoryOrderDetailBean.getAdvisoryOrderType()==2 && (
                        advisoryOrderDetailBean.getOderState()==1||
                        advisoryOrderDetailBean.getOderState()==3||
                        advisoryOrderDetailBean.getOderState()==4
        )
        ){
            isShowAppointmentTime = true;
        }
        if (isShowAppointmentTime){
            tvAppointmentTitle.setVisibility(View.VISIBLE);
            tvAppointmentTime.setVisibility(View.VISIBLE);
            tvAppointmentTime.setText(advisoryOrderDetailBean.getAdvisoryVideoAppointmentTime());
        }else {
            tvAppointmentTitle.setVisibility(View.GONE);
            tvAppointmentTime.setVisibility(View.GONE);
        }

        boolean isShowOrderEndTimeTitle = false;
        // The end-time row is visible for states 3, 4, -1, 5, 6 and 7. Its label and value are filled
        // by the chain below.
        if (advisoryOrderDetailBean.getOderState() ==3 ||
                advisoryOrderDetailBean.getOderState() ==4 ||
                advisoryOrderDetailBean.getOderState() ==-1 ||
                advisoryOrderDetailBean.getOderState() ==5 ||
                advisoryOrderDetailBean.getOderState() ==6 ||
                advisoryOrderDetailBean.getOderState() ==7   ){
            isShowOrderEndTimeTitle = true;
        }
        if (isShowOrderEndTimeTitle){
            tvOrderEndTimeTitle.setVisibility(View.VISIBLE);
            tvOrderEndTime.setVisibility(View.VISIBLE);
        }else {
            tvOrderEndTimeTitle.setVisibility(View.GONE);
            tvOrderEndTime.setVisibility(View.GONE);
        }
        // Every branch shows getOrderHandlingTime and changes only the label. States 5 and -1
        // share the completion label.
        if (advisoryOrderDetailBean.getOderState() ==3 ||   advisoryOrderDetailBean.getOderState() ==4){
            tvOrderEndTimeTitle.setText("结束时间：");
            tvOrderEndTime.setText(advisoryOrderDetailBean.getOrderHandlingTime());
        }else if (advisoryOrderDetailBean.getOderState() ==5 || advisoryOrderDetailBean.getOderState() ==-1){
            tvOrderEndTimeTitle.setText("完成时间：");
            tvOrderEndTime.setText(advisoryOrderDetailBean.getOrderHandlingTime());
        }else if (advisoryOrderDetailBean.getOderState() ==6){
            tvOrderEndTimeTitle.setText("拒绝时间：");
            tvOrderEndTime.setText(advisoryOrderDetailBean.getOrderHandlingTime());
        }else if (advisoryOrderDetailBean.getOderState() ==7){
            tvOrderEndTimeTitle.setText("退单时间：");
            tvOrderEndTime.setText(advisoryOrderDetailBean.getOrderHandlingTime());
        }

        tvDescription.setText(
                advisoryOrderDetailBean.getAdvisoryDiseaseDescription()
        );
        // A null or empty image list hides the image header.
        if (advisoryOrderDetailBean.getImgs()!=null && advisoryOrderDetailBean.getImgs().size()>0){
            llImageHeader.setVisibility(View.VISIBLE);
            // Clearing first keeps images from an earlier result from adding to the new set.
            picList.clear();
            picList.addAll(advisoryOrderDetailBean.getImgs());
            adapter.notifyDataSetChanged();
        }else {
            llImageHeader.setVisibility(View.GONE);
        }

        // Only state 6 shows the refusal panel, with the handling time and the handling result as
        // the reason.
        boolean isShowRefuseReason = false;
        if (advisoryOrderDetailBean.getOderState()==6){
            isShowRefuseReason = true;
        }
        clRefuse.setVisibility(isShowRefuseReason?View.VISIBLE:View.GONE);
        if (isShowRefuseReason){
            tvRefuseTime.setText(advisoryOrderDetailBean.getOrderHandlingTime());
            tvRefuseReason.setText(advisoryOrderDetailBean.getOrderHandlingResult());
        }

    }

    /**
     * Supplies the layout resource that holds every view bound to the fields above.
     */
    @Override
    public int contentLayout() {
        return R.layout.activity_c_service_detail;
    }
}
