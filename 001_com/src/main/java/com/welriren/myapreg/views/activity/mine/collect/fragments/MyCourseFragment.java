/*
 * Shows the user's collected courses as a paged, pull-to-refresh list. doNetWork asks a
 * MyCollectionPresenter for one page of 20 items for the cached customer id, and the rows held in
 * the inherited list are rendered by the anonymous BaseQuickAdapter built in initAdapter. initRv
 * and initEmptyView both read the inherited adapter field, so they need it to be assigned before
 * they run. initSmartRefresh puts a classic header and footer on the bound refresh layout. Tapping
 * a row opens the course detail web page for that row's course id.
 */
package com.welriren.myapreg.views.activity.mine.collect.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerFragment;
import com.welriren.myapreg.app.base.view.IPagerView;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.mine.collect.bean.MyCourseResponse;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionPresenter;
import com.welriren.myapreg.views.activity.mine.collect.presenter.MyCollectionView;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 我的课程
 */
public class MyCourseFragment extends MvpPagerFragment<MyCollectionPresenter, MyCourseResponse> implements MyCollectionView, IPagerView {

    /**
     * Set by MyCourseFragment_ViewBinding from R.id.refreshLayout and set back to null on unbind,
     * so any hook that touches it must run while the binding is live.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Bound from R.id.list_activity; its parent view group also hosts the empty view.
     */
    @BindView(R.id.list_activity)
    RecyclerView listView;

    public static MyCourseFragment getInstance() {
        return new MyCourseFragment();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void initEmptyView() {
        // Gives RvHelper the adapter, the list's parent and the text 你还没有收藏哦~ (nothing collected
        // yet); the cast requires listView to be bound and to sit inside a ViewGroup.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) listView.getParent(),"你还没有收藏哦~");
    }

    @Override
    public void doNetWork() {
        // Does nothing until a presenter exists; the page number comes from the base class and
        // each page asks for 20 items.
        if (mPresenter != null) {
            mPresenter.getMyCoursePage(CacheManager.getCustId(), getPage(), 20);
        }
    }

    @Override
    public MyCollectionPresenter initPresenter() {
        // This fragment is handed to the presenter as its MyCollectionView.
        return new MyCollectionPresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // Header and footer are built from getContext(), so this needs the fragment to be
        // attached.
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        return smartRefresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter is built over the inherited list, so it draws whatever that list holds, one
        // item_my_collection_course row per entry.
        return new BaseQuickAdapter<MyCourseResponse, BaseViewHolder>(R.layout.item_my_collection_course, list) {

            @Override
            protected void convert(BaseViewHolder helper, MyCourseResponse bean) {
                // A null entry leaves the row's views as they were.
                if (bean != null) {
                    // The same drawable serves as placeholder and as error image, and
                    // skipMemoryCache(true) keeps Glide from taking the cover from its in-memory
                    // cache.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)//图片加载出来前，显示的图片
                            .error(R.drawable.placeholder_logo_image)//图片加载失败后，显示的图片
                            .fitCenter()
                            .skipMemoryCache(true)//不使用缓存
                            ;

                    Glide.with(context)
                            .load(bean.getCourseCover())
                            .apply(options)
                            .into((ImageView) helper.itemView.findViewById(R.id.collection_img));

                    helper.setText(R.id.collection_title, bean.getCourseName());    // 课程名
                    // The chapter count gets 讲 (lectures) appended, so 12 is shown as 12讲.
                    helper.setText(R.id.chapter_num, bean.getCourseChapterNum() + "讲");    // 总共讲数
                    // TextAdder formats the doctor name and the position before the two are
                    // joined.
                    helper.setText(R.id.collection_doctor,
                            TextAdder.addWithoutNull(bean.getDocName())+
                                    TextAdder.addWithVerticalLine(bean.getPosition()));
                    // Hospital and department are joined by one space.
                    helper.setText(R.id.collection_hospital,
                            bean.getHospital()+ " " + TextAdder.addWithoutNull(bean.getDepart()));

                    // A new listener is set on every bind, so the bean it captures is the row's
                    // current item and not one shown before the view was recycled.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //防止快速点击
                            if (PreventClicksUtil.check(v.getId())) {
                                // A repeat click that PreventClicksUtil reports for this view id
                                // is dropped; otherwise the course detail page opens for this
                                // course id, with null as the last argument.
                                return;
                            }
                            //跳转到课程详情
                            WebViewActivity.actionCommodityCourse(context, "课程详情",bean.getCourseId(),null );
                        }
                    });
                }
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // The LinearLayoutManager lays rows out vertically, and the adapter set here must already
        // be built by initAdapter.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_collection_list;
    }
}
