/*
 * Applies one fixed look to a DatePicker and then loads its title, range and selected date from a
 * DateBean.
 */
package com.welriren.myapreg.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.SizeUtils;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.views.activity.login.perfection.param.DateBean;

public class DataPickerUtil {

    /**
     * 设置
     *
     * @param dateBean 格式化处理的数据
     */
    public static void setDataPicker(DatePicker picker, DateBean dateBean, Context context) {
        if (dateBean == null)
            return;
        picker.setCycleDisable(true);
        picker.setDividerRatio(0.85f);
        picker.setTextSize(18);
        picker.setTitleTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        picker.setContentPadding(20, 20);
        // The height is given in dp and converted to pixels, so it is 300dp on every screen
        // density. The text sizes and padding above are passed as plain numbers.
        picker.setHeight(SizeUtils.dp2px(300));

        // Colours are resolved through the application context, not the context argument. Labels,
        // wheel text, dividers and the top bar use app_green. The cancel, submit and title text
        // use app_white so they stand out on the green bar.
        picker.setLabelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));
        picker.setDividerColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));

        picker.setTopBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_green));

        picker.setCancelTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setSubmitTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));
        picker.setTitleTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), R.color.app_white));

        picker.setTitleText(dateBean.getTitle());


        //选择范围
        picker.setRangeStart(
                dateBean.getYearStart(),
                dateBean.getMonthStart(),
                dateBean.getDayStart());//最小可选时间
        // Month and day values are passed exactly as DateBean supplies them. The selected date is
        // applied last, after both ends of the range are set.
        picker.setRangeEnd(
                dateBean.getYearEnd(),
                dateBean.getMonthEnd(),
                dateBean.getDayEnd());//最大可选时间
        //当前选中时间 不然选中最小值
        picker.setSelectedItem(
                dateBean.getYearSelected(),
                dateBean.getMonthSelected(),
                dateBean.getDaySelected()
        );
    }
}
