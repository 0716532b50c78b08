/*
 * Shows a list of health tasks passed in through the launching intent and lets the user open a web
 * form for each unfinished task. initialize copies the intent's list into list, which the adapter
 * renders. Each row's label, icon and background depend on whether taskState is 1. Tapping an
 * unfinished row maps its record type to a meal code and starts WebViewActivity with the customer
 * id, a formatted date and the member id. The screen closes from the back button or when an
 * EventBus message with code 10018 arrives.
 */
package com.welriren.myapreg.views.activity.diet;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;
import com.welriren.mylib.base.EventMessage;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietTaskActivity extends SimpleActivity {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.iv_back)
    TextView ivBack;

    ArrayList<HealthTaskBean> list = new ArrayList();

    @Override
    public int contentLayout() {
        return R.layout.activity_diettask;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage message) {
        if (message != null) {
            // Only code 10018 closes the screen; null messages and other codes are ignored.
            if (message.getCode() == 10018) {
                finish();
            }
        }
    }

    @Override
    public void initialize() {
        // The intent must carry a serializable list under "data", because addAll would throw on
        // null.
        ArrayList<HealthTaskBean> data = (ArrayList) getIntent().getSerializableExtra("data");
        list.addAll(data);
        // The back button is a TextView drawn with the font typeface, the icon_back string and a
        // text color instead of an image.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this, R.color.colorText10));
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_diettask, list) {
            @Override
            protected void convert(BaseViewHolder holder, HealthTaskBean item) {
                // Task state 1 counts as completed. It gets the gray icon and the complete
                // background, and its click handler is cleared below.
                holder.setText(R.id.tv_state, item.getTaskState() == 1 ? "已完成" : "去完成");
                holder.setImageResource(R.id.im_task, item.getTaskState() == 1 ? R.mipmap.ic_diet_task_grayleft : R.mipmap.ic_diet_task_left);
                holder.setBackgroundRes(R.id.tv_state, item.getTaskState() == 1 ? R.drawable.bg_item_task_complete : R.drawable.bg_item_task_uncomplete);
                holder.setText(R.id.tv_title, item.getTaskName());
                if (item.getTaskState() != 1) {
                    // Record types map to meal codes as 1 to 1, 2 to 3, 3 to 5, 27 to 2, 28 to 4
                    // and 29 to 6, so type 28 sends meal code 4. Any other type leaves mealCode
                    // null.
                    holder.itemView.setOnClickListener(view -> {
                        String mealCode = null;
                        if (TextUtils.equals(item.getTaskRecordType(), "1")) {
                            mealCode = "1";
                        } else if (TextUtils.equals(item.getTaskRecordType(), "2")) {
                            mealCode = "3";
                        } else if (TextUtils.equals(item.getTaskRecordType(), "3")) {
                            mealCode = "5";
                        } else if (TextUtils.equals(item.getTaskRecordType(), "27")) {
                            mealCode = "2";
                        } else if (TextUtils.equals(item.getTaskRecordType(), "28")) {
                            mealCode = "4";
                        } else if (TextUtils.equals(item.getTaskRecordType(), "29")) {
                            mealCode = "6";
                        }
                        // The date argument is formatted with the yyyy-MM-dd pattern.
                        WebViewActivity.actionStart(DietTaskActivity.this, "饮食记录",
                                "https://app.example/nfood/add", CacheManager.getCustId(),
                                DateUtils.getUserDate("yyyy-MM-dd"), mealCode,
                                null, null, null,
                                GreenDaoManager.findMemberId());
                    });
                } else {
                    // Row views are recycled, so a holder that earlier showed an unfinished task
                    // would keep its old listener unless it is cleared here.
                    holder.itemView.setOnClickListener(null);
                }
            }
        });
        MntRvDivider mntRvDivider = new MntRvDivider(context, 0, 2.0F, ContextCompat.getColor(context, R.color.app_recyclerview_divider));
        mntRvDivider.setAlginSubView(true);
        // The divider is added once in initialize, and adding it again would stack a second
        // decoration.
        rvTask.addItemDecoration(mntRvDivider);
    }


    /**
     * The binding class attaches this to the back button through a debouncing click listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
