/*
 * Shows a wiki search screen that starts in history mode and switches to result mode once a query
 * is run from the search bar or a history tag. The searchType extra decides the path. A value of 0
 * asks the presenter for one combined answer whose cyclopedia, resource and course lists fill
 * three sections, and load-more then pages only courses. Any other value asks for pages of
 * cyclopedia entries alone, which are appended to one list. Presenter callbacks write into the
 * three lists the adapters were built on, so those lists are changed in place and never replaced,
 * while page and the stored pager results are state shared by searchLogic, the load-more handlers
 * and finishSmartRefresh.
 */
package com.welriren.myapreg.views.activity.wiki.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.db.WikiSearchBean;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.mine.course.detail.util.TextAdder;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.activity.wiki.search.bean.ResourceCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCourseResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiCyclopediaResponse;
import com.welriren.myapreg.views.activity.wiki.search.bean.WikiResourceResponse;
import com.welriren.myapreg.views.activity.wiki.search.impl.WikiSearchPresenter;
import com.welriren.myapreg.views.activity.wiki.search.impl.WikiSearchView;
import com.welriren.myapreg.views.activity.wiki.search.resource.ResourceActivity;
import com.welriren.myapreg.views.activity.wiki.view.HistoryView;
import com.welriren.myapreg.views.activity.wiki.view.WikiSearchBar;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>百科搜索界面
 */
public class WikiSearchActivity extends MvpActivity<WikiSearchPresenter> implements WikiSearchView {
    private static final String TAG = WikiSearchActivity.class.getSimpleName();

    //默认课程分页大小
    private static final String DEFAULT_COURSE_PAGE_SIZE = "10";
    //科普资源最多直接显示的条数，超过时显示“更多”
    private static final int MAX_RESOURCE_VISIBLE_SIZE = 3;

