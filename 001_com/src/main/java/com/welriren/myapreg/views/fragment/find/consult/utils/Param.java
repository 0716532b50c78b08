/*
 * Holds fixed lists that pair icon resource ids with Chinese topic labels for three departments.
 * Obstetrics and paediatrics have eight entries each, and gynaecology has four. Each icon list
 * lines up by index with its label list, so obstetrics.get(i) goes with obstetricsString.get(i).
 */
package com.welriren.myapreg.views.fragment.find.consult.utils;

import com.welriren.myapreg.R;

import java.util.Arrays;
import java.util.List;

public class Param {
    /**
     * Arrays.asList gives fixed-size lists: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<Integer> obstetrics = Arrays.asList(R.mipmap.icon_obstetrics_nutrition,
            R.mipmap.icon_obstetrics_weight, R.mipmap.icon_obstetrics_examination,
            R.mipmap.icon_obstetrics_sugar, R.mipmap.icon_obstetrics_medicine,
            R.mipmap.icon_obstetrics_blood, R.mipmap.icon_obstetrics_breast,
            R.mipmap.icon_obstetrics_recovery);

    public static List<Integer> paediatrics = Arrays.asList(R.mipmap.icon_paediatrics_feed,
            R.mipmap.icon_paediatrics_milk, R.mipmap.icon_paediatrics_sleep,
            R.mipmap.icon_paediatrics_baby_care, R.mipmap.icon_paediatrics_skin,
            R.mipmap.icon_paediatrics_digest, R.mipmap.icon_paediatrics_cough,
            R.mipmap.icon_paediatrics_nutrition);

    public static List<Integer> gynaecology = Arrays.asList(R.mipmap.icon_gynaecology_yd,
            R.mipmap.icon_gynaecology_yj, R.mipmap.icon_gynaecology_gj,
            R.mipmap.icon_gynaecology_lc);

    public static List<String> obstetricsString = Arrays.asList("营养补充", "体重管理", "产检难题", "血糖管理", "常见病与用药", "出血腹痛", "产后乳腺问题", "产后康复");
    public static List<String> paediatricsString = Arrays.asList("婴幼儿喂养", "断奶与回奶", "婴幼儿睡眠", "新生儿护理", "皮肤问题", "消化问题", "咳嗽发热", "发育营养");
    public static List<String> gynaecologyString = Arrays.asList("阴道炎", "月经不调", "宫颈宫腔", "多囊卵巢");
}
