/*
 * Shows one doctor's profile and lets the logged-in user follow or unfollow that doctor. The
 * doctor id arrives as the "doctorId" extra; onCreate reads it with the current customer id and
 * asks a DoctorDetailPresenter for the details. Results come back through the OKCallback methods,
 * and success data goes to a new presenter's processingData. The public setters fill the header,
 * service list, specialty tags and focus button, and store followState and followId, which decide
 * whether a tap on the focus area follows or unfollows. Each network action builds its own
 * short-lived presenter with this activity as both view and callback.
 */
package com.welriren.myapreg.views.activity.mine.doctor.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.mine.doctor.details.presenter.DoctorDetailPresenter;
import com.welriren.myapreg.views.adapter.mine.doctor.details.DoctorDetailServiceAdapter;
import com.welriren.myapreg.views.bean.mine.doctor.details.DoctorModelBean;
import com.welriren.myapreg.views.custom.FlowLayout;
import com.welriren.myapreg.views.custom.HorizontalListView;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.DisplayUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DoctorDetailActivity extends BaseActivity implements OKCallback {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context context;

    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_focus)
    TextView ivFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.hlv_health_service)
    HorizontalListView hlvHealthService;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.hlv_adept)
    FlowLayout hlvAdept;

    private String doctorId;//当前医生ID
    private String followId;//当前医生与用户的关系ID
    private String userId;
    /**
     * 0 means not followed; any other value makes a focus tap cancel the follow through followId.
     */
    private int followState; //关注状态
    /**
     * Icon font loaded in initView and kept so the focus button's icons can use the same glyph
     * font.
     */
    private Typeface font;
    private DoctorDetailServiceAdapter adapter;


    /**
     * Starts this screen for one doctor; the id travels under the "doctorId" extra key, which
     * initData reads back.
     */
    public static void actionStart(Context context, String doctorId) {
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        ButterKnife.bind(this);
        // initData runs first so doctorId is already read when initView builds the service adapter
        // with it.
        initData();
        initView();
    }

    private void initView() {
        context = this;
        font = Typeface.createFromAsset(this.getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        // The back button is a glyph from the icon font rather than an image, so the typeface is
        // set before the text.
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("医生详情");

        adapter = new DoctorDetailServiceAdapter(context, doctorId);
        hlvHealthService.setAdapter(adapter);
    }


    private void initData() {
        doctorId = getIntent().getStringExtra("doctorId");

        userId = CustManager.getInstance(DoctorDetailActivity.this).getCustomer().getCustId();
        //获取当前医生拥有的服务项目
        getPurchasedService(userId, doctorId);
    }


    /**
     * Shows the same placeholder while loading and on failure, then crops, fits and rounds all
     * four corners with a 5 dp radius and no margin; dp2px converts the radius to pixels for the
     * screen density.
     */
    public void setHead(String headUrl) {
        //设置头像圆角
        Glide.with(context)
                .load(headUrl)
                .error(R.drawable.placeholder_logo_image)
                .placeholder(R.drawable.placeholder_logo_image)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new FitCenter(),
                        new RoundedCornersTransformation(DisplayUtil.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(ivHead);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setPositionName(String position) {
        tvPosition.setText(position);
    }

    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    public void setIntroduce(String introduce) {
        tvIntroduce.setText(introduce);
    }

    public void setButtonFocusType(boolean isFocused) {
        // Gets the shared icon font and the three focus views, and gives them the look of the
        // followed or unfollowed state.
        DoctorDetailPresenter presenter = new DoctorDetailPresenter(this, context, this);
        //设置关注医生按钮的状态,关注或未关注
        presenter.changeButtonFocusType(isFocused, font, ivFocus, tvFocus, llFocus);
    }

    public void setHealthService(List<DoctorModelBean.ServiceListBean> healthServices) {
        adapter.updateList(healthServices);
    }

    public void setAdeptView(List<String> tags) {
        hlvAdept.setViews(tags, null);
    }

    /**
     * Until this is called followState stays 0, so a tap on the focus area sends a follow request.
     */
    public void setFollowState(int state) {
        this.followState = state;
    }

    public void setDoctorId(String id) {
        this.doctorId = id;
    }

    public void setFollowId(String id) {
        this.followId = id;
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back, R.id.ll_focus})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_focus:
                parseFocusButton();
                break;
        }
    }

    /*获取医生的服务项目及其他信息*/
    private void getPurchasedService(String userId, String doctorId) {
        DoctorDetailPresenter presenter = new DoctorDetailPresenter(this, context, this);
        //获取当前医生拥有的服务项目
        presenter.getDoctorDetailsList(userId, doctorId);
    }

    /*设置关注状态*/
    public void parseFocusButton() {
        DoctorDetailPresenter presenter = new DoctorDetailPresenter(this, context, this);
        // Example: followState 0 calls addFocusDoctor(userId, doctorId); followState 1 calls
        // cancelFocusDoctor(followId), which needs only the relation id and not the doctor id.
        if (followState == 0) {
            presenter.addFocusDoctor(userId, doctorId);
        } else {
            presenter.cancelFocusDoctor(followId);
        }
    }

    //成功回调数据处理
    @Override
    public void onDataChanged(String tag, Object object) {
        // Success results of every request, told apart by tag, go through one processingData call
        // on a fresh presenter.
        DoctorDetailPresenter presenter = new DoctorDetailPresenter(this, context, this);
        presenter.processingData(tag, object);
    }

    @Override
    public void onError(String tag, String msg) {
        // progress is the dialog inherited from BaseActivity; both failure paths close it and show
        // the message as a toast.
        progress.dismiss();
        showToastMsg(msg);
    }

    //无数据或项目数据的处理
    @Override
    public void onNoData(String tag, String msg) {
        progress.dismiss();
        showToastMsg(msg);
    }

}
