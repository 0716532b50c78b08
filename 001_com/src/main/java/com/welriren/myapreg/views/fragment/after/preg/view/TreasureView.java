/*
 * Shows a "健康宝典" block with up to three cover images, each opening a web page for its item, plus a
 * more area that opens the theme page. setData copies the items into the list wrapped by the
 * adapter that initViews builds. It also keeps the whole response, whose theme id and name the
 * more click sends later. Both pages receive the customer id from CacheManager.
 */
package com.welriren.myapreg.views.fragment.after.preg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.bean.home.home.response.HomeResponse;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class TreasureView extends BaseCustomerView {
    private HomeResponse homeBean;
    private RecyclerView rv;
    private BaseQuickAdapter adapter;
    /**
     * The adapter owns this list, and setData refills it in place.
     */
    private List<HomeResponse.TreasureListBean> list = new ArrayList<>();

    public TreasureView(Context context) {
        super(context);
    }

    public TreasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("健康宝典");
        TextView tvMore = findViewById(R.id.tv_more);
        tvMore.setText("更多宝典");
        ImageView imgRight = findViewById(R.id.im_right);
        imgRight.setImageResource(R.mipmap.gray_right_arrow);
        rv = mView.findViewById(R.id.rv);
        adapter = new BaseQuickAdapter<HomeResponse.TreasureListBean, BaseViewHolder>(R.layout.item_treasure, list) {
            @Override
            protected void convert(BaseViewHolder helper, HomeResponse.TreasureListBean item) {
                ClickUtils.applyPressedViewScale(helper.itemView);
                ImageView iv = helper.itemView.findViewById(R.id.iv);
                // The cover loads with Glide and falls back to the nine-patch placeholder on
                // error; no placeholder is set while loading.
                Glide.with(getContext())
                        .load(item.getTreasureCover())
                        .error(R.drawable.placeholder_logo_image_dot9)
                        .into(iv);
                // The item's name is used both as the page title and as an argument, along with
                // the customer id and item id.
                helper.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionStart(getContext(), item.getTreasureName(),
                                "https://app.example/project/sub",
                                CacheManager.getCustId(), item.getId(), item.getTreasureName(),
                                null, null);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Caps the shown rows at MAX_ITEM_COUNT whatever the list holds: five items show
                // three rows, two items show two.
                if (list.size() > MAX_ITEM_COUNT) {
                    return MAX_ITEM_COUNT;
                } else {
                    return super.getItemCount();
                }
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    private static final int MAX_ITEM_COUNT = 3;

    public void setData(HomeResponse listBean) {
        // A null or empty treasure list hides the view and keeps the earlier homeBean and items.
        // listBean itself must not be null.
        if (listBean.getTreasureList() != null && listBean.getTreasureList().size() > 0) {
            setVisibility(VISIBLE);
            homeBean = listBean;
            list.clear();
            list.addAll(listBean.getTreasureList());
            adapter.notifyDataSetChanged();
        } else {
            setVisibility(GONE);
        }
    }


    @Override
    protected void onEveent() {
        super.onEveent();
        // Reads homeBean at click time, and only a setData call with a non-empty list assigns it.
        findViewById(R.id.view_more).setOnClickListener(view -> {
            WebViewActivity.actionStart(getContext(),
                    homeBean.getThemeName(),
                    "https://app.example/project",
                    CacheManager.getCustId(),
                    homeBean.getThemeId(), homeBean.getThemeName(),
                    null, null);
        });
    }

    @Override
    public int getViewId() {
        return R.layout.view_treasure;
    }
}
