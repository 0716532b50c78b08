// Stand-in for MPAndroidChart: turns an axis value into its label (plain number unless overridden).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.##");

    public String getFormattedValue(float value) {
        // Gives "2" for 2.0; MPAndroidChart returns String.valueOf, "2.0".
        return format.format(value);
    }
}
