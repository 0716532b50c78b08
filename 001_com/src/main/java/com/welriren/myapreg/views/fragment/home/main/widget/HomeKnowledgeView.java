/*
 * Shows a vertical list of science articles, each with a cover image, title, intro and a badge for
 * the media type, and hides the section when the list is empty. setResourcesBeans refills the
 * resourcesBeans list that the adapter built in initViews holds by reference, then notifies it. A
 * row tap opens WebViewActivity directly with that resource's id. The more link goes through
 * mainClickListener.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.ResourceResponse;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class HomeKnowledgeView extends HomeBaseView {
    private RecyclerView knowledgeRv;
    private BaseQuickAdapter<ResourceResponse.ResourcesBean, BaseViewHolder> knowledgeAdapter;

    private List<ResourceResponse.ResourcesBean> resourcesBeans = new ArrayList<>();

    public HomeKnowledgeView(Context context) {
        super(context);
    }

    public HomeKnowledgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty input hides the section and keeps the old rows. knowledgeAdapter exists only
     * after initViews, so calling this earlier would dereference null.
     */
    public void setResourcesBeans(List<ResourceResponse.ResourcesBean> resources) {
        if (null == resources || resources.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            this.resourcesBeans.clear();
            this.resourcesBeans.addAll(resources);
            knowledgeAdapter.notifyDataSetChanged();
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(getResources().getString(R.string.home_knowledge_text));
        TextView tv_more = findViewById(R.id.tv_more);
        tv_more.setText(getResources().getString(R.string.home_more_text));
        ImageView im_right = findViewById(R.id.im_right);
        im_right.setImageResource(R.mipmap.gray_right_arrow);

        knowledgeRv = findViewById(R.id.rv_knowledge);
        // A LinearLayoutManager with only a context is vertical, so rows stack down the page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        knowledgeRv.setLayoutManager(layoutManager);
        knowledgeAdapter = new BaseQuickAdapter<ResourceResponse.ResourcesBean, BaseViewHolder>(R.layout.item_knowledge, resourcesBeans) {

            @Override
            protected void convert(BaseViewHolder holder, ResourceResponse.ResourcesBean bean) {
                ImageView im_knowledge = holder.itemView.findViewById(R.id.im_knowledge);
                ImageView im_style = holder.itemView.findViewById(R.id.im_style);

                // Type 2 gets the audio badge and type 3 the video badge. Type 1 and any unknown
                // type hide it with INVISIBLE, which keeps the badge's space in the layout.
                switch (bean.getResouceType()) {

                    case 1:
                        im_style.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        im_style.setImageResource(R.mipmap.ic_audio);
                        im_style.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        im_style.setImageResource(R.mipmap.ic_video);
                        im_style.setVisibility(View.VISIBLE);
                        break;
                    default:
                        im_style.setVisibility(View.INVISIBLE);

                }
                holder.setText(R.id.tv_title, bean.getResourceTitle());
                holder.setText(R.id.tv_subtitle, bean.getResourceIntro());


                // The same placeholder image is shown while loading and when the cover fails to
                // load.
                Glide.with(mContext).load(bean.getResourceCover())
                        .error(R.mipmap.ic_knowlefge_placeholder)
                        .placeholder(R.mipmap.ic_knowlefge_placeholder)
                        .into(im_knowledge);

                // Skips mainClickListener and starts the web page itself. It passes a literal
                // title, a fixed article address, the customer id from CacheManager and the
                // resource id, with the last three arguments null.
                holder.itemView.setOnClickListener(v -> WebViewActivity.actionStart(context, "科普详情", "https://app.example/wiki/article", CacheManager.getCustId(), bean.getResourceId(), null, null, null));
            }
        };
        knowledgeRv.setAdapter(knowledgeAdapter);

    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // Only the more area goes through the listener, and only when one is set.
        findViewById(R.id.view_more).setOnClickListener(v -> {
            if (mainClickListener != null)
                mainClickListener.onKnowledgeMoreClick();
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_recommend;
    }
}
