/*
 * Paged interaction-message list with two tabs, loaded through the presenter and shown by a quick
 * adapter. initialize styles the title bar and installs tab listeners that switch the
 * isLeftTabSelected flag and reload. doNetWork reads that flag to request either the interaction
 * page or the praise-and-follow page, and asks for the unread count only on page 1. Each row's
 * layout depends on the sender's role and the message type. A click marks the message read through
 * the presenter before opening either a homepage or a post detail, and a payload update can later
 * hide a row's unread dot.
 */
package com.welriren.myapreg.views.activity.home.message.interaction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.home.message.interaction.presenter.DynamicInteractionPresenter;
import com.welriren.myapreg.views.activity.home.message.interaction.view.InteractionView;
import com.welriren.myapreg.views.activity.home.message.interaction.view.UnitInteractionViewGroup;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.bean.home.message.interaction.GetInteractPageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class DynamicInteractionActivity extends MvpPagerActivity<DynamicInteractionPresenter, GetInteractPageBean>
        implements InteractionView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.uvg_tab)
    UnitInteractionViewGroup uvgTab;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Chooses which page request doNetWork makes; starts on the left tab, matching the first load
     * in initialize.
     */
    private boolean isLeftTabSelected = true;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DynamicInteractionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("互动");
        vLine.setVisibility(View.GONE);
        // Each tab sets the flag before calling load(true), so doNetWork, which branches on the
        // flag, requests pages for the tab just chosen.
        setTabClickListener(
                () -> {
                    isLeftTabSelected = true;
                    load(true);
                },
                () -> {
                    isLeftTabSelected = false;
                    load(true);
                }
        );
        load(true);
    }

    @Override
    public void doNetWork() {
        super.doNetWork();
        // The unread count is refreshed only when the first page is requested, not on each
        // load-more.
        if (getPage() == 1) {
            mPresenter.queryUnreadInteractMsgNum();
        }
        if (isLeftTabSelected) {
            mPresenter.getInteractPage(getPage());
        } else {
            mPresenter.getPraiseFollowPage(getPage());
        }
    }

    @Override
    public DynamicInteractionPresenter initPresenter() {
        return new DynamicInteractionPresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setTabClickListener(UnitInteractionViewGroup.OnButtonClickListener leftClick, UnitInteractionViewGroup.OnButtonClickListener rightClick) {
        uvgTab.setOnButtonClickListener(leftClick, rightClick);
    }

    /**
     * Toggles the unread dot on the left tab by forwarding to the tab group; showRightDot does the
     * same for the right tab.
     */
    public void showLeftDot(boolean show) {
        uvgTab.showLeftDot(show);
    }

    public void showRightDot(boolean show) {
        uvgTab.showRightDot(show);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Header and footer are attached before the layout is handed back to the pager base.
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Assigns the inherited adapter field; initRv later attaches this same instance, so this
        // must run first.
        adapter = new BaseQuickAdapter<GetInteractPageBean, BaseViewHolder>(R.layout.item_dynamic_answer, list) {
            @Override
            protected void convert(BaseViewHolder helper, GetInteractPageBean item) {
                // Rows are recycled and type 5 hides the answer and question blocks, so every bind
                // first hides the hint and shows both blocks again.
                helper.setGone(R.id.tv_hint, false);
                helper.setGone(R.id.tv_answer, true);
                helper.setGone(R.id.cl_question, true);
                ImageView view = helper.itemView.findViewById(R.id.civ_head);
                Glide.with(context)
                        .load(item.getHead())
                        .apply(GlideUtil.getHeadOptions())
                        .into(view);
                helper.setText(R.id.tv_name, item.getMsgOriginUserName()==null?"":item.getMsgOriginUserName());
                // The unread dot shows when the read state is null or 0; any other value, such as
                // 1, hides it.
                helper.setVisible(R.id.iv_dot, item.getMsgReadState() == null || item.getMsgReadState() ==0);
                helper.setText(R.id.tv_answer, item.getMsgContent()==null?"":item.getMsgContent());
                helper.setText(R.id.tv_date, item.getCreateTime()==null?"":item.getCreateTime());
                LinearLayout view_include = helper.itemView.findViewById(R.id.ll_doctor_info);

                // Role picks the badge. "2" shows the manager sign and a fixed label and hides the
                // doctor info block. "3" shows the doctor sign, the doctor title, hospital and
                // department. Any other value, or null, hides the badge and the info block.
                String role_ = item.getRole();
                if ("2".equals(role_)) {
                    view_include.setVisibility(View.GONE);
                    helper.setGone(R.id.iv_info_sign, true);
                    helper.setGone(R.id.tv_academic, true);
                    helper.setImageDrawable(R.id.iv_info_sign, ContextCompat.getDrawable(context, R.mipmap.icon_manager_sign));
                    helper.setText(R.id.tv_academic, "健康管理师");
                    helper.setTextColor(R.id.tv_academic, ContextCompat.getColor(context,R.color.app_green_text));
                } else if ("3".equals(role_)) {
                    view_include.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.iv_info_sign, true);
                    helper.setGone(R.id.tv_academic, true);
                    helper.setImageDrawable(R.id.iv_info_sign, ContextCompat.getDrawable(context, R.mipmap.icon_doctor_sign));
                    helper.setText(R.id.tv_academic, item.getDocCall());
                    helper.setTextColor(R.id.tv_academic, ContextCompat.getColor(context,R.color.app_blue_text));
                    helper.setText(R.id.tv_doctor_hospital, item.getHospitalName()==null?"":item.getHospitalName());
                    helper.setText(R.id.tv_doctor_department, item.getDepartmentName()==null?"":item.getDepartmentName());
                }else {
                    view_include.setVisibility(View.GONE);
                    helper.setGone(R.id.iv_info_sign, false);
                    helper.setGone(R.id.tv_academic, false);
                }

                ImageView iv_picture = helper.itemView.findViewById(R.id.oiv_question);
                // Types 1 and 3 hide tv_me and show the picture only when its URL is non-empty.
                // Types 2 and 4 show tv_me without a picture. Type 5 runs after the role badge and
                // overwrites it with the follow label and icon.
                if (item.getType().equals("1") || item.getType().equals("3")) {
                    helper.setGone(R.id.tv_me, false);
                    if (TextUtils.isEmpty(item.getPicture())) {
                        iv_picture.setVisibility(View.GONE);
                    } else {
                        iv_picture.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.oiv_question, true);
                        Glide.with(context)
                                .load(item.getPicture())
                                .apply(GlideUtil.getHeadOptions())
                                .into(iv_picture);
                    }
                } else if (item.getType().equals("2") || item.getType().equals("4")) {
                    helper.setGone(R.id.tv_me, true);
                    iv_picture.setVisibility(View.GONE);
                } else if (item.getType().equals("5")) {//粉丝：xx关注了你
                    helper.setGone(R.id.tv_me, false);
                    iv_picture.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_answer, false);
                    helper.setGone(R.id.cl_question, false);
                    helper.setGone(R.id.iv_info_sign, true);
                    helper.setGone(R.id.tv_academic, true);
                    helper.setImageDrawable(R.id.iv_info_sign, ContextCompat.getDrawable(context, R.mipmap.icon_red_plus_sign));
                    helper.setText(R.id.tv_academic, "关注了你");
                    helper.setTextColor(R.id.tv_academic, ContextCompat.getColor(context,R.color.app_black_text));
                }

                TextView tv_question= helper.itemView.findViewById(R.id.tv_question);
                // With carTypeShow "2" the content is wrapped and centered, so "abc" becomes "-
                // abc -"; otherwise it is shown as is and left-aligned.
                if ("2".equals(item.getCarTypeShow())) {
                    tv_question.setText("- " + item.getContent() + " -");
                    tv_question.setGravity(Gravity.CENTER);
                } else {
                    tv_question.setText(item.getContent());
                    tv_question.setGravity(Gravity.LEFT);
                }

                // A click passes the item, its current layout position and the adapter to the
                // presenter, then navigates: type 5 opens the sender's homepage, and every other
                // type opens the post detail by carId.
                helper.itemView.setOnClickListener(v -> {
                    mPresenter.readMessage(item, helper.getLayoutPosition(), adapter);
                    if (item.getType().equals("5")) {
                        String role = item.getRole() == null ? "" : item.getRole();
                        // Normalizes a numeric role, so "03" becomes "3"; a non-numeric or empty
                        // role fails parsing and is passed on unchanged.
                        try {
                            role = Integer.valueOf(role) + "";
                        } catch (NumberFormatException ignored) {
                        }
                        HomepageActivity.actionStart(
                                context,
                                item.getMsgOriginUserId(),
                                role
                        );
                    } else {
                        WebViewController.actionPostDetail(context, "详情", item.getCarId(), "");
                    }
                });
            }

            @Override
            protected void convertPayloads(BaseViewHolder helper, GetInteractPageBean item, List<Object> payloads) {
                // Payloads are read as Integer codes, and any code other than CANCEL_RED_POINT is
                // ignored.
                for (Integer payload : (List<Integer>) (List) payloads) {
                    // Payload CANCEL_RED_POINT only hides the unread dot, with no full rebind of the row.
                    if (payload == DynamicInteractionPresenter.CANCEL_RED_POINT) {
                        helper.setVisible(R.id.iv_dot, false);
                    }
                }
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // Vertical, non-reversed list; setAdapter uses the adapter built in initAdapter, which is
        // null if that has not run yet.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_dynamic_interaction;
    }
}
