/*
 * Data tree for the picker: a province holds cities and each city holds districts. Every level
 * exposes only an id, a name and its child list, all read-only through getters. The child lists
 * can be null, and CityPickerJd's adapter shows a null list as empty.
 */
package com.welriren.myapreg.utils.citypicker;

import java.util.List;

/**
 * 省（含市、区）
 */
public class ProvinceData {

    private String id;
    private String name;
    private List<CityData> citys;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as stored, possibly null; NameAdapter.setData turns null into an empty list.
     */
    public List<CityData> getCitys() {
        return citys;
    }

    public static class CityData {
        private String id;
        private String name;
        private List<AreaData> areas;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaData> getAreas() {
            return areas;
        }
    }

    public static class AreaData {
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
