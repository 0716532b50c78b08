/*
 * Computes a glucose value for each device reading. A single reference value and its time are
 * added to a SmtAlgorithm instance first.
 */
package com.welriren.myapreg.utils;

import com.welriren.myapreg.views.bean.device.DeviceCurrent;
import com.nortaza.algorithm.SmtAlgorithm;
import com.nortaza.algorithm.SmtAlgorithmFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖计算工具类
 */
public class FormulaUtil {

    public static List<Double> getGlu(Double refValue, int refTime, List<DeviceCurrent> deviceCurrentList) {
        //系统初始化
        SmtAlgorithm smtAlgorithm = SmtAlgorithmFactory.getSmtAlgorithmInstance();

        List<Double> result = new ArrayList<>();

        //传入参考血糖
        smtAlgorithm.addRef(refValue, DateUtil.stringToDate(DateUtil.stampToDate(refTime + "000")));
        System.out.println("=============================================参比值:" + refValue);
        System.out.println("===========================================参比时间:" + refTime);

        //逐点计算血糖
        for (DeviceCurrent deviceCurrent : deviceCurrentList) {
            Double res = Double.valueOf(smtAlgorithm.calcBloodGlucose(deviceCurrent.getValue().doubleValue(), deviceCurrent.getTime()).doubleValue());
            result.add(res);
        }

        return result;
    }
}
