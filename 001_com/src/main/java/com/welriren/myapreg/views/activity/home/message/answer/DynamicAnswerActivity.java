/*
 * Shows a paged list of question-and-answer messages in a vertical RecyclerView inside a
 * pull-to-refresh layout, under a title bar whose icon-font back button closes the screen.
 * initialize styles the title bar and calls load(true); doNetWork asks the presenter for the page
 * given by getPage(), and the presenter hands the result back through the AnswerView callbacks.
 * Each row shows the sender, a role badge, an unread dot, the answer, the date and an optional
 * picture. Tapping a row asks the presenter to mark the message read and opens the post detail web
 * page. On success the presenter notifies the row with the CANCEL_RED_POINT payload, which
 * convertPayloads handles by hiding only the dot instead of rebinding the whole row.
 */
package com.welriren.myapreg.views.activity.home.message.answer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.welriren.myapreg.views.activity.home.message.answer.presenter.DynamicAnswerPresenter;
import com.welriren.myapreg.views.activity.home.message.answer.view.AnswerView;
import com.welriren.myapreg.views.bean.home.message.answer.GetQuestionsPageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class DynamicAnswerActivity extends MvpPagerActivity<DynamicAnswerPresenter, GetQuestionsPageBean> implements AnswerView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * No extras are put on the intent, so the screen always starts on its first page with nothing
     * passed in.
     */
    public static void actionStart(Context context) {
        Intent starter = new Intent(context, DynamicAnswerActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initialize() {

        //为控件设置icon字体样式
        ivBack.setTypeface(font);
        // The back arrow is a glyph of the icon font, so this string only shows as an arrow
        // because the typeface was set on the line above.
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("问答");
        // Hides the divider under the title bar on this screen.
        vLine.setVisibility(View.GONE);

        load(true);
    }

    @Override
    public DynamicAnswerPresenter initPresenter() {
        return new DynamicAnswerPresenter(this, this);
    }

    /**
     * Overrides the base class hook (it calls super) to send the request for the current page
     * number; the presenter always asks for 10 items per page.
     */
    public void doNetWork() {
        super.doNetWork();
        mPresenter.getQuestionsPage(getPage());
    }

    /**
     * Only the back button is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));//头部样式
        refresh.setRefreshFooter(new ClassicsFooter(this));//尾部样式
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is stored in the field rather than kept local, because initRv and the row
        // click listener both use it, and it renders the shared list field.
        adapter = new BaseQuickAdapter<GetQuestionsPageBean, BaseViewHolder>(R.layout.item_dynamic_answer, list) {


            @Override
            protected void convert(BaseViewHolder helper, GetQuestionsPageBean bean) {
                ImageView civHead = helper.itemView.findViewById(R.id.civ_head);
                Glide.with(context).load(bean.getHead()).apply(GlideUtil.getHeadOptions()).into(civHead);
                helper.setText(R.id.tv_name, bean.getMsgOriginUserName() == null ? "" : bean.getMsgOriginUserName());

                // Both badge drawables are loaded on every bind, and the role check below picks
                // one of them.
                Drawable manageDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_manager_sign);
                Drawable doctorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_doctor_sign);
                ImageView ivInfoSign = helper.itemView.findViewById(R.id.iv_info_sign);
                TextView tvAcd = helper.itemView.findViewById(R.id.tv_academic);
                LinearLayout ll_doctor_info = helper.itemView.findViewById(R.id.ll_doctor_info);
                // Role "2" shows the manager badge with the fixed green label and hides the doctor
                // block; role "3" shows the doctor badge with getDocCall in blue plus hospital and
                // department. Any other role, null included, makes the badges INVISIBLE, so they
                // keep their space, and makes the doctor block GONE. Each branch sets all three
                // views because view holders are recycled; a reused row would otherwise keep the
                // last item's badge.
                if (bean.getRole() != null && bean.getRole().equals("2")) {
                    ivInfoSign.setVisibility(View.VISIBLE);
                    tvAcd.setVisibility(View.VISIBLE);
                    ll_doctor_info.setVisibility(View.GONE);
                    ivInfoSign.setImageDrawable(manageDrawable);
                    tvAcd.setText("健康管理师");
                    tvAcd.setTextColor(context.getResources().getColor(R.color.app_green));
                } else if (bean.getRole() != null && bean.getRole().equals("3")) {
                    tvAcd.setVisibility(View.VISIBLE);
                    ivInfoSign.setVisibility(View.VISIBLE);
                    ll_doctor_info.setVisibility(View.VISIBLE);
                    ivInfoSign.setImageDrawable(doctorDrawable);
                    tvAcd.setText(bean.getDocCall() == null ? "" : bean.getDocCall());
                    tvAcd.setTextColor(context.getResources().getColor(R.color.app_blue_text));
                    helper.setText(R.id.tv_doctor_hospital, bean.getHospitalName() == null ? "" : bean.getHospitalName());
                    helper.setText(R.id.tv_doctor_department, bean.getDepartmentName() == null ? "" : bean.getDepartmentName());
                } else {
                    ivInfoSign.setVisibility(View.INVISIBLE);
                    ivInfoSign.setVisibility(View.INVISIBLE);
                    tvAcd.setVisibility(View.INVISIBLE);
                    ll_doctor_info.setVisibility(View.GONE);
                }
                // The dot shows when the read state is null or 0; 1, the value readMessage writes,
                // hides it.
                helper.setVisible(R.id.iv_dot, bean.getMsgReadState() == null ? true : bean.getMsgReadState() == 0 ? true : false);

                helper.setText(R.id.tv_answer, bean.getMsgContent() == null ? "" : bean.getMsgContent());
                helper.setText(R.id.tv_date, bean.getCreateTime() == null ? "" : bean.getCreateTime());

                // setGone here takes a visible flag, so the picture view is shown only when the
                // picture URL is non-empty and is GONE otherwise.
                helper.setGone(R.id.oiv_question, !TextUtils.isEmpty(bean.getPicture()));
                ImageView ivQuestion = helper.itemView.findViewById(R.id.oiv_question);
                Glide.with(context).load(bean.getPicture()).apply(GlideUtil.getOptions()).into(ivQuestion);

                helper.setText(R.id.tv_question, bean.getContent() == null ? "" : bean.getContent());

                // getLayoutPosition is read when the row is tapped, not when it is bound, so the
                // index sent to the presenter matches the row's current place. The detail page
                // opens even if the presenter skips the read call for a missing id.
                helper.itemView.setOnClickListener(v -> {
                    mPresenter.readMessage(bean, helper.getLayoutPosition(), adapter);
                    WebViewController.actionPostDetail(context, "帖子详情", bean.getCarId(), "");
                });

            }

            @Override
            protected void convertPayloads(BaseViewHolder helper, GetQuestionsPageBean item, List<Object> payloads) {
                // These payloads come from notifyItemChanged in the presenter, and each one is
                // cast to Integer. Only CANCEL_RED_POINT is acted on, and just the dot changes, so
                // images are not loaded again.
                for (Object payload : payloads) {
                    int payloadInt = (Integer) payload;
                    if (payloadInt == DynamicAnswerPresenter.CANCEL_RED_POINT) {
                        helper.setVisible(R.id.iv_dot, false);
                    }
                }
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        // This sets the adapter field, so initAdapter must have run before this method or the list
        // gets a null adapter.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_dynamic_answer;
    }
}
