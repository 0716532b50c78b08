/*
 * Single-method callback that hands its receiver one String, named json.
 */
package com.welriren.myapreg.views.activity.login.perfection.view;

public interface OnButtonParamClickListener {

    void onClick(String json);
}
