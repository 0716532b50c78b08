/*
 * Two-level region tree. Each province has an id, a name and a citys list of id-name pairs. A
 * missing citys list stays null, so check it before iterating.
 */
package com.welriren.myapreg.views.bean.home.doctor.seek;

import java.util.List;

/** 省及其城市 */
public class AllDistrictBean {
    private String id;
    private String name;
    private List<CitysBean> citys;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
