/*
 * Shows a list of health tasks handed over in the launching intent. A tap on an unfinished task
 * stores an interval value on the application object, chosen by the task's record type, and then
 * opens either a web introduction page or the post-publishing screen. Finished tasks are drawn
 * greyed and ignore taps, and an event with code 10018 closes the screen.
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
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;
import com.welriren.mylib.base.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionTaskActivity extends SimpleActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Backing list for the adapter, filled once in initialize from the intent and not changed
     * afterwards.
     */
    ArrayList<HealthTaskBean> list = new ArrayList<>();
    /**
     * Passed through unchanged to whichever screen a task tap opens.
     */
    String taskTime;
    @Override
    public int contentLayout() {
        return R.layout.activity_actiontask;
    }
    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage eventMessage) {
        // Only message code 10018 closes the screen; every other code is ignored.
        if (eventMessage != null && eventMessage.getCode() == 10018) {
            finish();
        }
    }
    @Override
    public void initialize() {

        // The launching intent must carry a serializable ArrayList under "data"; a missing extra
        // makes addAll throw.
        list.addAll((ArrayList<HealthTaskBean>) getIntent().getSerializableExtra("data"));
        taskTime = getIntent().getStringExtra("taskTime");

        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this, R.color.colorText10));
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_diettask, list) {

            @Override
            protected void convert(BaseViewHolder helper, HealthTaskBean item) {
                // Task state 1 means checked in. It drives the label, background and icon
                // together, and the click handler below uses the same test.
                helper.setText(R.id.tv_state, item.getTaskState() == 1 ? "已打卡" : "去打卡");
                helper.setBackgroundRes(R.id.tv_state, item.getTaskState() == 1 ? R.drawable.bg_item_task_complete : R.drawable.bg_item_task_uncomplete);

                helper.setText(R.id.tv_title, item.getTaskName());

                helper.setImageResource(R.id.im_task, item.getTaskState() == 1 ? R.mipmap.ic_diet_task_grayleft : R.mipmap.ic_diet_task_left);

                BaseApplication application = BaseApplication.getInstance();
                helper.itemView.setOnClickListener(v -> {
                    if (item.getTaskState() != 1) {
                        // Maps the record type to the interval stored on the application before
                        // navigating. A null type is treated as an empty string, and any type not
                        // listed leaves the previously stored interval in place.
                        switch (item.getTaskRecordType() == null ? "" : item.getTaskRecordType()) {
                            case "1":
                                application.setTimeInterval("1");
                                break;
                            case "2":
                                application.setTimeInterval("3");
                                break;
                            case "3":
                                application.setTimeInterval("5");
                                break;
                            case "27":
                                application.setTimeInterval("2");
                                break;
                            case "28":
                                application.setTimeInterval("4");
                                break;
                            case "29":
                                application.setTimeInterval("6");
                                break;
                        }
                        // The web introduction is used only when both the description and the URI
                        // are non-empty. Otherwise the task goes straight to publishing, with an
                        // empty record type sent as "0".
                        if (!TextUtils.isEmpty(item.getTaskDesc()) && !TextUtils.isEmpty(item.getTaskUri()))
                            WebViewActivity.actionStart(context, "行动介绍", "https://app.example/action", item.getTaskUri(), item.getTaskIds(), item.getCommunitiesJSONString(), item.getTaskRecordType(), "2", taskTime, null);
                        else {

                            String ddmCommunityId = item.getCommunityIds();
                            String discoverType = TextUtils.isEmpty(item.getTaskRecordType()) ? "0" : item.getTaskRecordType();
                            String taskId = item.getTaskIds();
                            PublishActivity.launch(ActionTaskActivity.this, item.getCommunities(), discoverType, taskId, taskTime);
                        }
                    }
                });

            }
        });
        MntRvDivider divider = new MntRvDivider(context, 0, 2, ContextCompat.getColor(context, R.color.app_recyclerview_divider));
        divider.setAlginSubView(true);
        rvTask.addItemDecoration(divider);
    }

    @Override
    public boolean useEventBus() {
        // refreshData is an event subscriber, so this must stay true for the close event to reach
        // the screen.
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
