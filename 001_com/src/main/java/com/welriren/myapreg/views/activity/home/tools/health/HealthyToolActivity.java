/*
 * Shows a screen of health tools as two four-column grids: a top grid of five entries and a lower
 * grid of two. Each cell takes its label and its icon from two lists at the same position. Tapping
 * a cell reads the cell's current position and opens the matching screen or web page. initialize
 * fills the header texts and builds both grids, and the back control closes the screen.
 */
package com.welriren.myapreg.views.activity.home.tools.health;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.SimpleActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.MntUrlJumper;
import com.welriren.myapreg.views.activity.diet.DietActivity;
import com.welriren.myapreg.views.activity.home.tools.health.monitor.HealthMonitorActivity;
import com.welriren.myapreg.views.activity.home.tools.play.PlayActivity;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.mylib.cache.CacheManager;
import com.welriren.mylib.utils.DateUtils;

import java.util.Arrays;
import java.util.List;

public class HealthyToolActivity extends SimpleActivity {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.cl_more)
    ConstraintLayout clMore;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    /**
     * Labels for the top grid. Position i pairs with topIcons i and with case i of the click
     * switch, so reordering one list without the others mismatches labels, icons and targets.
     * Arrays.asList returns a fixed-size list, so add or remove throws.
     */
    public List<String> topTexts = Arrays.asList("咨询服务","饮食记录","健康监测","胎心监护","玩转麦芽");

    private String tagId;
    /**
     * Must hold at least as many entries as topTexts, because convert indexes it by the cell's
     * position. A shorter list throws IndexOutOfBoundsException when that cell is bound.
     */
    private List<Integer> topIcons = Arrays.asList(R.mipmap.icon_1110_main_search_doctor, R.mipmap.icon_1110_main_food, R.mipmap.icon_1110_main_monitoring, R.mipmap.icon_1110_main_heart_monitoring, R.mipmap.icon_1110_main_play);
    private List<String> moreText = Arrays.asList("身体不适","用药记录");
    /**
     * Paired by position with moreText; it needs at least two entries for the two lower cells.
     */
    private List<Integer> moreIcon = Arrays.asList(R.mipmap.icon_1110_main_sick,R.mipmap.icon_1110_main_medication);

    /**
     * Passes tagId under the key "tagId", which is the same key initialize reads back.
     */
    public static void launch(Context context,String tagId) {
        Intent intent = new Intent(context, HealthyToolActivity.class);
        intent.putExtra("tagId",tagId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        tagId = getIntent().getStringExtra("tagId");
        // The back control is a TextView that draws an icon glyph in the font field from
        // SimpleActivity, not an image.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(this,R.color.colorText10));
        tvTitle.setText("健康工具");
        tvBottom.setText("更多功能");
        // With four columns, the five top entries fill one row of four plus one cell in a second
        // row.
        rvComment.setLayoutManager(new GridLayoutManager(this,4));
        rvComment.setAdapter(new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_toolview,topTexts) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_title,item);
                ImageView imageView = helper.itemView.findViewById(R.id.im_item_icon);
                // The icons are drawable resource ids loaded through Glide into the cell's
                // ImageView, indexed by the cell's layout position.
                Glide.with(this.mContext).load(topIcons.get(helper.getLayoutPosition())).into(imageView);
                // A new listener replaces the old one on every bind, and the position is read when
                // the tap happens, so a recycled view dispatches by where it sits at that moment.
                helper.itemView.setOnClickListener(v -> {
                    // Positions 0 to 4 map to the five labels in order, and any other position
                    // falls through with no action.
                    switch (helper.getLayoutPosition()) {
                        case 0:
                            MntUrlJumper.jumpToConsultationService(HealthyToolActivity.this);
                            break;
                        case 1:
                            DietActivity.launchActivity(HealthyToolActivity.this);
                            break;
                        case 2:
                            HealthMonitorActivity.actionStart(HealthyToolActivity.this);
                            break;
                        case 3:
                            // Opens the in-app web view with the customer id from CacheManager as
                            // the third argument and the remaining four left null.
                            WebViewActivity.actionStart(HealthyToolActivity.this, "胎心监测", "https://app.example/heart/desc"
                                    , CacheManager.getCustId(), null, null, null, null);
                            break;
                        case 4:
                            startActivity(new Intent(HealthyToolActivity.this, PlayActivity.class));
                            break;
                    }
                });
            }
        });

        rvBottom.setLayoutManager(new GridLayoutManager(this,4));
        rvBottom.setAdapter(new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_toolview,moreText) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_title,item);
                ImageView imageView = helper.itemView.findViewById(R.id.im_item_icon);
                Glide.with(this.mContext).load(moreIcon.get(helper.getLayoutPosition())).into(imageView);
                helper.itemView.setOnClickListener(v -> {
                    // Reads the adapter position, whereas the top grid's switch reads the layout
                    // position.
                    switch (helper.getAdapterPosition()){
                        case 0:
                            // Passes today's date, formatted by DateUtils.getUserDate as
                            // yyyy-MM-dd, to the web view controller.
                            WebViewController.actionUnderWeather(HealthyToolActivity.this,"身体不适",DateUtils.getUserDate("yyyy-MM-dd"));
                            break;
                        case 1:
                            // Unlike the top grid's web entry, this passes the member id from
                            // GreenDaoManager instead of the customer id.
                            WebViewActivity.actionStart(HealthyToolActivity.this, "用药记录", "https://app.example/medicine/index"
                                    , GreenDaoManager.findMemberId(), null, null, null, null);
                            break;
                        default:break;
                    }
                });
            }
        });
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_healthytool;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
