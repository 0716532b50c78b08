/*
 * Hosts a single HealthyKnowledgeFragment in a frame container and picks the fragment factory by
 * whether a tag was passed in. The presenter is created with this activity as its view.
 */
package com.welriren.myapreg.views.activity.home.tools.health.knowledge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.views.activity.home.tools.health.knowledge.presenter.HealthyPresenter;
import com.welriren.myapreg.views.activity.home.tools.health.knowledge.view.HealthyView;
import com.welriren.myapreg.views.bean.home.health.knowledge.KnowledgeResponse;

public class HealthyKnowledgeActivity extends MvpActivity<HealthyPresenter> implements HealthyView {
    @BindView(R.id.knowledgeFrame)
    FrameLayout knowledgeFrame;

    private String tagId;

    /**
     * Stores the tag under the key "tag", which initialize reads. The overload without a tag sends
     * no extra, so tagId becomes null.
     */
    public static void launch(Context context, String tag) {
        Intent intent = new Intent(context, HealthyKnowledgeActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HealthyKnowledgeActivity.class));
    }

    @Override
    public void initialize() {
        tagId = getIntent().getStringExtra("tag");
        // TextUtils.isEmpty treats both null and an empty string as no tag, which selects
        // newInstance() instead of newInstance(tagId).
        getSupportFragmentManager().beginTransaction()
                .add(R.id.knowledgeFrame, TextUtils.isEmpty(tagId) ? HealthyKnowledgeFragment.newInstance() : HealthyKnowledgeFragment.newInstance(tagId))
                .commit();

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_knowledge_frame;
    }


    @Override
    public void onKnowledgeSuccess(KnowledgeResponse knowledgeResponse) {
    }

    @Override
    public void onSearchKnowledgeSuccess(KnowledgeResponse.ResourcesBean resourcesBean) {
    }

    @Override
    public HealthyPresenter initPresenter() {
        // Passes this activity so the presenter can report back through the HealthyView callbacks.
        return new HealthyPresenter(this);
    }
}
