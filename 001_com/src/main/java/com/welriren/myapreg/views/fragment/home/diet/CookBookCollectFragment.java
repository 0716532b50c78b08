/*
 * Lists the member's saved recipes in a paged list with pull-to-refresh, and either returns a
 * chosen recipe or opens its record. Each resume and each refresh resets to page 1, and load-more
 * advances the page. getCookBookList fetches ten items for the member and page, replaces the list
 * on page 1 and appends otherwise, and rolls the page back on failure. A tap reads the host
 * CookBookActivity's isAdd flag: when set, the recipe is posted on the event bus and the activity
 * closes; otherwise FoodRecordActivity opens for it. The empty view shows whenever the list holds
 * no items.
 */
package com.welriren.myapreg.views.fragment.home.diet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.diet.CookBookActivity;
import com.welriren.myapreg.views.activity.diet.FoodRecordActivity;
import com.welriren.myapreg.views.adapter.home.diet.CookBookAdapter;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.deit.CookBookBean;
import com.welriren.mylib.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CookBookCollectFragment extends BaseFragment {

    @BindView(R.id.rvCookBookCollect)
    RecyclerView rvCookBookCollect;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Set from each response: true when its nextPage is 0. Load-more then stops fetching.
     */
    private boolean isLastPage = false;
    /**
     * The adapter shares this list and is told to redraw after each change.
     */
    private List<CookBookBean> data = new ArrayList<>();
    private CookBookAdapter adapter;
    private Context context;
    /**
     * The page last requested, counting from 1.
     */
    private int page = 1;

    @Override
    public void initialize() {
        initView();
    }

    private void initView() {
        context = getContext();
        adapter = new CookBookAdapter(data);

        adapter = new CookBookAdapter(data);
        adapter.setListener(new CookBookAdapter.onCookBookClickListener() {
            @Override
            public void onClick(CookBookBean bean) {
                // The host activity's isAdd flag decides between returning the recipe and viewing
                // it.
                CookBookActivity activity = (CookBookActivity) getActivity();
                if (activity.isAdd) {//添加已收藏的食谱(完成)
                    EventBus.getDefault().post(bean);
                    activity.finish();
                } else {//查看食谱
                    // Opens the record for this recipe with its name, id, heat and image, plus the
                    // activity's isRequestDdmId flag.
                    FoodRecordActivity.launch(getActivity(), bean.getDietFoodName(),
                            bean.getDietFoodId(), bean.getDietFoodHeat(), bean.getDietFoodScanImg(),
                            "1", activity.isRequestDdmId, 100, false, null);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCookBookCollect.setLayoutManager(linearLayoutManager);
        rvCookBookCollect.setAdapter(adapter);

        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCookBookList(page);
            }
        });
        // Example: after pages 1 and 2, load-more raises page to 3 and fetches it. If the last
        // response reported nextPage 0, a toast says everything is loaded and the footer stops
        // instead.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (isLastPage) {
                ToastUtil.showMessage("已加载全部数据");
                smartRefresh.finishLoadMore();
            } else {
                page++;
                getCookBookList(page);
            }
        });

    }

    /**
     * 获取食谱列表
     */
    private void getCookBookList(int page) {
        showLoading();
        // Requests the given page, ten items at a time, for the member id from GreenDaoManager.
        new RetrofitHelper().getMntApi()
                .queryStoreFoodHeat(GreenDaoManager.findMemberId(), page + "", "10")
                .compose(RxUtil.rxSchedulerHelper()).compose(bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<CookBookBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        ToastUtil.showMessage(e);
                        smartRefresh.finishRefresh(false);
                        smartRefresh.finishLoadMore(false);
                        // Undoes the load-more increment so the next attempt retries the same
                        // page: a failed page 3 sets the field back to 2.
                        if (page > 1) {
                            CookBookCollectFragment.this.page = page - 1;
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onNextT(PagerBean<CookBookBean> data) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        dismissLoading();
                        // A nextPage of 0 marks the last page.
                        isLastPage = data.getNextPage() == 0;//0:最后一页

                        List<CookBookBean> datas = data.getList();
                        // Page 1 replaces the list even when it comes back empty, so a refresh
                        // after every recipe is removed shows the empty view.
                        if (page == 1) {
                            CookBookCollectFragment.this.data.clear();
                        }
                        if (datas != null && datas.size() > 0) {
                            if (page == 1) {
                                CookBookCollectFragment.this.data.clear();
                                CookBookCollectFragment.this.data.addAll(datas);
                            } else {
                                CookBookCollectFragment.this.data.addAll(datas);
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // The empty view follows the whole accumulated list, not only the latest
                        // page.
                        if (CookBookCollectFragment.this.data.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first show, reloads the list from page 1.
        page = 1;
        getCookBookList(page);
    }

    @Override
    public int contentLayout() {
        // The binding requires rvCookBookCollect, llEmpty and smartRefresh inside this layout.
        return R.layout.fragment_cookbook_collect;
    }
}
