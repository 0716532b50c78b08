/*
 * Runs the sensor polarization screen on behalf of its activity: it starts or resumes an
 * 1800-second countdown from a start time kept in the cache, sets a four-step progress indicator,
 * builds a fixed list of question-and-answer pairs, and collects a reference blood glucose value
 * through a dialog. The presenter keeps the activity and context given to its constructor and
 * makes every view change by calling back into that activity. Once a reference value passes
 * validation, it is cached along with the current second timestamp, and then the activity opens
 * the next page and finishes.
 */
package com.welriren.myapreg.views.activity.mine.device.polarization.presenter;

import android.content.Context;

import com.welriren.myapreg.R;
import com.welriren.myapreg.utils.DateUtil;
import com.welriren.myapreg.utils.VerifyUtil;
import com.welriren.myapreg.views.activity.mine.device.polarization.DevicePolarizationActivity;
import com.welriren.myapreg.views.bean.device.DeviceViewPagerBean;
import com.welriren.myapreg.views.custom.dialog.DeviceReferenceDialog;
import com.welriren.mylib.cache.CacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DevicePolarizationPresenter {

    /**
     * Receives every view update (countdown bar, timeout view, progress view, toasts and
     * navigation), so it must be set before any method runs.
     */
    private DevicePolarizationActivity activity;
    private Context context;

    public DevicePolarizationPresenter(DevicePolarizationActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /***
     * 初始化界面显示
     */
    public void initTimeView() {
        // When no start time is stored the default "0" comes back, which marks the countdown as
        // not started; a stored value that is not an integer would make parseInt throw
        // NumberFormatException.
        String time = CacheManager.getInstance("blood_glucose_start_polarization").read("blood_glucose_start_polarization", "0");
        int startTime = Integer.parseInt(time);
        // 极化时长（秒）
        int second = 1800;
        if (startTime == 0) {  //重新计时
            // The timestamp saved here is the value read back on a later call, so reopening the
            // screen resumes the countdown instead of restarting it; the bar starts with the full
            // 1800 seconds and 0 percent.
            CacheManager.getInstance("blood_glucose_start_polarization").save("blood_glucose_start_polarization", DateUtil.getSecondTimestamp(new Date()));
            activity.startBarView(second, 0);
        } else {
            int currentTime = DateUtil.getSecondTimestamp(new Date());
            // Example: started 450 seconds ago, so 1350 seconds remain and the bar opens at 25
            // percent; with 1 second elapsed the ratio is about 0.056 percent, and ceil raises it
            // to 1.
            if ((currentTime - startTime) < second) {
                double previousPercent = (double) (currentTime - startTime) / (double) second;
                double percent = previousPercent * 100;
                activity.startBarView(second - (currentTime - startTime), (int) Math.ceil(percent));
            } else {
                // Reached once 1800 or more seconds have elapsed; the stored start time is left in
                // place, so later calls land here again.
                activity.setTimeOutView();
            }
        }
    }

    /***
     * 显示参比血糖输入对话框
     */
    public void showDialogView() {
        final DeviceReferenceDialog dialog = new DeviceReferenceDialog(context);
        // 取消
        dialog.setNoOnclickListener(new DeviceReferenceDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.cancel();
            }
        });
        // 确定
        dialog.setYesOnclickListener(new DeviceReferenceDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String compareBloodGlucose = dialog.getEtText();
                // If validation fails, the dialog stays open and the validation method has already
                // shown a toast, so nothing is saved.
                if (isVerifyPass(compareBloodGlucose)) {
                    CacheManager.getInstance("blood_glucose").save("blood_glucose", compareBloodGlucose); // 保存参比血糖
                    // The value is saved first and its write time second, both before the page
                    // change, so the next screen finds both in the cache.
                    CacheManager.getInstance("blood_glucose_time").save("blood_glucose_time", DateUtil.getSecondTimestamp(new Date())); // 缓存写入时间
                    dialog.cancel();
                    // 跳转界面
                    activity.goToPage();
                    // Finishing after goToPage removes this screen from the back stack.
                    activity.finish();
                }
            }
        });
        dialog.show();
    }

    /***
     * 进度点显示
     *
     * @param i 当前进度位置
     */
    public void setProgressDotView(int i) {
        // For each step from 0 to 3, one more of the first three integer arguments switches from 0
        // to 4 and the matching one of the last three switches from 4 to 0; at 0 the four colors
        // are background, at 1 they are unchanged, at 2 the first two become holidayColor, and at
        // 3 all four do. Values outside 0 to 3 leave the view untouched.
        switch (i) {
            case 3:
                activity.setProgressView(4, 4, 4, 0, 0, 0, context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor), context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor));
                break;
            case 2:
                activity.setProgressView(4, 4, 0, 0, 0, 4, context.getResources().getColor(R.color.holidayColor),
                        context.getResources().getColor(R.color.holidayColor), context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background));
                break;
            case 1:
                activity.setProgressView(4, 0, 0, 0, 4, 4, context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background), context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background));
                break;
            case 0:
                activity.setProgressView(0, 0, 0, 4, 4, 4, context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background), context.getResources().getColor(R.color.background),
                        context.getResources().getColor(R.color.background));
                break;
            default:
                break;
        }
    }

    /***
     * 获取设备知识问答数据
     * @return 问答列表
     */
    public List<DeviceViewPagerBean> getBeanList() {
        // Each call builds a new list holding ten question-and-answer pairs, in the order they are
        // added below.
        List<DeviceViewPagerBean> list = new ArrayList<>();

        DeviceViewPagerBean bean = new DeviceViewPagerBean();
        bean.setQuestion("什么是传感器？");
        bean.setAnswer("雷兰®传感器，是示例健康器械公司荣誉出品的适合人体长时间佩戴的植入式生物葡萄糖采集传感器。以便携，易操作，高灵敏度等特性深受广大糖尿病患者的欢迎。对于植入人体部分有特定的要求，如胳膊和腹部（肚皮处）详情见传感器使用说明。");
        list.add(bean);

        DeviceViewPagerBean bean1 = new DeviceViewPagerBean();
        bean1.setQuestion("什么是传感器极化？");
        bean1.setAnswer("传感器在植入人体皮下后，未触及血管。传感器针与人体皮下的组织间液直接接触，从而产生生物化学反应，通过此方式来采集组织间液中的葡萄糖浓度。在刚刚植入后，需要一定的时间来进行稳定反应。");
        list.add(bean1);

        DeviceViewPagerBean bean2 = new DeviceViewPagerBean();
        bean2.setQuestion("什么是发射器？");
        bean2.setAnswer("发射器，是示例电子器械公司荣誉出品的应用与动态血糖监测系统中的数据采集，数据储存，数据无线发送设备。此设备可以重复使用，非一次性耗材，使用寿命大约1年。设备采集蓝牙无线通信方式，使用中请保持手机或iPad的蓝牙开启状态。");
        list.add(bean2);

        DeviceViewPagerBean bean3 = new DeviceViewPagerBean();
        bean3.setQuestion("什么是发射器初始化？");
        bean3.setAnswer("发射器在APP软件上获取到开始监测命令后，开始工作；在获取结束监测命令后，停止工作。发射器获取到APP开始命令后，需处理一定时间的设备自检和自校准工作，时间为7分钟。");
        list.add(bean3);

        DeviceViewPagerBean bean4 = new DeviceViewPagerBean();
        bean4.setQuestion("什么是参比血糖？");
        bean4.setAnswer("是传感器采集到原始数据在转换计算为血糖值时的一个必然计算参数。参比血糖值实际上就是指尖血值，当需要的时候才测试指尖血值。如：传感器极化完成后，软件提醒输入参比血糖值时。");
        list.add(bean4);

        DeviceViewPagerBean bean5 = new DeviceViewPagerBean();
        bean5.setQuestion("什么是空腹参比血糖？");
        bean5.setAnswer("指在早上起床之后，吃早饭之前的这段时间内，采集测试的指尖血糖。");
        list.add(bean5);

        DeviceViewPagerBean bean6 = new DeviceViewPagerBean();
        bean6.setQuestion("为什么需要每天校准一个空腹参比血糖？");
        bean6.setAnswer("空腹的时候，在医学上证明了组织间液和毛细血管指尖血液中的葡萄糖浓度成严格相对于状态。也就是说此时的指尖血参比值用于校准未来血糖值计算更可靠和更准确。建议在佩戴传感器期间每天最好输入一个空腹参比血糖。");
        list.add(bean6);

        DeviceViewPagerBean bean7 = new DeviceViewPagerBean();
        bean7.setQuestion("什么是电流信号值？");
        bean7.setAnswer("是指传感器采样到的原始数据信号，呈电流状态，单位（nA纳安）");
        list.add(bean7);

        DeviceViewPagerBean bean8 = new DeviceViewPagerBean();
        bean8.setQuestion("什么是动态血糖监测？");
        bean8.setAnswer("通过24小时不间断的连续血糖监测系统来观测人体的血糖变化动态规律，并且可及时发出高低血糖报警提示。");
        list.add(bean8);

        DeviceViewPagerBean bean9 = new DeviceViewPagerBean();
        bean9.setQuestion("云数据储存有什么好处？");
        bean9.setAnswer("动态血糖监测系统中新增加了云存储功能，为用户提供永久的数据存储，数据查询，数据分析服务。");
        list.add(bean9);

        return list;
    }

    // 对参比血糖进行校验
    private boolean isVerifyPass(String compareBloodGlucose) {
        // Null and empty input are checked first, and each failure shows its own toast and returns
        // false; the second message asks for a value from 3 to 20 with one decimal place, while
        // the actual check is left to VerifyUtil.
        boolean isPass = false;
        if (compareBloodGlucose == null || "".equals(compareBloodGlucose)) {
            activity.showToastMsg("请输入参比血糖");
            return isPass;
        }
        if (!VerifyUtil.isRightCompareBloodGlucose(compareBloodGlucose)) {
            activity.showToastMsg("请输入3~20之间的一位小数");
            return isPass;
        }
        return true;
    }

}
