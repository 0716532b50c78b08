/*
 * Shows a fixed one-row grid of four home tool entries, each with a title, an icon and an optional
 * badge. map and textMap hold each position's badge style and count text. setShowUnread and
 * setUnreadDismiss edit those maps and rebind the whole grid, so both need initViews to have
 * created the adapter first. Titles and icons are parallel lists matched by position, and a tap
 * reports that position to the inherited listener.
 */
package com.welriren.myapreg.views.fragment.home.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.home.main.ToolViewStyle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HomeToolView extends HomeBaseView {
    private RecyclerView rvTool;

    BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * The order must match icons, because convert picks the icon by layout position.
     */
    public List<String> texts = Arrays.asList("饮食记录", "健康监测", "胎心监护", "更多工具");

    private HashMap<Integer, Object> map = new HashMap<>();
    private HashMap<Integer, Object> textMap = new HashMap<>();

    private List<Integer> icons = Arrays.asList(
            R.mipmap.icon_1110_main_food,
            R.mipmap.icon_1110_main_monitoring,
            R.mipmap.icon_1110_main_heart_monitoring,
            R.mipmap.icon_1110_main_more);
    private boolean isShowUnread;


    public HomeToolView(Context context) {
        super(context);
    }

    public HomeToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position is the grid index, 0 to 3. An empty or null count keeps any earlier text stored for
     * that position, so a number-style badge can still show an old count.
     */
    public void setShowUnread(int position, ToolViewStyle style, String count) {
        map.put(position, style);
        if (!TextUtils.isEmpty(count)) {
            textMap.put(position, count);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The style entry is always removed. The count text is removed only when a non-null style is
     * passed, so a null style leaves the old text for the next number badge.
     */
    public void setUnreadDismiss(int position, ToolViewStyle style) {
        map.remove(position);
        if (style != null) {
            textMap.remove(position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        rvTool = findViewById(R.id.rv_tool);
        // Four columns with four entries puts every tool on a single row.
        rvTool.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_toolview, texts) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_title, item);
                ImageView headImage = helper.itemView.findViewById(R.id.im_item_icon);

                helper.setGone(R.id.im_home_red, (helper.getLayoutPosition() == 1 && isShowUnread));
                //展示未读数字
                ToolViewStyle unreadStyle = (ToolViewStyle) map.get(helper.getLayoutPosition());
                // A RED_ICON style shows only the dot. Any other style shows the stored count
                // text, which is null if none was ever given. No style hides both badges.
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
                        .load(icons.get(helper.getLayoutPosition()))
                        .into(headImage);
                // The tap reports the layout position at tap time, which here equals the index
                // into texts.
                helper.itemView.setOnClickListener(v -> {
                    if (mainClickListener != null) {
                        mainClickListener.onHomeToolViewItemClick(helper.getLayoutPosition());
                    }
                });
            }
        };
        rvTool.setAdapter(adapter);

    }

    @Override
    public int getViewId() {
        return R.layout.view_home_tool;
    }
}
