/*
 * Runs the health-encyclopedia screen as its own activity. actionStart launches it from any
 * Context. initialize styles the title bar and then asks the presenter for encyclopedia data. The
 * presenter is created with this activity as its WikiView, so results come back through the view
 * callbacks. Of the two clickable title-bar views, only the back icon does anything: it closes the
 * activity.
 */
package com.welriren.myapreg.views.activity.wiki;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.wiki.impl.WikiPresenter;
import com.welriren.myapreg.views.activity.wiki.impl.WikiThemeBean;
import com.welriren.myapreg.views.activity.wiki.impl.WikiView;

import java.util.List;

/**
 * 说明：健康百科
 */
public class WikiActivity extends MvpActivity<WikiPresenter> implements WikiView {
    private static final String TAG = WikiActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;

    /**
     * 打开
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WikiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        initTitle();
        // Runs after initTitle, so the title bar is already styled when the request goes out.
        mPresenter.getCyclopediaData();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The back icon is a text glyph taken from a string resource. It only renders as an icon
        // in the inherited font typeface, so the typeface is set before the text.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("健康百科");
        // Blanks the right-hand title slot. Its clicks still reach onViewClicked, but nothing
        // happens there.
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public WikiPresenter initPresenter() {
        // Passing this activity lets the presenter deliver results to it through the WikiView
        // methods.
        return new WikiPresenter(this);
    }

    @Override
    public void showThemeList(List<WikiThemeBean> wikiThemeBeanList) {

    }

    /**
     * Both ids are routed to this handler. Only iv_back matches the check, so a tv_other click
     * falls through with no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_wiki;
    }
}
