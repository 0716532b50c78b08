/*
 * Shows the service, course and commodity lists of a TestingReportResponse as one tabbed section.
 * initData passes each list to its own child view and adds a tab title only for lists that have
 * entries. initTab and showRv then keep exactly one child visible to match the selected tab. The
 * title strings also act as keys: showRv compares the selected title with the same constants that
 * were added to mTitles, so a tab is linked to its child view only through these constants.
 */
package com.welriren.myapreg.views.fragment.find.testing.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.base.BaseCustomView;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthClass;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthGood;
import com.welriren.myapreg.views.fragment.after.preg.view.HomeHealthService;
import com.welriren.myapreg.views.fragment.find.testing.report.model.TestingReportResponse;

import java.util.ArrayList;

public class ServiceClassGoodView extends BaseCustomView {

    /**
     * These three constants are both the tab labels and the values showRv matches on, so changing
     * a text keeps the label and its child view in step.
     */
    private static final String TITLE_SERVICE = "健康服务";
    private static final String TITLE_CLASS = "健康课程";
    private static final String TITLE_GOOD = "健康甄选";

    @BindView(R.id.tab)
    CommentTabLayout tab;
    @BindView(R.id.homeHealthService)
    HomeHealthService homeHealthService;
    @BindView(R.id.homeHealthClass)
    HomeHealthClass homeHealthClass;
    @BindView(R.id.homeHealthGood)
    HomeHealthGood homeHealthGood;

    /**
     * Titles of the non-empty lists, in the order service, class, good; initTab selects the first
     * entry.
     */
    private ArrayList<String> mTitles = new ArrayList<>();

    public ServiceClassGoodView(Context context) {
        super(context);
    }

    public ServiceClassGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceClassGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_service_class_good;
    }

    @Override
    protected void initAttributes(TypedArray a) {

    }

    @Override
    protected int[] initStyleable() {
        // This view declares no styleable attributes, so initAttributes has nothing to read.
        return new int[]{};
    }

    @Override
    protected void initViews(View view) {

    }

    public void initData(TestingReportResponse serverData) {
        // With no response, the tab bar and every child are hidden.
        if (serverData == null) {
            tab.setVisibility(GONE);
            homeHealthService.setVisibility(GONE);
            homeHealthClass.setVisibility(GONE);
            homeHealthGood.setVisibility(GONE);
        } else {

            //初始化数据
            homeHealthService.setData(serverData.getServiceList());
            homeHealthClass.setData(serverData.getCourseList());
            homeHealthGood.setData(serverData.getCommodityList());

            //隐藏每个item的title
            homeHealthService.hideTitle();
            homeHealthClass.hideTitle();
            homeHealthGood.hideTitle();

            //组装tab数据
            if (serverData.getServiceList() != null && serverData.getServiceList().size() > 0) {
                mTitles.add(TITLE_SERVICE);
            }
            if (serverData.getCourseList() != null && serverData.getCourseList().size() > 0) {
                mTitles.add(TITLE_CLASS);
            }
            if (serverData.getCommodityList() != null && serverData.getCommodityList().size() > 0) {
                mTitles.add(TITLE_GOOD);
            }

            //显示tab
            if (mTitles.size() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                initTab(mTitles);
            }
        }
    }

    /**
     * Sets the labels with index 0 selected and shows the first title's child right away, rather
     * than relying on the listener that is registered afterwards.
     */
    public void initTab(final ArrayList<String> mTitles) {
        tab.setLables(mTitles, 0);
        showRv(mTitles.get(0));
        tab.setTabSelectedListener(new CommentTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelectedPosition(int position, String title) {
                showRv(title);
            }
        });
    }

    /**
     * Shows only the child whose constant equals title and hides the other two; a title that
     * matches no constant leaves visibility unchanged.
     */
    private void showRv(String title) {
        if (title.equals(TITLE_SERVICE)) {
            homeHealthService.setVisibility(VISIBLE);
            homeHealthClass.setVisibility(GONE);
            homeHealthGood.setVisibility(GONE);
        } else if (title.equals(TITLE_CLASS)) {
            homeHealthService.setVisibility(GONE);
            homeHealthClass.setVisibility(VISIBLE);
            homeHealthGood.setVisibility(GONE);
        } else if (title.equals(TITLE_GOOD)) {
            homeHealthService.setVisibility(GONE);
            homeHealthClass.setVisibility(GONE);
            homeHealthGood.setVisibility(VISIBLE);
        }
    }

}
