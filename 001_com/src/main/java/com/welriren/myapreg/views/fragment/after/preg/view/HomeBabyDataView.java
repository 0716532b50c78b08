/*
 * Home card that shows a title, an optional description and a HomeBabyTable for either baby growth
 * or baby feeding data. setGrow and setEat each hide the card when there are no rows. Otherwise
 * they fill the title and description and pass the bean on to the table. Both write the same title
 * views, so the later call wins there.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页宝宝发育和饮食量view
 */
public class HomeBabyDataView extends BaseCustomerView {

    private TextView tvTitle, tvDesc;
    private HomeBabyTable table;

    private HomeResponse.BabyGrowBean babyGrowBean;
    private HomeResponse.BabyEatBean babyEatBean;

    /**
     * Fixed sample rows in the same c1/c2/c3 shape the table reads: a header row, then height and
     * weight ranges for boys and girls.
     */
    private List growValues = new ArrayList<HomeResponse.BabyGrowBean.ValuesBean>() {
        {
            HomeResponse.BabyGrowBean.ValuesBean childBean = new HomeResponse.BabyGrowBean.ValuesBean();
            childBean.setC1("第5周");
            childBean.setC2("男宝范围");
            childBean.setC3("女宝范围");
            add(childBean);
            HomeResponse.BabyGrowBean.ValuesBean valuesBean1 = new HomeResponse.BabyGrowBean.ValuesBean();
            valuesBean1.setC1("身高");
            valuesBean1.setC2("54~58.3cm");
            valuesBean1.setC3("52.9~57cm");
            add(valuesBean1);
            HomeResponse.BabyGrowBean.ValuesBean valuesBean2 = new HomeResponse.BabyGrowBean.ValuesBean();
            valuesBean2.setC1("体重");
            valuesBean2.setC2("4.34~5.51kg");
            valuesBean2.setC3("4.04~5.11kg");
            add(valuesBean2);
        }
    };

    /**
     * Fixed sample rows in c1/c2 shape: feeding count and daily milk amount.
     */
    private List eatValues = new ArrayList<HomeResponse.BabyEatBean.ValuesBean>() {
        {
            HomeResponse.BabyEatBean.ValuesBean bean1 = new HomeResponse.BabyEatBean.ValuesBean();
            bean1.setC1("吃奶次数");
            bean1.setC2("6~8次");
            add(bean1);
            HomeResponse.BabyEatBean.ValuesBean bean2 = new HomeResponse.BabyEatBean.ValuesBean();
            bean2.setC1("每日奶量");
            bean2.setC2("600~800ml");
            add(bean2);
        }
    };

    public HomeBabyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGrow(HomeResponse.BabyGrowBean babyGrowBean) {
        // Null becomes an empty bean, so one values check covers both null input and an empty
        // list.
        if (babyGrowBean == null) {
            babyGrowBean = new HomeResponse.BabyGrowBean();
        }
        if (babyGrowBean.getValues() == null || babyGrowBean.getValues().size() == 0) {
            // Hides the whole card and keeps the earlier bean, so the table keeps its previous
            // content, just out of sight.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        this.babyGrowBean = babyGrowBean;
        setTitleDesc(babyGrowBean.getTitle(), babyGrowBean.getDesc());
        // Uses the table found in initViews, so this must run after inflation.
        table.setGrow(this.babyGrowBean);
    }

    public void setEat(HomeResponse.BabyEatBean babyEatBean) {
        if (babyEatBean == null) {
            babyEatBean = new HomeResponse.BabyEatBean();
        }
        if (babyEatBean.getValues() == null || babyEatBean.getValues().size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        this.babyEatBean = babyEatBean;

        setTitleDesc(babyEatBean.getTitle(), babyEatBean.getDesc());
        table.setEat(babyEatBean);
    }

    private void setTitleDesc(String mainText, String descText) {
        tvTitle.setText(mainText);
        // An empty or null description removes tvDesc from the layout instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(descText)) {
            tvDesc.setVisibility(GONE);
        } else {
            tvDesc.setVisibility(VISIBLE);
            tvDesc.setText(descText);
        }
    }

    public HomeBabyDataView(Context context) {
        // Both shorter constructors chain to the three-argument one, so context is stored in one
        // place.
        this(context, null);
    }

    public HomeBabyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void initViews() {
        // The layout was inflated into this view, so its children are found directly on it.
        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);
        table = findViewById(R.id.table);
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_baby_view;
    }
}
