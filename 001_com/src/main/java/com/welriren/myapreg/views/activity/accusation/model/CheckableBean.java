/*
 * Serializable holder of one public checked flag, false until set.
 */
package com.welriren.myapreg.views.activity.accusation.model;

import java.io.Serializable;

public class CheckableBean implements Serializable {

    public boolean isChecked = false;
}
