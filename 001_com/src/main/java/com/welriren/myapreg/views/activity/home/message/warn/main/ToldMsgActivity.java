/*
 * Screen that lists, page by page, the doctors who have sent exhort messages to the current
 * customer. It overrides the MvpPagerActivity hooks to supply the layout, presenter, refresh
 * layout, adapter and recycler view. doNetWork passes the current page to ToldMsgPresenter, which
 * reports back through the ToldMsgView pager callbacks. onResume calls load(true) every time the
 * screen returns to the front, so the list is requested again instead of kept.
 */
package com.welriren.myapreg.views.activity.home.message.warn.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.home.message.warn.main.impl.ToldMsgPresenter;
import com.welriren.myapreg.views.activity.home.message.warn.main.impl.ToldMsgView;
import com.welriren.myapreg.views.adapter.home.message.warn.ToldMsgAdapter;
import com.welriren.myapreg.views.bean.home.message.warn.main.ToldSysBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 叮嘱消息：按医生分页展示
 */
public class ToldMsgActivity extends MvpPagerActivity<ToldMsgPresenter, ToldSysBean> implements ToldMsgView {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.rv_told_msg)
    RecyclerView rvToldMsg;
    @BindView(R.id.ll_noun)
    LinearLayout llNoun;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;



    /**
     * Starts the screen with no extras, so it needs no arguments from the caller.
     */
    public static void actionStart(Context context) {
        Intent intent =new Intent(context, ToldMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("叮嘱消息");
        // The back view is a TextView showing a glyph from the iconfont.ttf asset; the icon_back
        // string is drawn in that typeface, so both steps belong together.
        Typeface iconfont =Typeface.createFromAsset(getAssets(),"iconfont.ttf");
        ivBack.setTypeface(iconfont);
        ivBack.setText(getResources().getString(R.string.icon_back));
    }

    @Override
    public void doNetWork() {
        // getPage() comes from the base class; the presenter sends it as pageNum with a page size
        // of 10.
        mPresenter.getCastSysList(getPage());
    }

    @Override
    public ToldMsgPresenter initPresenter() {
        return new ToldMsgPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so returning from another
        // screen triggers a new request.
        load(true);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Header and footer both use the Translate spinner style; the layout is returned to the
        // base class rather than only configured here.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps the inherited list field directly, so whatever the base class puts
        // into list is what gets shown.
        return new ToldMsgAdapter(list);
    }

    @Override
    public RecyclerView initRv() {
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvToldMsg.setLayoutManager(manager);
        // Sets the inherited adapter field, so this relies on adapter already holding the value
        // from initAdapter when initRv runs.
        rvToldMsg.setAdapter(adapter);
        return rvToldMsg;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_told_msg;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
       finish();
    }
}
