/*
 * Shows a paged, pull-to-refresh list of a community's health questions. The presenter fetches
 * each page and reports like and unlike results back through disposeSuccess. Each row shows the
 * author, date, title and counts, plus either one thumbnail or a grid of up to three images.
 * Tapping a row opens the post detail, and tapping the like icon asks the presenter to like or
 * unlike the post. Local broadcasts about post changes update the praise state of a matching
 * loaded row. The ask button opens the quiz screen with any posts passed in at launch.
 */
package com.welriren.myapreg.views.activity.find.circle.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.app.http.WebViewController;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.utils.RecycleViewDivider;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.utils.glide.GlideUtil;
import com.welriren.myapreg.views.activity.circle.publish.model.PostListResponse;
import com.welriren.myapreg.views.activity.find.circle.health.presenter.QuestionPresenter;
import com.welriren.myapreg.views.activity.find.circle.health.view.QuestionView;
import com.welriren.myapreg.views.activity.main.QuizActivity;
import com.welriren.myapreg.views.adapter.circle.posts.ImgAdapter;
import com.welriren.myapreg.views.bean.find.health.AllImageBean;
import com.welriren.myapreg.views.bean.find.health.GetHealthQuestionBean;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends MvpPagerActivity<QuestionPresenter, GetHealthQuestionBean> implements QuestionView {

    /**
     * Kept in a field so onDestroy can unregister the same instance that registerReceiver
     * registered.
     */
    private BroadcastReceiver receiver;

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private String communityId;
    private String userID;
    /**
     * Holds the posts handed over by the launcher, which are forwarded to the quiz screen when the
     * ask button is tapped. It starts empty, so a launch without posts still passes a list.
     */
    private ArrayList<PostListResponse> posts = new ArrayList<>();

    /**
     * Launches without posts, so the posts field stays empty.
     */
    public static void actionStart(Context context, String communityId) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    /**
     * The list travels as a Serializable extra and is read back in initialize.
     */
    public static void actionStart(Context context, String communityId, ArrayList<PostListResponse> posts) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("posts", posts);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
        tvTitle.setText("健康问答");
        tvOther.setText("提问");
        tvOther.setTextColor(ContextCompat.getColor(this, R.color.app_green));
        vLine.setVisibility(View.GONE);
        // Both ids are sent with every page request made in doNetWork.
        communityId = getIntent().getStringExtra("communityId");
        userID = CacheManager.getCustId();

        // The list is copied only when the extra exists, and the cast matches how the second
        // actionStart stores it.
        if (getIntent().getSerializableExtra("posts") != null) {
            ArrayList<PostListResponse> arrayList = (ArrayList<PostListResponse>) getIntent().getSerializableExtra("posts");
            posts.addAll(arrayList);
        }

        registerReceiver();

    }

    /**
     * Registers with the local broadcast manager, so only broadcasts sent through it in this app
     * arrive. Both actions are handled the same way.
     */
    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.welriren.myapreg.postsChange":
                    case "com.welriren.myapreg.postsGlobalChange": {
                        //广播   需要根据id找到那条posts
                        try {
                            // Any exception raised by the lookup, such as an item with a null id,
                            // is printed and dropped so it does not escape onReceive.
                            handlePostChange(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();//创建意图过滤器
        intentFilter.addAction("com.welriren.myapreg.postsChange");//添加动作
        intentFilter.addAction("com.welriren.myapreg.postsGlobalChange");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);//注册本地广播监听器
    }

    /**
     * Finds the first loaded item whose id matches the broadcast id and applies the new praise
     * count and state; if nothing matches, nothing changes. Missing extras default to a count of 0
     * and not praised. The position passed on is the list index plus the adapter's header count,
     * so item 2 with one header gives 3.
     */
    private void handlePostChange(Intent intent) {
        String id = intent.getStringExtra("id");
        int praiseNum = intent.getIntExtra("praiseNum", 0);
        boolean isPraise = intent.getBooleanExtra("praise", false);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCarId().equals(id)) {
                int headCount = adapter.getHeaderLayoutCount();
                disposeSuccess(isPraise, praiseNum, i + headCount);
                return;
            }
        }
    }

    @Override
    public void doNetWork() {
        // Sends the ids stored in initialize together with the page number from getPage().
        mPresenter.getHealthQuestion(communityId, userID, getPage());
    }

    @Override
    public QuestionPresenter initPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        // The classic header and footer provide the pull-to-refresh and load-more indicators.
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        return refresh;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // Rows are bound from the shared list, one question bean per row.
        return new BaseQuickAdapter<GetHealthQuestionBean, BaseViewHolder>(R.layout.item_circle_health_question, list) {
            @Override
            protected void convert(BaseViewHolder holder, GetHealthQuestionBean item) {
                ImageView imageView = holder.itemView.findViewById(R.id.civ_head);
                Glide.with(mContext).load(item.getHeadImg())
                        .apply(GlideUtil.getHeadOptions())
                        .into(imageView);

                // Null text fields show as empty strings and null counts show as "0", so setText
                // never receives null.
                holder.setText(R.id.tv_name, item.getNickName() == null ? "" : item.getNickName());
                holder.setText(R.id.tv_date, item.getCarPublishTime() == null ? "" : item.getCarPublishTime());
                holder.setText(R.id.tv_intro, item.getCarTitle() == null ? "" : item.getCarTitle());
                holder.setText(R.id.tv_comment, item.getCommentNum() == null ? "0" : String.valueOf(item.getCommentNum()));
                holder.setText(R.id.tv_like, item.getPraises() == null ? "0" : item.getPraises());

                // The grid shows for two or more images and the single-image block for exactly
                // one. A null or empty image list hides both.
                holder.setGone(R.id.rv_res, item.getAllImgs() != null && item.getAllImgs().size() > 1);
                holder.setGone(R.id.cl_res_single, item.getAllImgs() != null && item.getAllImgs().size() == 1);

                if (item.getAllImgs() != null && item.getAllImgs().size() == 1) {
                    // Loads the thumbnail URL, not the real URL, using the head-image options.
                    ImageView iv_res_single = holder.itemView.findViewById(R.id.oiv_res_single);
                    Glide.with(mContext).load(item.getAllImgs().get(0).getTrumbUrl())
                            .apply(GlideUtil.getHeadOptions())
                            .into(iv_res_single);

                    // The overlay icon shows only when the attach type is 2; a null or any other
                    // type hides it.
                    holder.setGone(R.id.iv_res_single, item.getAllImgs().get(0).getCaraAttachType() == null ? false : item.getAllImgs().get(0).getCaraAttachType() == 2 ? true : false);
                } else {//多张图片时最多取前三张
                    // Copies only the real and thumbnail URLs of at most the first three images.
                    // For example, five images give three entries in a three-column grid.
                    List<AllImageBean> allImage = new ArrayList<>();
                    if (item.getAllImgs() != null && item.getAllImgs().size() > 1) {
                        int index = 0;
                        for (AllImageBean allImg : item.getAllImgs()) {
                            if (index == 3) break;
                            AllImageBean allImageBean = new AllImageBean();
                            allImageBean.setRealUrl(allImg.getRealUrl());
                            allImageBean.setTrumbUrl(allImg.getTrumbUrl());
                            allImage.add(allImageBean);
                            index++;
                        }
                    }
                    // When no images were copied, the grid's layout manager and adapter are left
                    // unchanged.
                    if (allImage != null && allImage.size() > 0) {
                        RecyclerView rv = holder.getView(R.id.rv_res);
                        rv.setLayoutManager(new GridLayoutManager(context, 3));
                        rv.setAdapter(new ImgAdapter(allImage));
                    }
                }

                /**
                 * 点赞
                 */
                ImageView ivLike = holder.itemView.findViewById(R.id.iv_like);
                // Enlarges the like icon's touch area by 10 before the listener is attached.
                ClickUtils.expandClickArea(ivLike, 10);
                ivLike.setOnClickListener(v -> {
                    // A tap is ignored when the item's praise state is null. It is also dropped
                    // when PreventClicksUtil.check reports true for this view id.
                    if (item.isIsPraise() == null) return;

                    if (PreventClicksUtil.check(v.getId())) return;

                    // The current state picks the call: a praised item is unliked, otherwise it is
                    // liked. The row's layout position is passed along in both cases.
                    if (item.isIsPraise()) {
                        mPresenter.postsUnLike(item.getCarId(), holder.getLayoutPosition());
                    } else {
                        mPresenter.postsLike(item.getCarId(), holder.getLayoutPosition());
                    }
                });

                /**
                 * 条目点击
                 */
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the post detail web page for this item's id.
                        WebViewController.actionPostDetail(context, "患者故事", item.getCarId(), null);
                    }
                });
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Sets a vertical list with a grey divider of size 1 between rows.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#9C9C9C")));
        // Attaches the adapter field before returning the list to the caller.
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public void disposeSuccess(boolean isPraise, Integer praises, int pos) {

        // A position past the end of the list shows an error toast and leaves the data untouched.
        if (pos >= list.size()) {
            ToastUtil.showMessage("数据异常");
            return;
        }

        GetHealthQuestionBean bean = list.get(pos);
        // The count is stored as text, with null becoming "0". For example, pos 2, praises 15 and
        // isPraise true set item 2 to "15" and praised, then refresh only that row.
        bean.setPraises(praises != null ? String.valueOf(praises) : "0");
        bean.setIsPraise(isPraise);
        list.set(pos, bean);
        adapter.notifyItemChanged(pos);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from initialize before the base class tears down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        // Back closes the screen, and the ask button opens the quiz screen with the posts received
        // at launch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                QuizActivity.launch(this, posts);
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_question;
    }
}
