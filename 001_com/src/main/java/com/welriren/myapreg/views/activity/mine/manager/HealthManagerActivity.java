/*
 * Lists health managers page by page, each as a card with avatar, name, level title, skills, years
 * in practice, service count and a chat button. It fills MvpPagerActivity's hooks:
 * initSmartRefresh, initAdapter and initRv supply the refresh layout, the row adapter over the
 * inherited list, and the RecyclerView, while doNetWork asks the presenter for the current page.
 * The presenter replies through onPagerLoadResult or onPagerLoadError. Tapping chat stores the
 * manager's display data as JSON under the manager's chat id, then opens the chat screen.
 */
package com.welriren.myapreg.views.activity.mine.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.quote.hx.ChatActivity;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.manager.presenter.HealthManagerPresenter;
import com.welriren.myapreg.views.activity.mine.manager.view.HealthManagerView;
import com.welriren.myapreg.views.bean.mine.manager.GetHealthManagerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的健康管理师
 */
public class HealthManagerActivity extends MvpPagerActivity<HealthManagerPresenter, GetHealthManagerBean> implements HealthManagerView {
    /**
     * A TextView rather than an ImageView, because the back arrow is drawn as a font glyph.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Divider under the title bar, hidden in initialize.
     */
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Starts the screen with a plain Intent carrying no extras, so everything shown comes from the
     * network load.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HealthManagerActivity.class));
    }

    /**
     * The back control shows the icon_back glyph in the inherited font, and the page title is a
     * fixed string.
     */
    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this.context, R.color.colorText10));
        tvTitle.setText("我的健康管理师");
        vLine.setVisibility(View.GONE);
    }

    /**
     * Runs the base behaviour first, then requests the page number from getPage; the presenter
     * asks for 20 rows per page.
     */
    @Override
    public void doNetWork() {
        super.doNetWork();
        mPresenter.getHealthManagerUsers(getPage());
    }

    @Override
    public HealthManagerPresenter initPresenter() {
        return new HealthManagerPresenter(this);
    }

    /*******************************************************
     * 事件区域
     *******************************************************/
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The view binding wires this method only to iv_back, so in practice every call finishes
        // the activity.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The classic header and footer give pull-down refresh and pull-up load-more their indicators;
     * the same layout is returned to the base class.
     */
    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(getActContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getActContext()));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Rows are bound from the inherited list field using the item_health_manager layout.
        return new BaseQuickAdapter<GetHealthManagerBean, BaseViewHolder>(R.layout.item_health_manager, list) {
            @Override
            protected void convert(BaseViewHolder helper, GetHealthManagerBean item) {
                ImageView view = helper.itemView.findViewById(R.id.civ_head);
                Glide.with(context)
                        .load(item.getUserHeadSculpture())
                        .apply(GlideUtil.getCircleOptions(5))
                        .into(view);
                // Null fields here and below render as empty text instead of the word null.
                helper.setText(R.id.tv_name, item.getUserName()==null?"":item.getUserName());

                // Null level gives empty text; otherwise 1 maps to 初级, 2 to 中级 and any other value
                // to 高级, then the suffix is appended, so level 2 shows 中级健康管理师.
                helper.setText(R.id.tv_academic, item.getUserLevel()==null?"":(item.getUserLevel() == 1 ? "初级" : (item.getUserLevel() == 2 ? "中级" : "高级") ) + "健康管理师");
                helper.setText(R.id.tv_content, item.getUserSkilled()==null ? "" : item.getUserSkilled());
                // A working life of 5 shows 从业5年, and a service count of 12 on the next line shows
                // 已服务12人次.
                helper.setText(R.id.tv_time, item.getUserWorkinglife()==null ? "" : "从业"+item.getUserWorkinglife()+"年");
                helper.setText(R.id.tv_number, item.getUserServiceperson()!=null ? "已服务"+item.getUserServiceperson()+"人次" : "");
                // A new listener is set on every bind, replacing the one from a recycled row, so a
                // tap always uses the item shown.
                helper.itemView.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a chat id there is no key to store the record under and no chat
                        // to open, so the tap only shows a toast.
                        if (TextUtils.isEmpty(item.getUserHxcode())) {
                            ToastUtil.showMessage("无法获取聊天相关参数");
                            return;
                        }
                        // Builds a JSON record of the avatar, name and chat id, plus the fixed
                        // value "2" for the dt and ss keys.
                        Gson gson = new Gson();
                        Map map = new HashMap();
                        map.put("sa", item.getUserHeadSculpture());
                        map.put("sn", item.getUserName());
                        map.put("dt", "2");
                        map.put("hx", item.getUserHxcode());
                        map.put("ss", "2");
                        String userson = gson.toJson(map);
                        // The record is stored under the chat id before ChatActivity launches with
                        // that same id and name.
                        SharePreferenceUtils.put(context, item.getUserHxcode(), userson);
                        ChatActivity.launch(context, item.getUserHxcode(), item.getUserName());
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Vertical, non-reversed list; setAdapter reads the inherited adapter field, so if
        // initAdapter's result were not stored there yet the list would stay empty.
        recycler.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_health_manager;
    }

}
