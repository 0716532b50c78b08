/*
 * Fills a circle-screen panel with a vertical list by overriding the CircleBaseView hooks.
 * initViews finds the RecyclerView, gives it a LinearLayoutManager and attaches an adapter over
 * four blank ActionBean entries, and each row loads the same bundled image as a circular
 * thumbnail. getViewId supplies the layout id, and the other two hooks only call the superclass.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.bean.circle.ActionBean;

import java.util.ArrayList;
import java.util.List;

public class ActionView extends CircleBaseView {

    RecyclerView recyclerView=null;

    public ActionView(Context context) { super(context); }

    public ActionView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    void initViews() {
        // Four default beans, so the list always shows four rows; convert never reads the bean.
        List<ActionBean> list=new ArrayList<>();
        list.add(new ActionBean());
        list.add(new ActionBean());list.add(new ActionBean());list.add(new ActionBean());
        // findViewById returns null unless the view_circle_action layout is already in place, and
        // setLayoutManager would then throw.
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new BaseQuickAdapter<ActionBean, BaseViewHolder>(R.layout.item_action,list) {
            @Override
            protected void convert(BaseViewHolder helper, ActionBean item) {
                // Circle crop with no disk cache; icon_error shows until the resource loads.
                RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE);
                options.placeholder(com.welriren.myapreg.R.mipmap.icon_error);
                Glide.with(mContext).load(R.mipmap.task_test).apply(options).
                        into((ImageView) helper.getView(R.id.ivPicture));
            }
        });
    }

    @Override
    protected void initData() { super.initData(); }

    @Override
    protected void onEveent() {
        super.onEveent();
    }

    /**
     * This layout must contain R.id.recyclerView, or initViews fails.
     */
    @Override
    int getViewId() {
        return R.layout.view_circle_action;
    }
}
