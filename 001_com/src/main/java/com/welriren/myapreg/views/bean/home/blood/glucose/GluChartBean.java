/*
 * Groups one standard object with a list of records. The setters store the given references
 * without copying, so later changes to the list show through getRecords.
 */
package com.welriren.myapreg.views.bean.home.blood.glucose;

import java.util.List;

public class GluChartBean {

    private GluStandardBean standard;
    private List<GluRecordBean> records;

    public GluStandardBean getStandard() {
        return standard;
    }

    public void setStandard(GluStandardBean standard) {
        this.standard = standard;
    }

    public List<GluRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<GluRecordBean> records) {
        this.records = records;
    }
}
