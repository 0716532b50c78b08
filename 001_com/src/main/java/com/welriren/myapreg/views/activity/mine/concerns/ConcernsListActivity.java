/*
 * Shows the accounts the current user follows as a paged, pull-to-refresh list and lets the user
 * toggle following from each row. Through overridden hooks it gives the pager base its adapter,
 * RecyclerView and refresh layout. doNetWork passes the base's page number and the cached customer
 * id to the presenter, with a page size of 10. Each row binds an avatar, a name, a badge chosen by
 * user type and a follow button whose look comes from the mutual-follow and follow flags. Tapping
 * the button sends setFollow to the presenter, tapping the row opens that user's homepage, and
 * refreshList redraws a single row by position.
 */
package com.welriren.myapreg.views.activity.mine.concerns;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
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
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.activity.mine.concerns.presenter.ConcernsListPresenter;
import com.welriren.myapreg.views.activity.mine.concerns.presenter.ConcernsListView;
import com.welriren.myapreg.views.bean.mine.concerns.MyConcernListNewBean;
import com.welriren.myapreg.views.custom.OvalImageView;
import com.welriren.myapreg.views.custom.RvHelper;
import com.welriren.mylib.cache.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class ConcernsListActivity extends MvpPagerActivity<ConcernsListPresenter, MyConcernListNewBean> implements ConcernsListView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_my_collection)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Customer id read from CacheManager in initialize; both presenter calls send it as the acting
     * user, so it is null until initialize has run.
     */
    private String userID;

    /**
     * Starts the screen without extras; the user comes from the cache, not from the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ConcernsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_concerns_list;
    }

    @Override
    public void initialize() {
        // The back control is a TextView drawn with the iconfont asset, so its text is a glyph
        // string rather than an image.
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ivBack.setTypeface(font);
        ivBack.setText(this.getResources().getString(R.string.icon_back));
        tvTitle.setText("我的关注");
        userID = CacheManager.getCustId();
    }

    @Override
    public ConcernsListPresenter initPresenter() {
        return new ConcernsListPresenter(this);
    }

    public void showToastMsg(String message) {
        ToastUtil.showMessage(message);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the click is dropped before any
        // action runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * pageNum arrives as a string, and the page size is fixed at "10", also sent as a string.
     */
    public void getConcernsList(String pageNum) {
        mPresenter.getConcernsList(userID,pageNum,"10");
    }

    /**
     * Forwards the row's target id and type together with the current userID to the presenter.
     */
    public void setFollow(String targetUserId,int type) {
        mPresenter.setFollow(userID,targetUserId,type);
    }

    @Override
    public void setupEmptyView() {
        // The empty view is attached to the RecyclerView's parent, which is cast to ViewGroup.
        RvHelper.setEmptyView1140(adapter, (ViewGroup) rv.getParent());
    }

    @Override
    public void refreshList(int position) {
        // Rebinds only the row at position, which runs convert again for that bean so its follow
        // button shows the bean's current flags.
        adapter.notifyItemChanged(position);

    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        return refreshLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {

        // The adapter is built over the activity's list, the same one getList returns, so a notify
        // call shows whatever that list then holds.
        return new BaseQuickAdapter<MyConcernListNewBean, BaseViewHolder>(R.layout.item_list_focus_fans,list) {
            @Override
            protected void convert(BaseViewHolder holder, MyConcernListNewBean bean) {
                // A null bean returns early and leaves the row showing what the recycled holder
                // last drew.
                if(bean==null){
                    return;
                }

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image)
                        .fitCenter()//指定图片的缩放类型为fitCenter
                        .skipMemoryCache(true);//跳过内存缓存

                OvalImageView icon = holder.itemView.findViewById(R.id.iv_pic);

                Glide.with(context)
                        .load(bean.getHead())
                        .apply(requestOptions)
                        .into(icon);

                holder.setText(R.id.tv_title,bean.getName());

                ImageView iv_info_sign = holder.itemView.findViewById(R.id.iv_info_sign);

                TextView tv_academic = holder.itemView.findViewById(R.id.tv_academic);

                // userType 2 shows only the crown; 3 shows the doctor sign plus the title text;
                // any other value hides both, which also clears what a recycled row showed before.
                if(bean.getUserType()==2){
                    iv_info_sign.setVisibility(View.VISIBLE);
                    tv_academic.setVisibility(View.GONE);
                    iv_info_sign.setImageResource(R.mipmap.icon_green_crown);
                }else if(bean.getUserType()==3){
                    iv_info_sign.setVisibility(View.VISIBLE);
                    tv_academic.setVisibility(View.VISIBLE);
                    iv_info_sign.setImageResource(R.mipmap.icon_doctor_sign);
                    tv_academic.setText(bean.getTitle());
                }else{
                    iv_info_sign.setVisibility(View.GONE);
                    tv_academic.setVisibility(View.GONE);
                }

                TextView iv_focus_fans = holder.itemView.findViewById(R.id.iv_focus_fans);
                TextView tv_focus_fans = holder.itemView.findViewById(R.id.tv_focus_fans);
                LinearLayout ll_focus_fans = holder.itemView.findViewById(R.id.ll_focus_fans);

                LinearLayout ll_total = holder.itemView.findViewById(R.id.ll_total);

                // The follow icon is made visible on every bind, before its content is chosen.
                iv_focus_fans.setVisibility(View.VISIBLE);

                // The mutual-follow flag takes precedence: isFansEachOther 1 shows the mutual
                // state in grey whatever isFollow is. Otherwise isFollow 1 gives the grey followed
                // state, and any other value gives the coloured follow prompt on the outlined
                // background.
                if(bean.getIsFansEachOther()==1){
                    iv_focus_fans.setTypeface(font);
                    iv_focus_fans.setText(context.getResources().getString(R.string.icon_focus_each_other));
                    iv_focus_fans.setTextColor(context.getResources().getColor(R.color.colorText99));
                    tv_focus_fans.setText("互相关注");
                    tv_focus_fans.setTextColor(context.getResources().getColor(R.color.colorText99));
                    ll_focus_fans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
                }else{
                    if(bean.getIsFollow()==1){
                        iv_focus_fans.setTypeface(font);
                        iv_focus_fans.setText(context.getResources().getString(R.string.icon_yes));
                        iv_focus_fans.setTextColor(context.getResources().getColor(R.color.colorText99));
                        tv_focus_fans.setText("已关注");
                        tv_focus_fans.setTextColor(context.getResources().getColor(R.color.colorText99));
                        ll_focus_fans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_15));
                    }else{
                        iv_focus_fans.setTypeface(font);
                        iv_focus_fans.setText(context.getResources().getString(R.string.icon_add_data));
                        iv_focus_fans.setTextColor(context.getResources().getColor(R.color.colorText));
                        tv_focus_fans.setText("关注");
                        tv_focus_fans.setTextColor(context.getResources().getColor(R.color.colorText));
                        ll_focus_fans.setBackground(context.getResources().getDrawable(R.drawable.button_circle_shape_9dee78_line_15));
                    }
                }

                // Each tap sends setFollow with this row's user id and type; this listener does
                // not go through PreventClicksUtil.
                ll_focus_fans.setOnClickListener(v -> {
                    setFollow(bean.getUserId(),bean.getUserType());
                });

                ll_total.setOnClickListener(v -> {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }

                    // A row without a user id only prints to standard output and opens nothing;
                    // otherwise the user type is passed on as a string.
                    if(bean.getUserId()!=null){
                        HomepageActivity.actionStart(context,bean.getUserId(), bean.getUserType()+"");
                    }else{
                        System.out.println("=================数据错误");
                    }
                });

            }
        };
    }

    @Override
    public RecyclerView initRv() {
        // Uses the adapter field, so initAdapter's result must already be stored there when this
        // runs.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void doNetWork() {
        // Runs the base's doNetWork first, then requests the page given by getPage, turned into a
        // string.
        super.doNetWork();
        getConcernsList(getPage()+"");
    }

    @Override
    public List<MyConcernListNewBean> getList() {
        // Returns the same list the adapter was built on.
        return list;
    }

}
