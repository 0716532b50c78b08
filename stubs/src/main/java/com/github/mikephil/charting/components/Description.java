// Stand-in for MPAndroidChart: the chart's description text (drawn above the content, right-aligned).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Starts with no text; MPAndroidChart's Description starts with "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