    /**
     * The bar's current text is read again on each load-more and single-type search, so paging
     * follows whatever text the bar holds at that moment.
     */
    @BindView(R.id.wikiSearchBar)
    WikiSearchBar wikiSearchBar;

    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;//全部搜索中的结果列表
    @BindView(R.id.rvResource)
    RecyclerView rvResource;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.historyView)
    HistoryView historyView;//历史搜索记录
    /**
     * Wraps the whole result area; changeMode hides it in history mode, and its footer drives
     * load-more in both search modes.
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    //科普资源标题
    @BindView(R.id.tvResourceTitle)
    TextView tvResourceTitle;
    //以下是通用课程标题
    @BindView(R.id.tvClassTitle)
    TextView tvClassTitle;
    //科普资源显示更多
    @BindView(R.id.llMoreResource)
    LinearLayout llMoreResource;
    //更多科普/篇
    @BindView(R.id.tvMoreResourceNumber)
    TextView tvMoreResourceNumber;
    //搜索结果与相关文章/课程标题的灰色线
    @BindView(R.id.tvGrayLine)
    TextView tvGrayLine;

    /**
     * 百科适配器
     */
    private BaseQuickAdapter cyclopediaAdapter;
    /**
     * 百科集合
     */
    private List<WikiCyclopediaResponse> cyclopediaList = new ArrayList<>();
    /**
     * 百科初次加载结果
     */
    private PagerBean<WikiCyclopediaResponse> pagerResult;
    /**
     * 科普资源数据集合
     */
    private List<WikiResourceResponse> resourceList = new ArrayList<>();
    /**
     * 科普资源适配器
     */
    private BaseQuickAdapter resourceAdapter;
    /**
     * 全部搜索的初次结果
     */
    private ResourceCourseResponse resourceCourseResponse;


    /**
     * 课程数据集合
     */
    private List<WikiCourseResponse> courseList = new ArrayList<>();

    /**
     * Adapter over courseList; searchResult replaces its rows and courseListResult appends later
     * pages.
     */
    private BaseQuickAdapter courseAdapter;
    /**
     * 课程分页加载结果
     */
    private PagerBean<WikiCourseResponse> pagerCourse;
    /**
     * 搜索页码
     */
    private int page = 1;

    /**
     * 搜索类型
     */
    private int searchType = 0;

    /**
     * 跳转某搜索类型的页面
     */
    public static void actionStart(Context context, int searchType) {
        Intent intent = new Intent(context, WikiSearchActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    /**
     * 初始化这个页面
     */
    @Override
    public void initialize() {
        // A missing extra falls back to 0, which isSearchAll treats as searching every category at
        // once.
        searchType = getIntent().getIntExtra("searchType", 0);

        // All adapters are attached here, and searches start only from the search bar or history
        // tag actions wired in initWikiSearchBar.
        initWikiSearchBar();//历史搜索界面
        initSmartRefresh();//上拉加载
        initWiki();
        initResource();
        initCourse();
    }

    /**
     * 初始化刷新控件,这里只需要上拉加载
     */
    private void initSmartRefresh() {
        // Only the footer's load-more is used, which is why finishSmartRefresh ends both loading
        // states.
        smartRefresh.setEnableRefresh(false);//禁用下拉刷新
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The mode fixed at start decides what the footer pages: courses in search-all
                // mode, cyclopedia entries otherwise.
                if (isSearchAll()) {
                    loadMoreCourse();
                } else {
                    loadMoreWiki();
                }
            }
        });
    }

    /**
     * 初始化课程列表
     */
    private void initCourse() {
        courseAdapter = new BaseQuickAdapter<WikiCourseResponse, BaseViewHolder>(R.layout.item_wiki_class, courseList) {

            @Override
            protected void convert(BaseViewHolder helper, WikiCourseResponse item) {
                ImageView ivRes = helper.itemView.findViewById(R.id.ivRes);//课程封面

                // The cover height is set from the cover's own width and height before loading, so
                // cards in the two-column staggered grid keep the image's aspect ratio.
                resizeImageView(item.getResourceCoverWidth(), item.getResourceCoverHeight(), ivRes);

                Glide.with(mContext)
                        .load(item.getCover())
                        .apply(GlideUtil.getSimpleCircleOptions(5))
                        .into(ivRes);

                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tvCourseNum, item.getChapters() + "讲");
                helper.setText(R.id.tvNamePosition, item.getAuthorInfo());
                helper.setText(R.id.tvHospitalDepartment, item.getHospitalInfo());

                // setGone shows the view when its flag is true. A price of 0 or less shows the
                // free badge and hides both prices, and every bind sets all three because holders
                // are reused.
                helper.setGone(R.id.ivFree, item.getPrice() <= 0);
                helper.setGone(R.id.tvPrice, item.getPrice() > 0);
                helper.setGone(R.id.tvMarkPrice, item.getPrice() > 0);
                // formPrice divides by 100, so a price of 1990 is shown as ¥19.9.
                helper.setText(R.id.tvPrice, formPrice(item.getPrice()));
                helper.setText(R.id.tvMarkPrice, formPrice(item.getMarkPrice()));
                // Strikes through the mark price so it reads as the former price next to tvPrice.
                addCrossLine(helper.itemView.findViewById(R.id.tvMarkPrice));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the course detail page for this course's id.
                        WebViewActivity.actionCommodityCourse(getActContext(), "课程详情",
                                item.getId(), null);
                    }
                });
            }
        };

        rvCourse.setAdapter(courseAdapter);
        // Two vertical columns in a staggered grid, so covers resized per item can give cards
        // different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(staggeredGridLayoutManager);
    }

    private void initResource() {
        resourceAdapter = new BaseQuickAdapter<WikiResourceResponse, BaseViewHolder>(R.layout.item_wiki_resource, resourceList) {

            @Override
            protected void convert(BaseViewHolder helper, WikiResourceResponse item) {

                ImageView ivResource = helper.itemView.findViewById(R.id.im_knowledge);
                ImageView ivType = helper.itemView.findViewById(R.id.im_style);

                // Each branch sets ivType visibility because a reused holder may still show the
                // icon of an earlier item. Codes 3 and 2 get the video and audio icons, while 1
                // and any other value hide the icon but keep its space.
                switch (item.getResouceType()) {

                    case 3://视频
                        ivType.setImageResource(R.mipmap.ic_video);
                        ivType.setVisibility(View.VISIBLE);
                        break;

                    case 2://音频
                        ivType.setImageResource(R.mipmap.ic_audio);
                        ivType.setVisibility(View.VISIBLE);
                        break;

                    case 1://文字图文
                        ivType.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        ivType.setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_subtitle, item.getIntro());

                // The same placeholder image is used while loading and when the cover fails to
                // load.
                Glide.with(mContext)
                        .load(item.getCover())
                        .error(R.mipmap.ic_knowlefge_placeholder)
                        .placeholder(R.mipmap.ic_knowlefge_placeholder)
                        .into(ivResource);

                // Opens the article page with the fixed URL, the cached customer id and this
                // resource's id.
                helper.itemView.setOnClickListener(v -> WebViewActivity.actionStart(context, "科普详情",
                        "https://app.example/wiki/article", CacheManager.getCustId(), item.getId(), null, null,
                        null));
            }
        };
        rvResource.setAdapter(resourceAdapter);
        rvResource.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化wiki搜索结果列表
     */
    private void initWiki() {
        cyclopediaAdapter = new BaseQuickAdapter<WikiCyclopediaResponse, BaseViewHolder>(R.layout.item_wiki_search_result, cyclopediaList) {

            @Override
            protected void convert(BaseViewHolder helper, WikiCyclopediaResponse item) {
                helper.setText(R.id.tvTypeName, item.getName());

                String typeName = item.getTypeName();

                if (typeName != null) {
                    // Four-character type names go through TextAdder.addWrapBefore with 2, and
                    // five-character ones with 3. A null name or any other length passes through
                    // unchanged.
                    if (typeName.length() == 4) {//四个字的类型名
                        typeName = TextAdder.addWrapBefore(typeName, 2);
                    } else if (typeName.length() == 5) {//五个字的类型名
                        typeName = TextAdder.addWrapBefore(typeName, 3);
                    }
                }

                helper.setText(R.id.tvFlag, typeName);
                // Hidden on every bind so a reused holder does not keep a factory name; only a
                // medicine entry with a non-empty subtitle shows it again below.
                helper.setGone(R.id.tvMedicineFactoryName, false);
                // The type string picks the flag background and text colour for the six known
                // categories.
                switch (item.getType()) {
                    case "symptom"://症状
                        helper.setBackgroundRes(R.id.tvFlag, R.mipmap.iocn_flag_symptom);
                        helper.setTextColor(R.id.tvFlag, getResources().getColor(R.color.color_flag_symptom));
                        break;

                    case "medicine"://处方
                        helper.setBackgroundRes(R.id.tvFlag, R.mipmap.icon_flag_drug);
                        helper.setTextColor(R.id.tvFlag, getResources().getColor(R.color.color_flag_drug));

                        if (!TextUtils.isEmpty(item.getSubTitle())) {
                            helper.setText(R.id.tvMedicineFactoryName, item.getSubTitle());
                            helper.setGone(R.id.tvMedicineFactoryName, true);
                        }
                        break;

                    case "operation"://手术
                        helper.setBackgroundRes(R.id.tvFlag, R.mipmap.icon_flag_operation);
                        helper.setTextColor(R.id.tvFlag, getResources().getColor(R.color.color_flag_operation));
                        break;

                    case "check"://检验
                        helper.setBackgroundRes(R.id.tvFlag, R.mipmap.iocn_flag_check);
                        helper.setTextColor(R.id.tvFlag, getResources().getColor(R.color.color_flag_check));
                        break;

                    case "item"://检查
                        helper.setBackgroundRes(R.id.tvFlag, R.mipmap.icon_flag_index);
                        helper.setTextColor(R.id.tvFlag, getResources().getColor(R.color.color_flag_index));
                        break;

                    case "disease"://疾病
                        helper.setBackgroundRes(R.id.tvFlag, R.mipmap.icon_flag_disease);
                        helper.setTextColor(R.id.tvFlag, getResources().getColor(R.color.color_flag_disease));
                        break;
                    default:
                }


                TagFlowLayout tagLayout = helper.itemView.findViewById(R.id.tagLayout);

                // A null or empty tab list hides the tag row, but initTagLayout below still runs
                // with that list.
                if (item.getTabs() == null || item.getTabs().size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                }

                // Tapping a tag opens the detail page at that tag's position, while tapping
                // elsewhere on the item opens it at position 0.
                initTagLayout(tagLayout, item.getTabs(), new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        WebViewActivity.actionHealthWikiDetail(getActContext(), item.getType(),
                                item.getName(), item.getId(), position);
                        return true;
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionHealthWikiDetail(getActContext(), item.getType(), item.getName(),
                                item.getId(), 0);
                    }
                });
            }
        };

        rvSearchResult.setAdapter(cyclopediaAdapter);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * setFlags replaces every paint flag, so after the second call only anti-aliasing and
     * strike-through are set, whatever the view had before.
     */
    private void addCrossLine(TextView textView) {
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Converts to float before dividing so fractions survive: 1990 gives ¥19.9, 100 gives ¥1.0,
     * and 0 gives ¥0.0.
     */
    private String formPrice(int price) {
        return "¥" + Float.valueOf(price) / 100;
    }

    /**
     * Keeps the cover's aspect ratio at the view's measured width. A 400 by 300 cover in a
     * 200-pixel-wide view gets a height of 200 * 300 / 400 = 150.
     */
    private void resizeImageView(final String coverWidth, final String coverHeight, ImageView imageView) {
        try {
            // Integer.valueOf throws NumberFormatException for a null or non-numeric size, and a
            // parent without ConstraintLayout params fails the cast. Both are caught below,
            // leaving the height unchanged.
            int width = Integer.valueOf(coverWidth);
            int height = Integer.valueOf(coverHeight);
            int viewWidth = SizeUtils.measureView(imageView)[0];

            // Any zero or negative size skips the resize, which also keeps width out of the
            // divisor when it is 0.
            if (width > 0 && height > 0 && viewWidth > 0) { // 有可能拿不到宽高
                int viewHeight = viewWidth * height / width;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = viewHeight;
                imageView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化子标签布局
     */
    private void initTagLayout(TagFlowLayout tagLayout, List<String> tabs, TagFlowLayout.OnTagClickListener onTagClickListener) {
        // Each tab string becomes one inflated TextView tag, inflated without attaching so the
        // flow layout can place it.
        tagLayout.setAdapter(new TagAdapter<String>(tabs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_knowledge_item_end, parent, false);
                tag.setText(s);
                return tag;
            }
        });
        tagLayout.setOnTagClickListener(onTagClickListener);
    }

    /**
     * 切换历史记录模式与搜索结果模式
     */
    private void changeMode(boolean historyMode) {
        // The two modes are exclusive: either the history tags or the result area is visible.
        if (historyMode) {
            historyView.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.GONE);
        } else {
            historyView.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化历史搜索头部界面
     */
    private void initWikiSearchBar() {
        // Loads the history tags stored for this search type only.
        historyView.initHistory(searchType);//这里传入搜索类型
        historyView.setTagClickAction(new HistoryView.TagClickAction() {
            @Override
            public void onTagClick(WikiSearchBean item) {
                String searchTxt = item.getSearch();
                // The bar text is set before searchLogic because the single-type search reads the
                // query back from the bar.
                wikiSearchBar.setSearchText(searchTxt);
                searchLogic(searchTxt);
            }
        });

        // The presenter supplies a hint for this search type.
        wikiSearchBar.setSearchHint(mPresenter.getHintByType(searchType));
        wikiSearchBar.setSearchAction(new WikiSearchBar.ISearchAction() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onClearClick() {
                changeMode(true);
            }

            @Override
            public void onSearchStart(String searchTxt) {
                searchLogic(searchTxt);
            }

            @Override
            public void onSearchTextChange(String searchTxt) {
                // Clearing the text returns to history mode but leaves the last results and paging
                // state in place until the next search.
                if (TextUtils.isEmpty(searchTxt)) {
                    changeMode(true);
                }
            }
        });
    }

    @Override
    public WikiSearchPresenter initPresenter() {
        return new WikiSearchPresenter(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_wiki_search;
    }

    @OnClick(R.id.llMoreResource)
    public void onViewClicked(View view) {
        // Opens the full resource list for the text currently in the search bar.
        switch (view.getId()) {
            case R.id.llMoreResource://更多科普
                ResourceActivity.launch(getActContext(), wikiSearchBar.getSearchText());
                break;
            default:
        }
    }

    /**
     * 根据初次检索结果改变灰色横线可见性
     */
    private void changeGrayLineVisibility(ResourceCourseResponse resourceCourseResponse) {
        // The line shows only when there are cyclopedia results and at least one of the resource
        // or course lists is non-empty. A null answer or any other combination hides it.
        if (resourceCourseResponse == null) {
            tvGrayLine.setVisibility(View.GONE);
        } else {
            if (resourceCourseResponse.getCyclopediaList() != null && resourceCourseResponse.getCyclopediaList().size() > 0 &&
                    ((resourceCourseResponse.getResourceList() != null && resourceCourseResponse.getResourceList().size() > 0) ||
                            (resourceCourseResponse.getCourseList() != null && resourceCourseResponse.getCourseList().size() > 0))) {
                tvGrayLine.setVisibility(View.VISIBLE);
            } else {
                tvGrayLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 改变wiki列表的可见性
     */
    private void changeResultVisibility(boolean visibility) {
        if (visibility) {
            rvSearchResult.setVisibility(View.VISIBLE);
        } else {
            rvSearchResult.setVisibility(View.GONE);
        }
    }

    private void changeResourceVisibility(boolean visibility) {
        if (visibility) {

            tvResourceTitle.setVisibility(View.VISIBLE);
            llMoreResource.setVisibility(View.VISIBLE);
            rvResource.setVisibility(View.VISIBLE);

        } else {
            tvResourceTitle.setVisibility(View.GONE);
            llMoreResource.setVisibility(View.GONE);
            rvResource.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the server's total resource count, not the size of the shown list. A total of 5
     * shows the more link, while 3 hides it.
     */
    private void resourceMoreVisibility(int count) {
        if (count > MAX_RESOURCE_VISIBLE_SIZE) {
            llMoreResource.setVisibility(View.VISIBLE);
        } else {
            llMoreResource.setVisibility(View.GONE);
        }
    }

    private void changeCourseVisibility(boolean visibility) {
        if (visibility) {
            tvClassTitle.setVisibility(View.VISIBLE);
            rvCourse.setVisibility(View.VISIBLE);
        } else {
            tvClassTitle.setVisibility(View.GONE);
            rvCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void searchResult(ResourceCourseResponse resourceCourseResponse) {
        // Ends the footer first; page is 1 after searchLogic, so this never steps it back.
        finishSmartRefresh(true);
        // Kept because loadMoreCourse reads its course count to decide on the first extra page.
        this.resourceCourseResponse = resourceCourseResponse;//得回来的这个对象在 获取更多课程的时候需要使用
        changeGrayLineVisibility(resourceCourseResponse);

        if (resourceCourseResponse != null) {

            //显示隐藏百科/处方列表
            if (resourceCourseResponse.getCyclopediaList() != null && resourceCourseResponse.getCyclopediaList().size() > 0) {
                // Rows are replaced rather than appended, because this is the first answer for a
                // new query.
                changeResultVisibility(true);
                //设置数据
                cyclopediaList.clear();
                cyclopediaList.addAll(resourceCourseResponse.getCyclopediaList());
                cyclopediaAdapter.notifyDataSetChanged();
            } else {
                changeResultVisibility(false);
            }

            //显示科普资源列表
            if (resourceCourseResponse.getResourceList() != null && resourceCourseResponse.getResourceList().size() > 0) {
                // changeResourceVisibility always shows the more link, so resourceMoreVisibility
                // must run after it to hide the link when the total is 3 or fewer.
                changeResourceVisibility(true);
                // The label uses the server's total count, not the number of rows shown.
                tvMoreResourceNumber.setText("更多" + resourceCourseResponse.getResourceListCount() + "篇科普");
                //设置数据
                resourceList.clear();
                resourceList.addAll(resourceCourseResponse.getResourceList());
                resourceAdapter.notifyDataSetChanged();

                resourceMoreVisibility(resourceCourseResponse.getResourceListCount());

            } else {
                changeResourceVisibility(false);
            }

            //显示课程列表
            if (resourceCourseResponse.getCourseList() != null && resourceCourseResponse.getCourseList().size() > 0) {
                changeCourseVisibility(true);
                //设置数据
                courseList.clear();
                courseList.addAll(resourceCourseResponse.getCourseList());
                courseAdapter.notifyDataSetChanged();

                // With 10 or fewer courses in total, the first answer already holds them all and
                // the footer reports no more data. With 25, paging stays on and loadMoreCourse
                // asks for page 2.
                if (resourceCourseResponse.getCourseListCount() <= Integer.valueOf(DEFAULT_COURSE_PAGE_SIZE)) {
                    smartRefresh.setNoMoreData(true);//无数据更多
                }
            } else {
                changeCourseVisibility(false);
                // Without courses there is nothing left to page, since search-all mode only loads
                // more courses.
                smartRefresh.setNoMoreData(true);
            }

        } else {
            changeResultVisibility(false);
            changeResourceVisibility(false);
            changeCourseVisibility(false);
            smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * 独立结果展示界面或者全部搜索界面继续获取wiki列表
     */
    @Override
    public void cyclopediaListResult(PagerBean<WikiCyclopediaResponse> response) {
        finishSmartRefresh(true);
        // Storing the pager lets loadMoreWiki check isHasNextPage on the next pull.
        pagerResult = response;//给启用分页
        if (response != null && response.getList() != null) {
            changeResultVisibility(true);//显示列表
            // Appends, because searchLogic already cleared the list before asking for page 1.
            cyclopediaList.addAll(response.getList());
            cyclopediaAdapter.notifyDataSetChanged(); //通知更改
        } else {
            changeResultVisibility(false);//隐藏
        }
    }

    /**
     * 课程结果继续追加
     */
    @Override
    public void courseListResult(PagerBean<WikiCourseResponse> response) {
        finishSmartRefresh(true);
        // Once set, loadMoreCourse follows this pager's hasNextPage instead of the first answer's
        // course count.
        this.pagerCourse = response;
        if (response != null && response.getList() != null) {
            courseList.addAll(response.getList());
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishSmartRefresh(boolean success) {
        // A failed load-more asks for the same page next time.
        if (!success && page > 1) {
            page--;
        }
        // Both finishers are called so the layout leaves whichever loading state was started.
        smartRefresh.finishRefresh(success);
        smartRefresh.finishLoadMore(success);
    }

    /**
     * 追加更多 课程到列表
     */
    private void loadMoreCourse() {
        // A pull before any combined answer has arrived is reported as failed; page is still 1, so
        // nothing is rolled back.
        if (resourceCourseResponse == null) {
            finishSmartRefresh(false);
            return;
        }

        if (pagerCourse != null) {//如果是继续获取课程列表
            if (pagerCourse.isHasNextPage()) {
                // page is incremented before the call, and a later finishSmartRefresh(false) steps
                // it back so the same page is requested again.
                mPresenter.searchCourse(wikiSearchBar.getSearchText(), ++page);
            } else {
                smartRefresh.setNoMoreData(true);//没有更多了
                finishSmartRefresh(true);
            }

        } else {//首次分页获取课程列表
            // The first extra page depends on the combined answer's course count. Page 1 with more
            // than 10 courses requests page 2; otherwise paging ends.
            if (page == 1 && resourceCourseResponse.getCourseListCount() > Integer.valueOf(DEFAULT_COURSE_PAGE_SIZE)) {
                ++page;
                mPresenter.searchCourse(wikiSearchBar.getSearchText(), page);
            } else {
                smartRefresh.setNoMoreData(true);
                finishSmartRefresh(true);
            }
        }
    }

    /**
     * 追加更多 科普/处方/症状/等信息
     */
    private void loadMoreWiki() {
        // Paging needs a pager stored by an earlier cyclopediaListResult; without one this handler
        // sends no request.
        if (pagerResult != null) {//上次科普检索的分页结果
            if (pagerResult.isHasNextPage()) {
                ++page;
                // Uses the fixed search type and the bar's current text with the incremented page.
                mPresenter.searchCyclopedia(searchType, wikiSearchBar.getSearchText(), page);
            } else {
                smartRefresh.setNoMoreData(true);
                finishSmartRefresh(true);
            }
        }
    }

    /**
     * 是否搜索所有的科普，课程...
     */
    private boolean isSearchAll() {
        // Type 0 is the combined mode that fills all three sections.
        return this.searchType == 0;
    }

    /**
     * 执行点击搜索后的控制逻辑
     */
    private void searchLogic(String searchTxt) {
        // Switches to result mode first so the result area is visible when the answer arrives.
        changeMode(false);//切换成搜索模式

        WikiSearchBean wikiSearchBean = new WikiSearchBean();
        wikiSearchBean.setOwnerId(CacheManager.getCustId());
        // The history record stores the trimmed text with the owner id, search type and current
        // time. The history view is reloaded right after so the new entry appears.
        wikiSearchBean.setSearch(searchTxt.trim());
        wikiSearchBean.setSearchType(searchType);
        wikiSearchBean.setRecentSearchTime(System.currentTimeMillis());

        GreenDaoManager.getInstance().addWikiSearchBean(wikiSearchBean);

        historyView.initHistory(searchType);//这里传入搜索类型

        KeyboardUtils.hideSoftInput(this);

        //页码与分页状态重置
        page = 1;
        // pagerCourse is cleared so the next course load-more starts from the new combined answer.
        // setNoMoreData(false) re-enables a footer that an earlier search may have closed.
        pagerCourse = null;
        smartRefresh.setNoMoreData(false);

        if (isSearchAll()) {//如果是搜索全部
            // The search-all request passes the text as given, and the combined answer arrives in
            // searchResult.
            mPresenter.searchCyclopediaResourceCourseByName(searchTxt, DEFAULT_COURSE_PAGE_SIZE);
        } else {//搜索独立的科普，处方，症状...

            // Cleared here rather than in cyclopediaListResult, so later pages can append to the
            // first one.
            cyclopediaList.clear();
            cyclopediaAdapter.notifyDataSetChanged();

            mPresenter.searchCyclopedia(searchType, wikiSearchBar.getSearchText(), page);
        }
    }
}
