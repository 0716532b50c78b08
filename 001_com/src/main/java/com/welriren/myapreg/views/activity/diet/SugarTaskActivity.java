/*
 * Shows a list of health tasks passed in through the intent and lets the user open any task that
 * is still pending. initialize reads the task list and a time string from the intent, then binds
 * them to a RecyclerView whose rows show a state label, an image and a title. Tapping a row whose
 * state is not 1 opens either a web page or the publish screen, and each of these receives
 * taskTime. The activity closes itself when it receives one event-bus message code, and the back
 * control also closes it.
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
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.circle.publish.PublishActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.fragment.home.main.model.HealthTaskBean;
import com.welriren.myapreg.views.fragment.home.main.widget.MntRvDivider;
import com.welriren.mylib.base.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SugarTaskActivity extends SimpleActivity {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Backing list for the adapter, filled once in initialize; the adapter is built on this same
     * list instance.
     */
    ArrayList<HealthTaskBean> list = new ArrayList<>();
    BaseApplication application = BaseApplication.getInstance();
    /**
     * Time string from the "taskTime" extra, passed unchanged to every screen a row tap opens.
     */
    private String taskTime;

    /**
     * Runs on the main thread per the annotation, so calling finish here happens on the UI thread;
     * null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventMessage msg) {
        if (msg == null) return;

        // task finished event
        if (msg.getCode() == 10018) {
            finish();
        }

    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initialize() {

        // Requires the "data" extra to be an ArrayList of HealthTaskBean; if the extra is missing,
        // addAll receives null and throws.
        list.addAll((ArrayList<HealthTaskBean>) getIntent().getSerializableExtra("data"));
        taskTime = getIntent().getStringExtra("taskTime");

        // The back control is a TextView that shows an icon string drawn with the inherited font.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this, R.color.colorText10));
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(new BaseQuickAdapter<HealthTaskBean, BaseViewHolder>(R.layout.item_diettask, list) {
            @Override
            protected void convert(BaseViewHolder holder, final HealthTaskBean bean) {
                // State 1 means done: the row gets the first label, the gray image and the
                // complete background. Any other state gets the pending variants.
                holder.setText(R.id.tv_state, bean.getTaskState() == 1 ? "已完成" : "去完成");
                holder.setImageResource(R.id.im_task, bean.getTaskState() == 1 ? R.mipmap.ic_diet_task_grayleft : R.mipmap.ic_diet_task_left);
                holder.setBackgroundRes(R.id.tv_state, bean.getTaskState() == 1 ? R.drawable.bg_item_task_complete : R.drawable.bg_item_task_uncomplete);
                holder.setText(R.id.tv_title, bean.getTaskName());
                // Only pending rows get a listener. The else branch clears it because a recycled
                // holder may still carry a listener from an earlier pending row.
                if (bean.getTaskState() != 1) {
                    holder.itemView.setOnClickListener(v -> {
                        // Type "2" tasks open a web page only when a record type is set; with a
                        // blank record type the tap does nothing.
                        if (TextUtils.equals("2", bean.getTaskType())) {
                            if (!TextUtils.isEmpty(bean.getTaskRecordType())) {
                                // A non-numeric record type throws NumberFormatException here.
                                int taskRecordType = Integer.parseInt(bean.getTaskRecordType());

                                // The page receives the record type minus 4 as a string; for
                                // example, record type "6" is sent as "2" and "3" is sent as "-1".
                                WebViewActivity.actionStart(SugarTaskActivity.this
                                        , ""
                                        , "https://app.example/sugar"
                                        , GreenDaoManager.findMemberId()
                                        , taskTime
                                        , "" + (taskRecordType - 4), null,null);

                            }
                        } else {
                            // Other task types open the intro page only when both the description
                            // and the URI are non-empty; otherwise they go to the publish screen.
                            if (!TextUtils.isEmpty(bean.getTaskDesc()) && !TextUtils.isEmpty(bean.getTaskUri())) {
                                WebViewActivity.actionStart(SugarTaskActivity.this, "行动介绍",
                                        "https://app.example/action", bean.getTaskUri(),
                                        bean.getTaskIds(), bean.getCommunitiesJSONString(),
                                        bean.getTaskRecordType(), "2", taskTime, null);
                            } else {
                                // throws if a non-empty record type is not numeric
                                if (!TextUtils.isEmpty(bean.getTaskRecordType())) {
                                    Integer.parseInt(bean.getTaskRecordType());
                                }
                                String taskIds = bean.getTaskIds();//行动ids
                                // A null community list becomes an empty list so the publish
                                // screen never receives null, and a blank record type is sent as
                                // "0".
                                List community = bean.getCommunities() == null ? new ArrayList<>() : bean.getCommunities();
                                String recordType = TextUtils.isEmpty(bean.getTaskRecordType()) ? "0" : bean.getTaskRecordType();
                                PublishActivity.launch(SugarTaskActivity.this, community, recordType, taskIds,taskTime);
                            }
                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(null);
                }

            }
        });

        MntRvDivider mntRvDivider = new MntRvDivider(context, 0, 2, ContextCompat.getColor(context, R.color.app_recyclerview_divider));

        mntRvDivider.setAlginSubView(true);
        rvTask.addItemDecoration(mntRvDivider);

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_sugartask;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The back tap only finishes the activity, which is the same result as the event-bus close.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }


}
