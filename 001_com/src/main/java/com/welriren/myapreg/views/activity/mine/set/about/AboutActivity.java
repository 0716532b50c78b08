/*
 * Shows the About screen: a title, an icon-font back button that closes the activity, and the app
 * version name, with the title divider and the tag label hidden.
 */
package com.welriren.myapreg.views.activity.mine.set.about;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.welriren.myapreg.R;
import com.welriren.mylib.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    /**
     * These three views are looked up by hand in initView, while ButterKnife fills tvTag and
     * titleLine.
     */
    private TextView iv_back;
    private TextView tv_title;
    private TextView tv_version;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.title_line)
    View titleLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come before initView, which uses titleLine and, through checkDependDomain,
        // tvTag.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("关于我们");
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        iv_back.setTypeface(iconfont);
        // The back text is a glyph from the icon font set just above, so it only renders as
        // intended with that typeface.
        iv_back.setText(getResources().getString(R.string.icon_back));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
        titleLine.setVisibility(View.GONE);
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        tv_version = findViewById(R.id.tv_version);
        // For a version name of 2.1.0 the label reads V 2.1.0.
        tv_version.setText("V " + AppUtils.getAppVersionName());
        checkDependDomain();
    }

    private void checkDependDomain() {
        tvTag.setVisibility(View.GONE);
        tvTag.setText("");
    }
}
