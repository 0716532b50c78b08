/*
 * Shows the signed-in user's fans as a paged, pull-to-refresh list. Each row has an avatar, a name
 * and a follow button whose look follows the row's mutual, followed or not-followed flags.
 * MvpPagerActivity drives paging and calls doNetWork to fetch a page through FansListPresenter.
 * Follow taps also go through the presenter, which updates the row's flags in list and asks for
 * that one row to be redrawn through refreshList.
 */
package com.welriren.myapreg.views.activity.mine.fans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.mine.fans.presenter.FansListPresenter;
import com.welriren.myapreg.views.activity.mine.fans.presenter.FansListView;
import com.welriren.myapreg.views.bean.mine.fans.FanFriendBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * @instruction 我的粉丝页面
 */
public class FansListActivity extends MvpPagerActivity<FansListPresenter, FanFriendBean> implements FansListView
{


    /**
     * Typed as a TextView because the back arrow is drawn as a glyph from the icon font, not as an
     * image.
     */
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_activity)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The cached customer id, read in initialize and sent with every fans and follow request.
     */
    private String userID;


    /**
     * 启动方法
     *
     * @param context
     */
    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context, FansListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initialize()
    {
        // The typeface is loaded from the assets file so that the icon string resources render as
        // glyphs.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");

        ivBack.setTypeface(typeface);
        ivBack.setText(getResources().getString(R.string.icon_back));
        tvTitle.setText("我的粉丝");

        userID = CacheManager.getCustId();
    }

    @Override
    public void doNetWork()
    {
        super.doNetWork();
        // getPage comes from the base class; it is turned into a string because the presenter
        // sends all paging values as strings.
        getFansList("" + getPage());
    }

    @Override
    public FansListPresenter initPresenter()
    {
        return new FansListPresenter(this);
    }

    @Override
    public List<FanFriendBean> getList()
    {
        // Hands the presenter the same list the adapter draws, so flag changes made there show
        // after refreshList.
        return list;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view)
    {
        // When PreventClicksUtil.check reports a repeated click, the tap is ignored.
        if (PreventClicksUtil.check(view.getId()))
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    public void getFansList(String pageNum)
    {
        // Page size is fixed at ten rows per request.
        mPresenter.getFansList(userID, pageNum, "10");

    }

    /**
     * The row's user id is passed as followId. The presenter sends it as the relation id and later
     * uses it to find the row.
     */
    public void setFollow(String followId, int userType)
    {
        mPresenter.setFollow(userID, followId, userType);
    }

    @Override
    public void refreshList(int position)
    {
        // Only the changed row is redrawn, so scroll position and the other rows are kept.
        adapter.notifyItemChanged(position);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh()
    {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        return refreshLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter()
    {
        // Rows bind to the same list field that getList returns.
        return new BaseQuickAdapter<FanFriendBean, BaseViewHolder>(R.layout.item_list_focus_fans, list)
        {
            @Override
            protected void convert(BaseViewHolder helper, FanFriendBean item)
            {
                if (item != null)
                {

                    OvalImageView ivPic = helper.itemView.findViewById(R.id.iv_pic);
                    // The placeholder image doubles as the error image, and skipping the memory
                    // cache makes Glide reload avatars instead of reusing cached bitmaps.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)
                            .error(R.drawable.placeholder_logo_image).fitCenter().skipMemoryCache(true);
                    Glide.with(context).load(item.getHead()).apply(requestOptions).into(ivPic);

                    TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
                    tvTitle.setText(item.getName());


                    TextView tvFocusFansIcon = helper.itemView.findViewById(R.id.iv_focus_fans);
                    TextView tvFocusFansText = helper.itemView.findViewById(R.id.tv_focus_fans);
                    LinearLayout llFocusFans ;
                    llFocusFans = helper.itemView.findViewById(R.id.ll_focus_fans);

                    // Mutual following wins over isFollow. A row with isFansEachOther 1 shows the
                    // mutual style whatever its isFollow value is; otherwise isFollow 1 gives the
                    // followed style and anything else gives the follow style.
                    if (item.getIsFansEachOther() == 1)
                    {
                        // font here is the inherited field, not the local typeface created in
                        // initialize.
                        tvFocusFansIcon.setTypeface(font);
                        tvFocusFansIcon.setText(context.getResources().getString(R.string.icon_focus_each_other));
                        tvFocusFansIcon.setTextColor(context.getResources().getColor(R.color.colorText99));
                        tvFocusFansText.setText("互相关注");
                        tvFocusFansText.setTextColor(context.getResources().getColor(R.color.colorText99));
                        llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
                    } else
                    {
                        if (item.getIsFollow() == 1)
                        {
                            tvFocusFansIcon.setTypeface(font);
                            tvFocusFansIcon.setText(context.getResources().getString(R.string.icon_yes));
                            tvFocusFansIcon.setTextColor(context.getResources().getColor(R.color.colorText99));
                            tvFocusFansText.setText("已关注");
                            tvFocusFansText.setTextColor(context.getResources().getColor(R.color.colorText99));
                            llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
                        } else
                        {
                            tvFocusFansIcon.setTypeface(font);
                            tvFocusFansIcon.setText(context.getResources().getString(R.string.icon_add_data));
                            tvFocusFansIcon.setTextColor(context.getResources().getColor(R.color.colorText));
                            tvFocusFansText.setText("关注");
                            tvFocusFansText.setTextColor(context.getResources().getColor(R.color.colorText));
                            llFocusFans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));
                        }
                    }


                    //隐藏认证icon
                    ImageView ivSign = helper.itemView.findViewById(R.id.iv_info_sign);
                    // Fans rows reuse a layout shared with another list, so its verification icon
                    // and academic title are hidden.
                    ivSign.setVisibility(View.GONE);

                    //隐藏职称
                    TextView tvAcademic = helper.itemView.findViewById(R.id.tv_academic);
                    tvAcademic.setVisibility(View.GONE);

                    // The tap changes nothing locally; the button's look changes only after the
                    // presenter gets the server's answer and calls refreshList.
                    llFocusFans.setOnClickListener(v ->
                            setFollow(item.getUserId(), item.getUserType()));


                    // The avatar opens the user's home page, passing the numeric user type as a
                    // string.
                    ivPic.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Uses the same repeat-click guard as the back button.
                            if (PreventClicksUtil.check(view.getId()))
                            {
                                return;
                            }
                            if (item.getUserId() != null)
                            {
                                HomepageActivity.actionStart(context, item.getUserId(), item.getUserType() + "");

                            } else
                            {
                                // A row with no user id cannot open a home page, so the tap only
                                // logs to standard output.
                                System.out.println("=================数据错误");

                            }
                        }
                    });

                }
            }
        };
    }

    @Override
    public RecyclerView initRv()
    {
        // The adapter is created in initAdapter before this attach; a vertical LinearLayoutManager
        // gives a single-column list.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        return rv;
    }


    @Override
    public int contentLayout()
    {
        return R.layout.activity_fans_list;
    }
}
