/*
 * Bottom toolbar of the publish screen: six top-level buttons (picture, video, topic, diet,
 * record, visibility) plus two fold-out menus whose items report record kinds and diet codes.
 * initViews looks up every clickable child and makes this view their single click handler. onClick
 * then dispatches on view id to one of three listener interfaces that the host sets. The record
 * and diet menus are kept mutually exclusive, each with an icon that reflects whether it is open,
 * and reset closes both. setSecret only updates the visibility label and icon.
 */
package com.welriren.myapreg.views.activity.circle.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.views.fragment.home.main.widget.HomeBaseView;

import java.util.Arrays;
import java.util.List;

public class PublishBottomView extends HomeBaseView implements View.OnClickListener {

    public BottomClickListener bottomClickListener;
    private OnRecordClickListener recordClickListener;
    /**
     * Indexed by the level passed to setSecret; with four entries, valid positions are 0 to 3, and
     * entries 1 and 2 carry the same label.
     */
    public List<String> secretTexts = Arrays.asList("公开", "可见", "可见", "私密");
    private View dietView;
    private View dietMenu;
    private View recordView;
    private View picView;
    private View videoView;
    private View topicView;
    private View recordMenu;
    private ImageView ivRecord, ivDiet;
    private LinearLayout ll_bp;
    private LinearLayout ll_bs;
    private LinearLayout ll_urine;
    private LinearLayout ll_weight;
    private View secretView;
    private TextView tvSecret;
    private ImageView ivSecret;
    private View zcView;
    private View wucView;
    private View wancView;
    private View zjcView;
    private View wujcView;
    private View wanjcView;
    private OnDietClickListener onDietClickListener;

    public PublishBottomView(Context context) {
        super(context);
    }

    public PublishBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomClickListener(BottomClickListener clickListener) {
        this.bottomClickListener = clickListener;
    }

