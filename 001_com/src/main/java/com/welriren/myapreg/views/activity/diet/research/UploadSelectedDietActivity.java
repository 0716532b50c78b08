/*
 * Shows a calendar and a three-column grid of six meals, each labeled with the number of photos
 * saved for it on the selected day. A month change asks the presenter for the dates that have
 * uploads, and a day selection asks for per-meal image counts. The results return through
 * onDietDateByMonthResult and onImgCountByDietDateResult, which redraw the calendar and grid.
 * Tapping a meal opens MealPictureUploadActivity. A local REFRESH_DIET_VIEW broadcast reloads both
 * the month and the day so the counts stay current.
 */
package com.welriren.myapreg.views.activity.diet.research;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.diet.research.bean.ImgCountByDietDateResponse;
import com.welriren.myapreg.views.activity.diet.research.impl.UploadSelectedDietPresenter;
import com.welriren.myapreg.views.activity.diet.research.impl.UploadSelectedDietView;
import com.welriren.myapreg.views.activity.diet.research.view.MntCalendarPopup;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择餐次上传页
 */
public class UploadSelectedDietActivity extends MvpActivity<UploadSelectedDietPresenter> implements UploadSelectedDietView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.mntCalendar)
    MntCalendarPopup mntCalendar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds grid positions 0 to 5; the cells read only their layout position, so these values
     * serve just as six items.
     */
    private List<Integer> itemContent = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private BroadcastReceiver receiver;
    /**
     * Per-meal counts for the selected day; the list is replaced whole on each result and stays
     * empty until the first one arrives.
     */
    private List<ImgCountByDietDateResponse> imgCountList = new ArrayList<>();

    /**
     * Grid position to meal interval code, in the same order as the icon list in initRv: main
     * meals fill the first row and extra meals the second, so position 1 maps to NOON and position
     * 3 to MORNING_PLUS.
     */
    private Map mapIndexInterval = new HashMap<Integer, String>() {{
        put(0, MealPictureUploadActivity.MORNING);
        put(1, MealPictureUploadActivity.NOON);
        put(2, MealPictureUploadActivity.DINNER);
        put(3, MealPictureUploadActivity.MORNING_PLUS);
        put(4, MealPictureUploadActivity.NOON_PLUS);
        put(5, MealPictureUploadActivity.DINNER_PLUS);
    }};

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, UploadSelectedDietActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        initTitleBar();
        initMntCalendar();
        initRv();
        initBroadCast();
        // A null month makes getDateList fall back to the current month; the day comes from the
        // calendar's current text.
        refreshDietView(null);
    }

    private void initMntCalendar() {
        //设置回调
        mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
            @Override
            public void onDaySelected(String date) {
                showImgCountByDietDate(date);
            }

            @Override
            public void onMonthChanged(String date) {
                getDateList(date);
            }
        });
    }

    private void showImgCountByDietDate(String date) {
        // An empty day string means there is no day to query, so the grid keeps its old counts.
        if (!TextUtils.isEmpty(date)) {
            mPresenter.getImgCountByDietDate(date);
        }
    }

    private void initBroadCast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "REFRESH_DIET_VIEW":
                        // Reloads the month the calendar shows rather than the current month, so a
                        // user viewing another month stays on it.
                        refreshDietView(mntCalendar.getTextYearMonth());
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFRESH_DIET_VIEW");
        // Registered through the local broadcast manager, so only broadcasts sent within the app
        // reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    private void refreshDietView(String yearMonth) {
        getDateList(yearMonth);
        showImgCountByDietDate(mntCalendar.getTextYearMonthDay());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void getDateList(String yearMonth) {
        // A null or empty argument requests the current month in yyyy-MM form; any other value is
        // passed through unchanged.
        String date = TextUtils.isEmpty(yearMonth) ? DateUtils.getUserDate("yyyy-MM") : yearMonth;
        mPresenter.getDietDateByMonth(date);
    }

    /**
     * Looks up the interval code for the grid position and returns the count of the first response
     * entry with that code. Example: position 1 gives code 3, so the NOON entry supplies the
     * count. No results, or no matching entry, give 0.
     */
    private int fetchPicNumByIndex(int index) {
        if (imgCountList.size() == 0) {
            return 0;
        }
        int picNum = 0;
        String dietTimeInterval = (String) mapIndexInterval.get(index);

        for (ImgCountByDietDateResponse imgCountByDietDateResponse : imgCountList) {
            if (imgCountByDietDateResponse.getDietTimeInterval() == Integer.valueOf(dietTimeInterval)) {
                picNum = imgCountByDietDateResponse.getImgCount();
                break;
            }
        }
        return picNum;
    }

    private void initRv() {
        List<Integer> iconList = new ArrayList<>();
        iconList.add(R.mipmap.icon_zaocan);
        iconList.add(R.mipmap.icon_wucan);
        iconList.add(R.mipmap.icon_wancan);
        iconList.add(R.mipmap.icon_zaocanjia);
        iconList.add(R.mipmap.icon_wucanjia);
        iconList.add(R.mipmap.icon_wancanjia);

        itemContent.clear();
        // Six fixed cells at three per row make two rows.
        for (int i = 0; i < 6; i++) itemContent.add(i);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_upload_rv, itemContent) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                final ImageView imageView = helper.itemView.findViewById(R.id.ivImage);
                Glide.with(mContext).load(iconList.get(helper.getLayoutPosition())).into(imageView);
                // Computed at bind time and captured by the click listener below, so it reflects
                // the counts present at the last notifyDataSetChanged.
                final int count = fetchPicNumByIndex(helper.getLayoutPosition());

                if (count > 0) {
                    helper.setText(R.id.tvContent, count + "张照片");
                    helper.setTextColor(R.id.tvContent, Color.parseColor("#6EB950"));
                    helper.setBackgroundRes(R.id.tvContent, R.drawable.button_circle_shape_63b950_20_green);
                } else {
                    helper.setText(R.id.tvContent, "未上传");
                    helper.setTextColor(R.id.tvContent, Color.parseColor("#ff3700"));
                    helper.setBackgroundRes(R.id.tvContent, R.drawable.button_circle_shape_ff3700_20_red);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PreventClicksUtil.check(view.getId())) {
                            return;
                        }
                        // A meal with no photos opens as a new record; any count above zero opens
                        // it for editing, which loads the saved images.
                        MealPictureUploadActivity.launch(UploadSelectedDietActivity.this, count == 0, mntCalendar.getTextYearMonthDay(), (String) mapIndexInterval.get(helper.getLayoutPosition()));
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    private void initTitleBar() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("选择餐次上传");
        tvOther.setVisibility(View.GONE);
    }

    @Override
    public UploadSelectedDietPresenter initPresenter() {
        return new UploadSelectedDietPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_upload_selected_diet;
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                ToastUtil.showMessage("");
                break;
        }
    }

    /**
     * 获取月对应有上传的日期
     */
    @Override
    public void onDietDateByMonthResult(List<String> dateList) {
        mntCalendar.showDateByMonthResult(dateList);
    }

    @Override
    public void onImgCountByDietDateResult(List<ImgCountByDietDateResponse> imgCountByDietDateList) {
        // A null or empty result clears the counts, so after the refresh every cell shows the
        // not-uploaded label.
        if (imgCountByDietDateList != null && imgCountByDietDateList.size() > 0) {
            imgCountList.clear();
            imgCountList.addAll(imgCountByDietDateList);
        } else {
            imgCountList.clear();
        }
        // Rebinds all six cells so each one recomputes its count.
        adapter.notifyDataSetChanged();
    }
}
