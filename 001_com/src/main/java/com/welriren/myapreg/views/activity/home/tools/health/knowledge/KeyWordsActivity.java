/*
 * Shows a keywords screen: it binds a back control, a title, two tab layouts and a knowledge view,
 * styles the back control as an icon, and fills both tab layouts from one labels array. Clicking
 * back finishes the activity.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.views.custom.BlockTabLayout;
import com.welriren.myapreg.views.custom.CommentTabLayout;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeKnowledgeView;

import java.util.Arrays;
import java.util.List;

public class KeyWordsActivity extends SimpleActivity {

    /**
     * A TextView that shows an icon string from resources rather than an image.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_keywords)
    CommentTabLayout tlKeywords;
    @BindView(R.id.view_knowledge)
    HomeKnowledgeView viewKnowledge;
    @BindView(R.id.bl_keywords)
    BlockTabLayout blKeywords;

    @Override
    public int contentLayout() {
        return R.layout.activity_keywords;
    }

    List<String> texts = Arrays.asList("高血压", "高血压", "高血压", "高血压", "高血压", "高血压",
            "高血压", "高血压", "高血压", "高血压", "高血压");

    @Override
    public void initialize() {
        // font is a field inherited from SimpleActivity.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this, R.color.colorText10));
        tvTitle.setText("也不知道是个啥");
        // Both layouts receive this same array, repeated entries included, so they show identical
        // labels.
        String[] labels = {"孕期检查", "人工授精", "备孕营养", "人工授精", "备孕营养", "人工授精", "备孕营养"};
        tlKeywords.setLables(labels);
        blKeywords.setLables(labels);
    }

    /**
     * Called through the debounced click listener that the binding class attaches to iv_back.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
