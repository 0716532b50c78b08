/*
 * Shows a paged list of knowledge resources filtered by a tag tab, plus a keyword search whose
 * past queries are stored per customer and offered as clickable tags. Three panels share the
 * screen: the tabbed list, the search history and the search results, and each show method leaves
 * exactly one of them visible. Focusing the search box shows history, submitting a query or
 * tapping a history tag shows results, and cancel returns to the tabbed list. Requests go through
 * the presenter, which answers via onKnowledgeSuccess, onSearchKnowledgeSuccess or onError. The
 * page counters, the searching flag and the in-place backing lists tie each answer to the request
 * that caused it, and the first tabbed response also builds the tab bar from its tags.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpFragment;
import com.welriren.myapreg.db.KnowledgeSearch;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.views.activity.home.tools.health.knowledge.presenter.HealthyPresenter;
import com.welriren.myapreg.views.activity.home.tools.health.knowledge.view.HealthyView;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.health.knowledge.KnowledgeResponse;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Acts as the HealthyView the presenter reports to; initPresenter hands this fragment to it.
 */
public class HealthyKnowledgeFragment extends MvpFragment<HealthyPresenter> implements HealthyView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.delete_icon)
    TextView deleteIcon;
    @BindView(R.id.tl_knowledge)
    CommentTabLayout tlKnowledge;
    @BindView(R.id.tag_layout)
    TagFlowLayout tagLayout;
    @BindView(R.id.rv_knowledge)
    RecyclerView rvKnowledge;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.srl_naomal)
    SmartRefreshLayout srlNaomal;
    @BindView(R.id.srl_searchresult)
    SmartRefreshLayout srlSearchresult;

    /**
     * Tab labels, filled once from the first response in the same order as tagsBeanList, so one
     * tab position indexes both lists.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    private BaseQuickAdapter<KnowledgeResponse.ResourcesBean.ListBean, BaseViewHolder> normalAdapter;
    private BaseQuickAdapter<KnowledgeResponse.ResourcesBean.ListBean, BaseViewHolder> resultAdapter;
    /**
     * 1-based page of the tabbed list: raised by load-more, reset to 1 on a tab switch, stepped
     * back by onError.
     */
    private int page = 1;
    /**
     * 1-based page of the search results: reset to 1 before each new search, raised by load-more.
     */
    private int searchPage = 1;
    /**
     * Whether the last request was a search, so a failure steps back the page of that list.
     */
    private boolean searching;
    /**
     * Backing list of normalAdapter, which keeps the list it was built with, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private List<KnowledgeResponse.ResourcesBean.ListBean> knowledgeList = new ArrayList<>();
    /**
     * Backing list of resultAdapter, handled the same way.
     */
    private List<KnowledgeResponse.ResourcesBean.ListBean> knowledgeSearchList = new ArrayList<>();
    private List<KnowledgeResponse.TagsBean> tagsBeanList = new ArrayList<>();
    /**
     * Last tabbed response; its hasNextPage decides whether load-more asks for another page, and
     * it is null until the first success.
     */
    private KnowledgeResponse knowledgeResponse;
    /**
     * Last search page received; null until a search succeeds.
     */
    private KnowledgeResponse.ResourcesBean searchBean;
    TagAdapter<KnowledgeSearch> tagAdapter;
    /**
     * Saved queries behind tagAdapter; a tag click reads its query from here by position.
     */
    List<KnowledgeSearch> list;
    /**
     * Set by a tab switch so the next success replaces the list instead of appending.
     */
    private boolean tabHasChange = false;
    /**
     * Tab selected when the bar is first built: the index of the tag matching a preset tagId,
     * otherwise 0.
     */
    private int defaultPosition = 0;

    /**
     * 隐藏回退按钮
     */
    private boolean hideBackBtn = false;

    public static HealthyKnowledgeFragment newInstance() {
        return new HealthyKnowledgeFragment();
    }

    /**
     * Preselects the tab whose tag id equals id once the tags arrive.
     */
    public static HealthyKnowledgeFragment newInstance(String id) {
        return new HealthyKnowledgeFragment(id);
    }

    /**
     * Tag filter sent with every list request; it may be preset, otherwise it is taken from the
     * first tag of the first response, and each tab switch replaces it.
     */
    private String tagId;

    public HealthyKnowledgeFragment() {

    }

    public HealthyKnowledgeFragment(String id) {
        tagId = id;
    }


    @Override
    public int contentLayout() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void events() {

    }


    /**
     * Wires both lists, their load-more footers and the search box, then asks for the first page
     * of the tabbed list.
     */
    @Override
    public void initialize() {
        // hideBackBtn is read here once, so setHideBackBtn must run before initialize for the
        // button to be hidden.
        if (hideBackBtn) {
            llBack.setVisibility(View.INVISIBLE);
        }
        // The delete icon is text set in the inherited font field.
        deleteIcon.setTypeface(font);
        deleteIcon.setText(getResources().getString(R.string.icon_pic));
        deleteIcon.setTextColor(getResources().getColor(R.color.colorText99));
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getActContext());
        srlNaomal.setRefreshFooter(mClassicsFooter);
        // Load-more asks for the next page only while the last response reports one; before any
        // response, or on the last page, it ends at once, e.g. a page-3 response with hasNextPage
        // false leaves page at 3.
        srlNaomal.setOnLoadMoreListener(refreshlayout -> {
            if (knowledgeResponse != null && knowledgeResponse.getResources().isHasNextPage()) {//如果接口表示还有下一页
                page += 1;
                doNetWork();
            } else {
                // Ends after 500 ms as a success with no more data, so the footer stops offering
                // load-more until a tab switch calls setNoMoreData(false).
                srlNaomal.finishLoadMore(500, true, true);
            }
        });

        ClassicsFooter mClassicFooter2 = new ClassicsFooter(getActContext());
        srlSearchresult.setRefreshFooter(mClassicFooter2);
        // Same rule for search results, driven by the last search page.
        srlSearchresult.setOnLoadMoreListener(refereshLayout -> {
            if (searchBean != null && searchBean.isHasNextPage()) {
                searchPage += 1;
                doSearhKnowledge();
            } else {
                srlSearchresult.finishLoadMore(500, true, true);
            }
        });
        rvKnowledge.setLayoutManager(new LinearLayoutManager(getActContext()));
        rvResult.setLayoutManager(new LinearLayoutManager(getActContext()));

        // Both adapters bind the same item layout: type 2 shows the audio badge, type 3 the video
        // badge, any other type hides it with INVISIBLE so the row keeps its spacing. Every branch
        // sets the visibility, so a recycled row never keeps an old badge.
        normalAdapter = new BaseQuickAdapter<KnowledgeResponse.ResourcesBean.ListBean, BaseViewHolder>(R.layout.item_knowledge, knowledgeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, KnowledgeResponse.ResourcesBean.ListBean item) {
                ImageView im = helper.itemView.findViewById(R.id.im_knowledge);
                ImageView style = helper.itemView.findViewById(R.id.im_style);
                switch (item.getResouceType()) {
                    case 2:
                        style.setImageResource(R.mipmap.ic_audio);
                        style.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        style.setImageResource(R.mipmap.ic_video);
                        style.setVisibility(View.VISIBLE);
                        break;
                    default:
                        style.setVisibility(View.INVISIBLE);
                        break;
                }
                helper.setText(R.id.tv_title, item.getResourceTitle());
                helper.setText(R.id.tv_subtitle, item.getResourceIntro());
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image);
                // Placeholder and error use the same drawable, so a missing or failing cover shows
                // the logo.
                Glide.with(mContext)
                        .load(item.getResourceCover())
                        .apply(requestOptions)
                        .into(im);
                // A tap opens the article in the web view with the current customer id and this
                // resource's id.
                helper.itemView.setOnClickListener(v -> WebViewActivity.actionStart(getActContext(), "科普详情", "https://knowledge.example/wiki/article",
                        CacheManager.getCustId(), item.getResourceId(), null, null, null));
            }
        };
        resultAdapter = new BaseQuickAdapter<KnowledgeResponse.ResourcesBean.ListBean, BaseViewHolder>(R.layout.item_knowledge, knowledgeSearchList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, KnowledgeResponse.ResourcesBean.ListBean item) {
                ImageView im = helper.itemView.findViewById(R.id.im_knowledge);
                ImageView style = helper.itemView.findViewById(R.id.im_style);
                switch (item.getResouceType()) {
                    case 2:
                        style.setImageResource(R.mipmap.ic_audio);
                        style.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        style.setImageResource(R.mipmap.ic_video);
                        style.setVisibility(View.VISIBLE);
                        break;
                    default:
                        style.setVisibility(View.INVISIBLE);
                        break;
                }
                helper.setText(R.id.tv_title, item.getResourceTitle());
                helper.setText(R.id.tv_subtitle, item.getResourceIntro());
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image);
                // Unlike the tabbed list, result covers are cropped and given 5 dp rounded
                // corners; the second apply adds the placeholder options on top of the transform.
                Glide.with(mContext)
                        .load(item.getResourceCover())
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new FitCenter(), new RoundedCornersTransformation(SizeUtils.dp2px(5), 0, RoundedCornersTransformation.CornerType.ALL))))
                        .apply(requestOptions)
                        .into(im);
                helper.itemView.setOnClickListener(v -> WebViewActivity.actionStart(getActContext(), "科普详情", "https://knowledge.example/wiki/article",
                        CacheManager.getCustId(), item.getResourceId(), null, null, null));
            }
        };
        rvKnowledge.setAdapter(normalAdapter);
        rvResult.setAdapter(resultAdapter);

        // Gaining focus reloads history from the store before showing it, so queries saved since
        // the last focus appear.
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                tvCancel.setVisibility(View.VISIBLE);
                initHistory();
                showHistory();
            } else tvCancel.setVisibility(View.VISIBLE);
        });
        // hintKeyBoard runs while the box still holds focus because it needs the focused view's
        // window token. tvCancel is hidden only after clearFocus, since the focus listener makes
        // it visible again when focus is lost.
        tvCancel.setOnClickListener(v -> {
            hintKeyBoard();
            etContent.setText("");
            etContent.clearFocus();
            tvCancel.setVisibility(View.GONE);
            showNormal();
        });
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only an Enter key-down that arrives with a KeyEvent is handled; editor actions sent
            // with a null event fall through to return false.
            if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                //按了回车键
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    // A non-blank query is saved for the current customer, and the history tags
                    // are rebuilt before the search so the new entry is among them; a blank query
                    // only hides the keyboard.
                    KnowledgeSearch knowledgeSearch = new KnowledgeSearch();
                    knowledgeSearch.setOwnerId(CacheManager.getCustId());
                    knowledgeSearch.setSearch(etContent.getText().toString().trim());
                    GreenDaoManager.getInstance().addKnowledgeSearch(knowledgeSearch);
                    initHistory();
                    showResult();
                    // Cleared here because onSearchKnowledgeSuccess only appends.
                    knowledgeSearchList.clear();
                    searchPage = 1;
                    doSearhKnowledge();
                }
                hintKeyBoard();
                etContent.clearFocus();
                // Returning true consumes the key.
                return true;
            }

            //接受完毕，最后要记得return false
            return false;
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows for any non-empty text, spaces alone included, since this check
                // does not trim.
                if (!etContent.getText().toString().equals("")) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }
            }
        });
        doNetWork();
    }

    /**
     * Loads the current customer's saved queries and builds a new tag adapter over them; the click
     * listener reads the list field, which each call replaces.
     */
    private void initHistory() {
        list = GreenDaoManager.getInstance().getKnowledgeSearch(CacheManager.getCustId());
        tagAdapter = new TagAdapter<KnowledgeSearch>(list) {
            @Override
            public View getView(FlowLayout parent, int position, KnowledgeSearch item) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_knowledge_item, parent, false);
                tv.setText(item.getSearch());
                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position, parent) -> {
            // Tapping a tag fills the box, puts the cursor at the end and runs the same page-1
            // search as Enter, without saving the query again.
            etContent.setText(list.get(position).getSearch());
            etContent.setSelection(list.get(position).getSearch().length());
            showResult();
            hintKeyBoard();
            etContent.clearFocus();
            knowledgeSearchList.clear();
            searchPage = 1;
            doSearhKnowledge();
            return true;
        });
    }

    //隐藏键盘方法
    public void hintKeyBoard() {
        // Casts the host context to Activity, so the fragment must be attached to one; nothing
        // happens when no view has focus or it has no window token.
        InputMethodManager imm = (InputMethodManager) getActContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm && imm.isActive() && ((Activity) getActContext()).getCurrentFocus() != null) {
            if (((Activity) getActContext()).getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(((Activity) getActContext()).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Labels the tab bar from mTitles with defaultPosition selected and makes each selection
     * reload page 1 for that tag.
     */
    public void initTab() {
        Log.e("devlog", "defaultposition = " + defaultPosition);
        tlKnowledge.setLables(mTitles, defaultPosition);
        tlKnowledge.setTabSelectedListener(new CommentTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelectedPosition(int position, String name) {
                rvKnowledge.scrollToPosition(0);
                // Tab positions match tagsBeanList because both lists were filled in the same
                // loop.
                tagId = tagsBeanList.get(position).getTagId();
                tabHasChange = true;
                page = 1;
                doNetWork();
                // Clears any no-more-data state left by the previous tag so load-more works again.
                srlNaomal.setNoMoreData(false);
            }
        });
    }

    /**
     * Each of these three methods shows one panel and hides the other two.
     */
    private void showNormal() {
        llNormal.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.GONE);
        srlSearchresult.setVisibility(View.GONE);
    }

    private void showHistory() {
        srlSearchresult.setVisibility(View.GONE);
        llHistory.setVisibility(View.VISIBLE);
        llNormal.setVisibility(View.GONE);
    }

    private void showResult() {
        srlSearchresult.setVisibility(View.VISIBLE);
        llHistory.setVisibility(View.GONE);
        llNormal.setVisibility(View.GONE);
    }

    /**
     * Marks the request as a search for onError; the keyword is the trimmed box text, reread on
     * each call, load-more included.
     */
    private void doSearhKnowledge() {
        searching = true;
        mPresenter.getSearchKnowledge(searchPage + "", etContent.getText().toString().trim());
    }

    @Override
    public void doNetWork() {
        // Clears searching so a failure steps back page rather than searchPage.
        searching = false;
        mPresenter.getKnowledge(page + "", CacheManager.getCustId(), tagId);
    }

    @Override
    public HealthyPresenter initPresenter() {
        return new HealthyPresenter(this);
    }

    @OnClick({R.id.ll_back, R.id.delete_icon})
    public void onViewClicked(View view) {
        // Back finishes the host activity unless hideBackBtn is set, in which case the click does
        // nothing; delete clears the box, and the text watcher then hides the icon.
        switch (view.getId()) {
            case R.id.ll_back:
                if (hideBackBtn) {

                } else {
                    Activity activity = (Activity) getActContext();
                    activity.finish();
                }
                break;
            case R.id.delete_icon:
                etContent.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Ends any pending load more on both lists so neither footer keeps waiting. A failed load-more
     * asks for the same page next time.
     */
    @Override
    public void onError(String error) {
        super.onError(error);
        // The page > 1 guards keep both counters at least 1: a failed first page stays at 1, while
        // a failed page 3 drops to 2, so the next load-more asks for page 3 again.
        if (searching) {
            if (searchPage > 1) {
                searchPage--;
            }
        } else if (page > 1) {
            page--;
        }
        srlNaomal.finishLoadMore();
        srlSearchresult.finishLoadMore();
    }

    @Override
    public void onKnowledgeSuccess(KnowledgeResponse knowledgeResponse) {
        // Tags are read only while none are stored, so the bar is built once; an empty tag list
        // leaves it unbuilt and the next success tries again. Example: tags A, B, C with preset
        // tagId B give defaultPosition 1; with no preset, tagId becomes A's id and the position
        // stays 0.
        if (tagsBeanList.size() == 0) {
            tagsBeanList.addAll(knowledgeResponse.getTags());
            for (int i = 0; i < knowledgeResponse.getTags().size(); i++) {
                if (TextUtils.isEmpty(tagId)) {
                    tagId = tagsBeanList.get(0).getTagId();
                } else if (TextUtils.equals(tagId, knowledgeResponse.getTags().get(i).getTagId())) {
                    tagId = tagsBeanList.get(i).getTagId();
                    defaultPosition = i;
                }
                mTitles.add(knowledgeResponse.getTags().get(i).getTagName());
            }
            initTab();
        }
        this.knowledgeResponse = knowledgeResponse;
        // Page 1 (after a tab switch, or the first load, which initialize and the first show both
        // ask for) replaces the list; paging appends. The flag is cleared on every success.
        if (tabHasChange || page == 1) {
            knowledgeList.clear();
        }
        knowledgeList.addAll(knowledgeResponse.getResources().getList());
        normalAdapter.notifyDataSetChanged();
        tabHasChange = false;
        srlNaomal.finishLoadMore();
    }

    @Override
    public void onSearchKnowledgeSuccess(KnowledgeResponse.ResourcesBean resourcesBean) {
        // Keeps this page for the hasNextPage check and appends its items; callers clear the list
        // before asking for page 1.
        this.searchBean = resourcesBean;
        knowledgeSearchList.addAll(resourcesBean.getList());
        resultAdapter.notifyDataSetChanged();
        srlSearchresult.finishLoadMore();
    }

    /**
     * Hides the back button only if called before initialize; the back click reads the flag each
     * time it is clicked.
     */
    public void setHideBackBtn(boolean hideBackBtn) {
        this.hideBackBtn = hideBackBtn;
    }
}
