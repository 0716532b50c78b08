package com.welriren.myapreg.views.activity.home.weight.add.presenter;

import com.welriren.myapreg.app.net.BaseSubscriber;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.app.net.RxUtil;
import com.welriren.myapreg.db.manager.GreenDaoManager;
import com.welriren.myapreg.utils.ToastUtil;
import com.welriren.myapreg.views.activity.home.weight.add.WeightAddActivity;
import com.welriren.myapreg.views.bean.publish.WeightBean;
import com.welriren.mylib.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 体重新增：保存后发出 10017（体重页据此刷新）并关闭页面
 */
public class WeightAddPresenter {

    private WeightAddActivity activity;

    public WeightAddPresenter(WeightAddActivity activity) {
        this.activity = activity;
    }

    public void recordWeight(String value, String date, String time) {
        WeightBean bean = new WeightBean();
        bean.setCustId(GreenDaoManager.findMemberId());
        bean.setWeightValue(value);
        bean.setWeightDate(date);
        bean.setWeightTime(time);
        bean.setWeightType(1);// 手动录入
        activity.showLoading();
        new RetrofitHelper().getMntApi().postWeight(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(activity.bindToLife())
                .subscribeWith(new BaseSubscriber<WeightBean>() {
                    @Override
                    public void onErrorT(String msg) {
                        activity.dismissLoading();
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onNextT(WeightBean response) {
                        activity.dismissLoading();
                        ToastUtil.showMessage("保存成功");
                        EventBus.getDefault().post(new EventMessage(10017));
                        activity.finish();
                    }
                });
    }
}
