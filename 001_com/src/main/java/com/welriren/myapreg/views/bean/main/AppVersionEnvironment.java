/*
 * Holds a single int that a caller sets and reads back; a new instance reads 0 until it is set.
 */
package com.welriren.myapreg.views.bean.main;

public class AppVersionEnvironment {

    private int versionEnvironment;

    public void setVersionEnvironment(int versionEnvironment) {
        this.versionEnvironment = versionEnvironment;
    }

    public int getVersionEnvironment() {
        return versionEnvironment;
    }
}
