/*
 * Shows a paged list of guide entries that loads more pages from the footer, and opens an entry's
 * URL in a web page when it is tapped. The pager base class supplies the list, adapter field, page
 * number and refresh handling. doNetWork asks PlayPresenter for the current page, and the results
 * come back through the PlayView paging callbacks into the shared list that the adapter draws
 * from.
 */
package com.welriren.myapreg.views.activity.home.tools.play;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.home.tools.play.model.PlayBean;
import com.welriren.myapreg.views.activity.home.tools.play.presenter.PlayPresenter;
import com.welriren.myapreg.views.activity.home.tools.play.view.PlayView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class PlayActivity extends MvpPagerActivity<PlayPresenter, PlayBean> implements PlayView {

    @BindView(R.id.rv_play)
    RecyclerView rvPlay;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    @Override
    public int contentLayout() {
        return R.layout.activity_play;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void doNetWork() {
        // getPage() comes from the pager base, so the same call serves the first load and each
        // later load-more.
        mPresenter.getSysGuideList(getPage());
    }

    @Override
    public PlayPresenter initPresenter() {
        return new PlayPresenter(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        ClassicsFooter footer = new ClassicsFooter(this);
        srlLayout.setRefreshFooter(footer);
        // Pull-to-refresh is turned off, which leaves only the classic footer for fetching further
        // pages.
        srlLayout.setEnableRefresh(false);
        return srlLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<PlayBean, BaseViewHolder>(R.layout.rv_play_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, PlayBean item) {
                // Each row gets a press-scale effect when touched.
                ClickUtils.applyPressedViewScale(helper.itemView);
                helper.setText(R.id.tv_title, item.getTitle());

                // 封面
                ImageView imageView = helper.itemView.findViewById(R.id.iv_conver);
                // The same placeholder image shows while the cover loads and when the load fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image);
                Glide.with(PlayActivity.this)
                        .load(item.getIcon())
                        .apply(options)
                        .into(imageView);
                helper.setText(R.id.tv_date, item.getPublishDate());
                // Hides the divider under the row at the last list position. For example, with 10
                // items the row at layout position 9 has no divider.
                if (list.size() - 1 == helper.getLayoutPosition()) {
                    helper.setVisible(R.id.view_divider, false);
                }
                helper.itemView.setOnClickListener(v -> {
                    // Only the title and URL are passed, and the remaining five arguments of
                    // WebViewActivity.actionStart are null.
                    WebViewActivity.actionStart(mContext, item.getTitle(), item.getUrl(), null, null, null, null, null);
                });

            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // The list gets a vertical linear layout and the adapter held in the base class field.
        rvPlay.setLayoutManager(new LinearLayoutManager(this));
        rvPlay.setAdapter(adapter);
        return rvPlay;
    }
}
