/*
 * Shows the circle's pinned posts above the main list. initViews builds an adapter over an empty
 * list, and refresh later swaps in the real data. Each row shows the title plus tags built from
 * carType, and tapping a row opens the post detail page. The more link is driven from outside:
 * setTopMoreVisibility sets whether it shows, and taps go out through the inherited
 * circleClickListener.
 */
package com.welriren.myapreg.views.fragment.circle.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.fragment.circle.model.CircleDetail;

import java.util.ArrayList;
import java.util.List;

public class PostsHeadView extends CircleBaseView {
    private  static final int SHOW_TOP_MORE_THRESHOLD = 4;
    RecyclerView recyclerView = null;
    TextView tvMore = null;
    /**
     * Starts empty and becomes the adapter's backing list, so the header shows no rows until
     * refresh supplies data.
     */
    private List<CircleDetail.TopListBean> data = new ArrayList<>();
    private BaseQuickAdapter adapter;

    public PostsHeadView(Context context) {
        super(context);
    }

    public PostsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs initViews to have assigned adapter first; the given list replaces the current rows.
     */
    public void refresh(List<CircleDetail.TopListBean> list) {
        adapter.setNewData(list);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; tvMore is assigned in
     * initViews, which must have run first.
     */
    public void setTopMoreVisibility(int visibility) {
        tvMore.setVisibility(visibility);
    }

    @Override
    void initViews() {
        tvMore = findViewById(R.id.tvMore);
        recyclerView = findViewById(R.id.topRecyclerView);
        adapter = new BaseQuickAdapter<CircleDetail.TopListBean, BaseViewHolder>(R.layout.item_posts_top, data) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CircleDetail.TopListBean bean) {
                baseViewHolder.setText(R.id.tvTitle, bean.getCarTitle());
                // carType is a comma-separated list of codes. Codes 1, 2 and 3 each append a tag,
                // and any other code adds nothing. For example, "1,3" gives " #置顶# #活动#" and "4"
                // gives an empty tag. The tag text is cleared when carType is empty.
                if (!TextUtils.isEmpty(bean.getCarType())) {
                    String[] array = bean.getCarType().split(",");
                    String type = "";
                    for (String ss : array) {
                        if (TextUtils.equals("1", ss)) {//置顶
                            type = type + " #置顶#";
                        } else if (TextUtils.equals("2", ss)) {//公告
                            type = type + " #公告#";
                        } else if (TextUtils.equals("3", ss)) {//活动
                            type = type + " #活动#";
                        }
                    }
                    baseViewHolder.setText(R.id.tvTag, type);
                } else {
                    baseViewHolder.setText(R.id.tvTag, "");
                }

                // The listener is set again on every bind, so it always captures the bean this row
                // currently shows, even after the holder is recycled.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    // When the shared click guard reports a repeat for this view id, the tap is
                    // dropped.
                    if (PreventClicksUtil.check(view.getId())) {
                        return;
                    }
                    // Without a post id there is nothing to open, so the tap ends with a toast and
                    // an error log instead of navigation.
                    if (bean.getTopCarId() != null) {
                        WebViewController.actionTopPostDetail(PostsHeadView.this.getContext(), "详情", bean.getTopCarId());
                    } else {
                        ToastUtil.showMessage("跳转h5页面必要参数为空");
                        Log.e("Hyd", "跳转h5页面必要参数为空");
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onEveent() {
        super.onEveent();
        // circleClickListener is read at tap time, so one set later still gets the event; while it
        // is null, a tap does nothing.
        findViewById(R.id.tvMore).setOnClickListener(view -> {
            if (circleClickListener != null) {
                circleClickListener.onTopMoreClick();
            }
        });
    }


    @Override
    int getViewId() {
        return R.layout.view_circle_posts_head;
    }

}
