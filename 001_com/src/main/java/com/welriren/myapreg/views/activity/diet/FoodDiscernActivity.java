/*
 * Shows the result of a food-photo recognition: the photo path, the result bean, the scan image
 * and a record flag all come from the launching Intent, and the candidate foods fill a
 * RecyclerView through the inner adapter. Each candidate row can open the record screen or a web
 * detail page, and the buttons either close this screen, open the camera again or open manual
 * entry, passing the same flag on. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and any FinishBean event posted in between closes it.
 */
package com.welriren.myapreg.views.activity.diet;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.StringUtil;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.deit.FinishBean;
import com.welriren.myapreg.views.bean.home.deit.UploadResultsBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.utils.MLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 菜品识别结果
 */
public class FoodDiscernActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.ivFoodImg)
    ImageView ivFoodImg;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.clEmpty)
    ConstraintLayout clEmpty;
    @BindView(R.id.clData)
    ConstraintLayout clData;
    @BindView(R.id.rvFoodDiscern)
    RecyclerView rvFoodDiscern;
    @BindView(R.id.btnCamera)
    Button btnCamera;
    private FoodDiscernAdapter adapter;
    private List<UploadResultsBean.ListBean> data = new ArrayList<>();
    private UploadResultsBean bean;
    private String imagePath = "";
    private String dietFoodScanImg;//饮食扫码图片
    /**
     * Read from the launching Intent under FoodRecordActivity.FOOD_ISREQUESTDDMID and passed
     * unchanged to every screen this one opens.
     */
    private boolean isRequestDdmId=false;//饮食记录


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_discern);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initViews reads the extras only once, in onCreate, so a new Intent is handled by
        // finishing this instance and starting a fresh one with it.
        finish();
        startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views.
     */
    private void initViews() {
        imagePath = getIntent().getStringExtra("imagePath");
        bean = (UploadResultsBean) getIntent().getSerializableExtra("bean");
        dietFoodScanImg = getIntent().getStringExtra("dietFoodScanImg");
        isRequestDdmId=getIntent().getBooleanExtra(FoodRecordActivity.FOOD_ISREQUESTDDMID, false);
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvCamera.setTypeface(iconfont);
        tvCamera.setText(getResources().getString(R.string.icon_camera) + " 重新拍照");
        tvAdd.setTypeface(iconfont);
        tvAdd.setText(getResources().getString(R.string.icon_add) + " 手动添加");
        tvTitle.setText("智能图片识别");

        // The adapter wraps the same list object held in data, so adding items to data and calling
        // notifyDataSetChanged is enough to show them.
        adapter = new FoodDiscernAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFoodDiscern.setLayoutManager(layoutManager);
        rvFoodDiscern.setAdapter(adapter);

        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this).load(imagePath).into(ivFoodImg);
        }

        // A missing bean or an empty result list shows the empty panel and hides the list;
        // otherwise the list panel replaces it.
        if (bean == null || bean.getList().size() <= 0) {
            clEmpty.setVisibility(View.VISIBLE);
            clData.setVisibility(View.GONE);
        } else {
            data.addAll(bean.getList());
            adapter.notifyDataSetChanged();
            clEmpty.setVisibility(View.GONE);
            clData.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Called on the main thread for every FinishBean posted on EventBus while this activity is
     * registered; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishBean bean) {
        if (bean != null) {
            MLog.e("devlog","识别结果activity Finish");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Binds one recognition candidate per row: its name, its similarity as a percentage and a
     * round picture.
     */
    public class FoodDiscernAdapter extends BaseQuickAdapter<UploadResultsBean.ListBean, BaseViewHolder> {

        public FoodDiscernAdapter(List<UploadResultsBean.ListBean> data) {
            super(R.layout.item_food_discern, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadResultsBean.ListBean bean) {
            // Crops the picture to a circle and skips the disk cache; the placeholder shows while
            // the picture loads.
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
            options.placeholder(R.mipmap.icon_error);
            helper.setText(R.id.tvFoodName, bean.getName());
            helper.setText(R.id.tvProbability, "相似度" + StringUtil.doubleToPercent(bean.getProbability()));
            Glide.with(mContext)
                    .load(bean.getFoodPic())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.ivFood));

            // The listener is set again on every bind, so a recycled row always opens the record
            // screen for the item it currently shows.
            helper.itemView.findViewById(R.id.tvRecord).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the candidate's name, id, calorie value and picture with the source
                    // tag "1", the record flag, the amount 100, false and null.
                    FoodRecordActivity.launch(FoodDiscernActivity.this, bean.getName(), bean.getFoodId(),
                            bean.getCalorieNoUnit(), bean.getFoodPic(), "1",isRequestDdmId,
                            100, false, null);
                }
            });

            //转跳 菜品详情
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail web page with the current member id from GreenDaoManager
                    // and this candidate's food id.
                    WebViewActivity.actionStart(mContext,
                            "菜品详情",
                            "https://app.example/food/desc",
                            GreenDaoManager.findMemberId(),bean.getFoodId(),
                            null, null, null);
                }
            });
        }
    }

    /**
     * Back and retake both just close this screen; btnCamera opens the camera again, and tvAdd
     * opens manual entry with tag "3" and the current photo paths.
     */
    @OnClick({R.id.iv_back, R.id.tvCamera, R.id.tvAdd, R.id.btnCamera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tvCamera:
                finish();
                break;
            case R.id.btnCamera:
                MNTCameraActivity.launch(this,isRequestDdmId);
                break;
            case R.id.tvAdd:
                FoodRecordActivity.launch(this, imagePath, dietFoodScanImg, "3",isRequestDdmId);
                break;
        }
    }
}
