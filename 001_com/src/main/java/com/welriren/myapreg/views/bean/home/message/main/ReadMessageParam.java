/*
 * Write-only: id has a setter and no getter, and stays null until set.
 */
package com.welriren.myapreg.views.bean.home.message.main;

public class ReadMessageParam {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
