/*
 * Presenter for the find screen. showMenu builds a popup whose three choices are forwarded to the
 * FindView callbacks. cacheDoctorInfo fetches the customer's doctor list, saves it to the database
 * and writes one JSON string per doctor into shared preferences, keyed by the doctor's hx code.
 */
package com.welriren.myapreg.views.fragment.find;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharePreferenceUtils;
import com.welriren.myapreg.app.base.presenter.BasePresenter;
import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.Doctor;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.quote.hx.Constants;
import com.welriren.myapreg.views.fragment.find.window.WindowController;
import com.welriren.mylib.cache.CacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPresenter extends BasePresenter<FindView> {
    /**
     * Used to build the popup controller and the PopupWindow. FindFragment passes its activity
     * here.
     */
    private Context context;

    public FindPresenter(FindView mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    /**
     * Each call creates a new controller and a new PopupWindow, anchored to the given view.
     */
    public void showMenu(View view) {
        WindowController.ClickListener clickListener = new WindowController.ClickListener() {
            @Override
            public void clickClockIn() {
                mView.onPublishClick();
            }

            @Override
            public void clickSendVideo() {
                mView.onVideoClick();
            }

            @Override
            public void clickAsk() {
                mView.onQuestion();
            }
        };
        WindowController windowController = new WindowController(context, clickListener);
        windowController.showMenu(view, false, new PopupWindow(context));
    }

    public void cacheDoctorInfo() {
        String custId = CacheManager.getCustId();
        // The request is composed with the scheduler helper and with the view's bindToLife
        // transformer before the subscriber is attached.
        getApi().getDoctorListHx(custId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(mView.bindToLife())
                .subscribeWith(new BaseSubscriber<List<Doctor>>() {
                    @Override
                    public void onNextT(List<Doctor> doctors) {
                        // A null or empty list is logged and returns at once, so neither the
                        // database nor the preferences change.
                        if (doctors == null || doctors.size() == 0) {
                            Log.e(Constants.HXTAG, "医生好友数量==0");
                            return;
                        }
                        Log.e(Constants.HXTAG, "医生好友数量==" + doctors.size());
                        // The whole list goes to the database before the per-doctor preference
                        // entries are written.
                        GreenDaoManager.getInstance().addFriendList(doctors);
                        for (Doctor doctor : doctors) {
                            // Each doctor gets a map of five fixed keys, serialized to JSON. Three
                            // doctors give three preference entries; two doctors with the same hx
                            // code leave only the later one's entry.
                            Gson gson = new Gson();
                            Map<Object, Object> map = new HashMap<>();
                            map.put("sa", doctor.getDocHeadSculpture());
                            map.put("sn", doctor.getDocName());
                            map.put("dt", "3");
                            map.put("hx", doctor.getDocHxCode());
                            map.put("ss", "2");
                            String nextSessionJson = gson.toJson(map);
                            // 存储用户信息
                            SharePreferenceUtils.put(mView.getActContext(), doctor.getDocHxCode(), nextSessionJson);
                        }
                    }

                    @Override
                    public void onErrorT(String msg) {

                    }
                });
    }
}
