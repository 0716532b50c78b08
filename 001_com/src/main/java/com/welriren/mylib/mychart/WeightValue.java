/*
 * Holds one plain entry with an index, a week label and a float value, exposed through getters and
 * setters with no other behaviour.
 */
package com.welriren.mylib.mychart;

public class WeightValue {

    int index;

    String weekName;

    float value;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
