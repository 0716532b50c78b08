// Stand-in for MPAndroidChart: the axis formatter the code subclasses to label values itself.
package com.github.mikephil.charting.formatter;

/**
 * Unlike MPAndroidChart's version, holds no labels and formats values as plain numbers.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
}
