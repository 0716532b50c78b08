/*
 * Shows the health-encyclopedia tab as a fragment. initialize sets the title, builds a list
 * adapter over themeBeanList, and then asks the presenter for the theme list. The presenter
 * answers through showThemeList, which refills that same list in place and refreshes the adapter.
 * Five category tiles open web pages, each with its own fixed number, and the search bar opens the
 * search activity. Tapping a theme row opens a web page for that theme, with the customer id from
 * CacheManager.
 */
package com.welriren.myapreg.views.activity.wiki;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.activity.wiki.impl.WikiPresenter;
import com.welriren.myapreg.views.activity.wiki.impl.WikiThemeBean;
import com.welriren.myapreg.views.activity.wiki.impl.WikiView;
import com.welriren.myapreg.views.activity.wiki.search.WikiSearchActivity;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：健康百科
 */
public class WikiFragment extends MvpFragment<WikiPresenter> implements WikiView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.tvThemeTitle)
    TextView tvThemeTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ivWikiDisease)
    View ivWikiDisease;
    @BindView(R.id.ivWikiSymptom)
    View ivWikiSymptom;
    @BindView(R.id.ivWikiIndex)
    View ivWikiIndex;
    @BindView(R.id.ivWikiSurgicalOperation)
    View ivWikiSurgicalOperation;
    @BindView(R.id.ivWikiDrug)
    View ivWikiDrug;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;

    private static final String TAG = WikiFragment.class.getSimpleName();

    /**
     * The adapter is built over this exact list object. Keep updating it with clear and addAll,
     * because assigning a new list would leave the adapter showing the old one.
     */
    private List<WikiThemeBean> themeBeanList = new ArrayList<>();

    /**
     * Stays null until initRv runs. showThemeList calls it without a check, so it depends on
     * initRv having run first.
     */
    private BaseQuickAdapter adapter;

    public static WikiFragment instance() {
        return new WikiFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTAG(TAG);

    }

    @Override
    public void initialize() {
        initTitle();
        initRv();
        // Runs after initRv, so the adapter already exists when showThemeList is called with the
        // result.
        doNetWork();
        // Makes the five category tiles shrink slightly while pressed.
        ClickUtils.applyPressedViewScale(ivWikiDisease, ivWikiSymptom, ivWikiIndex, ivWikiSurgicalOperation, ivWikiDrug);
    }

    private void initRv() {
        adapter = new BaseQuickAdapter<WikiThemeBean, BaseViewHolder>(R.layout.item_wiki_theme, themeBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, WikiThemeBean item) {
                // Rows are recycled, so the press effect and the click listener are set again each
                // time a row is bound.
                ClickUtils.applyPressedViewScale(helper.itemView);
                ImageView ivThemePic = helper.itemView.findViewById(R.id.ivThemePic);
                // The same banner image is used as placeholder and as error image. A slow or
                // failed load of getThemePic shows the banner instead of an empty slot.
                Glide.with(mContext)
                        .load(item.getThemePic())
                        .error(R.mipmap.icon_error_1110_banner)
                        .placeholder(R.mipmap.icon_error_1110_banner)
                        .into(ivThemePic);
                // The lambda captures the item being bound now. A recycled row therefore opens the
                // theme it currently shows, not the one it showed before.
                helper.itemView.setOnClickListener(v -> {
                    // The arguments are the theme name as the page title, a fixed base URL, the
                    // cached customer id, the theme id, the theme name again, and two nulls.
                    WebViewActivity.actionStart(getContext(),
                            item.getThemeName()
                            ,
                            "https://health.example/project"
                            , CacheManager.getCustId()
                            , item.getId()
                            , item.getThemeName()
                            , null
                            , null);
                });

            }
        };

        rv.setAdapter(adapter);
        // With no orientation given, LinearLayoutManager stacks the theme rows vertically.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void doNetWork() {
        mPresenter.themeList();
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        // Unlike the activity, this never sets the back icon's typeface or text, so ivBack keeps
        // whatever the layout gives it.
        tvTitle.setText("健康百科");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_wiki;
    }

    @Override
    public WikiPresenter initPresenter() {
        return new WikiPresenter(this);
    }

    @Override
    public void showThemeList(List<WikiThemeBean> wikiThemeBeanList) {
        // A null or empty result hides the section header and empties the list. For example, three
        // themes make the header visible and leave exactly those three rows. Then an empty reply
        // hides the header and leaves zero rows.
        if (wikiThemeBeanList != null && wikiThemeBeanList.size() > 0) {
            tvThemeTitle.setVisibility(View.VISIBLE);
            themeBeanList.clear();
            themeBeanList.addAll(wikiThemeBeanList);
        } else {
            tvThemeTitle.setVisibility(View.GONE);
            themeBeanList.clear();
        }
        // Called in both branches, so rows left from an earlier result go away when the new result
        // is empty.
        adapter.notifyDataSetChanged();
    }


    /**
     * tv_title is routed here but has no case, so tapping the title does nothing.
     */
    @OnClick({R.id.llSearch, R.id.tv_title, R.id.ivWikiDisease, R.id.ivWikiSymptom, R.id.ivWikiIndex, R.id.ivWikiSurgicalOperation, R.id.ivWikiDrug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                // Opens the search activity with the argument 0.
                WikiSearchActivity.actionStart(getActivity(), 0);
                break;
            case R.id.ivWikiDisease:
                // Each tile passes its own fixed number, 1 to 5 in the order the cases are listed.
                WebViewActivity.actionHealthWiki(getActivity(), 1);
                break;
            case R.id.ivWikiSymptom:
                WebViewActivity.actionHealthWiki(getActivity(), 2);
                break;
            case R.id.ivWikiIndex:
                WebViewActivity.actionHealthWiki(getActivity(), 3);
                break;
            case R.id.ivWikiSurgicalOperation:
                WebViewActivity.actionHealthWiki(getActivity(), 4);
                break;
            case R.id.ivWikiDrug:
                WebViewActivity.actionHealthWiki(getActivity(), 5);
                break;
            default:
                break;
        }
    }
}
