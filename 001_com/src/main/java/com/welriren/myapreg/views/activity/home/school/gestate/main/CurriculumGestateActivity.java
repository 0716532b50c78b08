/*
 * Shows a paged pregnancy course list below a header card for the current week, with
 * pull-to-refresh and pull-up loading through SmartRefreshLayout. Each request goes out through a
 * new CurriculumGestatePresenter. This activity is also the OKCallback, so responses come back
 * here and are passed to another new presenter, which drives the public set*, initListView and
 * finish* methods. The page number, the isLoad flag and the isLastPage flag are shared between the
 * refresh listeners, the request methods and those callbacks. Taps lead to search, to the fuller
 * list for the stored week, or to a web detail page.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.school.gestate.main.presenter.CurriculumGestatePresenter;
import com.welriren.myapreg.views.activity.home.school.gestate.more.MoreCurriculumGestateActivity;
import com.welriren.myapreg.views.activity.home.school.gestate.seek.SeekCurriculumGestateActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.adapter.home.school.seek.SeekCurriculumGestateAdapter;
import com.welriren.myapreg.views.bean.home.school.gestate.main.SeekCurriculumGestateBean;
import com.welriren.myapreg.views.custom.ScrollListView;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.net.OKCallback;
import com.welriren.mylib.user.CustManager;
import com.welriren.mylib.utils.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 功能：孕期课程列表
 */
public class CurriculumGestateActivity extends BaseActivity implements OKCallback {

