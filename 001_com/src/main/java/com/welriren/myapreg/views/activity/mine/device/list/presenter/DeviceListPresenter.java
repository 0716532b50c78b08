/*
 * Requests one page of the customer's devices from the backend and pushes the result into
 * DeviceListActivity. getDeviceList wraps the customer id in a paged request, runs the call
 * through the shared scheduler transformer and the activity's bindToLife, and then shows the
 * loading indicator. On success it closes both refresh indicators, sets the last-page flag and
 * passes the rows to initListView. On error it closes both indicators as failed. parseData turns a
 * JSON string into one DeviceListBean.
 */
package com.welriren.myapreg.views.activity.mine.device.list.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.views.activity.mine.device.list.DeviceListActivity;
import com.welriren.myapreg.views.bean.BasePageRequest;
import com.welriren.myapreg.views.bean.BaseRequest;
import com.welriren.myapreg.views.bean.PagerBean;
import com.welriren.myapreg.views.bean.device.DeviceListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件名：DeviceListPresenter
 * 类描述：设备列表
 */
public class DeviceListPresenter {

    private DeviceListActivity activity;
    private Context context;

    public DeviceListPresenter(DeviceListActivity deviceListActivity, Context context) {

        activity = deviceListActivity;
        this.context = context;
    }

    public void getDeviceList(String id, int pageNum, int pageSize) {

        // The customer id goes inside the value object, while the page number and page size sit on
        // the outer request.
        BasePageRequest<BaseRequest> request = new BasePageRequest<>();
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setCustId(id);
        request.setValue(baseRequest);

        new RetrofitHelper()
                .getMntApi()
                .getDevicePage(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<PagerBean<DeviceListBean>>() {

                    @Override
                    public void onNextT(PagerBean<DeviceListBean> data) {

                        // Both the refresh header and the load-more footer are finished, whichever
                        // one started the request.
                        activity.dismissLoading();
                        activity.finishRefresh(true);
                        activity.finishLoadMore(true);

                        if (data != null) {

                            // A nextPage of 0 marks the last page; the flag is set before
                            // initListView so the adapter gets the current value.
                            if (data.getNextPage() == 0) {
                                activity.setLastPage(true);
                            } else {
                                activity.setLastPage(false);
                            }

                            List<DeviceListBean> list = data.getList();

                            // Both branches pass the rows on, and initListView itself uses isLoad
                            // to append or replace. A null row list leaves the shown list and page
                            // unchanged.
                            if (activity.isLoad()) {
                                // 加载更多
                                if (list != null) {
                                    activity.initListView(list);
                                } else {
                                    System.out.println("======================value为空");
                                }
                            } else {
                                // 列表刷新
                                if (list != null) {
                                    activity.initListView(list);
                                } else {
                                    System.out.println("======================value为空");
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorT(String message) {
                        // Nothing advances page on failure, so the next load-more asks for the
                        // same page again.
                        activity.finishRefresh(false);
                        activity.finishLoadMore(false);
                        activity.dismissLoading();
                    }
                });
        activity.showLoading();
    }

    private DeviceListBean parseData(Object o) {

        System.out.println("===============================" + o);

        Gson gson = new Gson();
        JSONObject jsonObject;
        DeviceListBean bean;
        try {
            jsonObject = new JSONObject((String) o);
            String code = jsonObject.optString("code");

            // Only code "0" yields a bean, which Gson builds from the value object; any other code
            // shows the server's message as a toast. A missing value, an error code or a JSON
            // parse failure all end in a null return.
            if (code.equals("0")) {

                JSONObject obs = jsonObject.optJSONObject("value");
                if (obs != null) {
                    bean = gson.fromJson(obs.toString(), DeviceListBean.class);

                    return bean;
                }

            } else {
                String message = jsonObject.optString("message");
                activity.showToastMsg(message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
