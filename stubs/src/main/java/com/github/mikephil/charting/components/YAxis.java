// Stand-in for MPAndroidChart: a y axis on the left or right of the content.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