    /**
     * Bound views stay non-private so the ButterKnife binding can assign them; they are null until
     * bind runs in onCreate.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.lv_curriculum)
    ScrollListView lvCurriculum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    TextView ivSearch;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.img_resource)
    ImageView imgResource;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_av_shade)
    ImageView ivAvShade;
    @BindView(R.id.cl_av_shade)
    ConstraintLayout clAvShade;


    private Context context;
    /**
     * Current page kept as a decimal string; it starts at "1" and is parsed and rebuilt on each
     * load-more or rollback.
     */
    private String page;
    /**
     * Week handed to the "more" screen; null until setPregnancyWeek is called.
     */
    private String pregnancyWeek;
    private String userID;
    /**
     * Resource id behind the header's detail page; while it is null, tapping the week header does
     * nothing.
     */
    private String resId;
    /**
     * Rows gathered across pages; the adapter is always given this whole list, not just the newest
     * page.
     */
    private List<SeekCurriculumGestateBean.ListBean> list;
    private SeekCurriculumGestateAdapter adapter;
    /**
     * True when the latest request came from pull-up loading, so that a failed load can roll the
     * page number back.
     */
    private boolean isLoad = false;
    /**
     * Changed from outside through setLastPage; while true, pull-up sends no request and only
     * shows a toast.
     */
    private boolean isLastPage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_gestate);
        // Binding has to come before initView, which styles the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        context = this;
        // Icons are drawn as text in this asset font, so each icon TextView gets the typeface plus
        // a glyph string and a colour.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(getResources().getColor(R.color.colorText10));

        ivSearch.setTypeface(font);
        ivSearch.setText(getResources().getString(R.string.icon_search_doctor));
        ivSearch.setTextColor(getResources().getColor(R.color.colorText66));

        ivMore.setTypeface(font);
        ivMore.setText(getResources().getString(R.string.icon_down));
        ivMore.setTextColor(getResources().getColor(R.color.colorCC));

        //创建适配器
        adapter = new SeekCurriculumGestateAdapter(context);
        lvCurriculum.setAdapter(adapter);

        //可根据需求替换更多炫酷的Header
        //创建header
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置上拉加载样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新，下拉时候触发
            page = "1";
            getCourseList(page, false);
        });
        //上啦加载监听
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            //加载更多，上拉时候触发
            if (isLastPage) {
                //最后一页
                showToastMsg("已加载全部数据");
                finishLoadMore(true);
            } else {
                // Example: page "2" becomes "3" before the request is sent, so a failed load has
                // to undo this in finishLoadMore.
                page = (Integer.parseInt(page) + 1) + "";
                getCourseList(page, true);
            }
        });

    }

    private void initData() {
        // The preferences file is set up before CustManager reads the saved customer, whose id
        // goes with the week request.
        CacheManager.getInstance().initSharePreferences(BaseApplication.getInstance().getApplicationContext(), "userinfo");
        userID = CustManager.getInstance(context).getCustomer().getCustId();
        page = "1";
        list = new ArrayList<>();

        //查询孕周
        getPregnancyCourse();
    }

    /**********************************view********************************************************/

    public void setWeekView(String name) {
        tvWeek.setText(name);
    }

    public void setImgResourceView(String resImage) {
        // Glide shows the placeholder while loading and on error, then centre-crops, fits and
        // rounds every corner by 5 dp converted to pixels for this screen.
        Glide.with(context).load(resImage)
                .error(R.drawable.placeholder_logo_image)
                .placeholder(R.drawable.placeholder_logo_image)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(DisplayUtil.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.ALL)))).into(imgResource);
    }

    /**
     * isShow false hides the tag whatever status is; otherwise status true shows the read label in
     * grey and false the unlearned label in red.
     */
    public void setTagView(boolean status, boolean isShow) {
        if (isShow) {
            tvTag.setVisibility(View.VISIBLE);
            if (status) {
                tvTag.setText("已阅览");
                tvTag.setTextColor(context.getResources().getColor(R.color.colorText99));
                tvTag.setBackground(context.getResources().getDrawable(R.drawable.button_bg_shape_cccccc));
            } else {
                tvTag.setText("未学习");
                tvTag.setTextColor(context.getResources().getColor(R.color.colorFC4242));
                tvTag.setBackground(context.getResources().getDrawable(R.drawable.button_bg_shape_fc5454));
            }

        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    public void setTitleView(String name) {
        tvTitle.setText(name);
    }

    public void setTvContentView(String content) {
        tvContent.setText(content);
    }

    /**
     * shape false hides the whole overlay; otherwise playing picks the play icon instead of the
     * audio icon.
     */
    public void setAvShadeView(boolean shape, boolean playing) {
        if (shape) {
            if (playing) {
                ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_play));
            } else {
                ivAvShade.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_audio));
            }
            clAvShade.setVisibility(View.VISIBLE);
        } else {
            clAvShade.setVisibility(View.GONE);
        }

    }

    public void isShowWeek(boolean status) {
        if (status) {
            llWeek.setVisibility(View.VISIBLE);
        } else {
            llWeek.setVisibility(View.GONE);
        }
    }

    public void setPregnancyWeek(String pregnancyWeek) {
        this.pregnancyWeek = pregnancyWeek;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    //刷新
    public void finishRefresh(boolean success) {
        if (success) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);//传入false表示刷新失败
        }
    }

    //加载
    public void finishLoadMore(boolean success) {
        if (success) {
            refreshLayout.finishLoadMore();
        } else {
            // Rolls back only a failed pull-up past page 1: a failed page "3" becomes "2", so the
            // next pull-up asks for "3" again. Clearing isLoad keeps a repeated failure report
            // from rolling back twice.
            if (isLoad && !page.equals("1")) {
                page = (Integer.parseInt(page) - 1) + "";
                isLoad = false;
            }
            refreshLayout.finishLoadMore(false);//传入false表示加载失败
        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }

    @OnClick({R.id.iv_back, R.id.ll_more, R.id.cl_search, R.id.ll_week})
    public void onViewClicked(View view) {
        // Ignores the tap when PreventClicksUtil.check reports true for this view id.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_search:
                Intent intent = new Intent(context, SeekCurriculumGestateActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_week:
                //查看详情
                if (resId != null) {
                    WebViewActivity.actionStart(context, "课程详情", "http://course.example/preg/course", CustManager.getInstance(context).getCustomer().getCustId(), resId, null, null, null);
                }
                break;
            case R.id.ll_more:
                //查看更多
                Intent intentMore = new Intent(context, MoreCurriculumGestateActivity.class);
                // Passes the week exactly as stored, which may still be null.
                intentMore.putExtra("pregnancyWeek", pregnancyWeek);
                startActivity(intentMore);
                break;
        }
    }

    public void initListView(List<SeekCurriculumGestateBean.ListBean> listBeans) {
        // Page "1" replaces the rows and any later page appends to them; the field page is read
        // here, so it must still match the page that was requested.
        if (page.equals("1")) {
            list.clear();
            list.addAll(listBeans);
            adapter.updateLastList(list, isLastPage);
        } else {
            list.addAll(listBeans);
            adapter.updateLastList(list, isLastPage);
        }
    }

    /**************************************************请求方法*************************************************/

    public void getPregnancyCourse() {//请求孕周
        new CurriculumGestatePresenter(this, context, this).getPregnancyCourse(userID);
    }

    public void getCourseList(String page, boolean isHeadCurriculum) {//课程列表
        // isHeadCurriculum only records whether this is a pull-up load, for the rollback in
        // finishLoadMore.
        isLoad = isHeadCurriculum;
        // Resetting here lets a refresh after reaching the end turn pull-up loading back on.
        if (page.equals("1")) {
            isLastPage = false;//从第一页开始时重置最后一页标记
        }
        // Asks for ten rows per page; the page argument matches the field, which the caller has
        // already set.
        new CurriculumGestatePresenter(this, context, this).getCourseList(page, "10");
    }

    @Override
    public void onDataChanged(String requestId, Object object) {
        // Each callback builds a new presenter that sorts the result by requestId and updates this
        // activity, so no presenter instance is kept between calls.
        new CurriculumGestatePresenter(this, context, this).processingData(requestId, object);
    }

    @Override
    public void onError(String requestId, String errMsg) {
        new CurriculumGestatePresenter(this, context, this).processingError(requestId);
    }

    @Override
    public void onNoData(String requestId, String errMsg) {
        new CurriculumGestatePresenter(this, context, this).processingNoData(requestId);
    }
}