    public void setRecordClickListener(OnRecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    public OnDietClickListener getOnDietClickListener() {
        return onDietClickListener;
    }

    public void setOnDietClickListener(OnDietClickListener onDietClickListener) {
        this.onDietClickListener = onDietClickListener;
    }

    /**
     * Position 0 is the only level that gets the open icon; positions 1 to 3 get the closed one. A
     * position outside 0..3 throws IndexOutOfBoundsException from the list before the icon
     * changes.
     */
    public void setSecret(int position) {
        tvSecret.setText(secretTexts.get(position));
        if (position == 0) {
            ivSecret.setImageResource(R.mipmap.ic_publish_secret_open);
        } else {
            ivSecret.setImageResource(R.mipmap.ic_publish_secret);
        }
    }

    @Override
    public void onClick(View v) {
        // This return covers every button, so until setBottomClickListener is called the record
        // and diet menus don't toggle and their sub-items don't report, whatever the other two
        // listeners hold.
        if (bottomClickListener == null) return;
        int id = v.getId();
        switch (id) {
            case R.id.ll_pic://图片
                bottomClickListener.onPicClick();
                break;
            case R.id.ll_record://记录
                // Opening the record menu always closes the diet menu first. The toggle flips
                // visibility, and the icon is read back from the new state: GONE shows
                // ic_publish_record, VISIBLE shows ic_publish_record_selected.
                dietMenu.setVisibility(View.GONE);
                ivDiet.setImageResource(R.mipmap.ic_publish_diet);
                recordMenu.setVisibility(recordMenu.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                ivRecord.setImageResource(recordMenu.getVisibility() == View.GONE ?
                        R.mipmap.ic_publish_record : R.mipmap.ic_publish_record_selected);
                bottomClickListener.onRecordClick();
                break;
            case R.id.ll_diet://饮食
                recordMenu.setVisibility(View.GONE);
                ivRecord.setImageResource(R.mipmap.ic_publish_record);
                // Mirror of the record case, except the open state shows
                // ic_publish_diet_unselected and the closed state ic_publish_diet.
                dietMenu.setVisibility(dietMenu.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                ivDiet.setImageResource(dietMenu.getVisibility() == View.GONE ?
                        R.mipmap.ic_publish_diet : R.mipmap.ic_publish_diet_unselected);
                bottomClickListener.onDietClick();
                break;
            case R.id.ll_topic://话题
                bottomClickListener.onTopicClick();
                break;
            case R.id.ll_video://视频
                bottomClickListener.onVideoClick();
                break;
            case R.id.ll_secret://公开级别
                bottomClickListener.onSecretClick();
                break;
            case R.id.ll_bp:
                // The record sub-items need their own null check because recordClickListener has a
                // separate setter and may never be set.
                if (recordClickListener != null) recordClickListener.onBpClick();
                break;
            case R.id.ll_bs:
                if (recordClickListener != null) recordClickListener.onBsClick();
                break;
            case R.id.ll_weight:
                if (recordClickListener != null) recordClickListener.onWeightClick();
                break;
            case R.id.ll_urine:
                if (recordClickListener != null) recordClickListener.onUrineClick();
                break;
            case R.id.ll_zc:
                // Each diet item sends a fixed string code, and the codes don't follow the order
                // of these cases: ll_zc sends 1, ll_zjc 2, ll_wuc 3, ll_wujc 4, ll_wc 5, ll_wanjc
                // 6.
                if (onDietClickListener != null) onDietClickListener.onDietClick("1");
                break;
            case R.id.ll_wuc:
                if (onDietClickListener != null) onDietClickListener.onDietClick("3");
                break;
            case R.id.ll_wc:
                if (onDietClickListener != null) onDietClickListener.onDietClick("5");
                break;
            case R.id.ll_zjc:
                if (onDietClickListener != null) onDietClickListener.onDietClick("2");
                break;
            case R.id.ll_wujc:
                if (onDietClickListener != null) onDietClickListener.onDietClick("4");
                break;
            case R.id.ll_wanjc:
                if (onDietClickListener != null) onDietClickListener.onDietClick("6");
                break;
            default:
                break;
        }
    }

    /**
     * Closes whichever fold-out menu is open and restores its closed-state icon without calling
     * any listener; a menu that is already closed is left as it is.
     */
    public void reset() {
        if (recordMenu.getVisibility() == View.VISIBLE) {
            recordMenu.setVisibility(View.GONE);
            ivRecord.setImageResource(R.mipmap.ic_publish_record);
        }
        if (dietMenu.getVisibility() == View.VISIBLE) {
            dietMenu.setVisibility(View.GONE);
            ivDiet.setImageResource(R.mipmap.ic_publish_diet);
        }
    }

    @Override
    protected void initViews() {
        // Every lookup goes through mView; each id must be present there, or the
        // setOnClickListener calls below throw NullPointerException, and onClick and reset use the
        // menus and icons without null checks.
        picView = mView.findViewById(R.id.ll_pic);
        videoView = mView.findViewById(R.id.ll_video);
        topicView = mView.findViewById(R.id.ll_topic);
        dietView = mView.findViewById(R.id.ll_diet);
        recordView = mView.findViewById(R.id.ll_record);
        secretView = mView.findViewById(R.id.ll_secret);
        ivRecord = mView.findViewById(R.id.ivRecord);
        ivDiet = mView.findViewById(R.id.iv_diet);
        recordMenu = mView.findViewById(R.id.recordMenu);
        dietMenu=mView.findViewById(R.id.dietMenu);
        zcView = mView.findViewById(R.id.ll_zc);
        wucView = mView.findViewById(R.id.ll_wuc);
        wancView = mView.findViewById(R.id.ll_wc);
        zjcView = mView.findViewById(R.id.ll_zjc);
        wujcView = mView.findViewById(R.id.ll_wujc);
        wanjcView = mView.findViewById(R.id.ll_wanjc);
        tvSecret = mView.findViewById(R.id.tvSecret);
        ivSecret = mView.findViewById(R.id.ivSecret);
        ll_bp = mView.findViewById(R.id.ll_bp);
        ll_bs = mView.findViewById(R.id.ll_bs);
        ll_weight = mView.findViewById(R.id.ll_weight);
        ll_urine = mView.findViewById(R.id.ll_urine);
        picView.setOnClickListener(this);
        videoView.setOnClickListener(this);
        topicView.setOnClickListener(this);
        dietView.setOnClickListener(this);
        recordView.setOnClickListener(this);
        secretView.setOnClickListener(this);
        zcView.setOnClickListener(this);
        wucView.setOnClickListener(this);
        wancView.setOnClickListener(this);
        zjcView.setOnClickListener(this);
        wujcView.setOnClickListener(this);
        wanjcView.setOnClickListener(this);
        ll_bp.setOnClickListener(this);
        ll_bs.setOnClickListener(this);
        ll_weight.setOnClickListener(this);
        ll_urine.setOnClickListener(this);
        // Only the ten menu items get the press-scale effect from ClickUtils; the six top-level
        // buttons don't.
        ClickUtils.applyPressedViewScale(zcView, wucView, wancView, zjcView, wujcView, wanjcView,
                ll_bp, ll_bs, ll_weight, ll_urine);
    }

    @Override
    public int getViewId() {
        return R.layout.view_publish_bottom;
    }

    /**
     * Callbacks for the six top-level buttons. onRecordClick and onDietClick fire after the
     * matching menu has been toggled, so the host already sees the new visibility.
     */
    public interface BottomClickListener {
        void onPicClick();

        void onVideoClick();

        void onTopicClick();

        void onDietClick();

        void onRecordClick();

        void onSecretClick();
    }

    public interface OnRecordClickListener {
        void onBpClick();

        void onBsClick();

        void onWeightClick();

        void onUrineClick();
    }

    /**
     * type is one of the string codes "1" to "6" chosen in onClick.
     */
    public interface OnDietClickListener {
        void onDietClick(String type);
    }
}
