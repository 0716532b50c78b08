/*
 * Screen for one wiki category. It is started through actionStart with an int "searchType" extra,
 * which it reads back in initialize. The title comes from titleMap, and then the presenter loads
 * the cyclopedia data, with the title set before the request goes out. Only the back icon has an
 * action; it closes the screen.
 */
package com.welriren.myapreg.views.activity.wiki.section;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.wiki.section.impl.WikiSectionPresenter;
import com.welriren.myapreg.views.activity.wiki.section.impl.WikiSectionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 百科章节数据展示
 */
public class WikiSectionActivity extends MvpActivity<WikiSectionPresenter> implements WikiSectionView {
    @Override
    public int contentLayout() {
        return R.layout.activity_wiki_section;
    }

    private static final String TAG = WikiSectionActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;

    /**
     * Stays 0 when the intent has no extra. titleMap has no key 0, so in that case the title
     * lookup returns null.
     */
    private int searchType = 0;
    /**
     * Keys 1 to 5 match the categories listed on actionStart; any other searchType has no title
     * here.
     */
    private Map<Integer, String> titleMap = new HashMap<Integer, String>() {{
        put(1, "查疾病");
        put(2, "查症状");
        put(3, "查指标");
        put(4, "查手术");
        put(5, "查药物");
    }};

    /**
     * @param context
     * @param searchType 查询类目，1:疾病，2:症状，3:指标，4:手术，5:药物
     */
    public static void actionStart(Context context, int searchType) {
        Intent intent = new Intent(context, WikiSectionActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    @Override
    public WikiSectionPresenter initPresenter() {
        return new WikiSectionPresenter(this);
    }

    @Override
    public void initialize() {
        // Example: actionStart(ctx, 3) puts 3 in the intent, searchType becomes 3, and initTitle
        // shows "查指标".
        searchType = getIntent().getIntExtra("searchType", 0);
        initTitle();
        mPresenter.getCyclopediaData();
    }

    private void initTitle() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText(titleMap.get(searchType));
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // tv_other is wired to this handler too, but it reaches the default branch and nothing
        // happens.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
