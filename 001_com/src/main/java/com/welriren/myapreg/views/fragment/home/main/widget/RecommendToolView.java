/*
 * Shows a single row of recommendation tool entries with optional badges, and drops the consulting
 * entry for some channels. initListData copies the fixed texts and icons into textsNew and
 * iconsNew, removes that entry when both channel checks call for it, and sizes the grid to the
 * entry count. The adapter is built over textsNew, so refresh refills that list in place and
 * rebinds. Badge state in map and textMap is keyed by position in the shown list.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.ChannelDif;
import com.welriren.myapreg.views.fragment.home.main.ToolViewStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendToolView extends RecommendBaseView {
    private RecyclerView rvTool;

    BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * Five titles, parallel to icons: index i in one list must match index i in the other.
     */
    private List<String> texts = new ArrayList<String>() {

        {
            add("直播视频");
            add("测评服务");
            add("健康服务");
            add("咨询服务");
            add("健康故事");
        }
    };

    private List<Integer> icons = new ArrayList<Integer>() {
        {
            add(R.mipmap.icon_1110_recommend_live);
            add(R.mipmap.icon_1110_recommend_service_testing);
            add(R.mipmap.icon_1110_recommend_health_service);
            add(R.mipmap.icon_1110_recommend_service_consultation);
            add(R.mipmap.icon_1110_recommend_health_story);
        }
    };

    private List<String> textsNew = new ArrayList<>();
    private List<Integer> iconsNew = new ArrayList<>();


    private HashMap<Integer, Object> map = new HashMap<>();
    private HashMap<Integer, Object> textMap = new HashMap<>();
    private boolean isShowUnread;
    private boolean isShowAdvisory = true;

    /**
     * Reports whether the last initListData call kept the consulting entry.
     */
    public boolean isShowAdvisory() {
        return isShowAdvisory;
    }

    public RecommendToolView(Context context) {
        super(context);
    }

    public RecommendToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires rvTool to be set already, because it ends by setting the layout manager.
     */
    private void initListData() {
        isShowAdvisory = true;
        textsNew.clear();
        iconsNew.clear();

        textsNew.addAll(texts);
        iconsNew.addAll(icons);
        //华为渠道隐藏咨询服务选项
        if (ChannelDif.isHuawei(context) && !ChannelDif.isShowAdvisory()) {
            int position = -1;
            for (int i = 0; i < textsNew.size(); i++) {
                if (textsNew.get(i).equals("咨询服务")) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                textsNew.remove(position);
                iconsNew.remove(position);
                isShowAdvisory = false;
            }
        }

        // Span count equals the entry count, so every entry fits on one row: five normally, four
        // with the entry hidden.
        rvTool.setLayoutManager(new GridLayoutManager(context, textsNew.size()));

    }

    /**
     * Can only be called after initViews has built the adapter, and it replaces the layout manager
     * on each call.
     */
    public void refresh() {
        initListData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        rvTool = findViewById(R.id.rv_tool);
        initListData();

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_toolview, textsNew) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Applies the library's pressed-scale effect, with a factor of -0.1, to each bound
                // item.
                ClickUtils.applyPressedViewScale(helper.itemView, -0.1f);
                helper.setText(R.id.tv_item_title, item);
                ImageView headImage = helper.itemView.findViewById(R.id.im_item_icon);

                helper.setGone(R.id.im_home_red, (helper.getLayoutPosition() == 1 && isShowUnread));
                //展示未读数字
                ToolViewStyle unreadStyle = (ToolViewStyle) map.get(helper.getLayoutPosition());
                // A RED_ICON style shows only the dot, any other style shows the count text from
                // textMap, and no style hides both badges.
                if (unreadStyle != null) {

                    if (unreadStyle == ToolViewStyle.RED_ICON) {
                        helper.setGone(R.id.im_home_red, true);
                        helper.setGone(R.id.tv_home_icon, false);
                    } else {
                        String text = (String) textMap.get(helper.getLayoutPosition());
                        helper.setGone(R.id.tv_home_icon, true).setText(R.id.tv_home_icon, text);
                        helper.setGone(R.id.im_home_red, false);
                    }
                } else {
                    helper.setGone(R.id.tv_home_icon, false);
                    helper.setGone(R.id.im_home_red, false);
                }

                Glide.with(mContext)
                        .load(iconsNew.get(helper.getLayoutPosition()))
                        .into(headImage);
                // The reported position is in the shown list. With the consulting entry hidden,
                // the story entry therefore reports 3 instead of 4.
                helper.itemView.setOnClickListener(v -> {
                    if (recommendClickListener != null) {
                        recommendClickListener.onRecommendToolViewItemClick(helper.getLayoutPosition());
                    }
                });
            }
        };

        rvTool.setAdapter(adapter);
    }

    @Override
    public int getViewId() {
        return R.layout.view_recommend_tool;
    }
}
