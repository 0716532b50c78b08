/*
 * Loads the user's bound devices page by page and deletes one of them, both through the Retrofit
 * API with RxJava, and hands the results to the activity. Each call builds its request, composes
 * it with the scheduler helper and activity.bindToLife(), subscribes, and then shows the loading
 * view, which both success and error callbacks close again. Paging state lives in the activity:
 * the current page, whether the last page has been reached, and whether the list is empty, and the
 * delete path also uses the activity's stored list and position.
 */
package com.welriren.myapreg.views.activity.mine.device.mine.presenter;

import android.content.Context;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.utils.bluetooth.BluetoothDeviceUtil;
import com.welriren.myapreg.views.activity.mine.device.binging.DeviceRequest;
import com.welriren.myapreg.views.activity.mine.device.mine.DeviceMineActivity;
import com.welriren.myapreg.views.adapter.device.MyDeviceListAdapter;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

import java.util.List;

public class DeviceMineDataPresenter {
    private DeviceMineActivity activity;
    private Context context;
    private MyDeviceListAdapter adapter;
    /*
     * 构造
     * */
    public DeviceMineDataPresenter(DeviceMineActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * curPage and pageSize go into the page request, and the token is sent as the customer id.
     */
    public void getMyDevice(String token, int curPage, int pageSize) {
        BasePageRequest<BaseRequest> request = new BasePageRequest<>();
        BaseRequest value = new BaseRequest();
        request.setPageNum(curPage);//当前页数
        request.setPageSize(pageSize);//该页数据的大小
        value.setCustId(token);
        request.setValue(value);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().getMyDevice(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<DeviceListBean>>() {
                    @Override
                    public void onNextT(PagerBean<DeviceListBean> data) {
                        activity.dismissLoading();
                        activity.finishRefresh(true);
                        activity.finishLoadMore(true);
                        if (data != null) {
                            // A nextPage of 0 marks the last page for the activity; any other
                            // value clears that mark.
                            if (data.getNextPage() == 0) {
                                activity.setLastPage(true);
                            } else {
                                activity.setLastPage(false);
                            }
                            List<DeviceListBean> list = data.getList();
                            // A null or empty list switches the activity to its empty state.
                            if(list != null && list.size() > 0) {
                                activity.setDeviceNone(false);
                            }else  {
                                activity.setDeviceNone(true);
                            }
                            // Both branches pass the list to initListView; a null list only prints
                            // a message.
                            if (activity.isLoad()) {
                                if (list != null)
                                    activity.initListView(list);
                                else
                                    System.out.println("======================value为空");
                            } else {
                                if (list != null)
                                    activity.initListView(list);
                                else
                                    System.out.println("======================value为空");
                            }
                        }
                    }

                    @Override
                    public void onErrorT(String err) {
                        // A failed load-more asks for the same page again next time.
                        if (activity.isLoad()) {
                            // With curPage 3, for example, the activity's page is set back to 2.
                            activity.setPage(curPage - 1);
                        }
                        // Refresh and load-more are both finished as failed, whichever of them
                        // started the request.
                        activity.finishRefresh(false);
                        activity.finishLoadMore(false);
                        activity.dismissLoading();
                    }
                });
        // The loading view is shown after the request has been subscribed; every callback path
        // above dismisses it.
        activity.showLoading();
    }

    /*
     * 删除设备
     * */
    public void deleteCusDevice(String custId, String deviceId) {
        DeviceRequest request = new DeviceRequest();
        request.setCustId(custId);
        request.setDeviceId(deviceId);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        retrofitHelper.getMntApi().deleteMyDevice(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNextT(Boolean isSuccess) {
                        activity.dismissLoading();
                        // A false or null reply leaves the list as it is; Boolean.TRUE.equals
                        // avoids unboxing a null.
                        if (!Boolean.TRUE.equals(isSuccess)) {
                            return;
                        }
                        List<DeviceListBean> list = activity.getList();
                        // The entry at the activity's stored position is removed, so that position
                        // must point at the chosen item before this call; the same list is written
                        // back and handed to the adapter with the current last-page flag.
                        list.remove(activity.getPosition());
                        activity.setList(list);

                        // An emptied list switches the activity to its empty state.
                        if(list.size() > 0){
                            activity.setDeviceNone(false);
                        }else {
                            activity.setDeviceNone(true);
                        }

                        activity.getAdapter().updateLastList(list,activity.isLastPage());

                        // When the bean's device id is "1", the saved Bluetooth preferences are
                        // cleared and the id is reset to "-1".
                        if (activity.getBean().getDeviceID().equals("1")) {
                            BluetoothDeviceUtil.clearSP();
                            activity.getBean().setDeviceID("-1");
                        }
                        activity.showToastMsg("删除成功");
                    }

                    @Override
                    public void onErrorT(String err) {

                        activity.dismissLoading();
                    }
                });
        activity.showLoading();
    }
}
