/*
 * Loads the live-course screen for the current customer and hands the results to a LiveChairView.
 * getLiveHomeVo fetches the header data together with the first page of the platform list, and
 * getLiveHomeVoList fetches further pages by number. Both show the view's dialog before the
 * request and hide it in both the success and the error callback. Null responses are swapped for
 * empty objects so the view is never handed null.
 */
package com.welriren.myapreg.views.activity.home.tools.live.chair.presenter;

import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.tools.live.chair.view.LiveChairView;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveHomeVoBean;
import com.welriren.myapreg.views.bean.home.tools.live.LiveStreamingBean;
import com.welriren.mylib.cache.CacheManager;

public class LiveChairPresenter extends BasePresenter<LiveChairView> {
	public LiveChairPresenter(LiveChairView mView) {
		this.mView = mView;
	}
	
	/**
	 * The first page arrives inside the home response, so this one call fills the header and
	 * starts the view's pager.
	 */
	public void getLiveHomeVo() {
		mView.showDialog();
		new RetrofitHelper().getMntApi()
			.getLiveHomeVo(CacheManager.getCustId())
			.compose(RxUtil.rxSchedulerHelper())
			.compose(mView.bindToLife())
			.subscribeWith(new BaseSubscriber<LiveHomeVoBean>(){
				@Override
				public void onNextT(LiveHomeVoBean data) {
					mView.hintDialog();
					if(data == null) {
						data = new LiveHomeVoBean();
					}
					mView.setTopView(data);
					PagerBean<LiveStreamingBean> platformLiveCurriculumVo = data.getPlatformLiveCurriculumVo();
					// A missing list becomes an empty pager, so the view gets a page with no items
					// instead of a null.
					platformLiveCurriculumVo = platformLiveCurriculumVo == null ? PagerBean.emptyPagerBeanInstance() : platformLiveCurriculumVo;
					mView.onPagerLoadResult(platformLiveCurriculumVo);
				}
				
				@Override
				public void onErrorT(String s) {
					mView.hintDialog();
					mView.onPagerLoadError(s);
					ToastUtil.showMessage(s);
				}
			});
	}
	
	public void getLiveHomeVoList(int page) {
		mView.showDialog();
		new RetrofitHelper().getMntApi()
			.getLiveHomeVoList(CacheManager.getCustId(), String.valueOf(page), "20")
			.compose(RxUtil.rxSchedulerHelper())
			.compose(mView.bindToLife())
			.subscribeWith(new BaseSubscriber<PagerBean<LiveStreamingBean>>(){
				@Override
				public void onNextT(PagerBean<LiveStreamingBean> data) {
					mView.hintDialog();
					data = data == null ? PagerBean.emptyPagerBeanInstance() : data;
					mView.onPagerLoadResult(data);
				}
				
				@Override
				public void onErrorT(String s) {
					// On failure the dialog is hidden, the pager is told about the error and the
					// message is also shown as a toast.
					mView.hintDialog();
					mView.onPagerLoadError(s);
					ToastUtil.showMessage(s);
				}
			});
	}
}
