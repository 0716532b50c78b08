/*
 * Keyword search screen for courses. The user either types a keyword and taps search or taps one
 * of nine preset tags, and each search builds a fresh presenter with the current page and a page
 * size of 10. Responses arrive through the OKCallback methods. initListView, setLastPage and the
 * finish methods are the public entry points for applying results. The page number, last-page flag
 * and accumulated list are shared state: a refresh or new search resets page to "1", load-more
 * advances it, and an error rolls it back.
 */
package com.welriren.myapreg.views.activity.home.school.gestate.seek;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.school.gestate.seek.presenter.SeekCurriculumGestatepresenter;
import com.welriren.myapreg.views.adapter.home.school.seek.SeekCurriculumGestateAdapter;
import com.welriren.myapreg.views.bean.home.school.gestate.main.SeekCurriculumGestateBean;
import com.welriren.mylib.base.BaseActivity;
import com.welriren.mylib.net.OKCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class SeekCurriculumGestateActivity extends BaseActivity implements OKCallback {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.delete_icon)
    TextView deleteIcon;
    @BindView(R.id.seek_icon)
    TextView seekIcon;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.iv_hot)
    TextView ivHot;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.tv_tag_4)
    TextView tvTag4;
    @BindView(R.id.tv_tag_5)
    TextView tvTag5;
    @BindView(R.id.tv_tag_6)
    TextView tvTag6;
    @BindView(R.id.tv_tag_7)
    TextView tvTag7;
    @BindView(R.id.tv_tag_8)
    TextView tvTag8;
    @BindView(R.id.tv_tag_9)
    TextView tvTag9;
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_tag)
    LinearLayout llSearchTag;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    /**
     * Set in initView before the adapter is built, since the adapter takes it.
     */
    private Context context;

    private SeekCurriculumGestateAdapter adapter;

    /**
     * Rows shown so far across all pages. The list is replaced on page 1 and appended to on later
     * pages, then handed whole to the adapter.
     */
    private List<SeekCurriculumGestateBean.ListBean> list;
    /**
     * Current page as a decimal string. It is parsed to int to step forward on load-more and back
     * on error, so it must only ever hold digits.
     */
    private String page;
    /**
     * Set from each response. Once true, load-more stops sending requests; a page-1 search resets
     * it to false.
     */
    private boolean isLastPage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_curriculum_gestate);
        ButterKnife.bind(this);
        // initView runs before initData. This is fine because page and list are only read from
        // listeners and callbacks that fire after onCreate.
        initView();
        initData();
    }

    private void initView() {
        context = SeekCurriculumGestateActivity.this;
        // Each icon TextView draws a glyph from this font, and the glyph comes from a string
        // resource, so the typeface and text must be set together.
        Typeface iconFontType = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        //返回
        ivBack.setTypeface(iconFontType);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(getResources().getColor(R.color.colorText10));
        //标题
        tvTitle.setText("更多孕周知识");
        //搜索icon
        seekIcon.setTypeface(iconFontType);
        seekIcon.setText(getResources().getString(R.string.icon_search_doctor));
        seekIcon.setTextColor(getResources().getColor(R.color.colorText66));
        //删除icon
        deleteIcon.setTypeface(iconFontType);
        deleteIcon.setText(getResources().getString(R.string.icon_pic));
        deleteIcon.setTextColor(getResources().getColor(R.color.colorText99));


        //hotIcon
        ivHot.setTypeface(iconFontType);
        ivHot.setText(getResources().getString(R.string.icon_hot_line));
        ivHot.setTextColor(getResources().getColor(R.color.colorCC));


        adapter = new SeekCurriculumGestateAdapter(context);
        lvContent.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(SeekCurriculumGestateActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(SeekCurriculumGestateActivity.this));
        // Pull-to-refresh restarts at page 1 with whatever keyword is in the box.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = "1";
            getCourseList(etContent.getText().toString());

        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // At the last page no request is made, so the footer must be closed here. Otherwise
            // the page steps forward before requesting, e.g. "2" becomes "3".
            if (isLastPage) {
                showToastMsg("已加载全部数据");
                finishLoadMore(true);
            } else {
                page = (Integer.parseInt(page) + 1) + "";
                getCourseList(etContent.getText().toString());
            }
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
                // Emptying the text, whether by typing or by the delete icon, hides the delete
                // icon and returns to the tag panel. Any non-empty text only shows the icon.
                if (etContent.getText().length() > 0) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                    isSearchAfter(false);
                }
            }
        });

    }

    private void initData() {
        page = "1";
        list = new ArrayList<>();
    }

    /**
     * Both states hide the title and show the search bar. true shows results in place of the tags;
     * false shows the tags and hides the results.
     */
    public void isSearchAfter(boolean isSearchAfter) {
        tvTitle.setVisibility(View.GONE);
        clSearch.setVisibility(View.VISIBLE);
        if (isSearchAfter) {
            llSearchTag.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llSearchTag.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void finishRefresh(boolean isTrue) {
        if (isTrue) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);

        }
    }

    public void finishLoadMore(boolean isTrue) {
        if (isTrue) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore(false);

        }
    }

    public void showToastMsg(String msg) {
        ToastUtil.showMessage(msg);
    }


    @OnClick({R.id.iv_back, R.id.delete_icon, R.id.tv_search_btn, R.id.tv_tag_1, R.id.tv_tag_2, R.id.tv_tag_3, R.id.tv_tag_4,
            R.id.tv_tag_5, R.id.tv_tag_6, R.id.tv_tag_7, R.id.tv_tag_8, R.id.tv_tag_9})
    public void onViewClicked(View view) {
        // The click is ignored when PreventClicksUtil.check reports it for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete_icon:
                etContent.setText("");
                deleteIcon.setVisibility(View.GONE);
                isSearchAfter(false);
                break;
            case R.id.tv_search_btn:
                // A new search always starts from page 1.
                String keyword = etContent.getText().toString();
                page = "1";
                getCourseList(keyword);
                break;

            case R.id.tv_tag_1:
                // Each tag fills the box with its keyword, which also shows the delete icon
                // through the text watcher, and then searches that keyword from page 1.
                etContent.setText("妊娠糖尿病");
                page = "1";
                getCourseList("妊娠糖尿病");

                break;
            case R.id.tv_tag_2:
                etContent.setText("甲亢甲减");
                page = "1";
                getCourseList("甲亢甲减");

                break;
            case R.id.tv_tag_3:
                etContent.setText("呕吐");
                page = "1";
                getCourseList("呕吐");
                break;
            case R.id.tv_tag_4:
                etContent.setText("运动");
                page = "1";
                getCourseList("运动");
                break;
            case R.id.tv_tag_5:
                etContent.setText("体重管理");
                page = "1";
                getCourseList("体重管理");
                break;
            case R.id.tv_tag_6:
                etContent.setText("营养不良症");
                page = "1";
                getCourseList("营养不良症");
                break;
            case R.id.tv_tag_7:
                etContent.setText("顺产剖宫产");
                page = "1";
                getCourseList("顺产剖宫产");
                break;
            case R.id.tv_tag_8:
                etContent.setText("膳食指导");
                page = "1";
                getCourseList("膳食指导");
                break;
            case R.id.tv_tag_9:
                etContent.setText("妊娠并发症");
                page = "1";
                getCourseList("妊娠并发症");
                break;
        }
    }

    public void initListView(List<SeekCurriculumGestateBean.ListBean> value) {
        // On page 1, a non-empty result replaces the list and shows it, while an empty one shows
        // the no-data view instead. Later pages are appended, so an empty later page leaves the
        // list as it was.
        if (page.equals("1")) {
            if (value.size() > 0) {
                clNoData.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(value);
                adapter.updateLastList(list, isLastPage);
            } else {
                clNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            list.addAll(value);
            adapter.updateLastList(list, isLastPage);
        }
    }

    public void getCourseList(String keyword) {
        // Only a page-1 request clears the last-page flag; a load-more keeps its current value.
        if (page.equals("1")) {
            isLastPage = false;
        }
        // A new presenter is built for each request, and the page size is fixed at "10".
        new SeekCurriculumGestatepresenter(SeekCurriculumGestateActivity.this, context, this).getCourseList(keyword, page, "10");
    }

    @Override
    public void onDataChanged(String tag, Object object) {
        // A new presenter is built to parse each response, as with each request.
        new SeekCurriculumGestatepresenter(SeekCurriculumGestateActivity.this, context, this).processingData(tag, object);
    }

    @Override
    public void onError(String tag, String str) {
        // A failed load-more undoes its page increment, e.g. "3" back to "2", so the next
        // load-more asks for the same page again. Page 1 is left alone.
        if (!page.equals("1")) {
            page = (Integer.parseInt(page) - 1) + "";
        }
        // Closes the dialog and marks both the refresh and load-more indicators as failed, so the
        // user can pull again.
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }

    @Override
    public void onNoData(String tag, String str) {
        // Unlike onError, page is not rolled back here.
        progress.dismiss();
        finishRefresh(false);
        finishLoadMore(false);
    }
}
