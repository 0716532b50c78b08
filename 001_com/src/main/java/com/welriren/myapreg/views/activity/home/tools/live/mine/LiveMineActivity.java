/*
 * Screen listing the user's own live courses in a two-column, pull-to-refresh grid. It supplies
 * the pieces the MvpPagerActivity base asks for: the layout, presenter, refresh layout, adapter
 * and recycler. doNetWork asks LiveMinePresenter for the page the base class reports. actionStart
 * opens the screen and is used by the header's more link, and the back icon finishes it.
 */
package com.welriren.myapreg.views.activity.home.tools.live.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.MvpPagerActivity;
import com.welriren.myapreg.views.activity.home.tools.live.mine.presenter.LiveMinePresenter;
import com.welriren.myapreg.views.activity.home.tools.live.mine.view.LiveMineView;
import com.welriren.myapreg.views.adapter.live.LiveStreamingAdapter;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class LiveMineActivity extends MvpPagerActivity<LiveMinePresenter, LiveStreamingBean> implements LiveMineView{
	@BindView(R.id.iv_back)
	TextView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	
	@Override
	public void initialize() {
		// The back button is a TextView drawn with an icon font, so its glyph comes from a string
		// resource rather than an image.
		ivBack.setTypeface(font);
		ivBack.setText(getResources().getString(R.string.icon_back));
		ivBack.setTextColor(ContextCompat.getColor(context, R.color.colorText10));
		
		tvTitle.setText("我的直播");
	}
	
	@Override
	public void doNetWork() {
		// The base class's work runs first, then the page number it reports is requested from the
		// presenter.
		super.doNetWork();
		mPresenter.getLiveMineList(getPage());
	}
	
	@Override
	public LiveMinePresenter initPresenter() {
		return new LiveMinePresenter(this);
	}
	
	@Override
	public int contentLayout() {
		return R.layout.activity_live_mine;
	}
	
	@Override
	public SmartRefreshLayout initSmartRefresh() {
		// Classic header and footer views give the refresh layout its pull-down and load-more
		// indicators before it is handed to the base class.
		refresh.setRefreshHeader(new ClassicsHeader(this));
		refresh.setRefreshFooter(new ClassicsFooter(this));
		return refresh;
	}
	
	@Override
	public BaseQuickAdapter initAdapter() {
		return new LiveStreamingAdapter(0,context,list);
	}
	
	@Override
	public RecyclerView initRv() {
		// Change animations are turned off on the item animator. The two-column grid and the
		// adapter are attached only inside this check, that is, when the recycler has an item
		// animator.
		SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recycler.getItemAnimator();
		if(itemAnimator != null) {
			itemAnimator.setSupportsChangeAnimations(false);
			recycler.setLayoutManager(new GridLayoutManager(context, 2));
			recycler.setAdapter(adapter);
		}
		return recycler;
	}
	
	/**
	 * Act 跳转
	 * @param context
	 */
	public static void actionStart(Context context) {
		Intent intent = new Intent(context, LiveMineActivity.class);
		context.startActivity(intent);
	}
	
	
	/**
	 * LiveMineActivity_ViewBinding forwards back-icon clicks here; the id check limits the handler
	 * to that one view.
	 */
	@OnClick(R.id.iv_back)
	public void onViewClicked(View view) {
		int id = view.getId();
		if(id == R.id.iv_back){
			finish();
		}
	}
	
	
}
