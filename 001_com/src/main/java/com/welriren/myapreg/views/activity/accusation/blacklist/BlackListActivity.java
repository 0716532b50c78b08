/*
 * Shows the current customer's blacklist as a scrolling list and reloads it from the server each
 * time the screen resumes. initialize sets up the title bar and then the adapter, which is built
 * over the activity's own list field. onResume asks BlackListPresenter for records of the
 * inherited custId, and the presenter calls onData, which refills that same list in place. Tapping
 * a row opens HomepageActivity for that user.
 */
package com.welriren.myapreg.views.activity.accusation.blacklist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpActivity;
import com.welriren.myapreg.utils.PreventClicksUtil;
import com.welriren.myapreg.views.activity.accusation.blacklist.impl.BlackListBean;
import com.welriren.myapreg.views.activity.homepage.page.HomepageActivity;
import com.welriren.myapreg.views.custom.RvHelper;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends MvpActivity<BlackListPresenter> implements BlackListView {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.title_line)
    View vLine;

    @BindView(R.id.rv)
    RecyclerView rv;
    private BaseQuickAdapter adapter;
    /**
     * The adapter uses this list as its backing list, so it must be changed in place with clear
     * and addAll, not replaced. A new list object here would leave the adapter showing the old
     * one.
     */
    private List<BlackListBean> list=new ArrayList<>();

    public static void launch(Context context){
        context.startActivity(new Intent(context, BlackListActivity.class));
    }


    @Override
    public void initialize() {
        initTitle();
        initRv();

    }

    private void initRv() {

        rv.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BaseQuickAdapter<BlackListBean, BaseViewHolder>(R.layout.item_black_lists,list) {
            @Override
            protected void convert(BaseViewHolder helper, BlackListBean item) {
                // The same drawable serves as placeholder and error image. The memory cache is
                // skipped, so each bind loads the avatar again.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image)
                        .fitCenter()
                        .skipMemoryCache(true);
                Glide.with(context)
                        .load(item.getUserCover())
                        .apply(requestOptions)
                        .into((ImageView)helper.itemView.findViewById(R.id.iv_pic));
                helper.setText(R.id.tv_title,item.getUserName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The block type is passed as a string, for example an Integer 2 becomes
                        // "2". getPullblackType must not be null here, because intValue is called
                        // on it.
                        HomepageActivity.actionStart(BlackListActivity.this,item.getUserId(),item.getPullblackType().intValue()+"");
                    }
                });
            }
        };
        rv.setAdapter(adapter);
        // Called once, after the adapter is attached, with the RecyclerView's parent as the
        // container argument.
        RvHelper.setEmptyView1140(adapter,(ViewGroup)rv.getParent());

    }


    @Override
    public BlackListPresenter initPresenter() {
        return new BlackListPresenter(this);
    }

    private void initTitle() {
        // The back control is a TextView that draws an icon glyph, so it needs the inherited icon
        // font before the icon string is set.
        ivBack.setTypeface(font);
        ivBack.setText(getResources().getString(R.string.icon_back));
        ivBack.setTextColor(ContextCompat.getColor(context,R.color.colorText10));
        tvTitle.setText("黑名单");
        tvOther.setText("");
        vLine.setVisibility(View.GONE);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_black_list;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the click is ignored and the
        // screen stays open.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(List<BlackListBean> list) {

        // Clearing first means a null or empty result leaves no rows, rather than keeping the
        // previous entries.
        this.list.clear();

        if (null!=list && list.size()>0)

            this.list.addAll(list);

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not only the first. Coming back from a profile opened by a
        // row therefore reloads the list.
        mPresenter.getPullblackRecordList(custId);

    }
}
