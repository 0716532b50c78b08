// Stand-in for MPAndroidChart: the legend (custom entries, or one per labelled data set), drawn under the x labels.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }

    private List<LegendEntry> custom;

    public void setCustom(List<LegendEntry> entries) {
        custom = entries;
    }

    /** The custom entries, or null when the data sets' own labels are shown. */
    public List<LegendEntry> getCustom() {
        return custom;
    }
}
